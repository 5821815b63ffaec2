/*
 * Holds engine state for the whole process: the context, a handler for posting work, and lazily
 * created singletons for threads, web dispatch, cache and session. initialize must first run with
 * a non-null context. Until then postDelayed and runOnUIThread silently drop their runnables, and
 * getAssets or getGameCache depend on a context that isn't set. destroy closes the singletons,
 * drops the handler and quit delegates, and clears the flag so initialize can run again. Quit
 * delegates are kept in a WeakArrayList and each one is called by quitGame.
 */
package com.jalvedex.base;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import com.jalvedex.billing.PPYBillingManager;
import com.jalvedex.game.GameCache;
import com.jalvedex.game.GameSession;
import com.jalvedex.game.utils.EnhancedHandler;
import com.jalvedex.http.WebDispatcher;
import com.jalvedex.potp.PapayaThreadManager;
import com.jalvedex.potp.WeakArrayList;
import com.jalvedex.utils.LogUtils;

import java.io.File;

import org.json.JSONArray;

public class EngineManager {
	public interface QuitGameDelegate {
		public void quitGame();
	}

	public static final String ASSETS_GAME = "game-resources";
	public static boolean EXTERNAL_STORAGE_WRITABLE = false;

	private static Context _ctx;
	private static EnhancedHandler _handler;
	private static PapayaThreadManager papaya = null;
	private static WebDispatcher webDispatcher;
	private static GameCache gameCache;
	private static GameSession _session;
	private static boolean initialized = false;
	private static WeakArrayList<QuitGameDelegate> delegates = new WeakArrayList<QuitGameDelegate>(
			4);

	/**
	 * A null context or a second call returns at once, so the first context wins until destroy.
	 */
	public static void initialize(Context ctx) throws Exception {
		if (ctx == null)
			return;
		if (initialized)
			return;
		initialized = true;

		_ctx = ctx;
		_handler = new EnhancedHandler();

        try {
            // Test if external storage is writable
            String state = Environment.getExternalStorageState();
            // Storage counts as writable only if the mounted volume accepts a new temp file. A
            // leftover file is deleted first so createNewFile can succeed. Any exception leaves
            // the flag false and is only logged.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                File tmp = new File(Environment.getExternalStorageDirectory(), "__ppy_tmp");
                if (tmp.exists()) {
                    tmp.delete();
                }
                if (tmp.createNewFile()) {
                    EXTERNAL_STORAGE_WRITABLE = true;
                    tmp.delete(); // delete it if we don't need to use it                   
                }
            }
        } catch (Exception e) {
            LogUtils.d("Failed to test external storage writable: "+e);

        }
		// EngineConfig is initialized even when the storage probe fails.
		EngineConfig.initialize(ctx);
	}

	public static void runOnUIThread(Runnable runnable) {
		if (_handler != null)
			_handler.runInHandlerThread(runnable);
	}
	public static void postDelayed(Runnable runnable, int dt) {
		if (_handler != null)
			_handler.postDelayed(runnable, dt);
	}
	public static Context getApplicationContext() {
		return _ctx != null ? _ctx.getApplicationContext() : null;
	}
	public static PapayaThreadManager papaya() {
		if (papaya == null)
			papaya = new PapayaThreadManager();
		return papaya;
	}
	public static WebDispatcher getDispatcher() {
		if (webDispatcher == null)
			webDispatcher = new WebDispatcher();
		return webDispatcher;
	}

	/**
	 * initCache runs once, when the cache is first created, using the stored context.
	 */
	public static GameCache getGameCache() {
		if (gameCache == null) {
			gameCache = new GameCache("game_cache", _ctx);
			gameCache.initCache();
		}
		return gameCache;
	}
	public static AssetManager getAssets() {
		return _ctx.getAssets();
	}
	public static GameSession getGameSession() {
		if (_session == null)
			_session = new GameSession();
		return _session;
	}
	/**
	 * The handler is cleared first so later posts are dropped instead of running against closed
	 * services.
	 */
	public static void destroy() {
		_handler = null;

		if (gameCache != null) {
			gameCache.close();
			gameCache = null;
		}
		if (webDispatcher != null) {
			webDispatcher.onClose();
			webDispatcher = null;
		}
		if (papaya != null) {
			papaya.close();
			papaya = null;
		}
		_session = null;
		delegates.clear();
		initialized = false;
	}

	public static void quitGame() {
		for (QuitGameDelegate d : delegates)
			d.quitGame();
	}
	public static void registerQuitDelegate(QuitGameDelegate d) {
		if (d != null)
			delegates.add(d);
	}
	public static void unregisterQuitDelegate(QuitGameDelegate d) {
		delegates.remove(d);
	}
	public static boolean isInitialized() {
		return initialized;
	}
	/**
	 * Reads positional fields: index 1 is the uid, 2 the session key and 4 the nickname. Missing
	 * entries fall back to org.json's opt defaults. Billing is then initialized, and the purchase
	 * database is opened for that uid only if a billing instance exists.
	 */
	public static void loginSuccess(JSONArray o) {
		GameSession se = getGameSession();
		int uid = o.optInt(1);
		se.setUID(uid);
		se.setSessionKey(o.optString(2));
		se.setNickname(o.optString(4));
		
		
		PPYBillingManager.initialize(getApplicationContext());
		if(PPYBillingManager.getBilling() != null)
			PPYBillingManager.getBilling().initPurchaseDB(se.getUID());
	}
}
