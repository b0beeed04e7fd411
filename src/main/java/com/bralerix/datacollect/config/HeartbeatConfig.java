package com.bralerix.datacollect.config;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class HeartbeatConfig {
	
	public boolean enabled = false;
	
	public int intervalMs = 60 * 60 * 1000;
	
	private static HeartbeatConfig instance = new HeartbeatConfig();
	
	private HeartbeatConfig() {}
	
	public static HeartbeatConfig getInstance() {
		return instance;
	}
	
	public void loadFromPrefs(Context context) {
		SharedPreferences config = context.getSharedPreferences(
				"META_INFO", Context.MODE_PRIVATE);
		this.enabled = config.getBoolean("heartbeat_switch", this.enabled);
        if (this.enabled) {
            this.intervalMs = config.getInt("heartbeat_interval", this.intervalMs);
        }
	}

    public void saveFromJson(Context context, JSONObject json) {
        SharedPreferences config = context.getSharedPreferences(
                "META_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();
        try {
            this.enabled = json.getInt("switch") == 1;
            editor.putBoolean("heartbeat_switch", this.enabled);
            if (!enabled) {
                editor.commit();
                return;
            }
            this.intervalMs = json.getInt("interval") * 1000;
            editor.putInt("heartbeat_interval", this.intervalMs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        editor.commit();
    }

}
