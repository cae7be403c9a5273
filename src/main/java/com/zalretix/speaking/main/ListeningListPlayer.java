/*
 * Gives any Activity and ImageView button the same looping play-all behaviour as the list
 * activity. play toggles: from idle it rewinds DataManager to its first entry and builds and
 * starts a MediaPlayer, and each finished clip builds the next one, wrapping to the first. From
 * the playing state it releases the player. stop always ends playback and resets the button image.
 * The playing flag is static, so every instance shares it.
 */
package com.zalretix.speaking.main;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.ImageView;

import java.io.IOException;

public class ListeningListPlayer {
	MediaPlayer mediaPlayer;
	Activity activity;
	ImageView button;
	
	/**
	 * Because the flag is static, once one instance starts playback, play on another instance
	 * takes the stop branch.
	 */
	static boolean isAllPlaying = false;

	
	public ListeningListPlayer(Activity _activity, ImageView _button) {
		this.activity = _activity;
		this.button = _button;
		button.setBackgroundResource(R.drawable.btn_allplay2_on);
	}


	public void play() {
		if (!isAllPlaying) {
			DataManager.getInstance().moveFirst();
			createPlayer();
			startPlayer();
			isAllPlaying=true;
			button.setBackgroundResource(R.drawable.btn_allplay2_off);
		} else {
			stopPlayer();
			isAllPlaying=false;
			button.setBackgroundResource(R.drawable.btn_allplay2_on);
		}
	}
	
	private void stopPlayer() {
	    if( mediaPlayer != null ) {
	        mediaPlayer.stop();
	        mediaPlayer.setOnCompletionListener(null);
	        mediaPlayer.release();
	        mediaPlayer = null;
	    }
	}
	
	private void startPlayer() {
	    if( mediaPlayer != null ) {
	        mediaPlayer.start();
	    }
	}


	/**
	 * Unlike play, this always ends playback whatever the flag holds.
	 */
	public void stop() {
		stopPlayer();
	    isAllPlaying=false;
		button.setBackgroundResource(R.drawable.btn_allplay2_on);
	}
	
	/**
	 * Releases any earlier player before creating the new one, so only one exists; callers start
	 * it separately. Unlike the activity, no list row is marked as playing.
	 */
	private void createPlayer() {
		Data data = DataManager.getInstance().getCurrentData();
	    
	    stopPlayer();
	    
	    mediaPlayer = MediaPlayer.create(this.activity, data.fileId);
	    
	    // when a clip ends, play the next one, wrapping around to the first
	    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				if (DataManager.getInstance().moveNext()) {
					createPlayer();
					startPlayer();
				} else {
					DataManager.getInstance().moveFirst();
					createPlayer();
					startPlayer();
				}
			}
		});
	    
	    try {
	    	mediaPlayer.prepare();
	    } catch (IllegalStateException e) {
	    	e.printStackTrace();
	    } catch (IOException e) {
			e.printStackTrace();
		}
	    

	}
}
