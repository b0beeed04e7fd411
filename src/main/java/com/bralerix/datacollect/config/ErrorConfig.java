package com.bralerix.datacollect.config;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorConfig {
	
	public boolean enabled = true;

	public JSONObject env;
	
	private static ErrorConfig instance = new ErrorConfig();

    private ErrorConfig() {
        env = new JSONObject();
        try {
            env.put("net", 0);
        } catch (JSONException ignored) {
        }
    }
	
	public static ErrorConfig getInstance() {
		return instance;
	}
	
	public void saveFromJson(Context context, JSONObject json) {
		SharedPreferences config = context.getSharedPreferences(
				"META_INFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = config.edit();
		try {
			this.enabled = json.getInt("switch") == 1;
            editor.putBoolean("error_switch", this.enabled);
            if (!enabled) {
                editor.commit();
                return;
            }
			this.env = json.getJSONObject("env");
            editor.putInt("error_env_net", this.env.getInt("net"));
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
                res = getInstance().env.getInt("net");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }
	
	public void loadFromPrefs(Context context) {
		SharedPreferences config = context.getSharedPreferences(
				"META_INFO", Context.MODE_PRIVATE);
		this.enabled = config.getBoolean("error_switch", this.enabled);
        if (enabled) {
            try {
                int net = config.getInt("error_env_net", 0);
                this.env = new JSONObject().put("net", net);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
	}

}
