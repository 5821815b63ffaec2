/*
 * Robolectric tests of AdsServices, each run on a started CanvasActivity. They call its static
 * entry points with UTF-8 byte arrays and play SDK callbacks by hand through the listeners that
 * the SDK classes recorded. They flush the main looper with idle() and read back from the log the
 * engine calls that AdsServices made.
 */
package com.jalvedex.base;

import static com.jalvedex.base.CanvasActivityTest.bytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.model.Placement;
import com.jalvedex.game.CanvasActivity;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.unity3d.ads.UnityAds;
import com.vungle.publisher.VunglePub;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class AdsServicesTest extends StartedActivity {
	@Before
	public void newAdColonySetUp() {
		// AdsServices.status is static and outlives a test; setting it to 0 after the activity
		// starts gives every test the same starting state.
		AdsServices.status = 0;
	}

	/** The availability listener that AdsServices registered last with AdColony. */
	private static AdColonyAdAvailabilityListener adColonyZones() {
		// Takes the last entry because the listener list is static and still holds the listeners
		// of earlier tests.
		return AdColony.availabilityListeners.get(AdColony.availabilityListeners.size() - 1);
	}

	@Test
	public void initHandsTheSdksTheirSettingsOnceStarted() {
		// With instance and the SDK fields cleared, the nulls below show that all four calls do
		// nothing while there is no activity.
		CanvasActivity.instance = null;
		AdColony.zoneIds = null;
		IronSource.appKey = null;
		UnityAds.gameId = null;
		VunglePub.getInstance().appId = null;
		AdsServices.initSdk(bytes("opts"), bytes("app"), bytes("z1,z2"));
		AdsServices.initSDK_ironSource(bytes("key"));
		AdsServices.initSDK_UnityAds(bytes("game"), 1);
		AdsServices.initSDK_VungleAd(bytes("vungle"));
		assertNull(AdColony.zoneIds);
		assertNull(IronSource.appKey);
		assertNull(UnityAds.gameId);
		assertNull(VunglePub.getInstance().appId);

		// With the activity set, the calls go through. The second initSdk does not replace the
		// zones, which stay "z1" and "z2" as split from the comma list.
		CanvasActivity.instance = activity;
		AdsServices.initSdk(bytes("opts"), bytes("app"), bytes("z1,z2"));
		AdsServices.initSdk(bytes("opts"), bytes("app"), bytes("z3"));
		assertArrayEquals(new String[] { "z1", "z2" }, AdColony.zoneIds);
		AdsServices.initSDK_ironSource(bytes("key"));
		assertEquals("key", IronSource.appKey);
		AdsServices.initSDK_VungleAd(bytes("vungle"));
		assertEquals("vungle", VunglePub.getInstance().appId);
		// Flag 1 turns on both debug mode and test mode; 0 turns both off.
		AdsServices.initSDK_UnityAds(bytes("game"), 1);
		assertTrue(UnityAds.debugMode && UnityAds.testMode);
		AdsServices.initSDK_UnityAds(bytes("game"), 0);
		assertFalse(UnityAds.debugMode || UnityAds.testMode);
	}

	@Test
	public void isAdsReadyAnswersTheEngineCallback() {
		AdsServices.initSdk(bytes("opts"), bytes("app"), bytes("z1"));
		AdsServices.initSDK_VungleAd(bytes("vungle"));
		for (int type : new int[] { 0, 3, 9 })
			AdsServices.isAdsReady(type, bytes("ready"));
		idle();
		adColonyZones().onAdColonyAdAvailabilityChange(true, "z1");
		idle();
		AdsServices.isAdsReady(1, bytes("ready"));
		adColonyZones().onAdColonyAdAvailabilityChange(false, "z1");
		idle();
		AdsServices.isAdsReady(1, bytes("ready"));
		VunglePub.getInstance().listener.onAdPlayableChanged(true);
		idle();
		AdsServices.isAdsReady(2, bytes("ready"));
		idle();
		// Each answer is an engine call named by the second argument, with [type, 1 or 0]. Before
		// any callback, types 0 and 3 answer 1 and type 9 answers 0; type 1 follows z1's
		// availability (1, then 0), and type 2 answers 1 once Vungle reports playable.
		assertEquals(Arrays.asList("ready [0, 1]", "ready [3, 1]", "ready [9, 0]", "ready [1, 1]", "ready [1, 0]",
				"ready [2, 1]"), engineCalls());
	}

	@Test
	public void showAdsShowsOnlyWhatTheSdkHas() {
		AdsServices.initSdk(bytes("opts"), bytes("app"), bytes("z1"));
		// lastShown is static, so it is cleared to tell a show in this test from one in an earlier
		// test.
		AdColonyV4VCAd.lastShown = null;
		adColonyZones().onAdColonyAdAvailabilityChange(false, "z1");
		idle();
		AdsServices.showAds(1, bytes("shown"));
		assertNull(AdColonyV4VCAd.lastShown);
		adColonyZones().onAdColonyAdAvailabilityChange(true, "z1");
		idle();
		AdsServices.showAds(1, bytes("shown"));
		// The ad is shown only after z1 became available, and it carries AdsServices' own
		// listener.
		assertSame(AdsServices.ad_listener, AdColonyV4VCAd.lastShown.listener);
	}

	@Test
	public void rewardsReachTheEngineOnce() {
		AdsServices.initSdk(bytes("opts"), bytes("app"), bytes("z1"));
		AdsServices.initSDK_ironSource(bytes("key"));
		AdsServices.initSDK_VungleAd(bytes("vungle"));
		AdsServices.initSDK_UnityAds(bytes("game"), 0);

		// For ironSource, a reward of 7 arrives and close is heard twice; the single [5, 7] call
		// shows the reward is passed on once.
		IronSource.listener.onRewardedVideoAdRewarded(new Placement(7));
		IronSource.listener.onRewardedVideoAdClosed();
		idle();
		IronSource.listener.onRewardedVideoAdClosed();
		AdColonyV4VCListener adColonyRewards = AdColony.v4vcListeners.get(AdColony.v4vcListeners.size() - 1);
		// Only the successful AdColony reward (10), the completed Vungle view and the completed
		// Unity ad reach the engine, as [1, 10], [2, 1] and [4, 1]. The failed, partial and
		// skipped ones add nothing.
		adColonyRewards.onAdColonyV4VCReward(new AdColonyV4VCReward(true, "gold", 10));
		adColonyRewards.onAdColonyV4VCReward(new AdColonyV4VCReward(false, "gold", 20));
		VunglePub.getInstance().listener.onVideoView(true, 30000, 30000);
		VunglePub.getInstance().listener.onVideoView(false, 1000, 30000);
		UnityAds.listener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.COMPLETED);
		UnityAds.listener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
		idle();
		assertEquals(Arrays.asList("App_showAds [5, 7]", "App_showAds [1, 10]", "App_showAds [2, 1]",
				"App_showAds [4, 1]"), engineCalls());
	}
}
