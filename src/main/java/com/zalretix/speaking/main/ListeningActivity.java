/*
 * Plays the audio resource of the current Data item from DataManager and follows it sentence by
 * sentence, using each item's startTime and endTime. createPlayer builds a MediaPlayer, a
 * Visualizer that feeds VisualizerView, and a PlayTrackingThread that reports play time to the
 * progress bar and fires a watermark callback at the current sentence's endTime. The buttons,
 * those callbacks and the completion listener share four fields: currentPosition (sentence index),
 * playbackPosition (saved milliseconds), isPause and repeatCount. The activity registers itself
 * with GlobalRepository as an IMediaPlayer, pauses on stop, and releases the player when the phone
 * rings.
 */
package com.zalretix.speaking.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zalretix.speaking.able.IMediaPlayer;
import com.zalretix.speaking.commons.Flurry;
import com.zalretix.speaking.commons.GlobalRepository;
import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.main.PlayTrackingThread.OnPlayTimeReportListener;
import com.zalretix.speaking.main.PlayTrackingThread.OnWatermarkCompletedListener;

import java.io.IOException;

public class ListeningActivity extends Activity implements IMediaPlayer {
	/**
	 * Milliseconds after a sentence's startTime within which the back button steps to the previous
	 * sentence instead of restarting the current one.
	 */
	public static final int BACKWARD_INTERVAL = 1000;
	private ImageView sentencebackground;
	private TextView sentencechange;
	private TextView title;
	private TextView categorytitle;
	private TextView sentence;
	private VisualizerView mVisualizerView;
	private ProgressBar progress;
	private View graph;
	private ImageButton categoryBack;
	private ImageButton categoryforward;
	private ImageView playforward;
	private ImageButton categoryback;
	private ImageButton categoryForward;
	private ImageView playback;
	private ImageView repetition;
	private ImageView btn_listeninglist;
	private ImageView play;
	private ImageView pause;
	private LinearLayout layoutListening;
	private SeekBar seekBar1;
	private Visualizer mVisualizer;
	private TextView startTime;
	private TextView endTime;
	private MyPhoneStateListener phoneStateListener = new MyPhoneStateListener();
	private boolean isScreen = true;
	private Handler mHandler = new Handler();
	private MediaPlayer mediaPlayer;
	/**
	 * Index into playItem.items of the sentence being played; it can reach items.size() after the
	 * last sentence's watermark fires.
	 */
	private int currentPosition = 0;
	private int[] watermark = new int[0];
	/**
	 * Player position in milliseconds, saved on pause so the next play tap can seek back to it.
	 */
	private int playbackPosition = 0;
	/**
	 * repeatCount cycles through these three modes; REPEAT_MAX is the modulus, not a mode.
	 */
	public static final int REPEAT_NONE = 0;
	public static final int REPEAT_ONE = 1;
	public static final int REPEAT_ALL = 2;
	public static final int REPEAT_MAX = 3;
	int repeatCount = 0;
	private PlayTrackingThread mTracking;
	/**
	 * True while nothing is playing; the combined play/pause button reads it to decide which
	 * action to take.
	 */
	boolean isPause = true;
	
	private static final String TAG = "T AD SDK";
	/**
	 * Keeps the flag and the button icon in step: while playing the button shows the pause image,
	 * and while paused the play image.
	 */
	private void setIsPause(boolean isPause){
		this.isPause = isPause;
		if(!isPause)
			play.setImageResource(R.drawable.play_btn_pause_2x);
		else
			play.setImageResource(R.drawable.play_btn_play_2x);
	}

