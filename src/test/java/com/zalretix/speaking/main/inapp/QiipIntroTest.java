/*
 * Checks the _qiip intro against a BillingServer that Pages.serve starts for the activity. Tapping
 * a locked level logs in and shows a purchase prompt, and paying goes through Pages.pay. setUp
 * builds the intro before serving, and tearDown stops the server, so each test starts with a fresh
 * server that reports nothing bought until markBought is called. The tests cover a refused
 * payment, a payment that unlocks and then downloads and opens the main menu, a level already
 * bought, and the other-apps popup's store links.
 */
package com.zalretix.speaking.main.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import com.telmeza.iab.Pages;
import com.telmeza.iab.server.BillingServer;
import com.zalretix.speaking.Downloads;
import com.zalretix.speaking.Wait;
import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.main.DataManager;
import com.zalretix.speaking.main.R;
import com.zalretix.speaking.server.LessonServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The qiip build's intro, buying levels through com.telmeza.iab from the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class QiipIntroTest {
	/**
	 * Started in setUp and stopped in tearDown; only the ids passed to markBought count as bought.
	 */
	private BillingServer billing;
	private SpeakingEnglishIntroActivity_qiip intro;

	@Before
	public void setUp() throws Exception {
		intro = Robolectric.buildActivity(SpeakingEnglishIntroActivity_qiip.class).setup().get();
		billing = Pages.serve(intro);
	}

	@After
	public void tearDown() {
		billing.stop();
	}

	/** Taps a locked level: the first call logs in, the server says not bought, the user accepts the purchase prompt. */
	static void tapAndAccept(Activity screen, int level) {
		screen.findViewById(level).performClick();
		Pages.logIn(screen, "user");
		// Accepting only closes the prompt; payment happens later in Pages.pay, so a caller can
		// mark the item bought in between.
		Pages.answer(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void refusedPurchaseKeepsTheLock() throws Exception {
		tapAndAccept(intro, R.id.level2);
		// Nothing was marked bought, so the payment is refused and both the lock and the stored
		// purchase stay unchanged.
		Pages.pay(intro, billing);
		assertEquals(View.VISIBLE, intro.findViewById(R.id.imgIntroLockStep2).getVisibility());
		assertFalse(Utils.getPurchase(intro, 2));
	}

	@Test
	public void boughtLevelUnlocksThenDownloadsAndOpensItsMainMenu() throws Exception {
		tapAndAccept(intro, R.id.level2);
		// Marked after the prompt but before paying, which is the order this test needs for the
		// payment to succeed.
		billing.markBought("0000005651");
		Pages.pay(intro, billing);
		assertEquals(View.GONE, intro.findViewById(R.id.imgIntroLockStep2).getVisibility());

		// The first tap of the bought level runs with no LessonServer up, so it must fail and open
		// nothing before the real download is tried.
		StoreSteps.downloadFails(intro, R.id.level2);
		LessonServer lessons = new LessonServer();
		lessons.start();
		try {
			intro.findViewById(R.id.level2).performClick();
			Intent next = Pages.started(intro);
			assertEquals(SpeakingMainActivity_qiip.class.getName(), next.getComponent().getClassName());
			assertEquals(2, DataManager.getInstance().getLevel());
			// Index 9 is the tenth and last name of fileNames(2), so its file existing shows that
			// the download got through to the end.
			assertTrue(new File(Utils.getCacheDir(), LessonServer.fileNames(2)[9]).exists());
		} finally {
			lessons.stop();
			// Runs even after a failed assertion, so level 2's files never reach another test.
			Downloads.delete(2);
		}
	}

	@Test
	public void levelBoughtBeforeUnlocksOnItsTap() {
		// Already bought on the server, so the tap is followed only by the login, with no prompt
		// and no payment.
		billing.markBought("0000005144");
		intro.findViewById(R.id.level3).performClick();
		Pages.logIn(intro, "user");
		// The purchase is not stored at once after the login, so the test waits for it before
		// checking the lock and the toast.
		Wait.until(() -> Utils.getPurchase(intro, 3));
		assertEquals(View.GONE, intro.findViewById(R.id.imgIntroLockStep3).getVisibility());
		assertEquals(intro.getText(R.string.purchased), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void otherAppsPopupButtonsOpenTheStore() {
		intro.findViewById(R.id.otherapp).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		// While the operator name matches neither case below, every app in the popup opens the
		// same market search.
		for (int app : new int[] { R.id.beginner, R.id.kids, R.id.cartoon, R.id.basic, R.id.intermediate, R.id.business }) {
			popup.findViewById(app).performClick();
			assertEquals("market://search?q=EXAMPLE+AUTHOR", shadowOf(intro).getNextStartedActivity().getDataString());
		}
		// the T store and olleh market on their networks
		TelephonyManager phone = (TelephonyManager) intro.getSystemService(Context.TELEPHONY_SERVICE);
		// The operator name decides the target: this one opens a store by package name, and the
		// next one opens it by intent type.
		shadowOf(phone).setNetworkOperatorName("SKTelecom");
		popup.findViewById(R.id.kids).performClick();
		assertEquals("com.skt.skaf.A000Z00040", shadowOf(intro).getNextStartedActivity().getComponent().getPackageName());
		shadowOf(phone).setNetworkOperatorName("olleh");
		popup.findViewById(R.id.kids).performClick();
		assertEquals("vnd.kt.olleh.storefront/search.kt.olleh.storefront", shadowOf(intro).getNextStartedActivity().getType());
	}
}
