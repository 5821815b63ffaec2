/*
 * Copies the device language and the installing package into BaseConfig's static fields, and each
 * call overwrites both.
 */
package com.jalvedex.base;

import android.content.Context;

import java.util.Locale;

public class EngineConfig {
	/**
	 * Fills BaseConfig.LANG with the device's language and BaseConfig.SOURCE with the package that
	 * installed the app, null when none did.
	 */
	public static void initialize(Context ctx) {
		// Language code only, e.g. "en".
		BaseConfig.LANG = Locale.getDefault().getLanguage();
		BaseConfig.SOURCE = ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
	}
}
