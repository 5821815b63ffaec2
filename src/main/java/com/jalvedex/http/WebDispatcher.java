/*
 * Each instance makes a fixed pool of K_HTTP_CONNECTION_MAX threads; onClose interrupts running
 * tasks and drops queued ones, and after that the pool accepts no more.
 */
package com.jalvedex.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.jalvedex.base.GameConstants;

/**
 * Owns the threads of the game's HTTP connections, at most K_HTTP_CONNECTION_MAX; onClose() stops
 * them.
 */
public class WebDispatcher {
	private final ExecutorService connections = Executors.newFixedThreadPool(GameConstants.K_HTTP_CONNECTION_MAX);

	public void onClose() {
		connections.shutdownNow();
	}
}
