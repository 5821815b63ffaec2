// Stand-in for the AdColony SDK's rewarded ad, which can't be had here: show() plays nothing and
// only records the ad as the one last shown.
package com.jirbo.adcolony;

public class AdColonyV4VCAd extends AdColonyAd {
	public static AdColonyV4VCAd lastShown;
	public AdColonyAdListener listener;

	public AdColonyV4VCAd withListener(AdColonyAdListener l) {
		listener = l;
		return this;
	}
	public AdColonyV4VCAd withConfirmationDialog() {
		return this;
	}
	public AdColonyV4VCAd withResultsDialog() {
		return this;
	}
	/**
	 * Plays nothing, unlike AdColony; it only records itself.
	 */
	public void show() {
		lastShown = this;
	}
}
