/*
 * Robolectric tests of the activity's lifecycle and of the EngineManager services it starts:
 * shared objects, posting to the UI thread, login, purchases, the analytics bridge and status-bar
 * notifications. Results are read from the activity, its databases and the log.
 */
package com.jalvedex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.AppStoreBilling;
import com.ironsource.mediationsdk.IronSource;
import com.jalvedex.billing.PPYBillingManager;
import com.jalvedex.game.CanvasActivity;
import com.jalvedex.game.GameCache;
import com.jalvedex.game.GameSession;
import com.jirbo.adcolony.AdColony;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.junit.Test;

public class CanvasActivityTest extends StartedActivity {
	@Test
	public void startInitializesEngineManagerUntilDestroy() {
		assertSame(activity, CanvasActivity.instance);
		assertTrue(EngineManager.isInitialized());
		// LANG reads "en" under Robolectric's default English locale.
		assertEquals("en", BaseConfig.LANG);
		// setup() ran onResume, so both ad SDKs were resumed.
		assertTrue(AdColony.resumed && IronSource.resumed);
		AtomicInteger runs = new AtomicInteger();
		// Even a 0 ms delay goes through the main looper, so nothing runs until idle().
		EngineManager.postDelayed(runs::incrementAndGet, 0);
		assertEquals(0, runs.get());
		idle();
		assertEquals(1, runs.get());

		controller.pause();
		assertFalse(AdColony.resumed || IronSource.resumed);
		// After destroy, a posted runnable never runs, so the count stays at 1.
		controller.stop().destroy();
		assertNull(CanvasActivity.instance);
		assertFalse(EngineManager.isInitialized());
		EngineManager.postDelayed(runs::incrementAndGet, 0);
		idle();
		assertEquals(1, runs.get());
	}

	@Test
	public void quitGameFinishesTheActivity() {
		EngineManager.quitGame();
		// EngineManager.quitGame reaches finish() through the delegate that onCreate registered.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sharedServicesAreMadeOnceAndClosedByDestroy() throws Exception {
		assertSame(EngineManager.papaya(), EngineManager.papaya());
		assertSame(EngineManager.getDispatcher(), EngineManager.getDispatcher());
		GameCache cache = EngineManager.getGameCache();
		assertSame(cache, EngineManager.getGameCache());
		GameSession session = EngineManager.getGameSession();
		assertSame(session, EngineManager.getGameSession());

		AtomicInteger runs = new AtomicInteger();
		// Called on the main thread, the runnable runs inline (count 1); called from another
		// thread, it is posted and runs only at idle() (count 2).
		EngineManager.runOnUIThread(runs::incrementAndGet);
		assertEquals(1, runs.get());
		Thread worker = new Thread(() -> EngineManager.runOnUIThread(runs::incrementAndGet));
		worker.start();
		worker.join();
		assertEquals(1, runs.get());
		idle();
		assertEquals(2, runs.get());

		// The handle is taken before destroy so that its closed state can be checked afterwards.
		SQLiteDatabase cacheDB = cache.getReadableDatabase();
		EngineManager.destroy();
		assertFalse(cacheDB.isOpen());
		// destroy also drops the session, so the next getGameSession gives a new one.
		assertNotSame(session, EngineManager.getGameSession());
	}

	@Test
	public void loginFillsTheSessionAndOpensThePurchaseDatabase() throws Exception {
		// The login array as read here: index 1 is the uid, index 2 the session key and index 4
		// the nickname.
		EngineManager.loginSuccess(new JSONArray("[0,42,\"key\",0,\"Ann\"]"));
		GameSession session = EngineManager.getGameSession();
		assertEquals(42, session.getUID());
		assertEquals("key", session.getSessionKey());
		assertEquals("Ann", session.getNickname());
		// Billing must exist here, so IN_APP_BILLING is on in this build.
		assertTrue(PPYBillingManager.getBilling() != null);
		assertTrue(activity.getDatabasePath("purchase_42.db").exists());

		// A shorter array updates the same session object: the uid becomes 43, and the missing key
		// and nickname read as empty strings, not null.
		EngineManager.loginSuccess(new JSONArray("[0,43]"));
		assertEquals(43, session.getUID());
		assertEquals("", session.getSessionKey());
		assertEquals("", session.getNickname());
	}

