/*
 * Shows the category list from DataManager and a button that plays every clip in order. Tapping
 * the button rewinds DataManager to its first entry and builds a MediaPlayer for the current Data.
 * Each finished clip advances DataManager and builds the next player, wrapping to the first entry
 * when moveNext returns false, so playback loops until stopped. The adapter is told which Data is
 * playing so that row can be marked. Leaving the screen stops playback, and tapping a row, except
 * on the all-listening screen, sets DataManager's category and closes the activity.
 */
package com.zalretix.speaking.main;

import android.app.ListActivity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zalretix.speaking.commons.Flurry;

import java.io.IOException;
import java.util.ArrayList;

public class ListeningListActivity extends ListActivity {
	Context context;
    ListView listView;
    Button btn_totallistening;
    
 
    ListeningListItem listeninglistItem;
    MediaPlayer mediaPlayer;
    ListeningListAdapter mAdapter;
   TextView textview_listening_title;
   private ArrayList<Data> mStrings;
   String title;
    
    ListeningListItem[] items = new ListeningListItem[] {
    	new ListeningListItem("\uc778\uc0ac"), new ListeningListItem("\uad50\uc2e4\uc601\uc5b4"), new ListeningListItem("\uc0ac\ubb3c\ud655\uc778(\ub2e8\uc218)"),
    	new ListeningListItem("\uc0ac\ubb3c\ud655\uc778(\ubcf5\uc218)"), new ListeningListItem("\uc9c1\uc5c5"), new ListeningListItem("\uc18c\uac1c"), 
    	new ListeningListItem("\uc694\uc77c\uacfc \ub2ec"), new ListeningListItem("\uc18c\uc720"), new ListeningListItem("\uc2dc\uac04"), 
    	new ListeningListItem("\ub0a0\uc9dc")};
    
    

    /**
     * True while the looping playback started by the button runs; it decides which branch the next
     * button tap takes.
     */
    boolean isAllPlaying = false;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	setContentView(R.layout.listeninglist);
		
	// The caller may pass a title, and a fixed default is used without one; the title also decides
	// in onListItemClick whether row taps do anything.
	title = getIntent().getStringExtra("title");
	if(title==null){
		title = "Listening List";
	}
	 TextView textview_listening_title = (TextView) findViewById(R.id.textview_listening_title);
    textview_listening_title.setText(title);

    context = getApplicationContext();
    listView = (ListView) findViewById(android.R.id.list);
    // The adapter is built over this same list, so the position given to onListItemClick indexes
    // it directly.
    mStrings=DataManager.getInstance().getCategoryList();
    mAdapter=new ListeningListAdapter(this, mStrings);
    
    setListAdapter(mAdapter);
    
    // 전체듣기
        btn_totallistening = (Button) findViewById(R.id.btn_totallistening);
        // Each tap flips isAllPlaying: off to on restarts from the first entry, and on to off
        // releases the player; the button background swaps between two images to match.
        btn_totallistening.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!isAllPlaying) {
					Flurry.log(Flurry.CATEGORY_LIST, Flurry.ALL_PLAY);
					
					DataManager.getInstance().moveFirst();
					createPlayer();
					startPlayer();
					isAllPlaying=true;
					btn_totallistening.setBackgroundResource(R.drawable.btn_allplay2_off);
				} else {
					Flurry.log(Flurry.CATEGORY_LIST, Flurry.ALL_PLAY_STOP);
					
					stopPlayer();
					isAllPlaying=false;
					btn_totallistening.setBackgroundResource(R.drawable.btn_allplay2_on);
				} 
			}
		});
    }
    
    
	/**
	 * Does nothing when no player exists. Removing the completion listener before release means a
	 * stopped player can no longer chain to the next clip, and setPlayItem(null) unmarks the
	 * playing row.
	 */
	private void stopPlayer() {
	    if( mediaPlayer != null ) {
	        mediaPlayer.stop();
	        mediaPlayer.setOnCompletionListener(null);
	        mediaPlayer.release();
	        mediaPlayer = null;
	        this.mAdapter.setPlayItem(null);
	    }
	}
	
	
	private void startPlayer() {
	    if( mediaPlayer != null ) {
	        mediaPlayer.start();
	    }
	}
	
	
	/**
	 * Playback ends whenever the activity stops, and the flag is reset so the next button tap
	 * starts again from the first entry.
	 */
	@Override
	protected void onStop() {
	    super.onStop();
	    
	    stopPlayer();
	    isAllPlaying=false;
	}

	/**
	 * Builds a player for DataManager's current entry but does not start it, so callers follow it
	 * with startPlayer; any earlier player is released first, so at most one exists at a time.
	 */
	private void createPlayer() {
		Data data = DataManager.getInstance().getCurrentData();
	    
	    stopPlayer();
	    
	    mediaPlayer = MediaPlayer.create(ListeningListActivity.this,data.fileId);
	    this.mAdapter.setPlayItem(data);
	    
	    // when a clip ends, play the next one, wrapping around to the first
	    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			// Runs on the finished clip's player, which createPlayer then releases and replaces;
			// after the last entry, when moveNext reports false, moveFirst restarts the loop at
			// the first entry.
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
	    
	    // A failed prepare is only printed, and the caller still goes on to call startPlayer.
	    try {
	    	mediaPlayer.prepare();
	    } catch (IllegalStateException e) {
	    	e.printStackTrace();
	    } catch (IOException e) {
			e.printStackTrace();
		}
	    

	}
	
	@Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
		
		// On the all-listening screen rows are display only, so taps are ignored.
		if (title.equals(getText(R.string.all_listening_title))){
			return;
		}
		
		// The logged category number is one-based: position 0 logs CATEGORY followed by 1.
		Flurry.log(Flurry.CATEGORY_LIST, Flurry.CATEGORY+""+(position+1));
		
		// Picking a row records that row's category in DataManager, then closes this screen.
		DataManager.getInstance().setCategory(mStrings.get(position).category);
		finish();
	}
}
