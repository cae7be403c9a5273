/*
 * Builds the main menu at a chosen level and checks what it shows and what its buttons start. The
 * level lives in the DataManager singleton, so each test sets it before building the activity.
 * Level-two files are deleted before and after every test, so a download in one test cannot change
 * what another sees. The purchase test depends on order: confirming with no recorded purchase does
 * nothing, a completed purchase is stored, a download is shown to fail with no server, and only
 * then is the lesson server started.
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
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.zalretix.speaking.Downloads;
import com.zalretix.speaking.Media;
import com.zalretix.speaking.Wait;
import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.main.Data;
import com.zalretix.speaking.main.DataManager;
import com.zalretix.speaking.main.R;
import com.zalretix.speaking.main.SampleTabWidgetActivity;
import com.zalretix.speaking.server.LessonServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The Google build: its start and its main menu, SpeakingMainActivity_google. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class GoogleMainTest {
	@Before
	@After
	public void deleteLevelTwoFiles() {
		Downloads.delete(2);
	}

	private static SpeakingMainActivity_google mainAt(int level) {
		DataManager.getInstance().setLevel(level);
		return Robolectric.buildActivity(SpeakingMainActivity_google.class).setup().get();
	}

	/**
	 * Returns the resource id the shadow records for the drawable, which lets images be compared
	 * by id.
	 */
	private static int imageOf(Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static int backgroundOf(Activity activity, int id) {
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void startIsTheLauncherAndOpensTheMainMenuAtLevelOne() {
		Context context = RuntimeEnvironment.getApplication();
		boolean launcher = false;
		// Only this package's launcher activities are queried, and |= keeps the flag true once any
		// of them matches.
		for (ResolveInfo info : context.getPackageManager().queryIntentActivities(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName()), 0)) {
			launcher |= info.activityInfo.name.equals(SpeakingEnglishIntroActivity_google.class.getName());
		}
		assertTrue(launcher);

		// Level 3 is preset so the assertion below shows the start screen resets it to 1.
		DataManager.getInstance().setLevel(3);
		Activity start = Robolectric.buildActivity(SpeakingEnglishIntroActivity_google.class).setup().get();
		assertTrue(start.isFinishing());
		assertEquals(1, DataManager.getInstance().getLevel());
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(SpeakingMainActivity_google.class.getName(), next.getComponent().getClassName());

		Activity main = Robolectric.buildActivity(SpeakingMainActivity_google.class, next).setup().get();
		assertEquals(R.drawable.main_title01, imageOf(main, R.id.title));
		assertEquals(R.drawable.btn_2step_2x, imageOf(main, R.id.otherapp));
		assertEquals(main.getText(R.string.hint_main), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void playAllPlaysTheLevelAndPracticeButtonsOpenTheirTabs() {
		Media.install();
		SpeakingMainActivity_google main = mainAt(1);
		main.findViewById(R.id.btn_mainlist).performClick();
		// While play-all runs, the button's background is btn_allplay2_off; it starts at category
		// order 0.
		assertEquals(R.drawable.btn_allplay2_off, backgroundOf(main, R.id.btn_mainlist));
		assertEquals(0, DataManager.getInstance().getCurrentData().categoryOrder);
		// After Media.DURATION plus 100 ms the first item has ended and play-all has moved to
		// category order 1 of level 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Media.DURATION + 100));
		Data playing = DataManager.getInstance().getCurrentData();
		assertEquals(1, playing.level);
		assertEquals(1, playing.categoryOrder);

		int[] buttons = { R.id.listening, R.id.recording, R.id.text, R.id.dictation };
		for (int tab = 0; tab < buttons.length; tab++) {
			main.findViewById(buttons[tab]).performClick();
			// Every practice tap returns the play-all background to btn_allplay2_on before the tab
			// host opens at that button's index.
			assertEquals(R.drawable.btn_allplay2_on, backgroundOf(main, R.id.btn_mainlist));
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(SampleTabWidgetActivity.class.getName(), intent.getComponent().getClassName());
			SampleTabWidgetActivity host = Robolectric.buildActivity(SampleTabWidgetActivity.class, intent).setup().get();
			assertEquals(tab, host.getTabHost().getCurrentTab());
		}
	}

	@Test
	public void nextStepAsksToBuyLevelTwoThenDownloadsItAndOpensIt() throws Exception {
		SpeakingMainActivity_google main = mainAt(1);
		main.findViewById(R.id.otherapp).performClick();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getText(R.string.purchase_setp2_1000), shadowOf(prompt).getMessage());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// With no purchase recorded, confirming only closes the prompt: level 2 stays unbought and
		// nothing is started.
		assertFalse(prompt.isShowing());
		assertFalse(Utils.getPurchase(main, 2));
		assertNull(shadowOf(main).getNextStartedActivity());

		Utils.putCompletedPurchase(main, 2);
		// The purchase is recorded, but no server runs yet, so this tap must fail to download.
		StoreSteps.downloadFails(main, R.id.otherapp);
		LessonServer server = new LessonServer();
		server.start();
		try {
			main.findViewById(R.id.otherapp).performClick();
			Dialog progress = ShadowDialog.getLatestDialog();
			assertTrue(progress.isShowing());
			// Polls until the main menu has been started; by then the progress dialog must be
			// closed.
			Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
			assertFalse(progress.isShowing());
		} finally {
			server.stop();
		}
		for (String name : LessonServer.fileNames(2)) {
			assertTrue(name, new File(Utils.getCacheDir(), name).isFile());
		}
		// Every level-two file is extracted into the cache dir and the temporary archive is
		// removed.
		assertFalse(new File(Utils.getCacheDir(), "temp.zip").exists());
		assertEquals(2, DataManager.getInstance().getLevel());
		Intent next = shadowOf(main).getNextStartedActivity();
		Activity levelTwo = Robolectric.buildActivity(SpeakingMainActivity_google.class, next).setup().get();
		assertEquals(R.drawable.main_title02, imageOf(levelTwo, R.id.title));
		// The level-two menu shows the step-3 button as its next step.
		assertEquals(R.drawable.btn_3step_2x, imageOf(levelTwo, R.id.otherapp));
	}

	@Test
	public void boughtLevelWithoutNetworkOnlyWarns() {
		SpeakingMainActivity_google main = mainAt(1);
		Utils.putCompletedPurchase(main, 2);
		// A null active network makes the tap show the network error toast only: no dialog, no
		// started activity, level unchanged.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		main.findViewById(R.id.otherapp).performClick();
		assertEquals(main.getText(R.string.network_access_error), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(1, DataManager.getInstance().getLevel());
	}

	@Test
	public void lastLevelHasNoNextStep() {
		SpeakingMainActivity_google main = mainAt(6);
		assertEquals(R.drawable.main_title06, imageOf(main, R.id.title));
		// At level 6 the next-step button is invisible rather than gone, so it still takes up
		// layout space.
		assertEquals(View.INVISIBLE, main.findViewById(R.id.otherapp).getVisibility());
	}

	@Test
	@Config(qualifiers = "ja")
	public void otherLanguagesKeepTheDefaultTitle() {
		SpeakingMainActivity_google main = mainAt(1);
		// Under the Japanese qualifier the title falls back to the default main_title, while the
		// next-step image is unchanged.
		assertEquals(R.drawable.main_title, imageOf(main, R.id.title));
		assertEquals(R.drawable.btn_2step_2x, imageOf(main, R.id.otherapp));
	}

	@Test
	public void helpLinkAndBannerOpenTheirPagesAndBackFinishes() {
		SpeakingMainActivity_google main = mainAt(1);
		main.findViewById(R.id.facebook).performClick();
		Intent help = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertEquals(main.getString(R.string.help_url), help.getDataString());
		main.findViewById(R.id.speanityBanner).performClick();
		Intent banner = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, banner.getAction());
		assertEquals("market://details?id=com.example.bannerapp", banner.getDataString());

		// The back button finishes the menu directly.
		main.findViewById(R.id.btnBack).performClick();
		assertTrue(main.isFinishing());
	}
}
