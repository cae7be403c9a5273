/*
 * Tests the category lists and play-all. A list opened from listening picks a category for the
 * listening screen, and a cursor adapter shows database rows. Play-all, started from the list or
 * from the main menu, plays each category of level 1 in turn. Every category plays for
 * Media.DURATION, so advancing the looper by that much moves play-all to the next category. The
 * shared DataManager is reset to level 1's first category before each test.
 */
package com.zalretix.speaking.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.MatrixCursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalretix.speaking.Media;
import com.zalretix.speaking.ShadowDeviceVisualizer;
import com.zalretix.speaking.Wait;
import com.zalretix.speaking.main.inapp.SpeakingMainActivity;
import com.zalretix.speaking.main.inapp.SpeakingMainActivity_skt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceVisualizer.class)
public class ListeningListTest {
	/**
	 * The singleton keeps its state across screens, so tests read the current category from it
	 * after taps.
	 */
	private final DataManager data = DataManager.getInstance();

	@Before
	public void levelOne() {
		Media.install();
		data.setLevel(1);
		data.setFirstCategory();
	}

	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** The row that shows the speaker icon, or -1. */
	private static int playingRow(ListeningListActivity list) {
		// Builds each row view afresh from the adapter and keeps the last index whose icon is the
		// speaker; with no speaker, the result stays -1.
		ListView rows = list.getListView();
		int playing = -1;
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			ImageView icon = rows.getAdapter().getView(i, null, rows).findViewById(R.id.next);
			if (shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.list_icon_speaker) {
				playing = i;
			}
		}
		return playing;
	}

	@Test
	public void listeningListChoosesTheTappedCategory() {
		// The intent the list button starts is reused to build the list, and listening is paused
		// and stopped as if the list covered it.
		ActivityController<ListeningActivity> listening = Robolectric.buildActivity(ListeningActivity.class).setup();
		listening.get().findViewById(R.id.btn_listeninglist).performClick();
		Intent intent = shadowOf(listening.get()).getNextStartedActivity();
		listening.pause().stop();

		ListeningListActivity list = Robolectric.buildActivity(ListeningListActivity.class, intent).setup().get();
		assertEquals("Listening List", ((TextView) list.findViewById(R.id.textview_listening_title)).getText().toString());
		ListView rows = list.getListView();
		assertEquals(10, rows.getAdapter().getCount());
		for (int i = 0; i < 10; i++) {
			assertEquals(data.getCategoryList().get(i).category, ((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.category)).getText());
		}
		// Tapping row 3 finishes the list, and the restarted listening screen then shows the
		// tapped category.
		rows.performItemClick(null, 3, 3);
		assertTrue(list.isFinishing());

		listening.restart().start().resume();
		assertEquals("A Ham Sandwich ", ((TextView) listening.get().findViewById(R.id.category)).getText().toString());
	}

	@Test
	public void databaseRowsShowTheirCategory() {
		// An in-memory cursor with the _id column that CursorAdapter needs and a category column;
		// getView(1) binds the second row.
		MatrixCursor rows = new MatrixCursor(new String[] { "_id", "category" });
		rows.addRow(new Object[] { 1, "Drinks" });
		rows.addRow(new Object[] { 2, "Snacks" });
		ListeningListDBAdapter adapter = new ListeningListDBAdapter(RuntimeEnvironment.getApplication(), rows);
		assertEquals("Snacks", ((TextView) adapter.getView(1, null, null).findViewById(R.id.category)).getText());
	}

	@Test
	public void playAllPlaysEveryCategoryInTurnAndMarksThePlayingRow() {
		// The list is opened with the intent that the main menu's list button starts.
		SpeakingMainActivity main = Robolectric.buildActivity(SpeakingMainActivity.class).setup().get();
		main.findViewById(R.id.btn_mainlist).performClick();
		ActivityController<ListeningListActivity> controller = Robolectric.buildActivity(ListeningListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		ListeningListActivity list = controller.get();
		// Rows of the all-listening screen are display only.
		list.getListView().performItemClick(null, 3, 3);
		assertFalse(list.isFinishing());
		// categoryOrder 0 shows that the row tap did not change the current category.
		assertEquals(0, data.getCurrentData().categoryOrder);

		View playAll = list.findViewById(R.id.btn_totallistening);
		// Play-all switches the button to its off background and marks row 0 as playing.
		playAll.performClick();
		assertEquals(R.drawable.btn_allplay2_off, background(playAll));
		assertEquals(0, playingRow(list));
		// One DURATION finishes the first category and moves the mark to row 1; nine more run
		// through the remaining categories of ten and wrap back to row 0.
		Wait.play(Media.DURATION);
		assertEquals(1, playingRow(list));
		for (int i = 1; i < 10; i++) {
			Wait.play(Media.DURATION);
		}
		assertEquals(0, playingRow(list));

		// A second tap stops play-all and clears the mark; starting it again and then stopping the
		// screen also leaves no row marked.
		playAll.performClick();
		assertEquals(R.drawable.btn_allplay2_on, background(playAll));
		assertEquals(-1, playingRow(list));
		playAll.performClick();
		controller.pause().stop();
		assertEquals(-1, playingRow(list));
	}

	@Test
	public void playAllFromTheMainMenu() {
		// Moving off the first category shows that play-all starts from category 0 whatever the
		// current one is.
		data.moveNext();
		ActivityController<SpeakingMainActivity_skt> controller = Robolectric.buildActivity(SpeakingMainActivity_skt.class).setup();
		View mainlist = controller.get().findViewById(R.id.btn_mainlist);
		assertEquals(R.drawable.btn_allplay2_on, background(mainlist));
		mainlist.performClick();
		assertEquals(R.drawable.btn_allplay2_off, background(mainlist));
		assertEquals(0, data.getCurrentData().categoryOrder);
		// One DURATION advances play-all from category 0 to 1.
		Wait.play(Media.DURATION);
		assertEquals(1, data.getCurrentData().categoryOrder);

		// Once play-all is stopped, more time leaves the category alone.
		mainlist.performClick();
		assertEquals(R.drawable.btn_allplay2_on, background(mainlist));
		Wait.play(Media.DURATION);
		assertEquals(1, data.getCurrentData().categoryOrder);

		// Starting play-all again goes back to category 0, and pausing the screen stops it, so
		// another DURATION leaves it at 0.
		mainlist.performClick();
		controller.pause();
		assertEquals(R.drawable.btn_allplay2_on, background(mainlist));
		Wait.play(Media.DURATION);
		assertEquals(0, data.getCurrentData().categoryOrder);
	}
}
