/*
 * Creates the singleton on first use by passing LangUtils.newSubClassInstance the subclass name
 * and this base class name. The base purchaseRequest does nothing, so any purchase behavior must
 * come from the returned instance.
 */
package com.jalvedex.base;

import com.jalvedex.utils.LangUtils;

public class PPYIABInterfaceBase implements PPYKeepClass{
	public interface IABDelegate {
		void onIABFinished(boolean success, String receipt, String nonce);
	}
	private static PPYIABInterfaceBase instance = null;
	public static PPYIABInterfaceBase getInstance() {
		if (instance == null) {
			instance = (PPYIABInterfaceBase) LangUtils.newSubClassInstance("com.jalvedex.base.PPYIABInterface",
					"com.jalvedex.base.PPYIABInterfaceBase");
		}
		return instance;
	}
	public void purchaseRequest(String iap, String nonce, IABDelegate delegate) {}
}
