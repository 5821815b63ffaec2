// Stand-in for the game's engine, which is not rebuilt here: it writes each call that reaches it
// to the log under BaseConfig.TAG.
package com.jalvedex.game;

import android.util.Log;

import com.jalvedex.base.BaseConfig;

import java.util.Arrays;

public class GameEngine {
	public GameEngine() {
		Log.i(BaseConfig.TAG, "engine started");
	}

	public void call(String function, Object[] args) {
		Log.i(BaseConfig.TAG, "engine.call " + function + " " + Arrays.toString(args));
	}
}
