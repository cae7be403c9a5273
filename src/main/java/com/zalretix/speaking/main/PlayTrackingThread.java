/*
 * The background thread only decides when to poll. Reading the player position and calling both
 * listeners happen inside the poll runnable, on the handler's thread. startTracking and
 * stopTracking switch polling on and off without ending the thread; stopThread ends it for good.
 */
package com.zalretix.speaking.main;

import android.media.MediaPlayer;
import android.os.Handler;

/**
 * Watches a MediaPlayer while tracking is on: it reports the played time and fires the watermark
 * listener once when the position reaches the watermark set last. Both listeners are called
 * through the handler, so they run on the thread that owns it.
 */
public class PlayTrackingThread extends Thread {
	/**
	 * The thread sleeps this many milliseconds between checks, so position reports arrive about
	 * ten times a second at most.
	 */
	private static final int POLL_INTERVAL = 100;

	public interface OnWatermarkCompletedListener {
		void onWatermarkCompleted(int position);
	}

	public interface OnPlayTimeReportListener {
		void onPlayedTime(int playTime);
	}

	private final Handler mHandler;
	private final MediaPlayer mPlayer;
	private volatile boolean running = true;
	private volatile boolean tracking;
	/**
	 * Set when a poll is posted and cleared when it runs, so a slow handler thread never has more
	 * than one poll queued.
	 */
	private volatile boolean pollPending;
	private int waterMark;
	private boolean waterMarkArmed;
	private OnWatermarkCompletedListener watermarkListener;
	private OnPlayTimeReportListener playTimeListener;

	private final Runnable poll = new Runnable() {
		public void run() {
			pollPending = false;
			if (!tracking) {
				return;
			}
			int position;
			try {
				position = mPlayer.getCurrentPosition();
			} catch (RuntimeException e) {
				// the player was released while a poll was on its way
				return;
			}
			if (playTimeListener != null) {
				playTimeListener.onPlayedTime(position);
			}
			// Example: with the watermark at 5000 and polls reading 4950 and then 5040, the
			// listener fires once, with 5040. Later positions do nothing until setWaterMark arms
			// it again.
			if (waterMarkArmed && position >= waterMark) {
				waterMarkArmed = false;
				if (watermarkListener != null) {
					watermarkListener.onWatermarkCompleted(position);
				}
			}
		}
	};

	public PlayTrackingThread(Handler handler, MediaPlayer player) {
		mHandler = handler;
		mPlayer = player;
		// As a daemon thread it does not keep the process alive if stopThread is never called.
		setDaemon(true);
	}

	public void setOnWatermarkCompletedListener(OnWatermarkCompletedListener listener) {
		watermarkListener = listener;
	}

	public void setOnPlayTimeReportListener(OnPlayTimeReportListener listener) {
		playTimeListener = listener;
	}

	/**
	 * Arms the watermark: it fires once when playback reaches position (ms).
	 */
	public void setWaterMark(int position) {
		waterMark = position;
		waterMarkArmed = true;
	}

	public void startTracking() {
		tracking = true;
	}

	public void stopTracking() {
		tracking = false;
	}

	/**
	 * Ends the thread; safe whether or not it was started.
	 */
	public void stopThread() {
		tracking = false;
		running = false;
		interrupt();
	}

	@Override
	public void run() {
		while (running) {
			if (tracking && !pollPending) {
				pollPending = true;
				mHandler.post(poll);
			}
			try {
				// The interrupt from stopThread cuts this sleep short, so the loop checks running
				// again at once.
				Thread.sleep(POLL_INTERVAL);
			} catch (InterruptedException e) {
				// stopThread ends the loop
			}
		}
	}
}
