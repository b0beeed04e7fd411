package com.bralerix.datacollect.net;

import com.bralerix.datacollect.util.AgentConfig;
import com.bralerix.datacollect.util.AgentUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HttpUtil {

    public static String get(String url, String id) {
        try {
            HttpURLConnection conn = open(url + "?" + AgentConfig.appKeyParam + "=" + URLEncoder.encode(id, "UTF-8"));
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            String body = new String(in.readAllBytes(), "UTF-8");
            in.close();
            return body;
        } catch (IOException e) {
            AgentUtil.logError("HttpUtil", "get failed: " + e);
            return null;
        }
    }

    public static int post(String url, byte[] body) {
        HttpURLConnection conn = null;
        try {
            conn = open(url);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            return conn.getResponseCode();
        } catch (IOException e) {
            AgentUtil.logError("HttpUtil", "post failed: " + e);
            return -1;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(AgentConfig.connectTimeout);
        conn.setReadTimeout(AgentConfig.readTimeout);
        return conn;
    }
}
