/*
 * Tests the _skt intro with IAPLib's purchased list set per test. All five locks show at first,
 * and level 1 opens its main menu. A refused purchase keeps level 2 locked. A bought level
 * unlocks, downloads its files and plays one in listening. Level 3 opens offline only when all its
 * files already exist. The whole query restores exactly the bought levels, and an item auth
 * expiring today or earlier unlocks nothing. The helpers idle the main looper after building and
 * after each tap, so anything a tap posted has run before the asserts. Levels 2 and 3's files are
 * deleted before and after every test.
 */
package com.zalretix.speaking.main.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.feelingk.iap.IAPLib;
import com.feelingk.iap.net.ItemAuthInfo;
import com.zalretix.speaking.Downloads;
import com.zalretix.speaking.Wait;
import com.zalretix.speaking.Media;
import com.zalretix.speaking.ShadowDeviceVisualizer;
import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.main.DataManager;
import com.zalretix.speaking.main.ListeningActivity;
import com.zalretix.speaking.main.R;
import com.zalretix.speaking.main.SampleTabWidgetActivity;
import com.zalretix.speaking.server.LessonServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class SktIntroTest {
	/**
	 * Product ids of steps 2, 3 and 5; SktMainTest reuses PID_STEP3 for its step 3 purchase.
	 */
	static final String PID_STEP2 = "0900547530", PID_STEP3 = "0900547539", PID_STEP5 = "0900547541";
	/**
	 * Locks of levels 2 to 6 in order, so LOCKS[i] belongs to level i + 2.
	 */
	private static final int[] LOCKS = { R.id.imgIntroLockStep2, R.id.imgIntroLockStep3, R.id.imgIntroLockStep4,
			R.id.imgIntroLockStep5, R.id.imgIntroLockStep6 };

	/** Runs before and after each test: no level files of another test, none left behind. */
	@Before
	@After
	public void deleteLevelFiles() {
		Downloads.delete(2, 3);
	}

	private static SpeakingEnglishIntroActivity_skt start() {
		SpeakingEnglishIntroActivity_skt intro = Robolectric.buildActivity(SpeakingEnglishIntroActivity_skt.class).setup().get();
		idle();
		return intro;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void tap(SpeakingEnglishIntroActivity_skt intro, int id) {
		intro.findViewById(id).performClick();
		idle();
	}

	@Test
	public void introShowsLockedLevelsAndLevelOneOpensItsMainMenu() {
		SpeakingEnglishIntroActivity_skt intro = start();
		for (int lock : LOCKS) {
			assertEquals(View.VISIBLE, intro.findViewById(lock).getVisibility());
		}

		// Level 1 needs no purchase: the tap starts main directly with level 1 set.
		intro.findViewById(R.id.level1).performClick();
		Intent next = shadowOf(intro).getNextStartedActivity();
		assertEquals(SpeakingMainActivity_skt.class.getName(), next.getComponent().getClassName());
		assertEquals(1, DataManager.getInstance().getLevel());

		SpeakingMainActivity_skt main = Robolectric.buildActivity(SpeakingMainActivity_skt.class, next).setup().get();
		// Level 1's main shows title 01, and its next-step button shows step 2.
		assertEquals(R.drawable.main_title01, shadowOf(((ImageView) main.findViewById(R.id.title)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.btn_2step_2x, shadowOf(((ImageView) main.findViewById(R.id.otherapp)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void levelNotBoughtPromptsAndTheRefusedPurchaseKeepsTheLock() {
		// Nothing is listed, so the OK below must end in the failure toast with nothing stored.
		IAPLib.setPurchased();
		SpeakingEnglishIntroActivity_skt intro = start();
		tap(intro, R.id.level2);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(intro.getText(R.string.payments), shadowOf(prompt).getTitle());
		assertEquals(intro.getText(R.string.purchase_setp2), shadowOf(prompt).getMessage());

		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("구매 실패", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, intro.findViewById(R.id.imgIntroLockStep2).getVisibility());
		assertFalse(Utils.getPurchase(intro, 2));
		// A refused purchase starts no activity.
		assertNull(shadowOf(intro).getNextStartedActivity());
	}

	@Test
	@Config(shadows = ShadowDeviceVisualizer.class)
	public void boughtLevelUnlocksDownloadsAndItsListeningPlaysTheDownloadedFile() throws Exception {
		Media.install();
		IAPLib.setPurchased(PID_STEP2);
		SpeakingEnglishIntroActivity_skt intro = start();
		// Already bought, so the tap unlocks and toasts purchased but starts nothing, because the
		// level's files are not there yet.
		tap(intro, R.id.level2);
		assertEquals(View.GONE, intro.findViewById(R.id.imgIntroLockStep2).getVisibility());
		assertEquals(intro.getText(R.string.purchased), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(intro).getNextStartedActivity());

		// The first download tap runs with no server up and must fail before the real one below.
		StoreSteps.downloadFails(intro, R.id.level2);
		LessonServer server = new LessonServer();
		server.start();
		try {
			intro.findViewById(R.id.level2).performClick();
			ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
			assertTrue(progress.isShowing());
			// Waits for main to be started, which only happens after the download; peek leaves the
			// intent queued for the checks that follow.
			Wait.until(() -> shadowOf(intro).peekNextStartedActivity() != null);
			assertFalse(progress.isShowing());
			// Every lesson file exists and temp.zip is gone, so the files were put in place and
			// the temporary file removed.
			for (String name : LessonServer.fileNames(2)) {
				assertTrue(name, Downloads.file(name).isFile());
			}
			assertFalse(Downloads.file("temp.zip").exists());

			Intent next = shadowOf(intro).getNextStartedActivity();
			assertEquals(SpeakingMainActivity_skt.class.getName(), next.getComponent().getClassName());
			assertEquals(2, DataManager.getInstance().getLevel());
			SpeakingMainActivity_skt main = Robolectric.buildActivity(SpeakingMainActivity_skt.class, next).setup().get();
			main.findViewById(R.id.listening).performClick();
			Intent tabs = shadowOf(main).getNextStartedActivity();
			assertEquals(0, tabs.getIntExtra("tabIndex", -1));
			Robolectric.buildActivity(SampleTabWidgetActivity.class, tabs).setup();
			Robolectric.buildActivity(ListeningActivity.class).setup();
			// Listening's current data must point at the downloaded b2_151_165 file in the
			// download folder.
			assertEquals(Downloads.file("b2_151_165"), new File(DataManager.getInstance().getCurrentData().fileId.getPath()));
		} finally {
			server.stop();
		}
	}

	@Test
	public void boughtLevelOpensOnlyWithAllTenFilesPresentAndCannotDownloadOffline() throws Exception {
		IAPLib.setPurchased(PID_STEP3);
		SpeakingEnglishIntroActivity_skt intro = start();
		tap(intro, R.id.level3);
		ConnectivityManager network = (ConnectivityManager) intro.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, any attempt to download on the taps below must fail.
		shadowOf(network).setActiveNetworkInfo(null);

		String[] names = LessonServer.fileNames(3);
		new File(Utils.getCacheDir()).mkdirs();
		// Creates all but the last of the ten files. Nine present still count as missing, so the
		// offline tap only toasts the network error.
		for (int i = 0; i < names.length - 1; i++) {
			assertTrue(Downloads.file(names[i]).createNewFile());
		}
		tap(intro, R.id.level3);
		assertEquals(intro.getText(R.string.network_access_error), ShadowToast.getTextOfLatestToast());
		// No dialog at all, neither a prompt nor progress, so nothing was attempted.
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(intro).getNextStartedActivity());

		// With the tenth file added the level counts as present, so the tap opens main even
		// offline.
		assertTrue(Downloads.file(names[names.length - 1]).createNewFile());
		tap(intro, R.id.level3);
		assertEquals(SpeakingMainActivity_skt.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		assertEquals(3, DataManager.getInstance().getLevel());
	}

	@Test
	public void wholeQueryRestoresExactlyTheBoughtLevels() {
		IAPLib.setPurchased(PID_STEP3, PID_STEP5);
		SpeakingEnglishIntroActivity_skt intro = start();
		// The whole query is sent explicitly and its answer idled through before any lock is read.
		intro.sendItemWholeAuth();
		idle();
		// Levels 3 and 5 are bought, which are indices 1 and 3, so only those two expect GONE.
		int[] expected = { View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE };
		for (int i = 0; i < LOCKS.length; i++) {
			assertEquals(expected[i], intro.findViewById(LOCKS[i]).getVisibility());
			// The stored purchase must agree with each lock; i + 2 turns the index into the level.
			assertEquals(expected[i] == View.GONE, Utils.getPurchase(intro, i + 2));
		}
	}

	@Test
	public void itemAuthExpiringTodayOrEarlierKeepsTheLevelLocked() {
		IAPLib.setPurchased();
		SpeakingEnglishIntroActivity_skt intro = start();
		tap(intro, R.id.level4);
		// 0 gives an expiry at the current time today and -1 the same time yesterday; both must
		// leave level 4 locked.
		for (int days : new int[] { 0, -1 }) {
			Calendar expiry = Calendar.getInstance();
			expiry.add(Calendar.DAY_OF_MONTH, days);
			ItemAuthInfo info = new ItemAuthInfo();
			// Sent as the bytes of yyyyMMddHHmmss text: four digits of year, then two each for
			// month, day, hour, minute and second, 14 in all.
			info.pExpireDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(expiry.getTime()).getBytes();
			// Feeds each auth info straight to the intro's client listener, without going through
			// IAPLib.
			intro.mClientListener.onItemAuthInfo(info);
		}
		assertEquals(View.VISIBLE, intro.findViewById(R.id.imgIntroLockStep4).getVisibility());
		assertFalse(Utils.getPurchase(intro, 4));
	}
}
