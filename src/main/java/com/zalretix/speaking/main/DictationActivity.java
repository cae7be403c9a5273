/*
 * Runs a single-layout dictation screen: a tap on the ear plays a random item's segment of the
 * current category three times, then shows its text. DataManager holds the current category;
 * setData copies it into playData and builds a player, and prev, next or a return from the list
 * screen change it. A background thread seeks to the item's start and sleeps for its length on
 * each pass, and stopSound interrupts that thread and releases the player. The player is released
 * on play, navigation, pause and onDestroy.
 */
package com.zalretix.speaking.main;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalretix.speaking.commons.HintHelper;

import java.io.IOException;

public class DictationActivity extends Activity implements View.OnClickListener {
	private TextView txtDictationContent;
	private TextView txtDictationTitle;
	private ImageView imgDictationEar;
	private ImageView imgDictationPause;
	private Button btnDictationList;
	private ImageView imgDictationPlayBack;
	private ImageView imgDictationPlayNext;
	private ImageView imgDictationRepeat;
	private Button btnDictationBack;
	private MediaPlayer mediaPlayer;
	private Data playData;
	private PlayItem playItem;
	private Handler handler = new Handler();
	private Thread playTimeDelayThread;
	/**
	 * Volatile so that onDestroy's write on the UI thread is seen by the animation thread.
	 */
	private volatile boolean animating = true;

	private void showHint() {
		HintHelper.showHint(this, HintHelper.HINT_WRITING);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dictation);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		initView();
		animationEar();

		// Loads playData before showTitle reads its category.
		setData();
		showTitle();

