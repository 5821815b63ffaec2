/*
 * Connects the game engine to four rewarded-video ad SDKs: IronSource, Unity Ads, Vungle and
 * AdColony. The init methods decode byte-array IDs with LangUtils.utf8_decode and register
 * listeners that store availability and reward state in static fields. isAdsReady and showAds
 * branch on an integer ads_type: 1 AdColony, 2 Vungle, 4 Unity Ads, 5 IronSource, while 0 and 3
 * always count as ready. Results reach the engine through a Runnable posted with
 * EngineManager.postDelayed at zero delay, which calls a script function with {ads_type, value}.
 * Every method does nothing useful until CanvasActivity.instance is set and EngineManager has a
 * handler.
 */
package com.jalvedex.base;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.jalvedex.game.CanvasActivity;
import com.jalvedex.utils.LangUtils;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.properties.SdkProperties;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class AdsServices {
/*---------IronSource------------*/
	static RewardedVideoListener ironSourceListener;
	
	/**
	 * Nothing happens unless CanvasActivity.instance exists. The listener is built first and
	 * registered after IronSource.init. It acts on only two events: onRewardedVideoAdRewarded
	 * stores the Placement, and onRewardedVideoAdClosed reports that placement's amount.
	 */
	public static void initSDK_ironSource(byte[] appKey){
		if (CanvasActivity.instance != null){
			ironSourceListener = new RewardedVideoListener(){
				@Override
				public void onRewardedVideoAdOpened() {
				}

				@Override
				public void onRewardedVideoAdClosed() {
					// A close with no earlier reward sends nothing. Clearing mPlacement before
					// posting keeps a later close from reporting the same reward twice.
					if(mPlacement != null){
						final int ret = mPlacement.getRewardAmount();
						mPlacement = null;
						// Posting moves the engine call onto the handler thread instead of the
						// SDK's callback thread. For example, a placement worth 10 becomes
						// App_showAds(5, 10).
						EngineManager.postDelayed(new Runnable(){
							public void run(){
								// The activity is checked again because it may be gone by the time
								// the runnable runs.
								if (CanvasActivity.instance != null){
		    		   			    CanvasActivity.instance.engine.call("App_showAds", new Object[]{5,ret});
		    		   		    }
							}
						}, 0);
					}
				}

				@Override
				public void onRewardedVideoAvailabilityChanged(boolean arg0) {
				}

				@Override
				public void onRewardedVideoAdStarted() {
				}

				@Override
				public void onRewardedVideoAdEnded() {									
				}

				@Override
				public void onRewardedVideoAdShowFailed(IronSourceError arg0) {
				}

				@Override
				public void onRewardedVideoAdRewarded(Placement mPlacement) {
					// The qualified name is needed because the parameter shadows the static field.
					AdsServices.mPlacement = mPlacement;
				}
				
			};
			IronSource.init(CanvasActivity.instance, LangUtils.utf8_decode(appKey));
			IronSource.setRewardedVideoListener(ironSourceListener);
		}
	}
	
/*---------------------UnityAds-------------------------------*/	
	static String unityads_incentivizedPlacementId;
	static String unityads_interstitialPlacementId;
	static UnityAdsListener unityAdsListener = null;
	/**
	 * 0 before any zone is ready, 1 after an interstitial zone, 2 after a rewarded zone; the most
	 * recent ready event decides the value.
	 */
	static int unityads_status = 0;

	/**
	 * A test value above zero turns on both debug mode and test mode; zero or below leaves both
	 * off. One listener instance goes to both setListener and initialize.
	 */
	public static void initSDK_UnityAds(byte[] gameId, int test){
		if (CanvasActivity.instance != null){
			unityAdsListener = new UnityAdsListener();
			UnityAds.setListener(unityAdsListener);
			boolean test_mode;
			if (test > 0){
				UnityAds.setDebugMode(true);
				test_mode = true;
			}else{
				UnityAds.setDebugMode(false);
				test_mode = false;
			}
			UnityAds.initialize(CanvasActivity.instance, LangUtils.utf8_decode(gameId), unityAdsListener, test_mode);
		}
	}
/*--------------------otherad---------------------------------*/
	public static  int zone_ad_avail = 0;
	static AdColonyAdAvailabilityListener zone_listener = null;
    static AdColonyV4VCListener v4vc_listener = null;
    static AdColonyAdListener ad_listener = null;
    
	/**
	 * Set to 1 on the first successful initSdk call so AdColony is configured once; nothing in
	 * this class resets it.
	 */
	static int status = 0;
	/**
	 * Chooses the dialogs in showV4VC: 0 none, 1 confirmation, 2 results, any other value both.
	 */
	static int v4vc_style = 0;
	/**ironSource Rewarded Video**/
	static Placement mPlacement = null;
	/********************************************************************************
	 *******************************other service*************************************
	 ********************************************************************************/
	public static void initSdk(byte[] client_flag, byte[] ads_app_id, byte[] ads_zone_id)
	{
		if (CanvasActivity.instance != null && status != 1) {
			status = 1;
			initSDK_AdColonySDK(client_flag, ads_app_id, ads_zone_id);
			initSDK_AppLovin();
		}
	}

	public static void initSDK_AppLovin(){
		if (CanvasActivity.instance != null){
			loadAds();
		}
	}
/*---------------------Vungle-------------------------------*/
	static EventListener vungleListener = null;
	/**
	 * Mirrors the last onAdPlayableChanged value, written on the handler thread. isAdsReady falls
	 * back to it when VunglePub says no ad is playable.
	 */
	public static int vungle_ad_avail = 0;
	/**
	 * Vungle is initialized before the listener is attached. Only a completed view reports a
	 * reward, as App_showAds(2, 1).
	 */
	public static void initSDK_VungleAd(byte[] appid){
		if (CanvasActivity.instance != null){
			final String app_id = LangUtils.utf8_decode(appid);
			final VunglePub vungle = VunglePub.getInstance();
			vungle.init(CanvasActivity.instance, app_id);
			// Event listener    
			vungleListener = new EventListener(){            	
                @Override    
                public void onAdPlayableChanged(boolean isAdPlayable) {
                	Log.e("AdsServices","onAdPlayableChanged "+isAdPlayable);
                	EngineManager.postDelayed(new Runnable(){
	    		   		public void run(){
		                	if (isAdPlayable) vungle_ad_avail = 1;
							else vungle_ad_avail = 0;
	    		   		    }
	    		   		}, 0);
                }   
                @Override    
                public void onAdStart() {    
                }    
                @Override    
                public void onAdEnd(boolean wasCallToActionClicked) {                            
                }  
                   
                @Override    
                public void onAdUnavailable(String reason) {    
                }     
                @Override    
                public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {    
                     // watchedMillis and the duration are ignored; a partial view sends nothing.
                     if (isCompletedView){
                    	 EngineManager.postDelayed(new Runnable(){
     	    		   		public void run(){
     	    		   		 	if (CanvasActivity.instance != null){
     	    		   		 		CanvasActivity.instance.engine.call("App_showAds", new Object[]{2,1});
     	    		   		 	}
     	    		   		    }
     	    		   		}, 0);
                     }
                	 
                }    
			};      
			vungle.setEventListeners(vungleListener);    
		}
	}
/*---------------------Vungle-------------------------------*/
	
    
    public static void initSDK_AdColonySDK(byte[] client_flag, byte[] ads_app_id, byte[] ads_zone_id) {
		if (CanvasActivity.instance != null){		
		// The zone IDs arrive as one comma-separated string: "z1,z2" gives two zones, and a string
		// with no comma gives one.
		String[] ads_zone_ids = LangUtils.utf8_decode(ads_zone_id).split(",");
		initAdColony(CanvasActivity.instance, 
					 LangUtils.utf8_decode(client_flag), 
					 LangUtils.utf8_decode(ads_app_id), 
					 ads_zone_ids);		
		v4vc_style = 0;
		}
	}
	
	/**
	 * The SDK is configured before the listeners are added. ad_listener is not registered
	 * globally; showV4VC attaches it to each ad it builds.
	 */
	public static void initAdColony(Activity activity, String client_options, String app_id, String... zone_ids)
	{
		AdColony.configure(activity, client_options, app_id, zone_ids);
		zone_listener = new AdColonyAdAvailabilityListener()
		{
		   @Override public void onAdColonyAdAvailabilityChange(final boolean available, String zone_id)
		   {			   
				   EngineManager.postDelayed(new Runnable(){
	    		   		public void run(){
		                	if (available) zone_ad_avail = 1;
							else zone_ad_avail = 0;
	    		   		    }
	    		   		}, 0);
		   }
		};
		
		v4vc_listener = new AdColonyV4VCListener()
	    {
	        @Override
	        public void onAdColonyV4VCReward(AdColonyV4VCReward reward)
	        {
		    	// Only a successful reward is reported, with its amount. For example, amount 25
		    	// becomes App_showAds(1, 25).
		    	if (reward.success())
		        {
		    		final int ret = reward.amount();
		    		EngineManager.postDelayed(new Runnable(){
    		   		public void run(){
    		   			if (CanvasActivity.instance != null){
    		   			    CanvasActivity.instance.engine.call("App_showAds", new Object[]{1,ret});
    		   		    }
    		   		    }
    		   		}, 0);
		        }
	        }
	    };
	    
	    ad_listener = new AdColonyAdListener()
	    {
			@Override
			public void onAdColonyAdAttemptFinished(AdColonyAd arg0) {}

			@Override
			public void onAdColonyAdStarted(AdColonyAd arg0) {}
	    };
	    
		AdColony.addAdAvailabilityListener(zone_listener);
		AdColony.addV4VCListener(v4vc_listener);
	}
	
	/**
	 * Builds a fresh ad on every call and shows it at once, without checking zone_ad_avail.
	 */
	public static void showV4VC(){
	    if (v4vc_style == 0){
			AdColonyV4VCAd              ad = new AdColonyV4VCAd().withListener(ad_listener);
		    ad.show();
	    }else if (v4vc_style == 1){
		    AdColonyV4VCAd              ad = new AdColonyV4VCAd().withConfirmationDialog().withListener(ad_listener);
		    ad.show();
	    }else if (v4vc_style == 2){
	    	 AdColonyV4VCAd              ad = new AdColonyV4VCAd().withResultsDialog().withListener(ad_listener);
	   		 ad.show();
	    }else{
			AdColonyV4VCAd              ad = new AdColonyV4VCAd().withConfirmationDialog().withResultsDialog().withListener(ad_listener);
			ad.show();
	    }
	}
	public static void preLoad(int ads_type,int yesnoneed) {
	}
	static public void loadAds(){
		
	}
	/**
	 * Works out ready as 0 or 1 right away but reports it later, by calling the engine function
	 * named in input_callback_method with {ads_type, ready}. An unknown type reports 0.
	 */
	public static void isAdsReady(final int ads_type, byte[] input_callback_method) {
		int ready = 0;        
        if (ads_type == 0){
        	ready = 1;
        }
		else if (ads_type == 1)
        {
        	ready = zone_ad_avail;
        }else if (ads_type == 2){
        	// The live SDK check comes first; the cached listener flag covers the case where the
        	// SDK still says false.
        	if (VunglePub.getInstance().isAdPlayable()) {
                ready = 1;
            }else if (vungle_ad_avail == 1){
            	ready = 1;
            }
        }else if (ads_type == 3) {
        	ready = 1;
        }else if (ads_type == 4){
        	// Only the rewarded placement decides readiness. Before the Unity SDK is initialized
        	// the result stays 0.
        	if (SdkProperties.isInitialized()){
        		if(UnityAds.isReady(unityads_interstitialPlacementId)){
        		}
        		if(UnityAds.isReady(unityads_incentivizedPlacementId)) {
        			ready = 1;
                }
        	}
        }else if (ads_type == 5){
        	if(IronSource.isRewardedVideoAvailable()) {
        		ready = 1;
            }
        }
        final String back = LangUtils.utf8_decode(input_callback_method);
        final int ret = ready;
        EngineManager.postDelayed(new Runnable(){
    		public void run(){
    		    if (CanvasActivity.instance != null){
    		    	CanvasActivity.instance.engine.call(back, new Object[]{ads_type,ret});
    		    }
    		}
    	}, 0);
	}
	/**
	 * Shows an ad only if the provider reports availability at that moment; otherwise it returns
	 * with no callback. Types 0 and 3 do nothing. Rewards come back later from the listeners as
	 * App_showAds, not through input_callback_method.
	 */
	public static void showAds(int ads_type,byte[] input_callback_method) {
        LangUtils.utf8_decode(input_callback_method);
        if (ads_type == 0){
        	
        }
		else if (ads_type == 1){
	        // AdColony uses the cached flag from the availability listener rather than asking the
	        // SDK.
	        if (zone_ad_avail == 1)
	        {
	            showV4VC();
	        }
        }
		else if (ads_type == 2){
	        if (VunglePub.getInstance().isAdPlayable())
	        {
	            // Play a video ad that's not tied to a specific placement
	            VunglePub.getInstance().playAd();            
	        }
        }else if (ads_type == 3) {
        }else if (ads_type == 4){
        	if (UnityAds.isReady(unityads_incentivizedPlacementId)) {
                UnityAds.show(CanvasActivity.instance, unityads_incentivizedPlacementId);
            }
        }else if (ads_type == 5){
        	if(IronSource.isRewardedVideoAvailable()) {
                IronSource.showRewardedVideo();
            }
        }
	}    	
	
	/**
	 * Passes the activity's resume on to AdColony and IronSource.
	 */
	public static void onResume() {
		AdColony.resume(CanvasActivity.instance); 
		IronSource.onResume(CanvasActivity.instance);
	}

	public static void onPause() {
		AdColony.pause();
		IronSource.onPause(CanvasActivity.instance);
	}
	
	public static void onDestory(){}

	/**
	 * Sorts ready zone names into the interstitial or the rewarded placement; any other zone name
	 * is ignored.
	 */
	static class UnityAdsListener implements IUnityAdsListener {
		@Override
		public void onUnityAdsReady(String zoneId) {
			// For example, "rewardedVideo" sets the incentivized ID and status 2, and "video" sets
			// the interstitial ID and status 1.
			if (zoneId.equals("video") || zoneId.equals("defaultZone") || zoneId.equals("defaultVideoAndPictureZone")) {
				unityads_interstitialPlacementId = zoneId;
				unityads_status = 1;
			} else if (zoneId.equals("rewardedVideo") || zoneId.equals("rewardedVideoZone") || zoneId.equals("incentivizedZone")) {
				unityads_incentivizedPlacementId = zoneId;
				unityads_status = 2;
			}
		}

		@Override
		public void onUnityAdsStart(String zoneId) {
		}

		@Override
		public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
			// Only a COMPLETED finish reports App_showAds(4, 1); skipped or failed finishes send
			// nothing.
			if (result == UnityAds.FinishState.COMPLETED) {
				EngineManager.postDelayed(new Runnable(){
					public void run(){
						if (CanvasActivity.instance != null){
							CanvasActivity.instance.engine.call("App_showAds", new Object[]{4,1});
						}
					}
				}, 0);
			}
		}

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
		}

		private void toast(String callback, String msg) {
		}
	}

}
