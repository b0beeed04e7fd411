package com.bralerix.datacollect.cache;

import android.content.Context;
import android.net.Uri;

import com.bralerix.datacollect.net.HttpUtil;
import com.bralerix.datacollect.payload.AgentData;
import com.bralerix.datacollect.util.AgentConfig;
import com.bralerix.datacollect.util.AgentUtil;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.file.Files;

public class CacheUploader implements Runnable {
    private Context context;
    private String url;

    public CacheUploader(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void run() {
        String type = Uri.parse(url).getQueryParameter("type");
        File[] files = CacheWriter.cacheDir(context, type).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                String target = url + "&" + AgentConfig.appKeyParam + "=" + URLEncoder.encode(AgentData.appKey, "UTF-8")
                        + "&" + AgentConfig.deviceUidParam + "=" + AgentData.deviceId;
                if (HttpUtil.post(target, Files.readAllBytes(file.toPath())) == HttpURLConnection.HTTP_OK) {
                    file.delete();
                    AgentUtil.savePostTime(context, type, AgentUtil.now());
                }
            } catch (IOException e) {
                AgentUtil.logError("CacheUploader", "upload failed: " + e);
            }
        }
    }
}
