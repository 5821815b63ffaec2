/*
 * Bound to the main looper from whatever thread builds it; runInHandlerThread skips the queue when
 * it is already on that thread.
 */
package com.jalvedex.game.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main (UI) thread.
 */
public class EnhancedHandler extends Handler {
	public EnhancedHandler() {
		super(Looper.getMainLooper());
	}

	/**
	 * Runs the runnable at once when called on the handler's thread, else posts it there.
	 */
	public void runInHandlerThread(Runnable runnable) {
		// Posted work runs later, after the messages already queued.
		if (Looper.myLooper() == getLooper())
			runnable.run();
		else
			post(runnable);
	}
}
