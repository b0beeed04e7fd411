package com.bralerix.datacollect.config;

import java.util.Map;

public class DataConstants {

    public static long sessionInterval = 14400000L;

    public static long dailyInterval = 10800000L;
	
	public static String dataCategory = "data";
	
	public static String errorCategory = "error";
	
	public static String adCategory = "ad";
	
	public static String metaCategory = "meta";

    public static String eventCategory = "event";

    public static String wordCategory = "word";
	
	public static String heartbeatCategory = "heartbeat";

    public static String abCategory = "ab";
	
	public static String configIdKey = "config_id";
	
	public static String wordLabel = "word";

	public static String traceCategory = "trace";
	
	public static Map<String, String> hashMapping = new SignatureTable();

}
