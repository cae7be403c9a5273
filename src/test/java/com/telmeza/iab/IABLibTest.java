/*
 * Each test drives one IABLib built on a Shop activity, which is both its context and its
 * listener, with the library pointed at a local BillingServer through Pages.serve. Results arrive
 * asynchronously in Shop.results, and result() waits for them and takes them in arrival order.
 * Each result is a list of rows; the first row holds the API name, a status, an error code and
 * usually a message. Pages acts on the pages the library opens: it logs in, pays, presses back or
 * answers dialogs.
 */
package com.telmeza.iab;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.telmeza.iab.core.IdFileStore;
import com.telmeza.iab.core.ResourceUtil;
import com.telmeza.iab.server.BillingServer;
import com.zalretix.speaking.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

/** IABLib's calls on their own, from an activity that is their listener, against the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IABLibTest {
	private static final String APP = "APP1";
	private static final String PID = "0000005651";

	/** The calling activity: ApiTask takes its listener from the context. */
	public static class Shop extends Activity implements IABListener {
		final List<Object> results = new ArrayList<Object>();
		int preExecutes;

		public void onIABPreExecute() {
			preExecutes++;
		}

		public void onIABPostExecute(Object result) {
			results.add(result);
		}
	}

	/** A listener that is no activity: the library can't open its pages from it. */
	class Outside extends ContextWrapper implements IABListener {
		Outside() {
			super(shop.getApplicationContext());
		}

		public void onIABPreExecute() {
		}

		public void onIABPostExecute(Object result) {
			shop.results.add(result);
		}
	}

	private BillingServer server;
	private Shop shop;
	private IABLib lib;

	@Before
	public void setUp() throws Exception {
		shop = Robolectric.buildActivity(Shop.class).setup().get();
		lib = new IABLib(shop, shop);
		server = Pages.serve(shop);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private Object result() {
		// Blocks until a result arrives and then removes the oldest, so results match the calls in
		// the order they were made.
		Wait.until(() -> !shop.results.isEmpty());
		return shop.results.remove(0);
	}

	@Test
	public void loginStoresTheUserIdSoTheNextCallSkipsIt() throws Exception {
		// an empty id file, as a failed save leaves it, reads as logged out
		shop.openFileOutput("qiip_id.txt", Context.MODE_PRIVATE).close();
		// There is no user id yet, so the call first opens the login page. That page carries
		// authLogin as its API and the pending call as originalAPI.
		lib.authItems(false, APP);
		Intent login = Pages.logIn(shop, "user7");
		assertEquals("authLogin", login.getStringExtra("API"));
		assertEquals("authItems", login.getStringExtra("originalAPI"));
		// the original call is made again: nothing bought gives only the header row
		assertEquals(asList(asList("authItems", "0", "0", null)), result());
		assertEquals("user7", IdFileStore.loadId(shop));
		assertEquals(1, shop.preExecutes);

		lib.authOneItem(false, APP, PID);
		assertEquals(asList(asList("authOneItem", "1", "4", "Not purchased.")), result());
		// With the id saved, authOneItem goes straight to the server: no page starts, and the
		// product not bought gives status 1 with error code 4.
		assertNull(shadowOf(shop).getNextStartedActivity());
	}

	@Test
	public void everyCallReportsABoughtProduct() throws Exception {
		IdFileStore.saveId(shop, "user7");
		server.markBought(PID);

		lib.authOneItem(false, APP, PID);
		List<?> rows = (List<?>) result();
		assertEquals(asList("authOneItem", "0", "0", null), rows.get(0));
		// A product row begins with its id twice and then "0"; only those three columns are
		// checked.
		assertEquals(asList(PID, PID, "0"), ((List<?>) rows.get(1)).subList(0, 3));

		lib.authItems(false, APP);
		rows = (List<?>) result();
		// The header plus one product row, for the only product marked bought.
		assertEquals(2, rows.size());
		assertEquals(asList(PID, PID, "0"), ((List<?>) rows.get(1)).subList(0, 3));

		// cancelling passes the login page even when logged in (here in dev mode: the PD calls)
		lib.cancelPayMonthly(true, APP, PID);
		assertEquals("cancelPayMonthly", Pages.logIn(shop, "user7").getStringExtra("originalAPI"));
		assertEquals(asList(asList("cancelPayMonthly", "0", "0", null), asList("phone", "0")), result());

		// PaymentResultReceiver decrypts the page's result codes and order id
		lib.purchaseItem(false, APP, PID);
		Pages.pay(shop, server);
		// Status 0, error code 0 and an empty message, followed by result codes 0 and 0 and the
		// order id order1 from the page.
		assertEquals(asList(asList("purchaseItem", "0", "0", ""), asList("0", "0", "order1")), result());
	}

	@Test
	public void failedGatesCallNothing() {
		lib.authItems(false, "");
		lib.authOneItem(false, null, PID);
		lib.purchaseItem(false, APP, "");
		lib.releaseIAB();
		lib.authItems(false, APP);
		// Idling the main looper runs anything the calls might have posted, so the zero counts
		// below mean nothing was started, not just that nothing has started yet.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, shop.preExecutes);
		assertNull(shadowOf(shop).getNextStartedActivity());
		assertEquals(0, shop.results.size());
	}

	@Test
	public void serverErrorsReachTheListenerAsErrorRows() throws Exception {
		ResourceUtil.setValue(shop, "iab", "DOMAIN_USER", server.url() + "/none");
		lib.authItems(false, APP);
		// A path the server does not serve gives status 1, with the HTTP code 404 as the error
		// code.
		assertEquals(asList(asList("authItems", "1", "404", null)), result());

		// no answer at all: the user declines the retry
		BillingServer gone = new BillingServer();
		gone.start();
		ResourceUtil.setValue(shop, "iab", "DOMAIN_USER", gone.url());
		// Stopping the server after reading its url leaves an address that nothing answers, which
		// brings up the retry dialog.
		gone.stop();
		lib.authOneItem(false, APP, PID);
		Pages.answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(asList(asList("authOneItem", "1", "9001", "Network error")), result());
	}

	@Test
	public void deviceFailuresReachTheListenerAsErrorRows() {
		// Wi-Fi's address never becomes readable: the call gives up after ten seconds
		ShadowWifiInfo wifi = shadowOf(((WifiManager) shop.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo());
		wifi.setMacAddress(null);
		lib.authItems(false, APP);
		assertEquals(asList(asList("authItems", "1", "7002")), result());

		// the library given a context that is no activity can't open the login page
		wifi.setMacAddress("02:00:00:00:00:00");
		Outside outside = new Outside();
		IABLib outsideLib = new IABLib(outside, outside);
		// The domain points at the server again, so the only failure left is the missing activity.
		ResourceUtil.setValue(shop, "iab", "DOMAIN_USER", server.url());
		outsideLib.authItems(false, APP);
		assertEquals(asList(asList("authItems", "1", "7002")), result());
	}

	@Test
	public void backOnAPageCancels() {
		lib.authItems(false, APP);
		Pages.open(shop).onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(asList(asList("authItems", "1", "8001", "Cancelled by the user.")), result());

		lib.purchaseItem(false, APP, PID);
		Pages.open(shop).onKeyDown(KeyEvent.KEYCODE_BACK, null);
		// A purchase page asks first, and the positive button confirms the cancel, giving the same
		// 8001 row.
		Pages.answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(asList(asList("purchaseItem", "1", "8001", "Cancelled by the user.")), result());
	}
}
