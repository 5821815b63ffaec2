// Stand-in for the AdColony SDK's availability listener, which can't be had here.
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
	void onAdColonyAdAvailabilityChange(boolean available, String zone_id);
}
