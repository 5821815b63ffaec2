/*
 * Holds network limits, request and connection type codes, and cache URL prefixes as constants,
 * plus a helper that posts a status-bar notification with a custom layout. The private constructor
 * keeps the class from being instantiated.
 */
package com.jalvedex.base;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.RemoteViews;

public class GameConstants {
	private GameConstants() {
	}

	public static final int K_HTTP_CONNECTION_TIMEOUT = 15000;
	public static final int K_TCP_CONNECTION_TIMEOUT = 60000;
	public static final int K_TCP_REQUEST_MAX = 2;
	public static final int K_HTTP_CONNECTION_MAX = 4;
	public static final int CONNECTION_HTTP = 0;
	public static final int CONNECTION_TCP = 1;
	public static final int REQUEST_FILE = 0;
	public static final int REQUEST_CSS = 1;
	public static final int REQUEST_FORM = 2;

	public static final String PROTOCOL_CACHE_CSS = "papaya_cache_css";
	public static final String PROTOCOL_CACHE_FILE = "papaya_cache_file";
	public static final String PROTOCOL_CACHE_CDN = "papaya_cache_cdn";
	public static final String PROTOCOL_CACHE_BUNDLE = "papaya_cache_bundle";
	/**
	 * The leading double quote lets this prefix match a cache protocol name where it begins a
	 * quoted string.
	 */
	public static final String PROTOCOL_CACHE_PREFIX = "\"papaya_cache";

	/**
	 * This one is not final, so it can be reassigned at runtime.
	 */
	public static String CONTENT_WEB_CACHE_PREFIX = "content://com.jalvedex.package.webcache/cache/";
	public static final String CONTENT_WEB_BUNDLE_PREFIX = "file:///android_asset/";


	/**
	 * Finds a view ID by name in the app's own package; getIdentifier returns 0 when no such name
	 * exists.
	 */
	private static int getViewId(Context context, String strID) {
		return context.getResources().getIdentifier(strID, "id", context.getPackageName());
	}
	/**
	 * Fills a Notification through its public fields. The layout, view IDs and sound are looked up
	 * by name in the app's resources, so it expects a layout ppy_notification_type3 with views
	 * af_title and af_desc, and a raw resource named notification.
	 */
	@SuppressLint("NewApi")
	public static void showStatusBarNotification(Context _ctx, String title, String content, int number, PendingIntent contentIntent, int id) {
		PackageManager pm = _ctx.getPackageManager();
		Notification n = new Notification();
		n.when = System.currentTimeMillis();

		// If the package can't be found, the stack trace is printed and the icon stays 0.
		try {
			n.icon = pm.getApplicationInfo(_ctx.getPackageName(), 0).icon;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		n.number = number;

		final int lid = _ctx.getResources().getIdentifier("ppy_notification_type3", "layout", _ctx.getPackageName());
		final RemoteViews contentView = new RemoteViews(_ctx.getPackageName(), lid);

		int af_title_id = getViewId(_ctx, "af_title");
		int af_desc_id = getViewId(_ctx, "af_desc");
		contentView.setTextViewText(af_title_id, title);
		contentView.setTextViewText(af_desc_id, content);
		n.contentView = contentView;


		n.tickerText = content;
		n.contentIntent = contentIntent;
		n.defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
		n.sound = Uri.parse("android.resource://" + _ctx.getPackageName() + "/raw/notification");

		NotificationManager nm = (NotificationManager) _ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notifying again with the same id replaces the earlier notification.
		nm.notify(id, n);

	}	
	
}
