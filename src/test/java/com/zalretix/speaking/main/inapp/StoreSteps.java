/*
 * Holds the steps the store builds' tests share, driven through Robolectric shadows: taps on
 * views, the latest dialog and toast, and the queue of started activities. buyDownloadOpen runs
 * the whole level 2 flow by calling purchasePrompt twice, downloadFails once and then a running
 * LessonServer. assertOffline reuses purchasePrompt with the network shut off, and
 * assertMainMenuButtons builds on assertPracticeButtons. Each step reads the latest dialog or
 * toast and the next started intent right after its own tap, so callers must keep that order and
 * must not leave unread intents in between.
 */
package com.zalretix.speaking.main.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.zalretix.speaking.Downloads;
import com.zalretix.speaking.Media;
import com.zalretix.speaking.Wait;
import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.main.DataManager;
import com.zalretix.speaking.main.R;
import com.zalretix.speaking.main.SampleTabWidgetActivity;
import com.zalretix.speaking.server.LessonServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.Consumer;

/**
 * Steps the store builds' tests share: buying and downloading level 2, the intro's locks, the
 * main menu's buttons.
 */
final class StoreSteps {
	/**
	 * Lock views of levels 2 to 6, indexed by level - 2.
	 */
	private static final int[] LOCKS = { R.id.imgIntroLockStep2, R.id.imgIntroLockStep3, R.id.imgIntroLockStep4,
			R.id.imgIntroLockStep5, R.id.imgIntroLockStep6 };

	/**
	 * Private and empty, so the class holds static steps only.
	 */
	private StoreSteps() {
	}

	/** A rule: level 2's files are deleted after the test. */
	static ExternalResource lessons() {
		return new ExternalResource() {
			@Override
			protected void after() {
				Downloads.delete(2);
			}
		};
	}

	/** Exactly the given levels (2 to 6) show no lock on the intro. */
	static void assertUnlocked(Activity intro, Integer... levels) {
		for (int level = 2; level <= 6; level++) {
			// With levels {2, 4}, levels 2 and 4 expect GONE and levels 3, 5 and 6 expect VISIBLE;
			// with no levels, every lock must show. Integer varargs let contains match the boxed
			// loop value.
			int expected = Arrays.asList(levels).contains(level) ? View.GONE : View.VISIBLE;
			assertEquals("lock of level " + level, expected, intro.findViewById(LOCKS[level - 2]).getVisibility());
		}
	}

