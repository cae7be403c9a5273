/*
 * Gives every MediaPlayer data source in a Robolectric test the same fixed length, so players
 * prepare and complete on the main looper's clock.
 */
package com.zalretix.speaking;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/**
 * The device's part of MediaPlayer: every data source (the bundled lessons, the downloaded ones,
 * the recording) plays for DURATION ms, prepared at once. Player time advances with the main
 * looper's clock.
 */
public final class Media {
	/**
	 * Tests play a whole lesson through with this, e.g. Wait.play(DURATION) completes one
	 * category.
	 */
	public static final int DURATION = 90000;

	private Media() {
	}

	public static void install() {
		// The provider ignores the data source and returns length DURATION with a preparation
		// delay of 0.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(DURATION, 0));
	}
}
