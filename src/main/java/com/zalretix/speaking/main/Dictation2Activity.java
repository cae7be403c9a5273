/*
 * Runs a dictation screen that plays one short segment of a category's audio three times so the
 * user can write it down, then lets them reveal the text. DataManager holds the current category;
 * setData copies it into playData and builds a paused MediaPlayer for its file, and prev, next or
 * a return from the list screen swap in another category. A tap on the ear picks a random item and
 * starts a background thread that seeks to the item's start on each pass and sleeps for its
 * length. stopSound interrupts that thread and releases the player; pause, navigation, a ringing
 * phone and onStop all go through it.
 */
package com.zalretix.speaking.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalretix.speaking.commons.Flurry;
import com.zalretix.speaking.commons.HintHelper;
import com.zalretix.speaking.commons.Utils;

import java.io.IOException;

public class Dictation2Activity extends Activity implements View.OnClickListener {
	private TextView txtDictationContent, txtDictationSubject;
	private TextView txtDictationTitle;
	private ImageView imgDictationEar;
	private ImageView imgDictationPause;
	private ImageView btnDictationList;
	private ImageView imgDictationText;
	private ImageView imgDictationPlayBack;
	private ImageView imgDictationPlayNext;
	private ImageView imgDictationRepeat;
	private Button btnDictationBack;
	private MediaPlayer mediaPlayer;
	private Data playData;
	private PlayItem playItem;
	/**
	 * Created on the UI thread; both worker threads post their view changes through it, since
	 * views may only be touched on that thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Kept so that a new play, a pause or stopSound can interrupt the running passes.
	 */
	private Thread playTimeDelayThread;
	/**
	 * Volatile so that the false written by onDestroy on the UI thread is seen by the animation
	 * thread's loop.
	 */
	private volatile boolean animating = true;
	private MyPhoneStateListener phoneStateListener = new MyPhoneStateListener();
	/**
	 * Multiplies the three passes in listen; it stays 1 here, so a play runs three passes.
	 */
	private int currentRepeatNum = 1;

