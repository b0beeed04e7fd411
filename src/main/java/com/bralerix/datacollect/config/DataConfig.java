package com.bralerix.datacollect.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.datacollect.util.AgentUtil;
import com.bralerix.datacollect.payload.AgentData;

import org.json.JSONException;
import org.json.JSONObject;

public class DataConfig {
	
	public boolean enabled = true;

    public int configId = 0;
	
	private static DataConfig instance = new DataConfig();
	
	public static DataConfig getInstance() {
		return instance;
	}

    public static void checkDailyReset(Context context) {
        long now = System.currentTimeMillis();
        long last = AgentData.dayDataStart;
        if (now - last > AgentData.dayInterval) {
            AgentData.dayDataStart = System.currentTimeMillis();
            AgentUtil.saveMetaLong(context, AgentData.dayDataStart, "DAY_DATA_START");
            AgentData.dayDataTotal = 0;
            AgentUtil.saveMetaInt(context, 0, "DAY_DATA_TOTAL");
            AgentData.dayWordDataTotal = 0;
            AgentUtil.saveMetaInt(context, 0, "DAY_WORD_DATA_TOTAL");
            AgentData.dayEventDataTotal = 0;
            AgentUtil.saveMetaInt(context, 0, "DAY_EVENT_DATA_TOTAL");
            AgentData.dayEventOverflow = false;
            AgentUtil.saveMetaBoolean(context, AgentData.dayEventOverflow, "DAY_EVENT_OVER_FLOW");
            AgentData.dayWordOverflow = false;
            AgentUtil.saveMetaBoolean(context, AgentData.dayWordOverflow, "DAY_WORD_OVER_FLOW");
        }
    }
	
	public void saveFromJson(Context context, JSONObject json) {
		SharedPreferences config = context.getSharedPreferences(
				"META_INFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = config.edit();
		try {
			this.enabled = json.getInt("switch") == 1;
			editor.putBoolean("data_switch", this.enabled);
            this.configId = json.getInt("conf_id");
			editor.putInt("data_config_id", this.configId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		editor.commit();
	}

    public boolean isEnabled(Context context) {
        checkDailyReset(context);
        return enabled;
    }

	public void loadFromPrefs(Context context) {
		SharedPreferences config = context.getSharedPreferences(
				"META_INFO", Context.MODE_PRIVATE);
		this.enabled = config.getBoolean("data_switch", this.enabled);
        this.configId = config.getInt("data_config_id", this.configId);
	}

}
