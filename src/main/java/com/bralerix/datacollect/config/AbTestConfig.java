package com.bralerix.datacollect.config;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class AbTestConfig {
	
	public boolean enabled = false;

    public int intervalMs = 6 * 60 * 60 * 1000;
	
	private static AbTestConfig instance = new AbTestConfig();
	
	private AbTestConfig() {}
	
	public static AbTestConfig getInstance() {
		return instance;
	}
	
	public void saveFromJson(Context context, JSONObject json) {
		SharedPreferences config = context.getSharedPreferences(
				"META_INFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = config.edit();
		try {
			this.enabled = json.getInt("switch") == 1;
			editor.putBoolean("ab_switch", enabled);
            if (!enabled) {
                editor.commit();
                return;
            }
			this.intervalMs = json.getInt("interval") * 1000;
			editor.putInt("ab_interval", intervalMs);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		editor.commit();
	}
	
	public void loadFromPrefs(Context context) {
		SharedPreferences config = context.getSharedPreferences(
				"META_INFO", Context.MODE_PRIVATE);
		this.enabled = config.getBoolean("ab_switch", this.enabled);
        if (enabled) {
            this.intervalMs = config.getInt("ab_interval", this.intervalMs);
        }
	}

}
