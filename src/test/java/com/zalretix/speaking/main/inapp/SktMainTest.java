/*
 * Tests the _skt main menu built at a chosen level. At level 2 the next-step button prompts for
 * step 3. The purchase fails while IAPLib holds nothing and succeeds once PID_STEP3 is listed. The
 * download is refused offline and fails without a LessonServer. It then succeeds, and a further
 * tap opens main at level 3 and finishes this screen. A second test checks the help and kakao link
 * intents and that back finishes. Level 3's files are deleted after each test.
 */
package com.zalretix.speaking.main.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.feelingk.iap.IAPLib;
import com.zalretix.speaking.Downloads;
import com.zalretix.speaking.Wait;
import com.zalretix.speaking.main.DataManager;
import com.zalretix.speaking.main.R;
import com.zalretix.speaking.server.LessonServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class SktMainTest {
	@After
	public void deleteLevelFiles() {
		Downloads.delete(3);
	}

	private static SpeakingMainActivity_skt mainAt(int level) {
		// Set before building, so the screen is at the given level and its next step is one above
		// it.
		DataManager.getInstance().setLevel(level);
		return Robolectric.buildActivity(SpeakingMainActivity_skt.class).setup().get();
	}

	/** Taps the next-step button and answers OK to the purchase prompt it shows. */
	private static void buyNextStep(SpeakingMainActivity_skt main, CharSequence message) {
		main.findViewById(R.id.otherapp).performClick();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(prompt).getMessage());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idles so the purchase's result has been applied before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void nextStepIsRefusedUntilBoughtThenDownloadsAndOpensTheNextLevel() throws Exception {
		IAPLib.setPurchased();
		SpeakingMainActivity_skt main = mainAt(2);
		// Level 2's next step is 3, so both prompts must carry step 3's text.
		CharSequence step3 = main.getText(R.string.purchase_setp3);
		buyNextStep(main, step3);
		assertEquals("구매 실패", ShadowToast.getTextOfLatestToast());

		IAPLib.setPurchased(SktIntroTest.PID_STEP3);
		buyNextStep(main, step3);
		ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the same connection can be restored after the offline tap.
		NetworkInfo online = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		main.findViewById(R.id.otherapp).performClick();
		assertEquals(main.getText(R.string.network_access_error), ShadowToast.getTextOfLatestToast());
		// The latest dialog may still be the earlier prompt, so only a progress dialog is ruled
		// out.
		assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

		shadowOf(network).setActiveNetworkInfo(online);
		// Back online but with no server up, so this tap's download must fail first.
		StoreSteps.downloadFails(main, R.id.otherapp);
		LessonServer server = new LessonServer();
		server.start();
		try {
			main.findViewById(R.id.otherapp).performClick();
			ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
			// The progress closing marks the end of the download; the server is stopped only after
			// that.
			Wait.until(() -> !progress.isShowing());
		} finally {
			server.stop();
		}
		// The download alone starts nothing from main; every level 3 file must now be present.
		assertNull(shadowOf(main).getNextStartedActivity());
		for (String name : LessonServer.fileNames(3)) {
			assertTrue(name, Downloads.file(name).isFile());
		}

		// With the files present, this tap opens level 3's main and closes the current one.
		main.findViewById(R.id.otherapp).performClick();
		assertEquals(SpeakingMainActivity_skt.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals(3, DataManager.getInstance().getLevel());
		assertTrue(main.isFinishing());
	}

	@Test
	public void helpAndKakaoLinksStartTheirIntentsAndBackFinishes() {
		SpeakingMainActivity_skt main = mainAt(1);
		main.findViewById(R.id.facebook).performClick();
		Intent help = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertEquals(main.getString(R.string.help_url), help.getDataString());

		main.findViewById(R.id.kakao).performClick();
		Intent kakao = shadowOf(main).getNextStartedActivity();
		// The kakao intent is a kakaolink URI that carries the help URL as its url query
		// parameter.
		assertEquals("kakaolink", kakao.getData().getScheme());
		assertEquals(main.getString(R.string.help_url), kakao.getData().getQueryParameter("url"));

		assertFalse(main.isFinishing());
		main.findViewById(R.id.btnBack).performClick();
		assertTrue(main.isFinishing());
	}
}
