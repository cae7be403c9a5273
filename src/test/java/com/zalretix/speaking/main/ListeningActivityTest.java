/*
 * Tests the listening screen on level 1: play, pause and resume, sentence steps, the three repeat
 * modes, a ringing call, category moves, the list button and the once-per-level notice. The screen
 * is opened with the intent the tab host gives its first tab. Player time is advanced with
 * Wait.play, while progress and the ordinal label are polled with Wait.until. Icons are compared
 * by the resource id Robolectric records for their drawables.
 */
package com.zalretix.speaking.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.audiofx.Visualizer;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalretix.speaking.Media;
import com.zalretix.speaking.ShadowDeviceVisualizer;
import com.zalretix.speaking.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceVisualizer.class)
public class ListeningActivityTest {
	/**
	 * open sets this, and every helper below reads it, so each test opens a screen before tapping
	 * or reading.
	 */
	private ListeningActivity screen;

	@Before
	public void levelOne() {
		Media.install();
		DataManager.getInstance().setLevel(1);
	}

	/** The Listening tab's own intent, as the tab host builds it. */
	private static Intent tab(String tag) {
		// A whole tab host is set up only to read the content intent of the tab with the given
		// tag.
		SampleTabWidgetActivity host = Robolectric.buildActivity(SampleTabWidgetActivity.class).setup().get();
		return shadowOf(shadowOf(host.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
	}

	private void open() {
		screen = Robolectric.buildActivity(ListeningActivity.class, tab("tab1")).setup().get();
	}

	private void tap(int id) {
		screen.findViewById(id).performClick();
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * True when the sentence label shows the given ordinal, e.g. 1st for the first sentence.
	 */
	private boolean label(String ordinal) {
		return text(R.id.sentencechange).equals(ordinal);
	}

	private int progress() {
		return ((ProgressBar) screen.findViewById(R.id.progressBar1)).getProgress();
	}

	private int icon(int id) {
		// Reads the resource id the drawable was created from, which tells the play and pause
		// icons apart.
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void playPauseResumeAndSentenceSteps() throws Exception {
		open();
		assertEquals("Where to Live", text(R.id.category));
		assertTrue(label("1st"));
		tap(R.id.play_listening);
		assertEquals(R.drawable.play_btn_pause_2x, icon(R.id.play_listening));
		// The waveform reaches the VisualizerView while playing.
		Visualizer wave = ReflectionHelpers.getField(screen, "mVisualizer");
		// A manual capture pushes data through the screen's Visualizer listener into the
		// VisualizerView's mBytes field.
		shadowOf(wave).triggerDataCapture();
		assertNotNull(ReflectionHelpers.getField(screen.findViewById(R.id.graph_listening), "mBytes"));
		// Ten seconds of player time crosses into the 2nd sentence, and the progress bar follows
		// the position in milliseconds.
		Wait.play(10000);
		Wait.until(() -> label("2nd") && progress() >= 10000);

		tap(R.id.play_listening);
		assertEquals(R.drawable.play_btn_play_2x, icon(R.id.play_listening));
		// Pausing also disables the Visualizer.
		assertFalse(wave.getEnabled());
		// Time advanced while paused must not move the position, and forward while paused keeps
		// the label on 2nd.
		Wait.play(5000);
		tap(R.id.playforward_listening);
		assertTrue(label("2nd"));
		// Play resumes at the paused position, inside the second sentence.
		tap(R.id.play_listening);
		Wait.until(() -> label("2nd") && progress() >= 10000 && progress() < 11000);

		// Two forwards go from the 2nd to the 4th sentence, and one back returns to the 3rd.
		tap(R.id.playforward_listening);
		tap(R.id.playforward_listening);
		assertTrue(label("4th"));
		tap(R.id.playback_listening);
		assertTrue(label("3rd"));
		// Back after 1.5 s inside a sentence restarts that sentence rather than going to the
		// previous one, so the label stays 3rd.
		Wait.play(1500);
		tap(R.id.playback_listening);
		assertTrue(label("3rd"));
		Wait.until(() -> progress() >= 12734 && progress() < 13734);
	}

	@Test
	public void repeatOneReplaysTheSentenceAllStartsOverNoneStopsAtTheEnd() throws Exception {
		open();
		// The first tap switches repeat to one, shown by the 1 icon.
		tap(R.id.repetition_listening);
		assertEquals(R.drawable.play_btn_1_2x, icon(R.id.repetition_listening));
		tap(R.id.play_listening);
		Wait.play(9000);
		// In repeat one the position passes 9000 ms and then falls under 1000, so the first
		// sentence replayed and the label stays 1st.
		Wait.until(() -> progress() >= 9000);
		Wait.until(() -> progress() < 1000);
		assertTrue(label("1st"));

		// The second tap selects repeat all, and eleven forwards reach the 12th and last sentence.
		tap(R.id.repetition_listening);
		assertEquals(R.drawable.play_btn_all_2x, icon(R.id.repetition_listening));
		for (int i = 0; i < 11; i++) {
			tap(R.id.playforward_listening);
		}
		assertTrue(label("12th"));
		// A forward from the last sentence shows this toast.
		tap(R.id.playforward_listening);
		assertEquals("남은시간 10초 미만", ShadowToast.getTextOfLatestToast());
		// Within four more seconds of player time the lesson wraps to the 1st sentence and keeps
		// playing.
		Wait.play(4000);
		Wait.until(() -> label("1st"));
		assertEquals(R.drawable.play_btn_pause_2x, icon(R.id.play_listening));

		// The third tap turns repeat off.
		tap(R.id.repetition_listening);
		assertEquals(R.drawable.play_btn_repeat_off_2x, icon(R.id.repetition_listening));
		for (int i = 0; i < 11; i++) {
			tap(R.id.playforward_listening);
		}
		// Past the last sentence's end, back restarts the last sentence.
		PlayItem last = DataManager.getInstance().getCurrentData().items.get(11);
		// Plays 100 ms past the last sentence's end, e.g. a sentence from 80000 to 85000 ms needs
		// 5100 ms.
		Wait.play(last.endTime - last.startTime + 100);
		Wait.until(() -> progress() > last.endTime);
		tap(R.id.playback_listening);
		assertTrue(label("12th"));
		Wait.until(() -> progress() >= last.startTime && progress() < last.startTime + 1000);
		// With repeat off, a full DURATION runs the lesson to its end, and the screen resets to
		// the 1st sentence at position 0 with the play icon.
		Wait.play(Media.DURATION);
		assertTrue(label("1st"));
		assertEquals(0, progress());
		assertEquals(R.drawable.play_btn_play_2x, icon(R.id.play_listening));
	}

	@Test
	public void ringingCallStopsTheSoundAndPlayStartsAgain() throws Exception {
		// The controller is kept so the screen can be destroyed later in the test.
		ActivityController<ListeningActivity> controller = Robolectric.buildActivity(ListeningActivity.class, tab("tab1")).setup();
		screen = controller.get();
		tap(R.id.play_listening);
		Wait.play(3000);
		TelephonyManager phone = (TelephonyManager) screen.getSystemService(Context.TELEPHONY_SERVICE);
		// The screen's listener reacts to the ringing state by stopping the sound and showing the
		// play icon.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "01012345678");
		assertEquals(R.drawable.play_btn_play_2x, icon(R.id.play_listening));
		// A category tap after the call builds the player anew.
		tap(R.id.categoryback);
		assertEquals("Where to Live", text(R.id.category));
		tap(R.id.play_listening);
		assertEquals(R.drawable.play_btn_pause_2x, icon(R.id.play_listening));
		// Nine seconds of player time reach the 2nd sentence, which shows that the rebuilt player
		// really plays.
		Wait.play(9000);
		Wait.until(() -> label("2nd"));

		// A call after closing reaches no listener of the screen.
		controller.pause().stop().destroy();
		// Logs are cleared first, so the check sees only output from this second call.
		ShadowLog.clear();
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "01012345678");
		assertTrue(ShadowLog.getLogsForTag("T AD SDK").isEmpty());
	}

	@Test
	public void categoriesListHintAndTheNoticeOncePerLevel() throws Exception {
		open();
		// The notice toast appears when the screen first opens at this level.
		assertEquals(screen.getText(R.string.listening_notice), ShadowToast.getTextOfLatestToast());
		// Back on the first category keeps it, and forward moves to the second.
		tap(R.id.categoryback);
		assertEquals("Where to Live", text(R.id.category));
		tap(R.id.categoryforward);
		assertEquals("What’s on TV? ", text(R.id.category));
		tap(R.id.btnListeningHint);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		tap(R.id.play_listening);
		// Opening the list while playing stops the player, so the play icon comes back.
		tap(R.id.btn_listeninglist);
		Intent list = shadowOf(screen).getNextStartedActivity();
		assertEquals(ListeningListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("Listening List", list.getStringExtra("title"));
		assertEquals(R.drawable.play_btn_play_2x, icon(R.id.play_listening));

		// Reopening at the same level adds no toast, so the count stays 1; at a new level the
		// notice shows again.
		open();
		assertEquals(1, ShadowToast.shownToastCount());
		DataManager.getInstance().setLevel(2);
		open();
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
