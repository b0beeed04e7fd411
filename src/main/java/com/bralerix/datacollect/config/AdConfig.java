package com.bralerix.datacollect.config;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {
	
	public boolean enabled = true;
	
	public boolean listenApps = true;
	
	public JSONObject env;
	
	private static AdConfig instance = new AdConfig();

    private AdConfig() {
        env = new JSONObject();
        try {
            env.put("net", 0);
        } catch (JSONException ignored) {
        }
    }
	
	public static AdConfig getInstance() {
		return instance;
	}
	
	public void saveFromJson(Context context, JSONObject json) {
		SharedPreferences config = context.getSharedPreferences(
				"META_INFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = config.edit();
		try {
			this.enabled = json.getInt("switch") == 1;
			editor.putBoolean("ad_switch", this.enabled);
            this.listenApps = json.getInt("listen_apps") == 1;
            editor.putBoolean("ad_listen_apps", this.listenApps);
            if (!this.enabled) {
                editor.commit();
                return;
            }
			this.env = json.getJSONObject("env");
			editor.putInt("ad_env_net", this.env.getInt("net"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		editor.commit();
	}

    public boolean isEnabled(Context context) {
        return enabled;
    }

    public int getNetType() {
        int res = 0;
        try {
            if (env != null) {
                res = env.getInt("net");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }
	
	public void loadFromPrefs(Context context) {
		SharedPreferences config = context.getSharedPreferences(
				"META_INFO", Context.MODE_PRIVATE);
		this.enabled = config.getBoolean("ad_switch", this.enabled);
        this.listenApps = config.getBoolean("ad_listen_apps", this.listenApps);
        if (enabled) {
            try {
                int net = config.getInt("ad_env_net", 0);
                this.env = new JSONObject().put("net", net);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
	}

}
