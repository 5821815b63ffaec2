// Stand-in for the Vungle SDK's event listener, which can't be had here.
package com.vungle.publisher;

public interface EventListener {
	void onAdPlayableChanged(boolean isAdPlayable);
	void onAdStart();
	void onAdEnd(boolean wasCallToActionClicked);
	void onAdUnavailable(String reason);
	void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
