/*
 * Answers each purchase synchronously on the calling thread: the delegate hears once, success is
 * true exactly when a receipt came back, and the nonce is handed back unchanged.
 */
package com.jalvedex.base;

import com.jalvedex.billing.PPYBillingManager;

/**
 * Loaded by name by PPYIABInterfaceBase.getInstance(): buys through the billing that login set up.
 */
public class PPYIABInterface extends PPYIABInterfaceBase {
	/**
	 * The delegate hears failure while there is no billing (before login) or the store answers
	 * unpaid.
	 */
	@Override
	public void purchaseRequest(String iap, String nonce, IABDelegate delegate) {
		PPYBillingManager billing = PPYBillingManager.getBilling();
		// A missing billing object counts as unpaid.
		String receipt = billing != null ? billing.purchase(iap, nonce) : null;
		delegate.onIABFinished(receipt != null, receipt, nonce);
	}
}
