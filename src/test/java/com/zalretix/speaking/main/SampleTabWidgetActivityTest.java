/*
 * Drives one scenario across three screens: a listening screen is built and its play button
 * tapped, the main menu's reading button is tapped, and the intent that tap produces builds the
 * tab host. The test then checks three things: the host opened the tab index carried in that
 * intent, each of the four tab specs has its expected label, icon and content activity, and
 * switching tabs turns the listening screen's play button from the pause image back to the play
 * image. Order matters, because the player must already be playing before the tab host exists.
 */
package com.zalretix.speaking.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TabHost;

import com.zalretix.speaking.Media;
import com.zalretix.speaking.ShadowDeviceVisualizer;
import com.zalretix.speaking.main.inapp.SpeakingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceVisualizer.class)
public class SampleTabWidgetActivityTest {
	@Test
	public void mainMenuOpensTheChosenTabAndATabChangePausesThePlayers() {
		Media.install();
		DataManager.getInstance().setLevel(1);
		ListeningActivity listening = Robolectric.buildActivity(ListeningActivity.class).setup().get();
		ImageView play = listening.findViewById(R.id.play_listening);
		play.performClick();

		// The listening activity built above is never destroyed, so the same play view can still
		// be checked after the tab host appears.
		SpeakingMainActivity main = Robolectric.buildActivity(SpeakingMainActivity.class).setup().get();
		main.findViewById(R.id.text).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Index 2 comes from the main menu's reading button, and the same intent is passed on
		// unchanged to build the tab host.
		assertEquals(2, intent.getIntExtra("tabIndex", -1));
		TabHost tabs = Robolectric.buildActivity(SampleTabWidgetActivity.class, intent).setup().get().getTabHost();
		assertEquals(2, tabs.getCurrentTab());
		assertEquals(R.drawable.play_btn_pause_2x, shadowOf(play.getDrawable()).getCreatedFromResId());

		String[] labels = { "Listening", "Speaking", "Reading", "Writing" };
		int[] icons = { R.drawable.ic_listening, R.drawable.ic_recording, R.drawable.ic_reading, R.drawable.ic_writing };
		Class<?>[] screens = { ListeningActivity.class, RecordingActivity.class, TextActivity.class, DictationBeforeActivity.class };
		for (int i = 0; i < 4; i++) {
			// Tags are one-based ("tab1" to "tab4") while i is zero-based, so tag "tab" + (i + 1)
			// pairs with labels[i].
			ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(tabs).getSpecByTag("tab" + (i + 1)));
			assertEquals(labels[i], spec.getIndicatorLabel());
			assertEquals(icons[i], shadowOf(spec.getIndicatorIcon()).getCreatedFromResId());
			assertEquals(screens[i].getName(), spec.getContentAsIntent().getComponent().getClassName());
		}

		// Leaving tab 2 for tab 0 must flip the earlier play button from the pause drawable back
		// to the play drawable.
		tabs.setCurrentTab(0);
		assertEquals(R.drawable.play_btn_play_2x, shadowOf(play.getDrawable()).getCreatedFromResId());
	}
}
