/*
 * Robolectric shadow that gives two static Visualizer queries fixed answers; a test class installs
 * it through @Config(shadows = ...) for screens that attach a Visualizer to their player.
 */
package com.zalretix.speaking;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

/**
 * The device's part of Visualizer that Robolectric leaves out: the capture size range and rate a
 * device reports.
 */
@Implements(Visualizer.class)
public class ShadowDeviceVisualizer extends ShadowVisualizer {
	@Implementation
	protected static int[] getCaptureSizeRange() {
		// The array holds the minimum capture size, then the maximum.
		return new int[] { 128, 1024 };
	}

	@Implementation
	protected static int getMaxCaptureRate() {
		// Visualizer reports capture rates in milliHertz.
		return 20000;
	}
}
