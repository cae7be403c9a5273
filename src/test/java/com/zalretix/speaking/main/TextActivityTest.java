/*
 * Tests the reading screen inside the tab widget under the Korean locale. Before each test, the
 * setup selects level one's first category, clears the shared media player and builds the tab host
 * on index 2. TextActivity is then started with that host as the intent's context. The reading
 * screen opens with a warning dialog and shows no list until its positive button is pressed. The
 * first test follows confirm, a tap on one sentence, category forward and the list button; the
 * second checks that the neutral button and cancelling both send the host back to tab 0.
 */
package com.zalretix.speaking.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalretix.speaking.Wait;
import com.zalretix.speaking.commons.GlobalRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class TextActivityTest {
	private SampleTabWidgetActivity tabs;

	@Before
	public void readingTabOfLevelOne() {
		LevelOne.firstCategory();
		// The player is reached through a static accessor and so outlives a single test, which is
		// why it is cleared before each one.
		GlobalRepository.getIMediaPlayer().clear();
		tabs = Robolectric.buildActivity(SampleTabWidgetActivity.class, new Intent().putExtra("tabIndex", 2)).setup().get();
	}

	private ActivityController<TextActivity> open() {
		return Robolectric.buildActivity(TextActivity.class, new Intent(tabs, TextActivity.class)).setup();
	}

	/**
	 * Row is a child index of the list view, which matches the adapter position only while the
	 * list is unscrolled from the top.
	 */
	private static ImageView icon(ListView list, int row) {
		return list.getChildAt(row).findViewById(R.id.listiconnext);
	}

	@Test
	public void confirmShowsTheSentencesAndATapPlaysOnlyThatOne() throws Exception {
		TextActivity activity = open().get();
		Data data = DataManager.getInstance().getCurrentData();
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getText(R.string.reading_warning), shadowOf(warning).getMessage());
		// No adapter is set until the warning is confirmed.
		assertNull(activity.getListAdapter());
		warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work the button click posted to the main looper, which fills the list.
		shadowOf(Looper.getMainLooper()).idle();

		ListView list = activity.getListView();
		// Populating lays out child views so getChildAt can reach rows by index.
		shadowOf(list).populateItems();
		assertEquals(data.items.size(), list.getCount());
		assertEquals(data.category, ((TextView) activity.findViewById(R.id.category)).getText().toString());
		assertEquals(data.items.get(2).kortext, ((TextView) list.getChildAt(2).findViewById(R.id.kortext)).getText().toString());
		assertEquals(data.items.get(2).engtext, ((TextView) list.getChildAt(2).findViewById(R.id.engtext)).getText().toString());

		PlayItem sentence = data.items.get(2);
		shadowOf(list).performItemClick(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.mediaPlayer.isPlaying());
		assertEquals(sentence.startTime, activity.mediaPlayer.getCurrentPosition());
		assertEquals(R.drawable.list_icon_speaker_2x, shadowOf(icon(list, 2).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.list_icon_speaker_before_2x, shadowOf(icon(list, 1).getDrawable()).getCreatedFromResId());
		// Advances the clock by the sentence's own span plus 100 ms; for startTime 1000 and
		// endTime 3500 that is 2600 ms. The test then polls until playback stops.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(sentence.endTime - sentence.startTime + 100));
		Wait.until(() -> !activity.mediaPlayer.isPlaying());
		// Bounding the position by item 3's end shows playback stopped at the tapped sentence
		// instead of running on through the following ones.
		assertTrue(activity.mediaPlayer.getCurrentPosition() < data.items.get(3).endTime);
		assertEquals(R.drawable.list_icon_speaker_before_2x, shadowOf(icon(list, 2).getDrawable()).getCreatedFromResId());

		activity.findViewById(R.id.categoryforward).performClick();
		// Category forward moves from the first to the second category of level one, so the header
		// and the first row must come from that Data.
		Data next = DataManager.getInstance().getCategoryList(1).get(1);
		assertEquals(next.category, ((TextView) activity.findViewById(R.id.category)).getText().toString());
		// assertSame checks the adapter holds the very PlayItem objects from DataManager, not
		// copies.
		assertSame(next.items.get(0), list.getItemAtPosition(0));
		activity.findViewById(R.id.btn_textlist).performClick();
		Intent reading = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListeningListActivity.class.getName(), reading.getComponent().getClassName());
		// The list button starts the shared list activity with a title extra that is a fixed
		// English string.
		assertEquals("Reading List", reading.getStringExtra("title"));
	}

	@Test
	public void againAndCancelReturnToTheListeningTab() {
		ActivityController<TextActivity> controller = open();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// tabHost is a static field of SampleTabWidgetActivity, so it can be checked without a
		// reference to the host instance.
		assertEquals(0, SampleTabWidgetActivity.tabHost.getCurrentTab());
		assertNull(controller.get().getListAdapter());

		SampleTabWidgetActivity.tabHost.setCurrentTab(2);
		// The pause-resume cycle brings the warning up again, and this time it is cancelled rather
		// than answered.
		controller.pause().resume();
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, SampleTabWidgetActivity.tabHost.getCurrentTab());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
