package com.bralerix.datacollect.remote;

import com.bralerix.datacollect.net.HttpUtil;
import com.bralerix.datacollect.util.AgentConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig {

	public static JSONObject config = null;

	public static String configId = null;

	public static int cacheInterval = 6 * 60 * 60 * 1000;

	public static void loadConfig() {
		if (configId != null) {
			String body = HttpUtil.get(AgentConfig.strategyUrl, configId);
			parseConfig(body);
		}
	}

	public static void parseConfig(String body) {
		try {
			config = new JSONObject(body);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
