/*
 * Logs under BaseConfig.TAG unless MIN_LOG_LEVEL is above Log.DEBUG.
 */
package com.jalvedex.utils;

import android.util.Log;

import com.jalvedex.base.BaseConfig;

public class LogUtils {
	public static void d(String msg) {
		if (BaseConfig.MIN_LOG_LEVEL <= Log.DEBUG)
			Log.d(BaseConfig.TAG, msg);
	}
}
