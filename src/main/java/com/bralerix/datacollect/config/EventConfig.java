package com.bralerix.datacollect.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import com.bralerix.datacollect.util.AgentUtil;
import com.bralerix.datacollect.payload.AgentData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventConfig {
	
	public boolean enabled = true;

    public int intervalMs = 6 * 60 * 60 * 1000;

    public int lineLimit = 200;

	public int sizeThreshold = 200 * 1024;
	
	public JSONObject env;

	public Set<String> includeIds;

    public Set<String> excludeIds;

    public Map<String, Integer> samplingRatios;

    private String versionCode = null;
	
	private static EventConfig instance = new EventConfig();
	
	private EventConfig() {
		env = new JSONObject();
        try {
            env.put("net", 1);
        } catch (JSONException ignored) {
        }
		includeIds = new HashSet<String>();
        excludeIds = new HashSet<String>();
        samplingRatios = new HashMap<String, Integer>();
	}
	
	public static EventConfig getInstance() {
		return instance;
	}

	private Map<String, Integer> loadSamplingFromAssets(Context context) {
		Map<String, Integer> ratios = new HashMap<String, Integer>();
		try (InputStream in = context.getAssets().open("koala_event_sampling.properties")) {
			Properties prop = new Properties();
			prop.load(in);
			versionCode = prop.get("version_code").toString();
			Set<Map.Entry<Object, Object>> set = prop.entrySet();
			for (Map.Entry<Object, Object> entry : set) {
				ratios.put(entry.getKey().toString(), Integer.valueOf(entry.getValue().toString()));
				AgentUtil.logInfo("eventSampling.", "event: " + entry.getKey().toString() + " value: " + entry.getValue().toString());
			}
			AgentUtil.logInfo("eventSampling init succeed.", "version Code: " + versionCode);
		} catch (Exception e) {
			AgentUtil.logInfo("eventSampling init failed.", e.getMessage());
		}
		return ratios;
	}

	public void saveFromJson(Context context, JSONObject json) {
		SharedPreferences config = context.getSharedPreferences(
				"META_INFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = config.edit();
		try {
			this.enabled = json.getInt("switch") == 1;
            editor.putBoolean("event_switch", this.enabled);
            if (!enabled) {
                editor.commit();
                return;
            }
            this.intervalMs = json.getInt("interval") * 1000;
            editor.putInt("event_interval", this.intervalMs);
            this.lineLimit = json.getInt("lines");
            editor.putInt("event_lines", this.lineLimit);
			this.env = json.getJSONObject("env");
            editor.putInt("event_env_net", this.env.getInt("net"));
			this.sizeThreshold = json.getInt("size_threshold");
            editor.putInt("event_size_threshold", this.sizeThreshold);
            JSONArray includeArray = json.has("oid_in") ?
                    json.getJSONArray("oid_in") : new JSONArray();
			includeIds = new HashSet<String>();
			int includeSize = includeArray.length();
			for (int i = 0; i < includeSize; ++i) {
				if (!includeArray.getString(i).trim().equals("")) {
                    includeIds.add(includeArray.getString(i));
				}
			}
			StringBuilder builder = new StringBuilder();
			boolean hasContent = false;
			for (String s : includeIds) {
				if (!hasContent) {
					hasContent = true;
				} else {
					builder.append(",");
				}
				builder.append(s);
			}
			editor.putString("event_oid_in", builder.toString());
			JSONArray excludeArray = json.has("oid_out") ?
					json.getJSONArray("oid_out") : new JSONArray();
			excludeIds = new HashSet<String>();
			int excludeSize = excludeArray.length();
			for (int i = 0; i < excludeSize; ++i) {
				if (!excludeArray.getString(i).trim().equals("")) {
					excludeIds.add(excludeArray.getString(i));
				}
			}
			builder = new StringBuilder();
			hasContent = false;
			for (String s : excludeIds) {
				if (!hasContent) {
					hasContent = true;
				} else {
					builder.append(",");
				}
				builder.append(s);
			}
			editor.putString("event_oid_out", builder.toString());
            JSONArray samplingArray = json.has("oid_sampling") ?
                    json.getJSONArray("oid_sampling") : new JSONArray();
            samplingRatios = new HashMap<String, Integer>();
            int samplingSize = samplingArray.length();
            builder = new StringBuilder();
            for (int i = 0; i < samplingSize; ++i) {
                if (!samplingArray.getString(i).trim().equals("")) {
                    String[] ratio = samplingArray.getString(i).split(":");
                    if (ratio.length == 2) {
                        try {
                            samplingRatios.put(ratio[0], Integer.parseInt(ratio[1]));
							AgentUtil.logInfo("ratio event", ratio[0] + ":" + ratio[1]);
                            builder.append(samplingArray.getString(i)).append(",");
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
            }
            if (builder.toString().endsWith(",")) {
                editor.putString("event_oid_sampling",
                        builder.toString().substring(0, builder.toString().length() - 1));
            } else {
                editor.remove("event_oid_sampling");
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
		editor.commit();
    }

    public boolean isEnabled(Context context) {
        return enabled && AgentData.dayEventDataTotal < sizeThreshold;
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
		this.enabled = config.getBoolean("event_switch", this.enabled);
        if (enabled) {
            this.intervalMs = config.getInt("event_interval", this.intervalMs);
            this.lineLimit = config.getInt("event_lines", this.lineLimit);
            try {
                try {
                    int net = config.getInt("event_env_net", 1);
                    this.env = new JSONObject().put("net", net);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.sizeThreshold = config.getInt("event_size_threshold", this.sizeThreshold);
                String str = config.getString("event_oid_in", "").trim();
                String[] ids = str.split(",");
                includeIds = new HashSet<String>();
                for (String id : ids) {
                    if (!id.equals("")) {
                        includeIds.add(id);
                    }
                }
                str = config.getString("event_oid_out", "").trim();
                ids = str.split(",");
                excludeIds = new HashSet<String>();
                for (String id : ids) {
                    if (!id.equals("")) {
                        excludeIds.add(id);
                    }
                }
                str = config.getString("event_oid_sampling", "").trim();
                String[] sampling = str.split(",");
                samplingRatios = new HashMap<String, Integer>();
                for (String s : sampling) {
                    String[] ratio = s.split(":");
                    if (ratio.length == 2) {
                        try {
                            samplingRatios.put(ratio[0], Integer.parseInt(ratio[1]));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
				if (samplingRatios.isEmpty()) {
					samplingRatios = loadSamplingFromAssets(context);
				}
            } catch (Exception ignored) {
            }
        }
    }

}
