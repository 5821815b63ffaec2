/*
 * Static build and logging settings. MIN_LOG_LEVEL is computed from DEV_BUILD once, at class load,
 * so later changes to DEV_BUILD don't affect it.
 */
package com.jalvedex.base;

import android.util.Log;

public class BaseConfig {
	public static final int MODEL = 6;
	public static final int VERSION = 150;
	public static String SOURCE;
	public static String LANG;
	public static final String TAG = "papaya";

	public static boolean DEV_BUILD = false;
	public static boolean CLIENT_VERIFY = false;
	public static boolean IN_APP_BILLING = true;
	public static final boolean LOG_LINE_NUMBER = false;
	public static int MIN_LOG_LEVEL = DEV_BUILD ? Log.DEBUG : Log.INFO;
}