	/**
	 * Without Wi-Fi or a mobile connection the intro restores nothing from the store, and a level
	 * bought at its prompt is not downloaded: the tap only tells so.
	 */
	static void assertOffline(Class<? extends Activity> introType) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clears the mobile network as well as the active one, so no connection is left for the
		// intro's checks.
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(manager).setActiveNetworkInfo(null);
		// Built only after the network is off, so the restore at start-up already runs offline.
		Activity intro = Robolectric.buildActivity(introType).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// No levels given, so every lock must still show.
		assertUnlocked(intro);
		// The prompt is answered first; the second tap then tries to download the level.
		purchasePrompt(intro, R.id.level2);
		intro.findViewById(R.id.level2).performClick();
		assertEquals(intro.getText(R.string.network_access_error), ShadowToast.getTextOfLatestToast());
		// The latest dialog may still be the prompt, so only a progress dialog is ruled out.
		assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
	}

	/** Opens the intro, taps level 1 and opens the main menu it starts. */
	static <T extends Activity> T levelOneMain(Class<? extends Activity> intro, Class<T> main) {
		Activity screen = Robolectric.buildActivity(intro).setup().get();
		screen.findViewById(R.id.level1).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(main.getName(), next.getComponent().getClassName());
		// Main is built from the intent the intro started, just as the tap would open it.
		return Robolectric.buildActivity(main, next).setup().get();
	}

	/**
	 * Level 2 through the screen's view (the store holds nothing at first): the prompt's OK is
	 * refused and nothing is bought; once the store holds productId, OK buys it. While the lesson
	 * stand-in is down the next tap's download fails; once it runs, a tap downloads the level from it;
	 * then the screen opens main at level 2, by itself and staying open, or (tapAgain) on a further
	 * tap, closing.
	 */
	static void buyDownloadOpen(Activity screen, int view, Consumer<String[]> store, String productId,
			Class<? extends Activity> main, boolean tapAgain) throws Exception {
		// The store holds nothing yet, so the first OK must leave level 2 unbought and locked.
		purchasePrompt(screen, view);
		assertBought(screen, false);
		// The store now holds only productId, so the second OK must buy level 2.
		store.accept(new String[] { productId });
		purchasePrompt(screen, view);
		assertBought(screen, true);

		// Fails first with no server up, so the download that succeeds after start() came from the
		// running server.
		downloadFails(screen, view);
		LessonServer server = new LessonServer();
		server.start();
		try {
			screen.findViewById(view).performClick();
			Dialog progress = ShadowDialog.getLatestDialog();
			// The progress dialog must already show right after the tap, while the download runs.
			assertTrue(progress instanceof ProgressDialog && progress.isShowing());
			Wait.until(() -> !progress.isShowing());
		} finally {
			server.stop();
		}
		// With tapAgain the download alone must start nothing, and the further tap opens main.
		if (tapAgain) {
			assertNull(shadowOf(screen).peekNextStartedActivity());
			screen.findViewById(view).performClick();
		}
		assertEquals(main.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertEquals(2, DataManager.getInstance().getLevel());
		// Only a screen that needs the further tap finishes; one that opens main by itself stays
		// open.
		assertEquals(tapAgain, screen.isFinishing());
	}

	/**
	 * Taps the view of a bought level while the lesson stand-in is down: the download fails once,
	 * its progress closes, the screen tells so and opens nothing.
	 */
	static void downloadFails(Activity screen, int view) {
		// Reset first, so the count below only sees toasts from this tap.
		ShadowToast.reset();
		screen.findViewById(view).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		// Waits for the first toast, which comes once the failed download ends, then checks that
		// the progress has closed.
		Wait.until(() -> ShadowToast.shownToastCount() > 0);
		assertFalse(progress.isShowing());
		assertEquals(screen.getText(R.string.network_access_error), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).peekNextStartedActivity());
	}

	/** Taps the view of level 2 while it is not bought, and answers the purchase prompt with OK. */
	static void purchasePrompt(Activity screen, int view) {
		screen.findViewById(view).performClick();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// Always expects step 2's text, so this step only serves level 2's view.
		assertEquals(screen.getText(R.string.purchase_setp2), shadowOf(prompt).getMessage());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles so the answer to the OK is applied before the caller checks the purchase.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertBought(Activity screen, boolean bought) {
		assertEquals(bought, Utils.getPurchase(screen, 2));
		View lock = screen.findViewById(R.id.imgIntroLockStep2);
		// Main menus have no such lock view; there only the stored purchase is checked.
		if (lock != null) {
			assertEquals(bought ? View.GONE : View.VISIBLE, lock.getVisibility());
		}
	}

	/**
	 * The main menu's buttons: the practice buttons, the help and kakao links, back.
	 */
	static void assertMainMenuButtons(Activity main) {
		assertPracticeButtons(main);
		main.findViewById(R.id.facebook).performClick();
		// Compares against a Uri parsed from help_url, so the started intent's data must be
		// exactly that link.
		assertEquals(Uri.parse(main.getString(R.string.help_url)), shadowOf(main).getNextStartedActivity().getData());
		main.findViewById(R.id.kakao).performClick();
		assertEquals("kakaolink", shadowOf(main).getNextStartedActivity().getData().getScheme());
		main.findViewById(R.id.btnBack).performClick();
		assertTrue(main.isFinishing());
	}

	/** Play-all starts, and each practice button stops it and opens its tab. */
	static void assertPracticeButtons(Activity main) {
		Media.install();
		ImageView playAll = (ImageView) main.findViewById(R.id.btn_mainlist);
		int[] practice = { R.id.listening, R.id.recording, R.id.text, R.id.dictation };
		for (int tab = 0; tab < practice.length; tab++) {
			// Play-all is started again each round. Its background becomes btn_allplay2_off, and
			// the practice tap turns it back to btn_allplay2_on, so every round begins from the
			// same state.
			playAll.performClick();
			assertEquals(R.drawable.btn_allplay2_off, shadowOf(playAll.getBackground()).getCreatedFromResId());
			main.findViewById(practice[tab]).performClick();
			assertEquals(R.drawable.btn_allplay2_on, shadowOf(playAll.getBackground()).getCreatedFromResId());
			Intent opened = shadowOf(main).getNextStartedActivity();
			assertEquals(SampleTabWidgetActivity.class.getName(), opened.getComponent().getClassName());
			// tabIndex follows the array order: listening 0, recording 1, text 2, dictation 3; -1
			// would mean the extra is missing.
			assertEquals(tab, opened.getIntExtra("tabIndex", -1));
		}
	}
}
