/*
 * Runs the _qiip main menu at level 1 through one long flow. It checks the practice buttons and
 * the help link, then buys step 2 through the next-step button against a BillingServer. After
 * that, a download fails without the LessonServer and one succeeds with it. The main activity then
 * opens at level 2, and back finishes the screen. The finally block stops both servers and deletes
 * level 2's files whichever assertion fails.
 */
package com.zalretix.speaking.main.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telmeza.iab.Pages;
import com.telmeza.iab.server.BillingServer;
import com.zalretix.speaking.Downloads;
import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.main.DataManager;
import com.zalretix.speaking.main.R;
import com.zalretix.speaking.server.LessonServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** The qiip build's main menu: its practice buttons, and buying the next step through com.telmeza.iab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class QiipMainTest {
	@Test
	public void mainOpensPracticeAndBuysDownloadsAndOpensTheNextStep() throws Exception {
		// Set before the activity is built, so the screen is at level 1 and its next step is level
		// 2.
		DataManager.getInstance().setLevel(1);
		SpeakingMainActivity_qiip main = Robolectric.buildActivity(SpeakingMainActivity_qiip.class).setup().get();
		BillingServer billing = Pages.serve(main);
		// Stays null until started, so the finally block stops it only if it was reached.
		LessonServer lessons = null;
		try {
			StoreSteps.assertPracticeButtons(main);
			main.findViewById(R.id.facebook).performClick();
			assertEquals(main.getText(R.string.help_url), shadowOf(main).getNextStartedActivity().getDataString());

			QiipIntroTest.tapAndAccept(main, R.id.otherapp);
			// The same id the intro test marks for level 2, so the next step from level 1 buys the
			// same item.
			billing.markBought("0000005651");
			Pages.pay(main, billing);
			assertTrue(Utils.getPurchase(main, 2));
			StoreSteps.downloadFails(main, R.id.otherapp);
			lessons = new LessonServer();
			lessons.start();
			main.findViewById(R.id.otherapp).performClick();
			Intent next = Pages.started(main);
			assertEquals(SpeakingMainActivity_qiip.class.getName(), next.getComponent().getClassName());
			assertEquals(2, DataManager.getInstance().getLevel());

			main.findViewById(R.id.btnBack).performClick();
			// Back must close the menu itself, not start another screen.
			assertTrue(main.isFinishing());
		} finally {
			billing.stop();
			if (lessons != null) {
				lessons.stop();
			}
			Downloads.delete(2);
		}
	}
}
