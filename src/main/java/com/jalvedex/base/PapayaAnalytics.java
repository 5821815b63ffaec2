/*
 * Decodes UTF-8 byte arrays from the engine and turns comma-separated event numbers into int
 * arrays for AnalyticsManager; initialize also passes CanvasActivity.instance as its context.
 */
package com.jalvedex.base;

import com.jalvedex.analytics.AnalyticsManager;
import com.jalvedex.game.CanvasActivity;
import com.jalvedex.utils.LangUtils;

public class PapayaAnalytics {
	/**
	 * @param eventDetail: events string, split with ","
	 */
	public static void initialize(byte[] appName, byte[] eventDetail){
		String[] array = LangUtils.utf8_decode(eventDetail).split(",");
		int[] event = new int[array.length];
		for(int i = 0; i < array.length; i ++){
			// "3,7" becomes {3, 7}; a non-numeric entry, such as one with a space, makes parseInt
			// throw NumberFormatException.
			event[i] = Integer.parseInt(array[i]);
		}
		AnalyticsManager.initialize(CanvasActivity.instance, LangUtils.utf8_decode(appName), event);
	}
	
	/**
	 * @param eventDetail:events string, split with ","
	 */
	public static void reportEvent(byte[] eventType, byte[] eventDetail){
		String[] array = LangUtils.utf8_decode(eventDetail).split(",");
		int[] event = new int[array.length];
		for(int i = 0; i < array.length; i ++){
			event[i] = Integer.parseInt(array[i]);
		}
		AnalyticsManager.reportEvent(LangUtils.utf8_decode(eventType), event);
	}

}
