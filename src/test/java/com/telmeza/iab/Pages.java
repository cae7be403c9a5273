/*
 * Static helpers that each test calls in a fixed order. serve runs once after IABLib is built;
 * then, for each call, open, logIn or pay acts on the page the library starts, and answer handles
 * any dialog. Every wait goes through Wait.until, and after a click or a bridge call the main
 * looper is idled so posted work runs before the test checks results.
 */
package com.telmeza.iab;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.telmeza.iab.core.ResourceUtil;
import com.telmeza.iab.server.BillingServer;
import com.zalretix.speaking.Wait;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test support for com.telmeza.iab: the device's part (an IMEI), the library pointed at the
 * billing stand-in, waiting for its background tasks, and the login and purchase pages, whose
 * script Robolectric's WebView does not run: these call the page's "qiip" bridge as the script would.
 */
public final class Pages {
	private Pages() {
	}

	/**
	 * Starts a billing stand-in and points the library at it (call it after IABLib's constructor,
	 * which overwrites the domain), and gives the device the IMEI the request XML needs.
	 */
	public static BillingServer serve(Context context) throws IOException {
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("350000000000000");
		BillingServer server = new BillingServer();
		server.start();
		ResourceUtil.setValue(context, "iab", "DOMAIN_USER", server.url());
		// Both the user domain and the dev domain point at the same server, so dev-mode calls such
		// as cancelPayMonthly(true, ...) reach it too.
		ResourceUtil.setValue(context, "iab", "DOMAIN_DEV", server.url());
		return server;
	}

	/** Waits for the activity to start another and returns its intent. */
	public static Intent started(Activity from) {
		final Intent[] next = new Intent[1];
		// The one-element array lets the lambda hand the intent out. getNextStartedActivity takes
		// the intent off the queue, so each intent is returned only once.
		Wait.until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Waits for a dialog to show and taps its button (DialogInterface.BUTTON_...). */
	public static void answer(int button) {
		Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Always clicks the most recent dialog, so an older dialog that is still showing is left
		// alone.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the activity to open a page of IABActivity and opens it. */
	public static IABActivity open(Activity from) {
		// The page is built from the very intent the library started, so its extras, such as pId
		// and API, are the ones the library set.
		return Robolectric.buildActivity(IABActivity.class, started(from)).setup().get();
	}

	/** The bridge the page's script calls. */
	public static PlugInBridge bridge(IABActivity page) {
		// Expects the page's content to be a container whose first child holds the WebView as its
		// own first child.
		ViewGroup content = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		return (PlugInBridge) shadowOf((android.webkit.WebView) content.getChildAt(0)).getJavascriptInterface("qiip");
	}

	/** The login page: the user logs in as userId. Returns the page's intent. */
	public static Intent logIn(Activity from, String userId) {
		IABActivity page = open(from);
		PlugInBridge qiip = bridge(page);
		// The login result is a query string; the userId given here is the id the test then
		// expects IdFileStore to hold.
		qiip.completeLogin("resultCode=0&statusCode=0&msg=OK&userId=" + userId);
		qiip.closeWebView();
		// Idling runs the work that the bridge calls post to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
		return page.getIntent();
	}

	/**
	 * The purchase page: fetches it from the server, calls endPayment and endConfirm with the
	 * page script's arguments, and confirms the completion dialog.
	 */
	public static void pay(Activity from, BillingServer server) throws Exception {
		IABActivity page = open(from);
		// The server builds the page script for this product, and the arguments found in it are
		// what the bridge receives.
		String script = post(server.url() + "/ifwk/PRPurchaseItem", "pid=" + page.getIntent().getStringExtra("pId"));
		PlugInBridge qiip = bridge(page);
		qiip.endPayment(argument(script, "endPayment"));
		qiip.endConfirm(argument(script, "endConfirm"));
		answer(DialogInterface.BUTTON_POSITIVE);
	}

	private static String argument(String script, String function) {
		// Captures the text between the single quotes: endPayment('x1') yields x1. An argument
		// that contains a quote does not match.
		Matcher m = Pattern.compile(function + "\\('([^']*)'\\)").matcher(script);
		assertTrue(function, m.find());
		return m.group(1);
	}

	private static String post(String url, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		OutputStream out = connection.getOutputStream();
		out.write(body.getBytes(StandardCharsets.UTF_8));
		out.close();
		// Reads the whole reply as UTF-8; an HTTP error status makes getInputStream throw.
		return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}
}
