// Stand-in for the AdColony SDK, which can't be had here: it keeps what it is handed and has no ad
// loaded; its listeners hear only what a test plays.
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AdColony {
	public static String clientOptions;
	public static String appId;
	public static String[] zoneIds;
	public static final List<AdColonyAdAvailabilityListener> availabilityListeners = new ArrayList<AdColonyAdAvailabilityListener>();
	public static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<AdColonyV4VCListener>();
	public static boolean resumed;

	public static void configure(Activity activity, String client_options, String app_id, String... zone_ids) {
		clientOptions = client_options;
		appId = app_id;
		zoneIds = zone_ids;
	}
	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
		availabilityListeners.add(listener);
	}
	public static void addV4VCListener(AdColonyV4VCListener listener) {
		v4vcListeners.add(listener);
	}
	public static void resume(Activity activity) {
		resumed = true;
	}
	public static void pause() {
		resumed = false;
	}
}