	/**
	 * Tears down the current player. Listeners are cleared before the thread stops so no callback
	 * touches a released player, and mediaPlayer becomes null, which setData reads as needing a
	 * new player. Does nothing when no player exists; exceptions are printed and swallowed.
	 */
	public void stopSound() {
		try {
			if (mediaPlayer != null) {
				mTracking.setOnPlayTimeReportListener(null);
				mTracking.setOnWatermarkCompletedListener(null);
				mTracking.stopThread();
				mediaPlayer.stop();
				mediaPlayer.setOnCompletionListener(null);
				mediaPlayer.release();
				playbackPosition = 0;
				mediaPlayer = null;
				setIsPause(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tablets get their own layout; both layouts must provide the view ids looked up below.
		if (Utils.isTablet(ListeningActivity.this)) {
			setContentView(R.layout.tablet_listening);
		} else {
			setContentView(R.layout.listening);
		}
		initConfig();
		
		sentencechange = (TextView) findViewById(R.id.sentencechange);
		title = (TextView) findViewById(R.id.title);
		categorytitle = (TextView) findViewById(R.id.category);
		progress = (ProgressBar) findViewById(R.id.progressBar1);

		this.mVisualizerView = (VisualizerView) findViewById(R.id.graph_listening);
		this.layoutListening = (LinearLayout) findViewById(R.id.layoutListening);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// 전화상태 수신리스너 추가
		TelephonyManager teleMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		teleMgr.listen(phoneStateListener,
				PhoneStateListener.LISTEN_CALL_STATE);

		categoryBack = (ImageButton) findViewById(R.id.categoryback);
		categoryBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				com.zalretix.speaking.commons.Flurry.log(Flurry.LISTENING, Flurry.CATEGORY_BACK);
				if (mediaPlayer != null)
					playbackPosition = mediaPlayer.getCurrentPosition();
				if (playbackPosition < 0)
					playbackPosition = 0;
				setVisualizerEnabled(false);
				if (mediaPlayer != null)
					mediaPlayer.pause();
				mTracking.stopTracking();
				setIsPause(true);
				
				// The position is saved and playback paused before switching items. setData then
				// sees a different current Data and builds a new player, and createPlayer resets
				// playbackPosition and currentPosition to 0, so the new item opens paused at its
				// start.
				DataManager.getInstance().movePrev();
				setData();
			}
		});
		categoryForward = (ImageButton) findViewById(R.id.categoryforward);
		categoryForward.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				com.zalretix.speaking.commons.Flurry.log(Flurry.LISTENING, Flurry.CATEGORY_FORWARD);
				
				if (mediaPlayer != null)
					playbackPosition = mediaPlayer.getCurrentPosition();
				if (playbackPosition < 0)
					playbackPosition = 0;
				setVisualizerEnabled(false);
				if (mediaPlayer != null)
					mediaPlayer.pause();
				mTracking.stopTracking();
				setIsPause(true);
				
				// Same sequence as the back button, moving DataManager to the next item.
				DataManager.getInstance().moveNext();
				setData();
			}
		});

		repetition = (ImageView) findViewById(R.id.repetition_listening);
		repetition.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cycles 0, 1, 2, 0: none, one, all. Only REPEAT_ALL loops the whole file at
				// MediaPlayer level; REPEAT_ONE is handled by the watermark listener seeking back
				// to the sentence start.
				repeatCount = (repeatCount + 1) % REPEAT_MAX;
				if (repeatCount == REPEAT_ALL) {
					if (mediaPlayer != null) {
						com.zalretix.speaking.commons.Flurry.log(Flurry.LISTENING, Flurry.REPEAT_ALL);
						mediaPlayer.setLooping(true);
						 repetition.setImageResource(R.drawable.play_btn_all_2x);
					}
				} else {
					if (mediaPlayer != null)
						mediaPlayer.setLooping(false);
					if (repeatCount == REPEAT_NONE) {
						com.zalretix.speaking.commons.Flurry.log(Flurry.LISTENING, Flurry.REPEAT_NONE);
						repetition.setImageResource(R.drawable.play_btn_repeat_off_2x);
					}
					else if (repeatCount == REPEAT_ONE) {
						com.zalretix.speaking.commons.Flurry.log(Flurry.LISTENING, Flurry.REPEAT_ONE);
						repetition.setImageResource(R.drawable.play_btn_1_2x);
					}
				}
			}
		});
		
		play = (ImageView) findViewById(R.id.play_listening);
		// play and pause reference the same view, so one listener toggles between playing and
		// pausing according to isPause.
		pause = (ImageView) findViewById(R.id.play_listening);
		pause.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d(TAG, "pause onClick() - isPause : "+isPause);
				if (isPause) {
					com.zalretix.speaking.commons.Flurry.log(Flurry.LISTENING, Flurry.PLAY);
					// createPlayer starts a fresh player and resets index and position to 0; this
					// two-argument form then restores the saved values so the seek below resumes
					// where playback stopped.
					createPlayer(playbackPosition, currentPosition);
					if (mediaPlayer != null) {
						Log.d(TAG, "pause onClick() - isPause true mediaPlayer : "+mediaPlayer);

							if (currentPosition > 0)
								currentPosition = currentPosition - 1;
						
							mTracking.startTracking();
							mediaPlayer.seekTo(playbackPosition);
							setIsPause(false);
						Log.d(TAG, "play onClick() - currentPosition : "+currentPosition);
					}
				} else {
					com.zalretix.speaking.commons.Flurry.log(Flurry.LISTENING, Flurry.PAUSE);
					if (mediaPlayer != null)
						playbackPosition = mediaPlayer.getCurrentPosition();
					if (playbackPosition < 0)
						playbackPosition = 0;
					setVisualizerEnabled(false);
					mediaPlayer.pause();
					mTracking.stopTracking();
					setIsPause(true);
					Log.d(TAG, "pause onClick() - currentPosition : "+currentPosition);
				}
			}
		});
		
		
		
		playforward = (ImageView) findViewById(R.id.playforward_listening);
		playforward.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				com.zalretix.speaking.commons.Flurry.log(Flurry.LISTENING, Flurry.PLAY_FORWARD);
				// Acts only while playing. On the last sentence the index stays put and a notice
				// is shown instead of seeking.
				if (!isPause) {
					int position = mediaPlayer.getCurrentPosition();
					int duration = mediaPlayer.getDuration();
					
					if (currentPosition < playItem.items.size() - 1) {
						currentPosition = currentPosition + 1;
						// Moves the label and the tracking watermark to the new sentence's endTime
						// before seeking to its startTime.
						setWatermark();
						mediaPlayer
								.seekTo(playItem.items.get(currentPosition).startTime);
					} else {
						Toast.makeText(getApplicationContext(),
								"남은시간 10초 미만", Toast.LENGTH_LONG).show();
					}
				}
			}
		});
		
		playback = (ImageView) findViewById(R.id.playback_listening);
		playback.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				com.zalretix.speaking.commons.Flurry.log(Flurry.LISTENING, Flurry.PLAY_BACK);
				if (!isPause) {
					int position = mediaPlayer.getCurrentPosition();
					// Steps back a sentence only when playback is near the current sentence's
					// start, and never below index 0. Past the last sentence's end the index
					// equals size(), and back restarts the last sentence.
					if (currentPosition == playItem.items.size())
						currentPosition = currentPosition - 1;
					// Example: with BACKWARD_INTERVAL 1000, a sentence starting at 12000 ms and a
					// position of 12500 ms steps to the previous sentence; at 15000 ms the same
					// sentence restarts.
					if (position < playItem.items.get(currentPosition).startTime + BACKWARD_INTERVAL) {
						if (currentPosition > 0)
							currentPosition = currentPosition - 1;
					}
					setWatermark();
					mediaPlayer.seekTo(playItem.items.get(currentPosition).startTime);
				}
			}
		});

		btn_listeninglist = (ImageView) findViewById(R.id.btn_listeninglist);
		btn_listeninglist.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				com.zalretix.speaking.commons.Flurry.log(Flurry.LISTENING, Flurry.CATEGORY_LIST);
				Intent i = new Intent(getApplicationContext(), ListeningListActivity.class);
				i.putExtra("title", "Listening List");
				startActivity(i);
				
				// Pausing saves the position, so playback can resume from it after the list
				// screen.
				pauseMediaPlayer();
			}
		});
		
		findViewById(R.id.btnListeningHint).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showWidgetChoiceDialog();				
			}
		});
	}

	/**
	 * No Visualizer is created below this API level, so the call is skipped there; any exception,
	 * such as from a Visualizer not yet built, is printed and ignored.
	 */
	private void setVisualizerEnabled(boolean enable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
			try {
				mVisualizer.setEnabled(enable);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void showWidgetChoiceDialog() {
		// Tapping anywhere on the hint content closes the dialog.
		final Dialog hintDialog = new Dialog(ListeningActivity.this, R.style.dialog);
		View dialogView = LayoutInflater.from(ListeningActivity.this).inflate(R.layout.popup_listening_hint, null);
		dialogView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hintDialog.dismiss();
			}
		});
		hintDialog.setContentView(dialogView);
		hintDialog.show();
	}
	
	private void showNotice() {
		// The notice appears once per level: the per-level flag is written before the toast is
		// shown.
		if (isFirstListening()) {
			showedFirstListeningNotice();
			
			// 최초 리스닝에 대한 안내 메세지.
			Toast.makeText(ListeningActivity.this, getText(R.string.listening_notice), Toast.LENGTH_LONG).show();
		}
	}
	
	private void showedFirstListeningNotice() {
		int level = DataManager.getInstance().getLevel();
		Utils.writeConfig(ListeningActivity.this, "showedFirstListeningNotice"+level, "true");
	}
	
	/**
	 * Reads the per-level flag, e.g. key showedFirstListeningNotice2 for level 2; a missing value
	 * or anything other than "true" means the notice has not been shown.
	 */
	private boolean isFirstListening() {
		int level = DataManager.getInstance().getLevel();
		String result = Utils.readConfig(ListeningActivity.this, "showedFirstListeningNotice"+level);
		if (result == null)
			return true;
		return (!result.equals("true"));
	}

	private void initConfig() {
		// Registers this activity with GlobalRepository as an IMediaPlayer, whose pauseMediaPlayer
		// it implements below; the screen is kept on while the window is shown.
		GlobalRepository.addIMediaPlyer(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			layoutListening.invalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// setData runs on every resume but rebuilds the player only when the current Data changed
		// or no player exists, so a return to the activity keeps the paused position.
		showNotice();
		setData();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Pauses rather than releasing, so playback can resume from the saved position.
		pauseMediaPlayer();
	}

	/**
	 * Data whose audio and sentence list are loaded; compared by reference with DataManager's
	 * current item.
	 */
	Data playItem;
	private void setData() {
		if (playItem != DataManager.getInstance().getCurrentData() || mediaPlayer == null) {
			playItem = DataManager.getInstance().getCurrentData();
			Log.d(""+getClass(),"setData() - playItem : "+playItem);
			categorytitle.setText(playItem.category);
			// createPlayer starts playback, and the lines after it pause at once, so a newly
			// loaded item waits for a play tap.
			createPlayer();
			setVisualizerEnabled(false);
			mediaPlayer.pause();
			mTracking.stopTracking();
			setIsPause(true);
		}
	}

	/**
	 * Called only from onDestroy; stops the tracking thread and releases the Visualizer and
	 * player, printing any exception.
	 */
	private void killMediaPlayer() {
		if (mediaPlayer != null) {
			try {
				mTracking.stopThread();
				releaseVisualizer();
				mediaPlayer.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void releaseVisualizer() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
			mVisualizer.release();
		}
	}
	/**
	 * Does nothing when already paused; otherwise saves the position, falling back to 0 if reading
	 * it fails, then pauses player, visualizer and tracking. Also called from onStop and the list
	 * button.
	 */
	@Override
	public void pauseMediaPlayer() {
		try {
			if(!isPause){
				if (mediaPlayer != null) {
					try {
						playbackPosition = mediaPlayer.getCurrentPosition();
					} catch (Exception e) {
						e.printStackTrace();
						playbackPosition = 0;
					}
				}
				if (playbackPosition < 0)
					playbackPosition = 0;
				setVisualizerEnabled(false);
				mediaPlayer.pause();
				mTracking.stopTracking();
				setIsPause(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After the player is released, LISTEN_NONE unregisters the call-state listener added in
		// onCreate.
		killMediaPlayer();
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener,
				PhoneStateListener.LISTEN_NONE);
	}


	/**
	 * Only a ringing call acts: stopSound releases the player and zeroes the saved position, so
	 * the next play tap builds a new player at the kept sentence index. Other states are only
	 * logged.
	 */
	class MyPhoneStateListener extends PhoneStateListener {

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);

			switch (state) {
			case TelephonyManager.CALL_STATE_RINGING:
				stopSound();

				Log.d(TAG, "통화상태 신호울림... 수신번호는 [" + incomingNumber + "]입니다.");
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				Log.d(TAG, "통화상태 통화 중... 수신번호는 [" + incomingNumber + "]입니다.");
				break;
			case TelephonyManager.CALL_STATE_IDLE:
				Log.d(TAG, "통화상태 대기 중... 수신번호는 [" + incomingNumber + "]입니다.");
				break;
			default:
				Log.d(TAG, "통화상태 [" + state + "] 수신번호는 [" + incomingNumber + "]입니다.");
				break;
			}
		}
	};

	/**
	 * Does nothing once currentPosition reaches items.size(). Otherwise labels the sentence with
	 * an ordinal, e.g. index 0 gives "1st", 2 gives "3rd", 10 gives "11th", and sets the tracking
	 * watermark to that sentence's endTime.
	 */
	public void setWatermark() {
		if(currentPosition < playItem.items.size()) {
			String th;
			switch (currentPosition) {
			case 0:
				th = "st";
				break;
			case 1:
				th = "nd";
				break;
			case 2:
				th = "rd";
				break;
			default:
				th = "th";
				break;
			}
			sentencechange.setText(currentPosition + 1 + th);
			mTracking.setWaterMark(playItem.items.get(currentPosition).endTime);
		}
	}

	/**
	 * createPlayer() resets both fields to 0, so this overload assigns the caller's values after
	 * it returns.
	 */
	private void createPlayer(int playbackPosition,int currentPosition){
		createPlayer();
		this.playbackPosition = playbackPosition;
		this.currentPosition = currentPosition;
	}
	public void createPlayer() {
		Log.i("","createPlayer() - playData.fileId : "+playItem.fileId);
		// Releases any previous player and clears its tracking listeners before the new one is
		// built.
		stopSound();
		mediaPlayer = MediaPlayer.create(ListeningActivity.this, playItem.fileId);
		setupVisualizerFxAndUI();
		// Each player gets its own tracking thread; the previous one was stopped by stopSound.
		mTracking = new PlayTrackingThread(mHandler, mediaPlayer);
		mTracking.setOnWatermarkCompletedListener(new OnWatermarkCompletedListener() {
				@Override
				public void onWatermarkCompleted(int position) {
					Log.i("OnWatermarkCompletedListener","onWatermarkCompleted()");
					// At a sentence end, REPEAT_ONE seeks back to that sentence's start; the other
					// modes advance the index.
					if(repeatCount == REPEAT_ONE)
						mediaPlayer.seekTo(playItem.items.get(currentPosition).startTime);
					else
						currentPosition++;
					// Under REPEAT_ALL, passing the last sentence rebuilds the player and starts
					// again from sentence 0 with the saved position reset.
					if(repeatCount == REPEAT_ALL && currentPosition == playItem.items.size()){
						mTracking.stopTracking();
						createPlayer();
						currentPosition = 0;
						// default 값으로 변경
						playbackPosition = 0;
						mediaPlayer.start();
						mTracking.startTracking();
						setIsPause(false);
					}
					// With REPEAT_NONE past the last sentence the index equals size(), and
					// setWatermark leaves the label unchanged.
					setWatermark(); 

				}
		});
		mTracking.setOnPlayTimeReportListener(new OnPlayTimeReportListener() {
				@Override
				public void onPlayedTime(int playTime) {
					progress.setProgress(playTime);
				}
		});
		// A new player always starts at sentence 0, with its watermark set before playback begins.
		currentPosition = 0;
		playbackPosition = 0;
		setWatermark();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				Log.i("OnCompletionListener","onCompletion()");
				// With REPEAT_NONE both blocks run, leaving the player paused at sentence 0 with
				// an empty progress bar; REPEAT_ONE takes only the second block, which resets
				// tracking and index without changing isPause.
				if (repeatCount == REPEAT_NONE) {
					setVisualizerEnabled(false);
					mTracking.stopTracking();
					currentPosition = 0;
					// default 값으로 변경
					playbackPosition = 0;
					setWatermark();
					setInitProgress();
					setIsPause(true);
				}
				// REPEAT_ALL only wraps the index, since looping keeps the player going.
				if (repeatCount == REPEAT_ALL) {
					if (currentPosition == playItem.items.size()) {
						currentPosition = 0;
					}
				} else {
					setVisualizerEnabled(false);
					mTracking.stopTracking();
					setInitProgress();
					currentPosition = 0;
					setWatermark();
				}
			}
		});
		mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				return false;
			}
		});
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer arg0) {
			}
		});
		mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
			@Override
			public void onSeekComplete(MediaPlayer mp) {
			}
		});
		// Exceptions from prepare are printed and playback is started regardless.
		try {
			mediaPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mediaPlayer.start();
		mTracking.start();

		// Looping is a per-player setting, so REPEAT_ALL must be applied again to each new player.
		if (repeatCount == REPEAT_ALL)
			mediaPlayer.setLooping(true);
		// The duration becomes the progress bar maximum, and setInitProgress reuses it when a
		// play-through ends.
		duration = mediaPlayer.getDuration();
		setInitProgress();
	}
    int duration = 0;
	private void setInitProgress(){
		progress.setMax(duration);
		progress.setProgress(0);
	}
	private void setupVisualizerFxAndUI() {

		// Below this API level no Visualizer is used, and the low-version notice is shown only
		// once, tracked by a config flag.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD_MR1) {
			if(!"true".equals(Utils.readConfig(ListeningActivity.this, "isNoticeSdkVersionOfLow"))) {
				Toast.makeText(this, getText(R.string.sdk_version_of_low), Toast.LENGTH_LONG).show();
				Utils.writeConfig(ListeningActivity.this, "isNoticeSdkVersionOfLow", "true");
			}
		} else {
			// Create the Visualizer object and attach it to our media player.
			try {
				// Releases the previous player's Visualizer; on the first call none exists and the
				// exception is caught.
				mVisualizer.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mVisualizer = new Visualizer(mediaPlayer.getAudioSessionId());
			// Uses the largest capture size the device allows and requests only waveform data, at
			// half the maximum capture rate, for VisualizerView to draw.
			mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
			mVisualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
						public void onWaveFormDataCapture(Visualizer visualizer,
								byte[] bytes, int samplingRate) {
							mVisualizerView.updateVisualizer(bytes);
						}

						public void onFftDataCapture(Visualizer visualizer,
								byte[] bytes, int samplingRate) {
						}
					}, Visualizer.getMaxCaptureRate() / 2, true, false);

			mVisualizer.setEnabled(true);
		}
	}
}
