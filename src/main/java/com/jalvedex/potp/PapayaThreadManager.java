/*
 * A cached pool that grows as needed; close interrupts its tasks, and after that the pool accepts
 * none.
 */
package com.jalvedex.potp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Owns the game's worker threads; close() stops them.
 */
public class PapayaThreadManager {
	private final ExecutorService workers = Executors.newCachedThreadPool();

	public void close() {
		workers.shutdownNow();
	}
}
