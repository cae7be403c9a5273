/*
 * Drives the _samsung intro and main activities, with Plasma's purchased list set per test,
 * through the same StoreSteps as the other store builds. The purchased list must restore locks on
 * start, and level 2 must be bought, downloaded and opened from either screen. Offline, nothing
 * may be restored or downloaded. The lessons rule deletes level 2's files after every test.
 */
package com.zalretix.speaking.main.inapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.samsungapps.plasma.Plasma;
import com.zalretix.speaking.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Samsung build: SpeakingEnglishIntroActivity_samsung and SpeakingMainActivity_samsung. Both
 * name level 2 by the item id 000000060880 (level 4: 000000060883).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class SamsungTest {
	/**
	 * One constant, so the purchased list and the product the flow buys always name the same item.
	 */
	private static final String STEP2 = "000000060880";

	@Rule
	public final ExternalResource lessons = StoreSteps.lessons();

	@Test
	public void introPurchasedListRestoresBoughtLevels() {
		// Levels 2 and 4 are listed, so exactly their two locks must be gone after idling.
		Plasma.setPurchased(STEP2, "000000060883");
		SpeakingEnglishIntroActivity_samsung intro = Robolectric.buildActivity(SpeakingEnglishIntroActivity_samsung.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		StoreSteps.assertUnlocked(intro, 2, 4);
	}

	@Test
	public void introBuysDownloadsAndOpensLevelTwo() throws Exception {
		// An empty list, so the first prompt's OK is refused inside buyDownloadOpen.
		Plasma.setPurchased();
		SpeakingEnglishIntroActivity_samsung intro = Robolectric.buildActivity(SpeakingEnglishIntroActivity_samsung.class).setup().get();
		// This intro opens main only on a further tap after the download, and then finishes, so
		// tapAgain is true.
		StoreSteps.buyDownloadOpen(intro, R.id.level2, Plasma::setPurchased, STEP2, SpeakingMainActivity_samsung.class, true);
	}

	@Test
	public void introWithoutNetworkRestoresNothingAndDownloadsNothing() {
		Plasma.setPurchased(STEP2);
		StoreSteps.assertOffline(SpeakingEnglishIntroActivity_samsung.class);
	}

	@Test
	public void mainNextStepBuysDownloadsAndOpensLevelTwo() throws Exception {
		Plasma.setPurchased();
		SpeakingMainActivity_samsung main = StoreSteps.levelOneMain(SpeakingEnglishIntroActivity_samsung.class, SpeakingMainActivity_samsung.class);
		StoreSteps.buyDownloadOpen(main, R.id.otherapp, Plasma::setPurchased, STEP2, SpeakingMainActivity_samsung.class, true);
	}

	@Test
	public void mainPracticeButtonsPlayAllLinksAndBack() {
		Plasma.setPurchased();
		StoreSteps.assertMainMenuButtons(StoreSteps.levelOneMain(SpeakingEnglishIntroActivity_samsung.class, SpeakingMainActivity_samsung.class));
	}
}
