/*
 * Test helpers for work that ends on the main looper. play moves the looper's fake clock, so
 * scheduled callbacks and player time advance. until repeatedly drains the looper in real time, so
 * it runs what other threads post.
 */
package com.zalretix.speaking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waits for what a background thread (PlayTrackingThread, a play thread, an AsyncTask, HTTP)
 * posts to the main looper: idles the looper every few milliseconds until the condition holds,
 * failing after thirty seconds.
 */
public final class Wait {
	private Wait() {
	}

	/** Advances the main looper's clock (and so player time) by ms. */
	public static void play(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	public static void until(BooleanSupplier condition) {
		// The limit is wall-clock time, because the condition waits on real threads rather than on
		// the looper's clock.
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			// Idling first runs whatever is already posted, so a condition that already holds
			// returns without sleeping.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// The deadline is checked only after the condition, so the last idle still counts;
			// past the deadline the assertion fails with timed out.
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				// The 10 ms sleep lets a background thread run and post before the next idle.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt ends the wait as a test failure rather than looping on.
				throw new AssertionError(e);
			}
		}
	}
}
