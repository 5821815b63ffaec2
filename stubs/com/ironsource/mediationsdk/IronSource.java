// Stand-in for the ironSource SDK, which can't be had here: it keeps what it is handed, has no ad
// loaded, and showing does nothing.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
	public static String appKey;
	public static RewardedVideoListener listener;
	public static boolean resumed;

	public static void init(Activity activity, String key) {
		appKey = key;
	}
	public static void setRewardedVideoListener(RewardedVideoListener l) {
		listener = l;
	}
	public static boolean isRewardedVideoAvailable() {
		// Always false in this stub, whereas ironSource reports whether a rewarded video is
		// loaded.
		return false;
	}
	public static void showRewardedVideo() {
	}
	public static void onResume(Activity activity) {
		resumed = true;
	}
	public static void onPause(Activity activity) {
		resumed = false;
	}
}
