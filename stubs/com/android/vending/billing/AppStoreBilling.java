// Stand-in for the app store's billing, which can't be had here: it answers unpaid; only a test's
// own call to setPaid makes it pay, and then the receipt is made from the request.
package com.android.vending.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class AppStoreBilling {
	private static boolean paid = false;

	public static void setPaid(boolean p) {
		paid = p;
	}

	/** The purchase's receipt, or null when unpaid. */
	public static String purchase(String item, String nonce) {
		if (!paid)
			return null;
		try {
			return new JSONObject().put("productId", item).put("developerPayload", nonce)
					.put("purchaseTime", System.currentTimeMillis()).toString();
		} catch (JSONException e) {
			return null;
		}
	}
}
