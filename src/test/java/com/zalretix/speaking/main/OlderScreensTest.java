/*
 * Exercises screens that are built here directly from their own intents: the first dictation
 * screen, the reading and speaking lists with the tab host they open, and a plain list. The shared
 * DataManager holds the level or category each screen reads, and Media is installed before any
 * screen that makes a player.
 */
package com.zalretix.speaking.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.zalretix.speaking.Media;
import com.zalretix.speaking.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens nothing opens (issue 4), started by their own intents. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
	/**
	 * Each test sets this before the helpers read from it.
	 */
	private Activity screen;

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private void tap(int id) {
		screen.findViewById(id).performClick();
	}

	/**
	 * True in the idle state, when the ear shows and the pause button does not.
	 */
	private boolean listening() {
		return screen.findViewById(R.id.imgDictationEar).getVisibility() == View.VISIBLE
				&& screen.findViewById(R.id.imgDictationPause).getVisibility() != View.VISIBLE;
	}

	@Test
	public void dictationPlaysARandomSentenceThreeTimesThenShowsIt() throws Exception {
		Media.install();
		// setCurrentPosition picks level 1 and the named category, which the next and back taps
		// then move from.
		DataManager.getInstance().setCurrentPosition(1, "Is It Raining?");
		screen = Robolectric.buildActivity(DictationActivity.class).setup().get();
		tap(R.id.imgDictationPlayNext);
		assertEquals("It’s So Hot.", text(R.id.txtDictationTitle));
		tap(R.id.imgDictationPlayBack);
		assertEquals("Is It Raining?", text(R.id.txtDictationTitle));
		// Repeat first puts the screen in its idle state before the ear is tapped.
		tap(R.id.imgDictationRepeat);
		assertTrue(listening());

		tap(R.id.imgDictationEar);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.imgDictationPause).getVisibility());
		// While the sentence plays the content stays empty; pausing reveals a sentence, which must
		// be one of the category's items.
		assertEquals("", text(R.id.txtDictationContent));
		tap(R.id.imgDictationPause);
		String shown = text(R.id.txtDictationContent);
		PlayItem item = null;
		// If nothing matches, item stays null and the check below fails with the shown text as its
		// message.
		for (PlayItem each : DataManager.getInstance().getCurrentData().items) {
			if (each.engtext.equals(shown)) {
				item = each;
			}
		}
		assertTrue(shown, item != null && listening());

		// Repeat plays the same sentence three times in real time before showing it, e.g. 3 ×
		// (5200 − 3000) = 6600 ms at least.
		long start = System.currentTimeMillis();
		tap(R.id.imgDictationRepeat);
		assertEquals("", text(R.id.txtDictationContent));
		Wait.until(() -> text(R.id.txtDictationContent).equals(shown));
		assertTrue(System.currentTimeMillis() - start >= 3 * (item.endTime - item.startTime));
		assertTrue(listening());

		tap(R.id.btnDictationList);
		Intent list = shadowOf(screen).getNextStartedActivity();
		assertEquals(ListeningListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("Dictation List", list.getStringExtra("title"));
		tap(R.id.btnDictationBack);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void readingAndSpeakingListsOpenTheirTabs() {
		DataManager.getInstance().setLevel(1);
		// Both lists are checked in one loop; tabs holds the tab each should open: 2 for reading
		// and 1 for speaking.
		Class<?>[] lists = { TextListActivity.class, RecordingListActivity.class };
		int[] tabs = { 2, 1 };
		Intent reading = null;
		for (int i = 0; i < 2; i++) {
			ListActivity list = (ListActivity) Robolectric.buildActivity(lists[i].asSubclass(Activity.class)).setup().get();
			ListView rows = list.getListView();
			assertEquals(10, rows.getAdapter().getCount());
			// Row 9 is the last of ten; its view is passed to performItemClick so the click
			// handler gets that row.
			View row = rows.getAdapter().getView(9, null, rows);
			assertEquals("날짜", ((TextView) row.findViewById(R.id.category)).getText());
			rows.performItemClick(row, 9, 9);
			Intent next = shadowOf(list).getNextStartedActivity();
			// The tab host is built from the list's intent, so it opens at the tab that intent
			// selects.
			TabHost host = Robolectric.buildActivity(SampleTabWidgetActivity.class, next).setup().get().getTabHost();
			assertEquals(tabs[i], host.getCurrentTab());
			// Each list hands the tapped row to the tabs, and the Reading tab opens with it.
			reading = shadowOf(shadowOf(host).getSpecByTag("tab3")).getContentAsIntent();
			assertEquals("날짜", ((ListeningListItem) reading.getParcelableExtra("category")).category);
		}
		// Media is installed before the reading screen is set up, and a setup that passes shows
		// the screen accepts the handed-on category.
		Media.install();
		Robolectric.buildActivity(TextActivity.class, reading).setup();
	}

	@Test
	public void simpleListShowsItsLabels() {
		// The adapter's items are the labels themselves, read back with getItem.
		ListActivity list = Robolectric.buildActivity(SimpleListActivity.class).setup().get();
		assertEquals(10, list.getListAdapter().getCount());
		assertEquals("인사", list.getListAdapter().getItem(0));
		assertEquals("날짜", list.getListAdapter().getItem(9));
	}
}