	@Test
	public void purchaseAnswersTheDelegateAndRecordsWhatIsPaid() throws Exception {
		EngineManager.loginSuccess(new JSONArray("[0,42]"));
		PPYIABInterfaceBase iab = PPYIABInterfaceBase.getInstance();
		assertTrue(iab instanceof PPYIABInterface);
		List<String> answers = new ArrayList<String>();
		PPYIABInterfaceBase.IABDelegate delegate = (success, receipt, nonce) -> answers
				.add(success + " " + nonce + " " + receipt);
		// This request comes before setPaid, so the store answers unpaid and the delegate gets
		// false with a null receipt.
		iab.purchaseRequest("gems", "n1", delegate);
		// paid is static in AppStoreBilling; the finally puts it back so that later tests buy
		// unpaid again.
		AppStoreBilling.setPaid(true);
		try {
			iab.purchaseRequest("gems", "n2", delegate);
		} finally {
			AppStoreBilling.setPaid(false);
		}
		assertEquals("false n1 null", answers.get(0));
		// The receipt is JSON that carries the item and the nonce of the paid request.
		assertTrue(answers.get(1), answers.get(1).matches("true n2 \\{.*\"gems\".*\"n2\".*\\}"));

		SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("purchase_42.db").getPath(),
				null, SQLiteDatabase.OPEN_READONLY);
		try (Cursor c = db.rawQuery("SELECT item, nonce FROM purchases", null)) {
			// Only the paid purchase was recorded; the unpaid n1 left no row.
			assertEquals(1, c.getCount());
			c.moveToFirst();
			assertEquals("gems n2", c.getString(0) + " " + c.getString(1));
		} finally {
			db.close();
		}
	}

	@Test
	public void analyticsReportsEventsOfTheInitializedApp() {
		// Byte-array arguments are comma lists parsed into ints: "2,5" logs as [2, 5] after the
		// app name Game, and a non-number such as "x" throws NumberFormatException.
		PapayaAnalytics.initialize(bytes("Game"), bytes("3,7"));
		PapayaAnalytics.reportEvent(bytes("level"), bytes("2,5"));
		assertTrue(logged("analytics ").contains("Game level [2, 5]"));
		assertThrows(NumberFormatException.class, () -> PapayaAnalytics.reportEvent(bytes("level"), bytes("2,x")));
	}

	@Test
	public void notificationIsPostedWithItsLayoutIconAndSound() {
		PendingIntent intent = PendingIntent.getActivity(activity, 0, new Intent(activity, CanvasActivity.class),
				PendingIntent.FLAG_IMMUTABLE);
		GameConstants.showStatusBarNotification(activity, "Title", "Body", 3, intent, 7);

		Notification n = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(7);
		assertEquals("Body", n.tickerText);
		assertEquals(3, n.number);
		assertNotEquals(0, n.icon);
		// The icon is the app's own, and the sound is the raw resource notification of package
		// com.jalvedex.game, which must exist.
		assertEquals(activity.getApplicationInfo().icon, n.icon);
		assertEquals(Uri.parse("android.resource://com.jalvedex.game/raw/notification"), n.sound);
		assertNotEquals(0, activity.getResources().getIdentifier("notification", "raw", "com.jalvedex.game"));
		// contentView is a custom layout; inflating it shows the title and the body in the views
		// af_title and af_desc.
		View view = n.contentView.apply(activity, null);
		assertEquals("Title", text(view, "af_title"));
		assertEquals("Body", text(view, "af_desc"));
	}

	private String text(View view, String id) {
		int vid = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
		return ((TextView) view.findViewById(vid)).getText().toString();
	}

	/**
	 * UTF-8 bytes in the form the bridges take them; AdsServicesTest imports this helper too.
	 */
	static byte[] bytes(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}
}
