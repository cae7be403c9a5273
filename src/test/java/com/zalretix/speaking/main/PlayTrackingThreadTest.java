/*
 * Checks PlayTrackingThread against a player whose time moves only with the main looper's clock.
 * Reports of played time arrive through a handler on the main looper, and the watermark listener
 * fires once after the threshold is crossed. Stopping tracking freezes the reports, and stopThread
 * ends the thread.
 */
package com.zalretix.speaking.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.zalretix.speaking.Media;
import com.zalretix.speaking.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayTrackingThreadTest {
	/**
	 * The report listener writes this on the main looper, and the wait conditions read it; -1
	 * means no report yet.
	 */
	private int played = -1;

	@Test
	public void watermarkFiresOnceAndPlayedTimeIsReportedWhileTracking() throws Exception {
		Media.install();
		// fileid[0] is passed as a raw resource id, and Media gives the player DURATION.
		MediaPlayer player = MediaPlayer.create(RuntimeEnvironment.getApplication(), DataManager.fileid[0]);
		PlayTrackingThread tracking = new PlayTrackingThread(new Handler(Looper.getMainLooper()), player);
		List<Integer> fired = new ArrayList<Integer>();
		tracking.setOnWatermarkCompletedListener(fired::add);
		tracking.setOnPlayTimeReportListener(time -> played = time);
		tracking.setWaterMark(1000);
		player.start();
		// start runs the thread, and startTracking turns on the reports that the waits below
		// expect.
		tracking.start();
		tracking.startTracking();

		Wait.play(500);
		Wait.until(() -> played == 500);
		// At 500 ms the 1000 watermark has not been reached, so nothing has fired.
		assertEquals(0, fired.size());
		Wait.play(1000);
		Wait.until(() -> played == 1500);
		Wait.play(1000);
		Wait.until(() -> played == 2500);
		// The watermark fired once, with 1500, the first reported time past 1000; the report at
		// 2500 did not fire it again.
		assertEquals(List.of(1500), fired);

		tracking.stopTracking();
		// After stopTracking, 1000 ms of player time, a real pause for the thread and a
		// zero-length idle to run anything posted still leave played at 2500.
		Wait.play(1000);
		Thread.sleep(300);
		Wait.play(0);
		assertEquals(2500, played);
		tracking.stopThread();
		// The join timeout keeps a stuck thread from hanging the test, and isAlive decides the
		// result.
		tracking.join(1000);
		assertFalse(tracking.isAlive());
	}
}
