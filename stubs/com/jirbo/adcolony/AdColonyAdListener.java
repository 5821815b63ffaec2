// Stand-in for the AdColony SDK's ad listener, which can't be had here.
package com.jirbo.adcolony;

public interface AdColonyAdListener {
	void onAdColonyAdAttemptFinished(AdColonyAd ad);
	void onAdColonyAdStarted(AdColonyAd ad);
}
