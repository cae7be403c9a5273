/*
 * Tests the download task of DownloadActivity, first against a local lesson server and then after
 * that server is stopped. On success, the progress dialog closes and the saved archive holds ten
 * entries. On failure, a network error toast appears and the dialog is dismissed. The server is
 * stopped and the saved file deleted in a finally block, so a failed assertion leaves neither
 * behind.
 */
package com.zalretix.speaking.main.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import com.zalretix.speaking.Wait;
import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.main.R;
import com.zalretix.speaking.server.LessonServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class DownloadActivityTest {
	/**
	 * A public static subclass gives Robolectric a concrete type to build. Downloader is an inner
	 * class, so instances need screen as their enclosing object.
	 */
	public static class Screen extends DownloadActivity {
	}

	@Test
	public void downloaderSavesTheFileAndTellsWhenTheServerIsDown() throws Exception {
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		// The path the task writes to: the cache dir plus the package folder and the file name
		// from the URL.
		File saved = new File(Utils.getCacheDir() + "/com.zalretix.speaking/", "step2_new.zip");
		LessonServer server = new LessonServer();
		server.start();
		try {
			screen.new Downloader().execute("http://127.0.0.1:" + LessonServer.PORT + "/step2_new.zip");
			Dialog progress = ShadowDialog.getLatestDialog();
			// The progress dialog closing marks the end of the task.
			Wait.until(() -> !progress.isShowing());
			try (ZipFile zip = new ZipFile(saved)) {
				assertEquals(10, zip.size());
				// fileNames(2) lists the level-two entries; index 9 is the last of the ten.
				assertNotNull(zip.getEntry(LessonServer.fileNames(2)[9]));
			}
		} finally {
			server.stop();
			saved.delete();
		}

		// The server has already been stopped, so this request fails and must end in the error
		// toast with the dialog closed.
		screen.new Downloader().execute("http://127.0.0.1:" + LessonServer.PORT + "/step3_new.zip");
		Wait.until(() -> ShadowToast.shownToastCount() > 0);
		assertEquals(screen.getText(R.string.network_access_error), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
