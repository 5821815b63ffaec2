// Stand-in for the Unity Ads SDK, which can't be had here: it keeps what it is handed, has no
// placement ready, and showing does nothing.
package com.unity3d.ads;

import android.app.Activity;

import com.unity3d.ads.properties.SdkProperties;

public class UnityAds {
	public enum FinishState { ERROR, SKIPPED, COMPLETED }
	public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR }

	public static IUnityAdsListener listener;
	public static boolean debugMode;
	public static String gameId;
	public static boolean testMode;

	public static void setListener(IUnityAdsListener l) {
		listener = l;
	}
	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}
	public static void initialize(Activity activity, String game_id, IUnityAdsListener l, boolean test_mode) {
		gameId = game_id;
		listener = l;
		testMode = test_mode;
		SdkProperties.setInitialized(true);
	}
	public static boolean isReady(String placementId) {
		// Always false in this stub, whereas Unity Ads reports whether the placement is ready.
		return false;
	}
	public static void show(Activity activity, String placementId) {
	}
}
