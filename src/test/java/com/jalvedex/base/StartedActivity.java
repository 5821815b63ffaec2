/*
 * Each test gets a new activity through setup() and leaves it destroyed; idle and logged let
 * subclasses drive the main looper and read the log.
 */
package com.jalvedex.base;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvedex.game.CanvasActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts CanvasActivity as the host would before each test, and reads what reached the engine. */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedActivity {
	ActivityController<CanvasActivity> controller;
	CanvasActivity activity;

	@Before
	public void start() {
		// Echoes log lines to stdout so they appear in the test output.
		ShadowLog.stream = System.out;
		controller = Robolectric.buildActivity(CanvasActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void stop() {
		// Teardown is skipped when a test has already destroyed the activity, since onDestroy
		// clears instance.
		if (CanvasActivity.instance != null)
			controller.pause().stop().destroy();
	}

	static void idle() {
		// Runs what is queued on the main looper now; posted work stays queued until then.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The messages logged so far under BaseConfig.TAG that start with prefix, without it. */
	static List<String> logged(String prefix) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BaseConfig.TAG))
			if (item.msg.startsWith(prefix))
				messages.add(item.msg.substring(prefix.length()));
		return messages;
	}

	/** The engine calls logged so far, as "function [args]". */
	static List<String> engineCalls() {
		return logged("engine.call ");
	}
}
