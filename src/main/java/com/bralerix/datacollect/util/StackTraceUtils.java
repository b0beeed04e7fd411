package com.bralerix.datacollect.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils {

    public static String stackTraceOf(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
