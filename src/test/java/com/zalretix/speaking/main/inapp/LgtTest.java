/*
 * Drives the _lgt intro and main activities under Robolectric, with the LguIAPLib purchase list
 * set at the start of each test. At start-up the whole query must restore exactly the bought
 * levels. Buying level 2 from either screen must download it and open the main menu. Offline,
 * nothing may be restored or downloaded. The shared StoreSteps do the tapping and checking, and
 * the lessons rule deletes level 2's files after every test, so a download in one test never makes
 * another find the level already present.
 */
package com.zalretix.speaking.main.inapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.feelingk.lguiab.LguIAPLib;
import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The LG U+ build: SpeakingEnglishIntroActivity_lgt and SpeakingMainActivity_lgt. The whole query
 * matches the names "step2".."step6"; purchases go by product id, which SpeakingMainActivity_lgt
 * writes as the placeholders "YOUR_PID_STEP2".. (its own values, kept).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class LgtTest {
	/**
	 * Runs its after step even when a test fails, so no level 2 files survive into the next test.
	 */
	@Rule
	public final ExternalResource lessons = StoreSteps.lessons();

	@Test
	public void introWholeQueryRestoresBoughtLevels() {
		LguIAPLib.setPurchased("step2", "step4");
		SpeakingEnglishIntroActivity_lgt intro = Robolectric.buildActivity(SpeakingEnglishIntroActivity_lgt.class).setup().get();
		// Runs what the activity posted to the main looper during setup, so any answer to the
		// query has been applied before the locks are read.
		shadowOf(Looper.getMainLooper()).idle();
		StoreSteps.assertUnlocked(intro, 2, 4);
	}

	@Test
	public void introBuysDownloadsAndOpensLevelTwo() throws Exception {
		LguIAPLib.setPurchased();
		SpeakingEnglishIntroActivity_lgt intro = Robolectric.buildActivity(SpeakingEnglishIntroActivity_lgt.class).setup().get();
		// The intro opens main by itself once the download ends and stays open, so tapAgain is
		// false; the next-step button on main below needs a further tap instead.
		StoreSteps.buyDownloadOpen(intro, R.id.level2, LguIAPLib::setPurchased, "Q07D10323716", SpeakingMainActivity_lgt.class, false);
		StoreSteps.assertUnlocked(intro, 2);
	}

	@Test
	public void introWithoutNetworkRestoresNothingAndDownloadsNothing() {
		// One entry is a name and the other is a product id, so the offline check shows that
		// neither form unlocks a level without a connection.
		LguIAPLib.setPurchased("step3", "Q07D10323716");
		StoreSteps.assertOffline(SpeakingEnglishIntroActivity_lgt.class);
	}

	@Test
	public void mainNextStepBuysDownloadsAndOpensLevelTwo() throws Exception {
		LguIAPLib.setPurchased();
		SpeakingMainActivity_lgt main = StoreSteps.levelOneMain(SpeakingEnglishIntroActivity_lgt.class, SpeakingMainActivity_lgt.class);
		// Main buys level 2 under the product id it writes itself, and opens level 2 only on a
		// further tap, which also closes it (tapAgain true).
		StoreSteps.buyDownloadOpen(main, R.id.otherapp, LguIAPLib::setPurchased, "YOUR_PID_STEP2", SpeakingMainActivity_lgt.class, true);
	}

	@Test
	public void mainWholeQueryRestoresBoughtLevels() {
		LguIAPLib.setPurchased("step2");
		SpeakingMainActivity_lgt main = Robolectric.buildActivity(SpeakingMainActivity_lgt.class).setup().get();
		// Idled as in the intro test, so the query's answer is stored before getPurchase reads it.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Utils.getPurchase(main, 2));
	}

	@Test
	public void mainPracticeButtonsPlayAllLinksAndBack() {
		LguIAPLib.setPurchased();
		StoreSteps.assertMainMenuButtons(StoreSteps.levelOneMain(SpeakingEnglishIntroActivity_lgt.class, SpeakingMainActivity_lgt.class));
	}
}
