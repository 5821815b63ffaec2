/*
 * Entry activity: onCreate publishes it in the static instance, builds the engine and starts
 * EngineManager, and onDestroy undoes both so that instance reads null afterwards. The ad SDKs are
 * resumed after super.onResume and paused before super.onPause.
 */
package com.jalvedex.game;

import android.app.Activity;
import android.os.Bundle;

import com.jalvedex.base.AdsServices;
import com.jalvedex.base.EngineManager;
import com.jalvedex.utils.LogUtils;

/**
 * The game's activity: it starts the engine and the shared services, and forwards its lifecycle
 * to the ad SDKs.
 */
public class CanvasActivity extends Activity implements EngineManager.QuitGameDelegate {
	public static CanvasActivity instance;
	public GameEngine engine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		engine = new GameEngine();
		// A failed initialize is only logged, so the activity still comes up and still registers
		// as the quit delegate.
		try {
			EngineManager.initialize(this);
		} catch (Exception e) {
			LogUtils.d("Failed to initialize EngineManager: " + e);
		}
		EngineManager.registerQuitDelegate(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdsServices.onResume();
	}

	@Override
	protected void onPause() {
		AdsServices.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		EngineManager.destroy();
		instance = null;
		super.onDestroy();
	}

	public void quitGame() {
		finish();
	}
}
