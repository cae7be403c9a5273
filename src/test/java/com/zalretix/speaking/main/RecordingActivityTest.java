/*
 * Tests the speaking screen, which records from the microphone to a file in the cache directory
 * while the lesson plays and then plays that recording back along the lesson's sentences. The
 * lesson player and the recording player are read through the mediaPlayer and
 * mediaPlayerForSavedFile fields, and the recorder through reflection. Each test decides whether
 * the recording file can be played, through the media info provider or an exception for its data
 * source. After each test the screen is destroyed, so its threads and call listener stop.
 */
package com.zalretix.speaking.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalretix.speaking.Media;
import com.zalretix.speaking.Wait;
import com.zalretix.speaking.commons.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class RecordingActivityTest {
	/**
	 * Built from the cache directory, so it matches the output path the recorder gets, as the
	 * first test checks.
	 */
	private static final String RECORDING = Utils.getCacheDir() + "/recordoutput.3gp";
	private Data data;
	/**
	 * open sets this and close reads it after every test, so each test must open a screen.
	 */
	private ActivityController<RecordingActivity> screen;

	@Before
	public void levelOne() {
		data = LevelOne.firstCategory();
	}

	/** Closing the screen ends its recording and tracking, so no poll reaches a later test. */
	@After
	public void close() {
		// A screen that a test already closed is not destroyed again.
		if (!screen.get().isDestroyed()) {
			screen.pause().stop().destroy();
		}
	}

	private RecordingActivity open() {
		Intent tab = new Intent(RuntimeEnvironment.getApplication(), RecordingActivity.class);
		screen = Robolectric.buildActivity(RecordingActivity.class, tab).setup();
		return screen.get();
	}

	private static String label(RecordingActivity activity) {
		return ((TextView) activity.findViewById(R.id.sentencechange)).getText().toString();
	}

	/**
	 * The ringing state reaches the screen through its phone state listener.
	 */
	private static void ring(RecordingActivity activity) {
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "01012345678");
	}

	/**
	 * Advances the looper from the current position to 100 ms past the given sentence's end, e.g.
	 * end 4200 and position 1000 give 3300 ms, then waits for the next ordinal.
	 */
	private void playUntilEndOf(RecordingActivity activity, int sentence, String label) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(data.items.get(sentence).endTime + 100 - activity.mediaPlayer.getCurrentPosition()));
		Wait.until(() -> label.equals(label(activity)));
	}

	@Test
	public void recordsWhileTheLessonPlaysThenPlaysTheRecordingBack() throws Exception {
		// Before the first recording a device has no file to play.
		boolean[] recorded = { false };
		// Only the recording path gets no media info, and only until recorded[0] is set; every
		// other source gets DURATION.
		ShadowMediaPlayer.setMediaInfoProvider(source -> recorded[0] || !source.equals(DataSource.toDataSource(RECORDING)) ? new MediaInfo(Media.DURATION, 0) : null);
		RecordingActivity activity = open();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hint_speaking), ShadowToast.getTextOfLatestToast());
		assertEquals(data.category, ((TextView) activity.findViewById(R.id.category)).getText().toString());
		activity.findViewById(R.id.btnSpeakingHint).performClick();
		Dialog hint = ShadowDialog.getLatestDialog();
		// The hint dialog's content view holds the popup image as its first child, and clicking
		// the image dismisses the dialog.
		ImageView popup = (ImageView) ((ViewGroup) hint.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.hint_speaking, shadowOf(popup.getDrawable()).getCreatedFromResId());
		popup.performClick();
		assertFalse(hint.isShowing());
		ImageView lip = activity.findViewById(R.id.playandrecord);
		ImageView play = activity.findViewById(R.id.play);
		// Play stays disabled until a recording exists.
		assertFalse(play.isEnabled());

		// One tap on the lip button starts both the recorder and the lesson player.
		lip.performClick();
		MediaRecorder recorder = ReflectionHelpers.getField(activity, "recorder");
		ShadowMediaRecorder microphone = shadowOf(recorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, microphone.getState());
		assertEquals(MediaRecorder.AudioSource.MIC, microphone.getAudioSource());
		assertEquals(RECORDING, microphone.getOutputPath());
		assertTrue(activity.mediaPlayer.isPlaying());
		assertEquals(R.drawable.btn_lip_stop, shadowOf(lip.getDrawable()).getCreatedFromResId());
		assertEquals("1st", label(activity));
		// The recording follows the lesson through sentences 1 and 2 into the 3rd.
		playUntilEndOf(activity, 0, "2nd");
		playUntilEndOf(activity, 1, "3rd");

		// The second tap stops recording and the lesson; only then does the test let the provider
		// serve the recording file, before it is played.
		lip.performClick();
		recorded[0] = true;
		assertFalse(activity.mediaPlayer.isPlaying());
		assertTrue(play.isEnabled());
		assertEquals(R.drawable.btn_lip_anim, shadowOf(lip.getDrawable()).getCreatedFromResId());
		assertTrue(((AnimationDrawable) lip.getBackground()).isRunning());

		play.performClick();
		// The saved-file player's data source must be the recording path.
		assertEquals(DataSource.toDataSource(RECORDING), shadowOf(activity.mediaPlayerForSavedFile).getDataSource());
		assertTrue(activity.mediaPlayerForSavedFile.isPlaying());
		assertTrue(activity.findViewById(R.id.playingtext).isShown());
		assertEquals(R.drawable.play_btn_pause_2x, shadowOf(play.getDrawable()).getCreatedFromResId());
		// The recording follows the lesson's sentences.
		Wait.play(data.items.get(0).endTime + 100);
		Wait.until(() -> "2nd".equals(label(activity)));
		// A call stops it, and play starts it again.
		ring(activity);
		assertEquals(R.drawable.play_btn_play_2x, shadowOf(play.getDrawable()).getCreatedFromResId());
		play.performClick();
		assertTrue(activity.mediaPlayerForSavedFile.isPlaying());

		// Changing category while the recording plays moves to level 1's second category.
		activity.findViewById(R.id.categoryforward).performClick();
		assertEquals(DataManager.getInstance().getCategoryList(1).get(1).category, ((TextView) activity.findViewById(R.id.category)).getText().toString());
		activity.findViewById(R.id.btn_recordinglist).performClick();
		Intent list = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListeningListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("Speaking List", list.getStringExtra("title"));
	}

	@Test
	public void forwardAndBackWhileRecordingMoveTheLessonAndItsLabel() throws Exception {
		// Before the first recording a device has no file to play: setDataSource fails.
		ShadowMediaPlayer.addException(DataSource.toDataSource(RECORDING), new IOException("no recording yet"));
		RecordingActivity activity = open();
		activity.findViewById(R.id.playandrecord).performClick();

		activity.findViewById(R.id.playforward).performClick();
		// Idling runs the work the button posted before the label and position are checked;
		// forward jumps to the 2nd sentence's start.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2nd", label(activity));
		assertEquals(data.items.get(1).startTime, activity.mediaPlayer.getCurrentPosition());
		activity.findViewById(R.id.playback).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1st", label(activity));
		// Back from the 2nd sentence's start goes to the 1st, at position 0.
		assertEquals(0, activity.mediaPlayer.getCurrentPosition());
		playUntilEndOf(activity, 0, "2nd");

		// Past the last sentence's end the lesson plays on; back restarts the last sentence.
		int last = data.items.size() - 1;
		// From the 2nd sentence, last − 1 forwards reach the last one.
		for (int i = 1; i < last; i++) {
			activity.findViewById(R.id.playforward).performClick();
		}
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(data.items.get(last).endTime + 100 - activity.mediaPlayer.getCurrentPosition()));
		// currentPosition equal to items.size(), one past the last index, marks being past the
		// last sentence.
		Wait.until(() -> activity.currentPosition == data.items.size());
		activity.findViewById(R.id.playback).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// last + 1 is added as ints before th is appended, e.g. with 12 items last is 11 and the
		// label is 12th.
		assertEquals(last + 1 + "th", label(activity));
		assertEquals(data.items.get(last).startTime, activity.mediaPlayer.getCurrentPosition());
	}

	@Test
	public void closingTheScreenEndsItsThreadsAndTheCallListener() throws Exception {
		RecordingActivity activity = open();
		// lipThread is private and read by reflection, while mTracking is read directly.
		Thread lip = ReflectionHelpers.getField(activity, "lipThread");
		Thread tracking = activity.mTracking;
		// close is called by hand here, and the @After call then skips the screen because it is
		// destroyed.
		close();
		lip.join(2000);
		tracking.join(2000);
		assertFalse(lip.isAlive());
		assertFalse(tracking.isAlive());
		// A call after closing reaches no listener of the screen.
		ShadowLog.clear();
		ring(activity);
		assertTrue(ShadowLog.getLogsForTag("T AD SDK").isEmpty());
	}

	@Test
	public void repeatOneReplaysTheSentenceWhileRecordingAndIsSkippedDuringPlayback() throws Exception {
		RecordingActivity activity = open();
		ImageView repeat = activity.findViewById(R.id.repetition);
		// Each tap moves the repeat mode on: the second loops the lesson player, the third stops
		// looping, and the fourth shows the repeat-one icon.
		repeat.performClick();
		repeat.performClick();
		assertTrue(activity.mediaPlayer.isLooping());
		repeat.performClick();
		assertFalse(activity.mediaPlayer.isLooping());
		repeat.performClick();
		assertEquals(R.drawable.play_btn_1_2x, shadowOf(repeat.getDrawable()).getCreatedFromResId());

		activity.findViewById(R.id.playandrecord).performClick();
		// With repeat one, playing past the 1st sentence's end puts the position back before that
		// end, and the label stays 1st.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(data.items.get(0).endTime + 100));
		Wait.until(() -> activity.mediaPlayer.getCurrentPosition() < data.items.get(0).endTime);
		assertEquals("1st", label(activity));
		activity.findViewById(R.id.playandrecord).performClick();

		// Starting the recording's playback shows repeat off, so repeat one does not carry into
		// playback.
		activity.findViewById(R.id.play).performClick();
		assertEquals(R.drawable.play_btn_repeat_off_2x, shadowOf(repeat.getDrawable()).getCreatedFromResId());
		// During playback the next tap selects REPEAT_ALL, which loops the saved-file player, and
		// the one after selects REPEAT_NONE.
		repeat.performClick();
		assertEquals(RecordingActivity.REPEAT_ALL, activity.repeatCount);
		assertTrue(activity.mediaPlayerForSavedFile.isLooping());
		repeat.performClick();
		assertEquals(RecordingActivity.REPEAT_NONE, activity.repeatCount);
	}
}
