/*
 * Tests an intro screen that closes at once unless Build model, brand and product match set
 * values. On a match, it hides every lock image and lets each level button open the main menu at
 * that level. The second test then builds that main menu from a level-two intent and checks its
 * title, its four tab buttons, the list button, and the other-app button, which restarts the menu
 * one level higher and finishes the current one. Level is held by the DataManager singleton, so
 * each tap's effect is read from it right after the tap.
 */
package com.zalretix.speaking.main.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.zalretix.speaking.main.DataManager;
import com.zalretix.speaking.main.ListeningListActivity;
import com.zalretix.speaking.main.R;
import com.zalretix.speaking.main.SampleTabWidgetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class DaolIntroTest {
	private static SpeakingEnglishIntroActivity_daol start() {
		return Robolectric.buildActivity(SpeakingEnglishIntroActivity_daol.class).setup().get();
	}

	/**
	 * Returns the next intent the activity started after the click, or null if it started none.
	 */
	private static Intent tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void onAnotherDeviceTheIntroClosesAtOnce() {
		// With default build values the intro finishes, and setting only model and brand still
		// leaves it finishing.
		assertTrue(start().isFinishing());
		ShadowBuild.setModel("AM818RC");
		ShadowBuild.setBrand("rk30sdk");
		assertTrue(start().isFinishing());
	}

	@Test
	public void onItsDeviceEveryLevelOpensThePlainMainMenuWhoseButtonsWork() {
		// Product is also set here, and with all three values the intro stays open.
		ShadowBuild.setModel("AM818RC");
		ShadowBuild.setBrand("rk30sdk");
		ShadowBuild.setProduct("rk30sdk");
		SpeakingEnglishIntroActivity_daol intro = start();
		assertFalse(intro.isFinishing());
		for (int lock : new int[] { R.id.imgIntroLockStep2, R.id.imgIntroLockStep3, R.id.imgIntroLockStep4,
				R.id.imgIntroLockStep5, R.id.imgIntroLockStep6 }) {
			// All five lock images are gone, so every level is open on this device.
			assertEquals(View.GONE, intro.findViewById(lock).getVisibility());
		}
		int[] levels = { R.id.level1, R.id.level2, R.id.level3, R.id.level4, R.id.level5, R.id.level6 };
		// k runs from 1 to 6 while the ids are indexed k - 1, and each tap must leave DataManager
		// at level k.
		for (int k = 1; k <= 6; k++) {
			Intent opened = tap(intro, levels[k - 1]);
			assertEquals(SpeakingMainActivity.class.getName(), opened.getComponent().getClassName());
			assertEquals(k, DataManager.getInstance().getLevel());
		}

		// Tapping level 2 again sets level 2 before building the menu, so the title must be
		// main_title02.
		Intent menu = tap(intro, R.id.level2);
		SpeakingMainActivity main = Robolectric.buildActivity(SpeakingMainActivity.class, menu).setup().get();
		assertEquals(R.drawable.main_title02, shadowOf(((ImageView) main.findViewById(R.id.title)).getDrawable()).getCreatedFromResId());
		int[] tabs = { R.id.listening, R.id.recording, R.id.text, R.id.dictation };
		for (int i = 0; i < tabs.length; i++) {
			Intent tab = tap(main, tabs[i]);
			assertEquals(SampleTabWidgetActivity.class.getName(), tab.getComponent().getClassName());
			// Each practice button opens the tab host with tabIndex equal to its position in the
			// array, from 0 for listening to 3 for dictation.
			assertEquals(i, tab.getIntExtra("tabIndex", -1));
		}
		Intent list = tap(main, R.id.btn_mainlist);
		assertEquals(ListeningListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals(main.getText(R.string.all_listening_title), list.getCharSequenceExtra("title"));

		assertEquals(SpeakingMainActivity.class.getName(), tap(main, R.id.otherapp).getComponent().getClassName());
		// From level 2 the other-app button moves to level 3, starts a new main menu and finishes
		// this one.
		assertEquals(3, DataManager.getInstance().getLevel());
		assertTrue(main.isFinishing());
	}
}
