package com.bralerix.datacollect.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import com.bralerix.datacollect.payload.AgentData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordConfig {

	public boolean enabled = true;

	public int sizeThreshold = 200 * 1024;

    public int lineLimit = 10;

    public int memLineLimit = 100;

    public int intervalMs = 6 * 60 * 60 * 1000;

	public JSONObject env;

    public Set<String> contents;

    private static WordConfig instance = new WordConfig();
	
	private WordConfig() {
        this.env = new JSONObject();
        try {
            this.env.put("net", 1);
            contents = new HashSet<String>();
            contents.add("word");
        } catch (JSONException ignored) {
        }
	}
	
	public static WordConfig getInstance() {
		return instance;
	}
	
	public void saveFromJson(Context context, JSONObject json) {
		SharedPreferences config = context.getSharedPreferences(
				"META_INFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = config.edit();
		try {
			this.enabled = json.getInt("switch") == 1;
            editor.putBoolean("word_switch", this.enabled);
            if (!enabled) {
                editor.commit();
                return;
            }
            this.intervalMs = json.getInt("interval") * 1000;
            editor.putInt("word_interval", this.intervalMs);
            this.lineLimit = json.getInt("lines");
            editor.putInt("word_lines", this.lineLimit);
            this.memLineLimit = json.getInt("mem_lines");
            editor.putInt("word_mem_lines", this.memLineLimit);
			this.env = json.getJSONObject("env");
            editor.putInt("word_env_net", this.env.getInt("net"));
            this.sizeThreshold = json.getInt("size_threshold");
             editor.putInt("word_size_threshold", this.sizeThreshold);
            JSONArray array = json.getJSONArray("content");
            this.contents = new HashSet<String>();
            if (array == null) {
                array = new JSONArray();
            }
            int size = array.length();
            for (int i = 0; i < size; ++i) {
                if (!array.getString(i).trim().equals("")) {
                    this.contents.add(array.getString(i));
                }
            }
            StringBuilder builder = new StringBuilder();
            boolean hasContent = false;
            for (String s : contents) {
                if (!hasContent) {
                    hasContent = true;
                } else {
                    builder.append(",");
                }
                builder.append(s);
            }
            editor.putString("word_content", builder.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		editor.commit();
    }

    public boolean isEnabled(Context context) {
        return enabled && AgentData.dayWordDataTotal < sizeThreshold;
    }

    public int getNetType() {
        int res = 0;
        try {
            if (env != null) {
                res = getInstance().env.getInt("net");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            res = 1;
        }
        return res;
    }
	
	public void loadFromPrefs(Context context) {
		SharedPreferences config = context.getSharedPreferences(
				"META_INFO", Context.MODE_PRIVATE);
		this.enabled = config.getBoolean("word_switch", this.enabled);
        if (enabled) {
            this.intervalMs = config.getInt("word_interval", this.intervalMs);
            this.lineLimit = config.getInt("word_lines", this.lineLimit);
            this.memLineLimit = config.getInt("word_mem_lines", this.memLineLimit);
            try {
                int net = config.getInt("word_env_net", 1);
                this.env = new JSONObject().put("net", net);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.sizeThreshold = config.getInt("word_size_threshold", this.sizeThreshold);
            String str = config.getString("word_content", "word").trim();
            String[] array = str.split(",");
            this.contents = new HashSet<String>();
            for (String s : array) {
                if (!s.equals("")) {
                    this.contents.add(s);
                }
            }
        }
	}

}