	private void showHint() {
		HintHelper.showHint(this, HintHelper.HINT_WRITING);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tablets get their own layout, and both layouts need every view id that initView looks
		// up.
		if (Utils.isTablet(this))
			setContentView(R.layout.tablet_dictation);
		else
			setContentView(R.layout.dictation2);
		// Keeps the screen from dimming while segments play and the user writes.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		initView();
		animationEar();

		// Loads the current category and its paused player before showTitle reads
		// playData.category.
		setData();
		showTitle();

		showHint();

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		TelephonyManager teleMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// A ringing phone stops the audio; onDestroy unregisters this listener with LISTEN_NONE.
		teleMgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	class MyPhoneStateListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) { // 폰의 현재 상태 변화시 알려줌
			super.onCallStateChanged(state, incomingNumber);
			// Only ringing acts; off-hook and idle fall through, so playback does not resume after
			// a call.
			switch (state) {
			case TelephonyManager.CALL_STATE_RINGING:
				stopSound();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Cycles the ear image frames until the screen is destroyed.
	 */
	private void animationEar() {
		Thread th = new Thread(new Runnable() {
			public void run() {
				while (animating) {
					// Frames run 01, 02, 03, 02 at 400 ms each, a 1.6 s cycle; animating is
					// checked only between cycles, so the loop can outlive onDestroy by up to one
					// cycle.
					postEar(R.drawable.write_ear01);
					sleep(400);
					postEar(R.drawable.write_ear02);
					sleep(400);
					postEar(R.drawable.write_ear03);
					sleep(400);
					postEar(R.drawable.write_ear02);
					sleep(400);
				}
			}

			private void postEar(final int res) {
				// This runs on the animation thread, so the image change is posted to the UI
				// thread.
				handler.post(new Runnable() {
					public void run() {
						imgDictationEar.setImageResource(res);
					}
				});
			}

			private void sleep(int millisecond) {
				try {
					// An interrupt only cuts this frame short; the loop carries on while animating
					// is true.
					Thread.sleep(millisecond);
				} catch (InterruptedException e) {
				}
			}
		});
		th.start();
	}

	private void initView() {
		imgDictationEar = (ImageView) findViewById(R.id.imgDictationEar);
		imgDictationPause = (ImageView) findViewById(R.id.imgDictationPause);
		txtDictationTitle = (TextView) findViewById(R.id.txtDictationTitle);
		txtDictationContent = (TextView) findViewById(R.id.txtDictationContent);
		btnDictationBack = (Button) findViewById(R.id.btnDictationBack);
		imgDictationPlayNext = (ImageView) findViewById(R.id.imgDictationPlayNext);
		imgDictationPlayBack = (ImageView) findViewById(R.id.imgDictationPlayBack);
		btnDictationList = (ImageView) findViewById(R.id.btnDictationList);

		btnDictationList.setOnClickListener(this);
		imgDictationPlayBack.setOnClickListener(this);
		imgDictationPlayNext.setOnClickListener(this);
		imgDictationEar.setOnClickListener(this);
		imgDictationPause.setOnClickListener(this);
		btnDictationBack.setOnClickListener(this);

		imgDictationText = (ImageView) findViewById(R.id.imgDictationText);
		imgDictationRepeat = (ImageView) findViewById(R.id.imgDictationRepeat);
		txtDictationSubject = (TextView) findViewById(R.id.txtDictationSubject);
		imgDictationText.setOnClickListener(this);
		imgDictationRepeat.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Picks up a category chosen on the list screen; after onStop the player is null, so this
		// also rebuilds it.
		setData();
		showTitle();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Releases the player and shows the ear again whenever the screen leaves view.
		stopSound();
		stopListen();
		Utils.recycleImage(btnDictationList);
		Utils.recycleImage(imgDictationPlayBack);
		Utils.recycleImage(imgDictationPlayNext);
		Utils.recycleImage(imgDictationText);
		Utils.recycleImage(imgDictationEar);
		Utils.recycleImage(imgDictationRepeat);
		System.gc();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Puts back the drawables on the views that onStop passed to Utils.recycleImage, plus the
		// back button's background; a view added to that list needs a line here too.
		btnDictationList.setImageResource(R.drawable.btn_list);
		imgDictationPlayBack.setImageResource(R.drawable.text_btn_back_2x);
		imgDictationPlayNext.setImageResource(R.drawable.text_btn_next_2x);
		imgDictationText.setImageResource(R.drawable.write_text);
		imgDictationEar.setImageResource(R.drawable.write_ear01);
		imgDictationRepeat.setImageResource(R.drawable.btn_write_repeat);
		btnDictationBack.setBackgroundResource(R.drawable.btn_common_back);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnDictationBack:
			Flurry.log(Flurry.WRITING, Flurry.BACK);
			finish();
			break;
		case R.id.btnDictationList:
			Flurry.log(Flurry.WRITING, Flurry.CATEGORY_LIST);
			stopSound();
			stopListen();
			// The chosen category is read by setData in onResume when this screen comes back.
			Intent i = new Intent(getApplicationContext(), ListeningListActivity.class);
			i.putExtra("title", "Dictation List");
			startActivity(i);
			clearContents();
			break;
		case R.id.imgDictationPlayBack:
			Flurry.log(Flurry.WRITING, Flurry.CATEGORY_BACK);
			clearContents();
			stopSound();
			stopListen();
			// stopSound has already nulled the player, so setData rebuilds it even if movePrev
			// leaves the same category; a changed category also clears playItem.
			DataManager.getInstance().movePrev();
			setData();
			showTitle();
			break;
		case R.id.imgDictationPlayNext:
			Flurry.log(Flurry.WRITING, Flurry.CATEGORY_FORWARD);
			clearContents();
			stopSound();
			stopListen();
			DataManager.getInstance().moveNext();
			setData();
			showTitle();
			break;
		case R.id.imgDictationEar:
			Flurry.log(Flurry.WRITING, Flurry.PLAY);
			// true picks a new random item before playing.
			play(true);
			break;
		case R.id.imgDictationPause:
			Flurry.log(Flurry.WRITING, Flurry.PAUSE);
			stopSound();
			stopListen();
			break;
		case R.id.imgDictationRepeat:
			Flurry.log(Flurry.WRITING, Flurry.REPEATE);
			// Repeat replays the current item and is ignored until the ear has chosen one in this
			// category.
			if (playItem != null) {
				play(false);
			}
			break;
		case R.id.imgDictationText:
			Flurry.log(Flurry.WRITING, Flurry.TEXT);
			showContents();
			break;
		default:
			break;
		}
	}

	private void setBtnRepeat(boolean enable) {
	}

	private void play(boolean shuffleItem) {
		setBtnRepeat(false);
		stopAnimation();
		listen(shuffleItem);
		// Clearing after listen hides the previous answer while the new segment plays.
		clearContents();
	}

	private void clearContents() {
		txtDictationContent.setText("");
	}

	private void showTitle() {
		txtDictationTitle.setText(playData.category);
		txtDictationSubject.setText(playData.category);
	}

	private void showContents() {
		try {
			// With no item chosen yet, playItem is null; the exception is printed and the text
			// stays empty.
			txtDictationContent.setText(playItem.engtext);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plays the current item's segment repeatedly on a background thread,
	 * then resets the player controls.
	 */
	private void listen(boolean shuffleItem) {
		Log.i("listen", "shuffleItem : " + shuffleItem);

		// createPlayer stops the old thread and player first, so each play gets a fresh player;
		// the shuffle comes after, and when it is skipped the last item is kept.
		createPlayer();
		if (shuffleItem) {
			shuffleItem();
		}
		if (playItem != null) {
			Log.i("listen", "playItem : " + playItem);
			if (playTimeDelayThread != null) {
				Log.i("listen", "playTimeDelayThread : " + playTimeDelayThread);
				playTimeDelayThread.interrupt();
			}

			playTimeDelayThread = new Thread(new Runnable() {
				public void run() {
					// Times are milliseconds, as seekTo and sleep take them: an item from 12000 to
					// 15500 gives 3500 ms per pass.
					Integer playTime = playItem.endTime - playItem.startTime; // 재생될 시간
					// With currentRepeatNum at 1 this is three passes, about 10.5 s for the
					// example above.
					for (int i = 0; i < currentRepeatNum * 3; ++i) {
						try {
							// The player starts once; later passes only seek back to startTime,
							// which replays the segment while it keeps running.
							if (i == 0)
								mediaPlayer.start();
							mediaPlayer.seekTo(playItem.startTime);
							try {
								Thread.sleep(playTime);
							} catch (InterruptedException e) {
								// The interrupt comes from stopSound or a newer listen; returning
								// skips the reset below and leaves it to whoever interrupted.
								return;
							}
						} catch (Exception e) {
							// Once stopSound has released or cleared the player, calls on it throw
							// here and the run ends without posting.
							e.printStackTrace();
							return;
						}
					}
					// A full run ends on the UI thread by releasing the player and showing the ear
					// again.
					handler.post(new Runnable() {
						public void run() {
							stopSound();
							stopListen();
						}
					});
				}
			});
		}
		playTimeDelayThread.start();
	}

	private void stopListen() {
		imgDictationEar.setVisibility(android.view.View.VISIBLE);
		imgDictationPause.setVisibility(android.view.View.GONE);

		setBtnRepeat(true);
	}

	private void stopAnimation() {
		imgDictationEar.setVisibility(android.view.View.GONE);
		imgDictationPause.setVisibility(android.view.View.VISIBLE);
	}

	private void shuffleCategory() {
		DataManager.getInstance().shuffleCategory();
		setData();
	}

	private void shuffleItem() {
		// Math.random() is in [0, 1), so the index runs from 0 to size-1: with 8 items, 0.97 gives
		// 7; an empty list makes get throw.
		int size = playData.items.size();
		int random = (int) (Math.random() * size);
		playItem = playData.items.get(random);
	}

	/**
	 * Reloads the player when the current category changed or no player exists.
	 */
	private void setData() {
		// A category change is detected by reference, not by content; a null player, as after
		// stopSound, also forces a reload.
		if (playData != DataManager.getInstance().getCurrentData() || mediaPlayer == null) {
			if (playData != DataManager.getInstance().getCurrentData()) {
				// The old item belongs to the old category, so repeat waits for the ear to pick a
				// new one.
				playItem = null;
			}
			playData = DataManager.getInstance().getCurrentData();
			Log.d("" + getClass(), "setData() - playItem : " + playData);

			createPlayer();
			mediaPlayer.pause();
		}
	}

	public void createPlayer() {
		Log.i("", "createPlayer() - playData.fileId : " + playData.fileId);
		// Releases any previous player and interrupts its thread, so only one player is live at a
		// time.
		stopSound();
		mediaPlayer = MediaPlayer.create(this, playData.fileId);
		// These listeners do nothing; how long a segment plays is set by the sleeps in listen.
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
			}
		});
		mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer mp, int what, int extra) {
				return false;
			}
		});
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
			}
		});
		mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
			public void onSeekComplete(MediaPlayer mp) {
			}
		});
		try {
			// Errors from prepare are printed and the player is kept.
			mediaPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ends the play passes, then does nothing more when no player exists. Exceptions from stop or
	 * release are dropped.
	 */
	public void stopSound() {
		try {
			if (playTimeDelayThread != null) {
				playTimeDelayThread.interrupt();
			}
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.setOnCompletionListener(null);
				mediaPlayer.release();
				// A null field tells setData to rebuild the player and makes later stopSound calls
				// skip it.
				mediaPlayer = null;
			}
		} catch (Exception e) {
		}
	}

	private void killMediaPlayer() {
		if (mediaPlayer != null) {
			try {
				mediaPlayer.release();
				playTimeDelayThread.interrupt();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Lets the ear animation loop end after its current cycle.
		animating = false;
		TelephonyManager teleMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		teleMgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		killMediaPlayer();
		super.onDestroy();
	}
}
