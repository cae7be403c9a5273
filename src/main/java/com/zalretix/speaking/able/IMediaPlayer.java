/*
 * Contract for an object that can pause its own media playback.
 */
package com.zalretix.speaking.able;

public interface IMediaPlayer {
		public void pauseMediaPlayer();
}