		showHint();
	}

	/**
	 * Cycles the ear image frames until the screen is destroyed.
	 */
	private void animationEar() {
		Thread th = new Thread(new Runnable() {
			public void run() {
				// Frames 01, 02, 03, 02 at 400 ms each make a 1.6 s cycle; animating is checked
				// only between cycles.
				while (animating) {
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
				// Posted because this runs off the UI thread.
				handler.post(new Runnable() {
					public void run() {
						imgDictationEar.setImageResource(res);
					}
				});
			}

			private void sleep(int millisecond) {
				try {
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
		imgDictationRepeat = (ImageView) findViewById(R.id.imgDictationRepeat);
		txtDictationTitle = (TextView) findViewById(R.id.txtDictationTitle);
		txtDictationContent = (TextView) findViewById(R.id.txtDictationContent);
		btnDictationBack = (Button) findViewById(R.id.btnDictationBack);
		imgDictationPlayNext = (ImageView) findViewById(R.id.imgDictationPlayNext);
		imgDictationPlayBack = (ImageView) findViewById(R.id.imgDictationPlayBack);
		btnDictationList = (Button) findViewById(R.id.btnDictationList);

		btnDictationList.setOnClickListener(this);
		imgDictationPlayBack.setOnClickListener(this);
		imgDictationPlayNext.setOnClickListener(this);
		imgDictationEar.setOnClickListener(this);
		imgDictationPause.setOnClickListener(this);
		imgDictationRepeat.setOnClickListener(this);
		btnDictationBack.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A category chosen on the list screen is picked up here when this screen returns.
		setData();
		showTitle();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnDictationBack:
			finish();
			break;
		case R.id.btnDictationList:
			// Stops the audio before leaving so nothing plays under the list screen.
			stopSound();
			stopListen();
			Intent i = new Intent(getApplicationContext(), ListeningListActivity.class);
			i.putExtra("title", "Dictation List");
			startActivity(i);
			break;
		case R.id.imgDictationPlayBack:
			stopSound();
			stopListen();
			// stopSound nulls the player, so setData rebuilds it even when movePrev leaves the
			// same category; a changed category also clears playItem.
			DataManager.getInstance().movePrev();
			setData();
			showTitle();
			break;
		case R.id.imgDictationPlayNext:
			stopSound();
			stopListen();
			DataManager.getInstance().moveNext();
			setData();
			showTitle();
			break;
		case R.id.imgDictationEar:
			// true picks a new random item before playing.
			play(true);
			break;
		case R.id.imgDictationPause:
			stopSound();
			stopListen();
			// Pause also reveals the item's text, so it relies on an item having been chosen.
			showContent();
			break;
		case R.id.imgDictationRepeat:
			// Repeat replays the last item and is ignored until the ear has chosen one in this
			// category.
			if (playItem != null) {
				play(false);
			}
			break;
		default:
			break;
		}
	}

	private void play(boolean shuffleItem) {
		stopAnimation();
		listen(shuffleItem);
		showTitle();
		clearContent();
	}

	private void clearContent() {
		txtDictationContent.setText("");
	}

	private void showTitle() {
		txtDictationTitle.setText(playData.category);
	}

	private void showContent() {
		txtDictationContent.setText(playItem.engtext);
	}

	/**
	 * Plays the current item's segment three times on a background thread,
	 * then resets the controls and shows the text.
	 */
	private void listen(boolean shuffleItem) {
		Log.i("listen", "shuffleItem : " + shuffleItem);

		// createPlayer stops the previous thread and player and returns a playing one; the shuffle
		// after it keeps the last item when shuffleItem is false.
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
					// Three passes: startTime 12000 and endTime 15500, in milliseconds as seekTo
					// uses them, give 3500 ms each, about 10.5 s in all.
					for (int i = 0; i < 3; ++i) {
						try {
							// Each pass calls start and seeks back to startTime so the segment
							// replays from its beginning.
							mediaPlayer.start();
							mediaPlayer.seekTo(playItem.startTime);
							Integer playTime = playItem.endTime - playItem.startTime; // 재생될 시간
							Log.i("listen", "playTimeDelayThread run() - playItem.startTime : " + playItem.startTime);
							Log.i("listen", "playTimeDelayThread run() - playItem.endTime : " + playItem.endTime);
							try {
								Thread.sleep(playTime);
							} catch (InterruptedException e) {
								// The interrupted run returns without resetting the controls or
								// showing text, leaving that to the newer run or the tap that
								// stopped it.
								return;
							}
						} catch (Exception e) {
							// Once stopSound has released or cleared the player, these calls throw
							// and the run ends without posting.
							e.printStackTrace();
							return;
						}
					}
					// A full run ends on the UI thread by releasing the player, showing the ear
					// and revealing the text.
					handler.post(new Runnable() {
						public void run() {
							stopSound();
							stopListen();
							showContent();
						}
					});
				}
			});
		}
		playTimeDelayThread.start();
	}

	private void stopListen() {
		imgDictationEar.setVisibility(android.view.View.VISIBLE);
		// INVISIBLE keeps the pause view's space, so the layout does not shift when the controls
		// swap.
		imgDictationPause.setVisibility(android.view.View.INVISIBLE);
	}

	private void stopAnimation() {
		imgDictationEar.setVisibility(android.view.View.INVISIBLE);
		imgDictationPause.setVisibility(android.view.View.VISIBLE);
	}

	private void shuffleCategory() {
		DataManager.getInstance().shuffleCategory();
		setData();
	}

	private void shuffleItem() {
		// The index runs from 0 to size-1: with 5 items, 0.5 gives 2; an empty item list makes get
		// throw.
		int size = playData.items.size();
		int random = (int) (Math.random() * size);
		playItem = playData.items.get(random);
	}

	/**
	 * Reloads the player when the current category changed or no player exists.
	 */
	private void setData() {
		// A category change is detected by reference; a null player, as after stopSound, also
		// forces a reload.
		if (playData != DataManager.getInstance().getCurrentData() || mediaPlayer == null) {
			if (playData != DataManager.getInstance().getCurrentData()) {
				playItem = null;
			}
			playData = DataManager.getInstance().getCurrentData();
			Log.d("" + getClass(), "setData() - playItem : " + playData);

			createPlayer();
			// createPlayer leaves the player running, so this pause keeps the newly loaded file
			// silent until the ear is tapped.
			mediaPlayer.pause();
		}
	}

	public void createPlayer() {
		Log.i("", "createPlayer() - playData.fileId : " + playData.fileId);
		stopSound();
		mediaPlayer = MediaPlayer.create(this, playData.fileId);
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
			mediaPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Running here means listen's first seek lands in a player that is already playing.
		mediaPlayer.start();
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
				mediaPlayer = null;
			}
		} catch (Exception e) {
		}
	}

	private void killMediaPlayer() {
		if (mediaPlayer != null) {
			try {
				mediaPlayer.release();
				// Clearing the field lets later stopSound calls skip the released player.
				mediaPlayer = null;
				if (playTimeDelayThread != null) {
					playTimeDelayThread.interrupt();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Lets the animation loop end after its current cycle.
		animating = false;
		killMediaPlayer();
		super.onDestroy();
	}
}
