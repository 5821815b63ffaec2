/*
 * Writes analytics to the Android log rather than sending them. initialize keeps the app name in a
 * static field and logs the event ids; each reportEvent then logs that name, the type and the
 * details through Arrays.toString, so {2, 5} prints as [2, 5] and a report made before initialize
 * names the app null.
 */
package com.jalvedex.analytics;

import android.app.Activity;
import android.util.Log;

import com.jalvedex.base.BaseConfig;

import java.util.Arrays;

/**
 * Game analytics. The analytics service can't be had here, so events are written to the log under
 * BaseConfig.TAG.
 */
public class AnalyticsManager {
	private static String appName;

	public static void initialize(Activity activity, String name, int[] events) {
		appName = name;
		Log.i(BaseConfig.TAG, "analytics " + appName + " events " + Arrays.toString(events));
	}

	public static void reportEvent(String type, int[] detail) {
		Log.i(BaseConfig.TAG, "analytics " + appName + " " + type + " " + Arrays.toString(detail));
	}
}
