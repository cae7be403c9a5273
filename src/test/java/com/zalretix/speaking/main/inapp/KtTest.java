/*
 * Tests the intro and main menu, whose purchase, help and share actions first run a server check
 * behind a progress dialog. Fresh lesson and ping servers are started before each test and stopped
 * after, and level-two files are deleted on both sides. KTInAppActivity.setPurchased sets which
 * step names count as bought. That list drives the intro's locks and whether a purchase is refused
 * or accepted. Tests that need a failed download stop the lesson server and start a new one
 * afterwards; a stopped server is replaced, never restarted.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.kt.olleh.inapp.KTInAppActivity;
import com.zalretix.speaking.Downloads;
import com.zalretix.speaking.Wait;
import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.main.DataManager;
import com.zalretix.speaking.main.R;
import com.zalretix.speaking.server.LessonServer;
import com.zalretix.speaking.server.PingServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The KT build: its intro and main menu on the KT SDK stand-in, the ping stand-in (port 80, the
 * screens' host names mapped to 127.0.0.1 by src/test/resources/hosts) and the lesson server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class KtTest {
	/**
	 * The alert text expected when the server check gets no usable answer.
	 */
	private static final String SERVER_DOWN = "서버가 점검중이거나 네트워크 연결이 올바르지 않습니다. 잠시 후 다시 시도해 주세요.";
	private static final String REFUSED = "구매하지 못했습니다: step2"; // the stand-in's B001 message
	/**
	 * Ordered step 2 to step 6, so LOCKS[i] belongs to step i + 2.
	 */
	private static final int[] LOCKS = { R.id.imgIntroLockStep2, R.id.imgIntroLockStep3, R.id.imgIntroLockStep4,
			R.id.imgIntroLockStep5, R.id.imgIntroLockStep6 };

	private LessonServer lessons;
	private PingServer ping;

	@Before
	public void startServers() throws Exception {
		Downloads.delete(2);
		lessons = new LessonServer();
		lessons.start();
		ping = new PingServer(80);
		ping.start();
	}

	@After
	public void stopServers() {
		lessons.stop();
		ping.stop();
		Downloads.delete(2);
	}

	private static boolean alertShows(String message) {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// getMessage returns a CharSequence; String.valueOf turns a null message into "null", so
		// the comparison fails instead of throwing.
		return alert != null && alert.isShowing() && message.equals(String.valueOf(shadowOf(alert).getMessage()));
	}

	/** Taps the dialog's OK and runs its listener, the next task the dialog posts. */
	private static void ok(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).runOneTask();
	}

	/** Runs tap, after which the screen pings before it goes on; returns once the ping is through. */
	private static void throughPing(Activity screen, Runnable tap) throws InterruptedException {
		tap.run();
		Dialog check = ShadowDialog.getLatestDialog();
		// The check must be a showing ProgressDialog, and nothing may be started while it runs.
		assertTrue(check instanceof ProgressDialog && check.isShowing());
		assertNull(shadowOf(screen).peekNextStartedActivity());
		Wait.until(() -> !check.isShowing());
	}

	/** Taps the level-2 button, says OK to its purchase prompt and waits for the ping. */
	private static void buyLevelTwo(Activity screen, View button) throws InterruptedException {
		button.performClick();
		// Idling lets the click's posted work put up the purchase prompt.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getText(R.string.purchase_setp2), shadowOf(prompt).getMessage());
		throughPing(screen, () -> ok(prompt));
	}

	/** Taps a bought level's button to download it; returns once the download dialog is gone. */
	private static void download(View button) throws InterruptedException {
		button.performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		// The progress dialog closing marks the end of the download, after which every level-two
		// file must be in the cache dir.
		Wait.until(() -> !progress.isShowing());
		for (String name : LessonServer.fileNames(2)) {
			assertTrue(name, new File(Utils.getCacheDir(), name).isFile());
		}
	}

	@Test
	public void introRestoresTheBoughtLevelsFromTheUsableList() {
		KTInAppActivity.setPurchased("step3", "step6");
		SpeakingEnglishIntroActivity_kt intro = Robolectric.buildActivity(SpeakingEnglishIntroActivity_kt.class).setup().get();
		// Idling runs the posted work that reads the bought steps and updates the locks.
		shadowOf(Looper.getMainLooper()).idle();
		// With step3 and step6 bought, LOCKS indices 1 and 4 are gone and the others stay visible.
		int[] shown = { View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE };
		for (int i = 0; i < LOCKS.length; i++) {
			assertEquals(shown[i], intro.findViewById(LOCKS[i]).getVisibility());
		}
	}

	@Test
	public void introLevelTwoIsRefusedUntilBoughtThenDownloadsAndOpens() throws Exception {
		KTInAppActivity.setPurchased();
		SpeakingEnglishIntroActivity_kt intro = Robolectric.buildActivity(SpeakingEnglishIntroActivity_kt.class).setup().get();
		View level2 = intro.findViewById(R.id.level2);
		View lock = intro.findViewById(R.id.imgIntroLockStep2);
		buyLevelTwo(intro, level2);
		Wait.until(() -> alertShows(REFUSED));
		// After a refusal, the step-2 lock is still shown.
		assertEquals(View.VISIBLE, lock.getVisibility());

		KTInAppActivity.setPurchased("step2");
		buyLevelTwo(intro, level2);
		// Once step2 counts as bought, the same purchase path hides the lock.
		Wait.until(() -> lock.getVisibility() == View.GONE);
		lessons.stop();
		StoreSteps.downloadFails(intro, level2.getId());
		lessons = new LessonServer();
		lessons.start();
		download(level2);
		// From the intro, a finished download starts the main menu at once, at level 2.
		Intent opened = shadowOf(intro).getNextStartedActivity();
		assertEquals(SpeakingMainActivity_kt.class.getName(), opened.getComponent().getClassName());
		assertEquals(2, DataManager.getInstance().getLevel());
	}

	@Test
	public void introHelpAndKakaoLinksOpenAfterThePing() throws Exception {
		SpeakingEnglishIntroActivity_kt intro = Robolectric.buildActivity(SpeakingEnglishIntroActivity_kt.class).setup().get();
		throughPing(intro, () -> intro.findViewById(R.id.facebook).performClick());
		Intent help = shadowOf(intro).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertEquals(intro.getString(R.string.help_url), help.getDataString());
		throughPing(intro, () -> intro.findViewById(R.id.kakao).performClick());
		assertEquals("kakaolink", shadowOf(intro).getNextStartedActivity().getData().getScheme());
	}

	/** Opens an intro, taps the link and waits for the server error, whose OK closes the intro. */
	private static Dialog linkFails(int link) throws InterruptedException {
		SpeakingEnglishIntroActivity_kt intro = Robolectric.buildActivity(SpeakingEnglishIntroActivity_kt.class).setup().get();
		intro.findViewById(link).performClick();
		// The check dialog is captured now so the caller can confirm it closed once the error was
		// shown.
		Dialog check = ShadowDialog.getLatestDialog();
		Wait.until(() -> alertShows(SERVER_DOWN));
		assertNull(shadowOf(intro).peekNextStartedActivity());
		// OK on the server error finishes the intro, and no link was opened.
		ok(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(intro.isFinishing());
		return check;
	}

	@Test
	public void introLinkStaysShutWhenThePingTimesOutOrAnswersOtherThanOne() throws Exception {
		ping.stop();
		assertFalse(linkFails(R.id.facebook).isShowing()); // no answer: the 4 s timer ends the check

		// The new ping server answers "0", which must be treated as a failure.
		ping = new PingServer(80, "0");
		ping.start();
		assertFalse(linkFails(R.id.kakao).isShowing()); // shown at once, the check closed with it
	}

	@Test
	public void mainPracticeButtonsOpenTheirTabsStopPlayAllAndBackCloses() {
		DataManager.getInstance().setLevel(1);
		SpeakingMainActivity_kt main = Robolectric.buildActivity(SpeakingMainActivity_kt.class).setup().get();
		// The practice-button checks are shared with the other store build through StoreSteps.
		StoreSteps.assertPracticeButtons(main);
		main.findViewById(R.id.btnBack).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void mainNextStepIsRefusedUntilBoughtThenDownloadsAndOpens() throws Exception {
		KTInAppActivity.setPurchased();
		DataManager.getInstance().setLevel(1);
		SpeakingMainActivity_kt main = Robolectric.buildActivity(SpeakingMainActivity_kt.class).setup().get();
		View next = main.findViewById(R.id.otherapp);
		buyLevelTwo(main, next);
		Wait.until(() -> alertShows(REFUSED));
		assertFalse(Utils.getPurchase(main, 2));

		KTInAppActivity.setPurchased("step2");
		buyLevelTwo(main, next);
		Wait.until(() -> Utils.getPurchase(main, 2));
		lessons.stop();
		StoreSteps.downloadFails(main, next.getId());
		lessons = new LessonServer();
		lessons.start();
		download(next);
		// Unlike the intro, the main menu does not open the new level after downloading; a further
		// tap opens it and finishes this menu.
		assertNull(shadowOf(main).peekNextStartedActivity());
		next.performClick();
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(SpeakingMainActivity_kt.class.getName(), opened.getComponent().getClassName());
		assertTrue(main.isFinishing());
		SpeakingMainActivity_kt levelTwo = Robolectric.buildActivity(SpeakingMainActivity_kt.class, opened).setup().get();
		// The level-two menu built from that intent shows main_title02.
		assertEquals(R.drawable.main_title02, shadowOf(((ImageView) levelTwo.findViewById(R.id.title)).getDrawable()).getCreatedFromResId());
	}
}
