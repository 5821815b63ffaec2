/*
 * Keeps one process-wide billing object in a static field, made by initialize only when
 * IN_APP_BILLING is on and read through getBilling. Calls go initialize, then initPurchaseDB for
 * the user, then purchase: the context comes from initialize, and purchase writes into the
 * database that initPurchaseDB opened.
 */
package com.jalvedex.billing;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.vending.billing.AppStoreBilling;
import com.jalvedex.base.BaseConfig;

/**
 * The app store's billing, made once at login when BaseConfig.IN_APP_BILLING is on, with the
 * purchase database of the logged-in uid.
 */
public class PPYBillingManager {
	private static PPYBillingManager billing = null;
	private static Context context;
	private SQLiteDatabase purchaseDB;

	public static void initialize(Context ctx) {
		context = ctx;
		// A repeat call keeps the first object but replaces the context.
		if (billing == null && BaseConfig.IN_APP_BILLING)
			billing = new PPYBillingManager();
	}
	public static PPYBillingManager getBilling() {
		return billing;
	}

	public void initPurchaseDB(int uid) {
		// The earlier user's handle is closed first, so switching uid leaves no second handle
		// open.
		if (purchaseDB != null)
			purchaseDB.close();
		// One private file per uid, e.g. uid 42 opens purchase_42.db.
		purchaseDB = context.openOrCreateDatabase("purchase_" + uid + ".db", Context.MODE_PRIVATE, null);
		purchaseDB.execSQL("CREATE TABLE IF NOT EXISTS purchases (item TEXT, nonce TEXT, receipt TEXT)");
	}

	/**
	 * Buys item from the app store. A paid purchase is recorded in the purchase database and its
	 * receipt returned; an unpaid one returns null.
	 */
	public String purchase(String item, String nonce) {
		String receipt = AppStoreBilling.purchase(item, nonce);
		if (receipt != null)
			purchaseDB.execSQL("INSERT INTO purchases (item, nonce, receipt) VALUES (?, ?, ?)",
					new Object[] { item, nonce, receipt });
		return receipt;
	}
}
