package com.bralerix.datacollect.cache;

import android.content.Context;

import com.bralerix.datacollect.util.AgentUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CacheWriter implements Runnable {
    private Context context;
    private String fileName;
    private String type;
    private byte[] bytes;

    public CacheWriter(Context context, String fileName, String type, byte[] bytes) {
        this.context = context;
        this.fileName = fileName;
        this.type = type;
        this.bytes = bytes;
    }

    // each category's cache files: <files>/datacollect/<type>/
    public static File cacheDir(Context context, String type) {
        return new File(context.getFilesDir(), "datacollect/" + type);
    }

    @Override
    public void run() {
        File dir = cacheDir(context, type);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName), true)) {
            out.write(bytes);
        } catch (IOException e) {
            AgentUtil.logError("CacheWriter", "write failed: " + e);
        }
    }
}
