// Stand-in for the Vungle SDK, which can't be had here: it keeps what it is handed, has no ad
// playable, and playing does nothing.
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {
	private static final VunglePub instance = new VunglePub();
	public String appId;
	public EventListener listener;

	public static VunglePub getInstance() {
		return instance;
	}
	public void init(Context context, String app_id) {
		appId = app_id;
	}
	public void setEventListeners(EventListener l) {
		listener = l;
	}
	public boolean isAdPlayable() {
		// Fixed false, unlike Vungle, which reports playability.
		return false;
	}
	public void playAd() {
	}
}
