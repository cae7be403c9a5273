package com.zalretix.speaking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Idles the main looper until a condition holds, giving the screens' background threads
 * (PlayTrackingThread polls, play threads) real time to post to it. Fails after thirty seconds.
 */
public final class Waiting {
	private Waiting() {
	}

	public static void until(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
