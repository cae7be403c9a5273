package com.zalretix.speaking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waits for what a background thread (PlayTrackingThread, a play thread) posts to the main looper:
 * idles the looper every few milliseconds until the condition holds, failing after a timeout.
 */
public final class Wait {
	private Wait() {
	}

	/** Advances the main looper's clock (and so player time) by ms. */
	public static void play(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	public static void until(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static void until(BooleanSupplier condition) throws InterruptedException {
		until(condition, 5000);
	}
}
