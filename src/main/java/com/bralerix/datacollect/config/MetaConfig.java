package com.bralerix.datacollect.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.datacollect.payload.ReportBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class MetaConfig {
	
	public boolean enabled = true;

    public int intervalMs = 12 * 60 * 60 * 1000;

	public JSONObject env;
	
	private static MetaConfig instance = new MetaConfig();

    private MetaConfig() {
        env = new JSONObject();
        try {
            env.put("net", 0);
        } catch (JSONException ignored) {
        }
    }
	
	public static MetaConfig getInstance() {
		return instance;
	}
	
	public void saveFromJson(Context context, JSONObject json) {
		SharedPreferences config = context.getSharedPreferences(
				"META_INFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = config.edit();
		try {
			this.enabled = json.getInt("switch") == 1;
            editor.putBoolean("meta_switch", this.enabled);
            if (!enabled) {
                editor.commit();
                return;
            }
            this.intervalMs = json.getInt("interval") * 1000;
            // number of intervals in seven days
            ReportBuilder.syncInterval = 604800000 / this.intervalMs;
            editor.putInt("meta_interval", this.intervalMs);
			this.env = json.getJSONObject("env");
            editor.putInt("meta_env_net", this.env.getInt("net"));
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
		this.enabled = config.getBoolean("meta_switch", this.enabled);
        this.intervalMs = config.getInt("meta_interval", this.intervalMs);
        try {
            int net = config.getInt("meta_env_net", 0);
            this.env = new JSONObject().put("net", net);
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}

}
