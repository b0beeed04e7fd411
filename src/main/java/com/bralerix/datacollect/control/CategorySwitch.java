package com.bralerix.datacollect.control;

import android.content.Context;

import com.bralerix.datacollect.util.AgentConfig;
import com.bralerix.datacollect.payload.AgentData;

public class CategorySwitch {

	public static int initialized = 0;

	public static int[] categoryFlags = { 1, 1, 1, 1, 1 };

	public static int reportInterval = 3600000;

	public static long lastReportTime = 0;

	public static int checkPassed = 1;

	public static final String[] categories = { "meta",
			"ad", "operate", "word", "error" };

	public static int canReport(Context context, String type) {
		boolean res = true;
		if (!AgentConfig.debug) {
			if (!AgentData.canSend(context, type)) {
				res = false;
			} else {
				checkPassed = 1;
				int flag = getCategoryFlag(type);
				if (flag == 0) {
					res = false;
				}
			}
		}
		return res ? 1 : 0;
	}

	public static int getCategoryFlag(String category) {
		if (initialized == 0) {
			initialized = 1;
			return 1;
		}
		for (int i = 0; i < categories.length; ++i) {
			if (category.equals(categories[i])) {
				return categoryFlags[i];
			}
		}
		return 1;
	}

	/**
	 * 设置打点开关，1是开，0是关
	 */
	public static void setCategoryFlag(String category, int flag) {
		if (initialized == 0) {
			initialized = 1;
		}
		for (int i = 0; i < categories.length; ++i) {
			if (category.equals(categories[i])) {
				categoryFlags[i] = flag;
			}
		}
	}

	public static void disableCategory(String category) {
		setCategoryFlag(category, 0);
	}
}
