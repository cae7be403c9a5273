/*
 * Drives the dictation screens on level 1's first category. Dictation2Activity is opened the way
 * the before screen opens it. The ear button plays a sentence, the text button reveals it, and
 * other buttons move between categories. Playback is checked through the private mediaPlayer field
 * read by reflection, and the revealed text is matched back to a PlayItem of the category. The
 * last test finds the screens' own threads in stack traces, to check that a category change ends
 * the play passes and that destroying the screen ends the animation.
 */
package com.zalretix.speaking.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalretix.speaking.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class DictationTest {
	/**
	 * LevelOne sets this anew before each test, so every test starts on level 1's first category.
	 */
	private Data data;

	@Before
	public void levelOne() {
		data = LevelOne.firstCategory();
	}

	/**
	 * Goes through DictationBeforeActivity so Dictation2Activity gets the exact intent the start
	 * button sends; the assert fails early if the button opens another screen.
	 */
	private Dictation2Activity open() {
		Intent tab = new Intent(RuntimeEnvironment.getApplication(), DictationBeforeActivity.class);
		DictationBeforeActivity before = Robolectric.buildActivity(DictationBeforeActivity.class, tab).setup().get();
		before.findViewById(R.id.btnDictationBeforeStart).performClick();
		Intent next = shadowOf(before).getNextStartedActivity();
		assertEquals(Dictation2Activity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(Dictation2Activity.class, next).setup().get();
	}

	private static String text(Dictation2Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks the text button and returns the category item whose English text equals the content
	 * view; if nothing matches, the test fails.
	 */
	private PlayItem shown(Dictation2Activity activity) {
		activity.findViewById(R.id.imgDictationText).performClick();
		for (PlayItem item : data.items) {
			if (item.engtext.equals(text(activity, R.id.txtDictationContent))) {
				return item;
			}
		}
		throw new AssertionError("no sentence of the category shown");
	}

	@Test
	public void earPlaysARandomSentenceThreeTimesThenTheTextShowsIt() throws Exception {
		Dictation2Activity activity = open();
		assertEquals(activity.getString(R.string.hint_writing), ShadowToast.getTextOfLatestToast());
		assertEquals(data.category, text(activity, R.id.txtDictationTitle));
		View ear = activity.findViewById(R.id.imgDictationEar);

		// Wall time is taken before the click, because the three passes run on a real thread and
		// are measured in real milliseconds.
		long started = System.currentTimeMillis();
		ear.performClick();
		assertEquals(View.GONE, ear.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.imgDictationPause).getVisibility());
		Wait.until(() -> ((MediaPlayer) ReflectionHelpers.getField(activity, "mediaPlayer")).isPlaying());
		// The ear shows again only after the passes end, and by then the screen has released its
		// player, as the null check below shows.
		Wait.until(() -> ear.getVisibility() == View.VISIBLE);
		long played = System.currentTimeMillis() - started;
		assertNull(ReflectionHelpers.getField(activity, "mediaPlayer"));
		assertEquals(View.GONE, activity.findViewById(R.id.imgDictationPause).getVisibility());

		PlayItem sentence = shown(activity);
		// Three spans of the sentence must fit in the measured time, e.g. a sentence from 2000 to
		// 4500 ms needs at least 7500 ms.
		assertTrue(played >= 3L * (sentence.endTime - sentence.startTime));
		// Repeat clears the content without choosing a new sentence, so revealing it again gives
		// the same item.
		activity.findViewById(R.id.imgDictationRepeat).performClick();
		assertEquals("", text(activity, R.id.txtDictationContent));
		assertEquals(sentence, shown(activity));
	}

	@Test
	public void pauseStopsTheSentenceAndTheButtonsMoveBetweenCategories() {
		Dictation2Activity activity = open();
		View ear = activity.findViewById(R.id.imgDictationEar);
		// Text and then repeat leave the screen idle, with the content empty and the ear visible.
		activity.findViewById(R.id.imgDictationText).performClick();
		activity.findViewById(R.id.imgDictationRepeat).performClick();
		assertEquals("", text(activity, R.id.txtDictationContent));
		assertEquals(View.VISIBLE, ear.getVisibility());

		ear.performClick();
		// Pause during play releases the player at once and brings the ear back.
		activity.findViewById(R.id.imgDictationPause).performClick();
		assertEquals(View.VISIBLE, ear.getVisibility());
		assertNull(ReflectionHelpers.getField(activity, "mediaPlayer"));

		// getCategoryList(1) is level 1's list, so index 1 is the category after the first.
		Data second = DataManager.getInstance().getCategoryList(1).get(1);
		activity.findViewById(R.id.imgDictationPlayNext).performClick();
		assertEquals(second.category, text(activity, R.id.txtDictationSubject));
		activity.findViewById(R.id.imgDictationPlayBack).performClick();
		assertEquals(data.category, text(activity, R.id.txtDictationTitle));
		activity.findViewById(R.id.btnDictationList).performClick();
		Intent list = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListeningListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("Dictation List", list.getStringExtra("title"));
		activity.findViewById(R.id.btnDictationBack).performClick();
		assertTrue(activity.isFinishing());
	}

	/** The threads running the screen's own code (its ear animation, its play passes). */
	private static List<Thread> threadsOf(Class<?> screen) {
		List<Thread> found = new ArrayList<>();
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : thread.getValue()) {
				// The class name plus $ matches frames of the screen's nested and anonymous
				// classes; the break counts a thread once even if several of its frames match.
				if (frame.getClassName().startsWith(screen.getName() + "$")) {
					found.add(thread.getKey());
					break;
				}
			}
		}
		return found;
	}

	@Test
	public void anotherCategoryDropsThePlayedSentenceAndLeavingEndsTheAnimation() {
		// Both dictation classes go through the same steps with the same view ids and field names.
		for (Class<? extends Activity> type : List.of(DictationActivity.class, Dictation2Activity.class)) {
			// Threads alive before setup are removed, so only threads started by this setup
			// remain, and exactly one is expected.
			List<Thread> before = threadsOf(type);
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
			List<Thread> animation = threadsOf(type);
			animation.removeAll(before);
			assertEquals(1, animation.size());
			Activity screen = controller.get();
			View ear = screen.findViewById(R.id.imgDictationEar);
			ear.performClick();
			// This thread runs the play passes; its TIMED_WAITING state shows it is in a timed
			// wait while a pass plays.
			Thread passes = ReflectionHelpers.getField(screen, "playTimeDelayThread");
			// The next category is chosen while the first pass plays.
			Wait.until(() -> passes.getState() == Thread.State.TIMED_WAITING);
			screen.findViewById(R.id.imgDictationPlayNext).performClick();
			// Next must end that thread and leave the player stopped.
			Wait.until(() -> !passes.isAlive());
			assertFalse(((MediaPlayer) ReflectionHelpers.getField(screen, "mediaPlayer")).isPlaying());
			// Repeat then shows the ear, so the screen is ready to play the new category.
			screen.findViewById(R.id.imgDictationRepeat).performClick();
			assertEquals(View.VISIBLE, ear.getVisibility());

			// Destroying the screen is what must end the animation thread found at setup; the wait
			// fails after thirty seconds if the thread keeps running.
			controller.pause().stop().destroy();
			Wait.until(() -> !animation.get(0).isAlive());
		}
	}
}
