/*
 * Reading screen that lists the sentences of the current category and plays a sentence's audio
 * span when it is tapped. The category comes from the DataManager singleton, which the other tabs
 * share. setData loads its items into a TextAdapter and rebuilds the MediaPlayer for the
 * category's audio resource. A tap seeks to the item's start time, and a PlayTrackingThread pauses
 * playback at its end time. The player is released on stop, when the phone rings and on a tab
 * change, and onResume asks for confirmation in a dialog before the list is shown.
 */
package com.zalretix.speaking.main;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalretix.speaking.able.IMediaPlayer;
import com.zalretix.speaking.commons.Flurry;
import com.zalretix.speaking.commons.GlobalRepository;
import com.zalretix.speaking.commons.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class TextActivity extends ListActivity implements IMediaPlayer {
	Context context;
	
	private ImageButton btn_totallistening;
	TextAdapter mAdapter;
	private ImageView btn_textlist;
	private TextView title;
	private TextView category;
	
	private ImageButton categoryback;
	private ImageButton categoryforward;
	
	ListView listView;
	
	MediaPlayer mediaPlayer;
	
	private ArrayList<PlayItem> mStrings;
	
	Handler mHandler = new Handler();	
	
	PlayTrackingThread mTracking;
	
	TextItem textItem;
	private Data mData;
	private MyPhoneStateListener phoneStateListener = new MyPhoneStateListener();

	TextItem[] items = { new TextItem("인사", "hello", "안녕하세요?"),
			new TextItem("인사", "Good Morning", "안녕") };

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(Utils.isTablet(this)){
			setContentView(R.layout.tablet_text);
		} else {
			setContentView(R.layout.text);
		}
		
		// Registering lets SampleTabWidgetActivity call pauseMediaPlayer when the user switches
		// tabs.
		GlobalRepository.addIMediaPlyer(this);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// 전화가 왔을때 미디어플레이어가 중지한다.
		TelephonyManager teleMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Call state changes go to MyPhoneStateListener, and onDestroy unregisters it with
		// LISTEN_NONE.
		teleMgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		
		context = getApplicationContext();
		listView = (ListView) findViewById(android.R.id.list);
		category = (TextView) findViewById(R.id.category);

		categoryback = (ImageButton) findViewById(R.id.categoryback);
		categoryback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Flurry.log(Flurry.READING, Flurry.CATEGORY_BACK);
				// Moves the shared DataManager position; setData then reloads the list and player
				// if the current data is now a different object from mData.
				DataManager.getInstance().movePrev();
				setData();
			}
		});
	
		categoryforward = (ImageButton) findViewById(R.id.categoryforward);
		categoryforward.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Flurry.log(Flurry.READING, Flurry.CATEGORY_FORWARD);
				DataManager.getInstance().moveNext();
				
				setData();
			}
		});
		
		textItem = getIntent().getParcelableExtra("myData");
		// The adapter starts with no items, and getCount returns 0 until setData supplies the
		// current category's list.
		mAdapter = new TextAdapter(this, null);

		Intent text = getIntent();
		
		ListeningListItem category = text.getParcelableExtra("category");
		TextItem kortext = text.getParcelableExtra("kortext");
		TextItem engtext = text.getParcelableExtra("engtext");
		
		btn_textlist = (ImageView) findViewById(R.id.btn_textlist);
	   	btn_textlist.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Flurry.log(Flurry.READING, Flurry.CATEGORY_LIST);
				Intent intent = new Intent(getApplicationContext(),ListeningListActivity.class);
				intent.putExtra("title", "Reading List");
				startActivity(intent);
			}
		});
	}

    @Override
    protected void onResume() {
    	super.onResume();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Cancelling the dialog or pressing the neutral button returns to the first tab. Only the
		// positive button attaches the adapter, so the sentences are shown only after
		// confirmation.
		AlertDialog alertDialog = builder.setMessage(getText(R.string.reading_warning)).setOnCancelListener(new OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				Flurry.log(Flurry.READING, Flurry.POPUP_CANCEL);
				SampleTabWidgetActivity.tabHost.setCurrentTab(0);
			}
		}).setPositiveButton(getText(R.string.reading_confirm), new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Flurry.log(Flurry.READING, Flurry.POPUP_OK);
				setListAdapter(mAdapter);
			}
			})
        .setNeutralButton(getText(R.string.reading_again), new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Flurry.log(Flurry.READING, Flurry.POPUP_CANCEL);
				SampleTabWidgetActivity.tabHost.setCurrentTab(0);
			}
			}).create();
		
		alertDialog.show();
		
		// Runs on every resume. Because onStop releases the player and sets mediaPlayer to null,
		// the early return in setData is skipped and a new player is built.
		setData();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	Flurry.log(Flurry.READING, Flurry.SENTENCE + (position+1));
		// The position indexes mData.items, the same list handed to the adapter, so the tapped row
		// and the play item match.
		PlayItem playItem = mData.items.get(position);
		// A new player is built on each tap, which also stops any sentence that is already
		// playing.
		createPlayer();
		// When tracking reaches the end time, the watermark listener pauses the player, so only
		// the span from startTime to endTime is heard.
		mTracking.setWaterMark(playItem.endTime);
		
		mTracking.startTracking();
		mediaPlayer.seekTo(playItem.startTime);
		mediaPlayer.start();
		
		// Marks this item so the adapter draws its row with the playing speaker icon.
		mAdapter.setPlaying(playItem);
	}

	@Override
    protected void onStart() {
    	super.onStart();
	
    }

	public void setData() {
		// Skips the reload when the current data is the same object and a player still exists; any
		// other Data object causes a full reload.
		if(mData == DataManager.getInstance().getCurrentData() && mediaPlayer != null)
			return;
		mData = DataManager.getInstance().getCurrentData();
		category.setText(mData.category);
		mAdapter.setData(mData.items);
		createPlayer();
	}

	/**
	 * Does nothing when no player exists. The listeners are removed first, so the tracking thread
	 * has nothing to call back into while the player is released. Setting mediaPlayer to null
	 * marks the released state that setData and the watermark callback check.
	 */
	private void stopPlayer(){
		if (mediaPlayer != null){
			mTracking.setOnPlayTimeReportListener(null);
			mTracking.setOnWatermarkCompletedListener(null);
			mTracking.stopTracking();
			mTracking.stopThread();
			mediaPlayer.stop();
			mediaPlayer.setOnCompletionListener(null);
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
	/**
	 * Needs both mTracking and mediaPlayer to exist; the watermark callback checks mediaPlayer for
	 * null before calling this.
	 */
	private void pausePlayer(){
		mTracking.stopTracking();
		mediaPlayer.pause();
		mAdapter.setPlaying(null);
	}

    @Override
    protected void onStop() {
    	super.onStop();

    	stopPlayer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
	}

	/**
	 * Reads the current data from DataManager, not from mData, and releases any old player before
	 * creating one for data.fileId. Exceptions from prepare are only printed, and the method
	 * carries on.
	 */
	private void createPlayer(){
		Data data = DataManager.getInstance().getCurrentData();
		
		stopPlayer();
		mediaPlayer = MediaPlayer.create(this, data.fileId);
		mTracking = new PlayTrackingThread(mHandler, mediaPlayer);
		mTracking.setOnWatermarkCompletedListener(new PlayTrackingThread.OnWatermarkCompletedListener() {
			
			@Override
			public void onWatermarkCompleted(int position) {
				// Guards against a callback that arrives after stopPlayer has cleared the player.
				if(mediaPlayer != null){
					pausePlayer();
				}
			}
		});
		mTracking.setOnPlayTimeReportListener(new PlayTrackingThread.OnPlayTimeReportListener() {
			
			@Override
			public void onPlayedTime(int position) {
			}
		});
		mTracking.start();
		mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// When the audio runs to its end, the highlighted row is cleared.
				TextActivity.this.mAdapter.setPlaying(null);
				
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
	

	class MyPhoneStateListener extends PhoneStateListener{
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch(state){
			// Only ringing releases the player; the idle and off-hook states leave it as it is.
			case TelephonyManager.CALL_STATE_RINGING:
				stopPlayer();
				break;
			case TelephonyManager.CALL_STATE_IDLE:
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				break;
			}
		}
		
		
	}

	@Override
	public void pauseMediaPlayer() {
		// Called by SampleTabWidgetActivity on a tab change. It releases the player fully rather
		// than pausing it, and the next setData or row tap builds a new one.
		Log.i("", "pauseMediaPlayer textactivity");
		stopPlayer();
	}
	
}
