/*
 * Hosts four study screens as tabs: listening, speaking, reading and writing. On creation it moves
 * the data manager to its first category and reads the starting tab index and a category from the
 * launching intent. It then passes that category on to each tab's activity. The TabHost is kept in
 * a static field so other screens, such as TextActivity, can switch tabs. Whenever the tab
 * changes, every media player registered with GlobalRepository is paused.
 */
package com.zalretix.speaking.main;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;

import com.zalretix.speaking.able.IMediaPlayer;
import com.zalretix.speaking.commons.GlobalRepository;

import java.util.Set;

public class SampleTabWidgetActivity extends TabActivity implements OnTabChangeListener {
	
	public static TabHost tabHost;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabmain);

		DataManager dm = DataManager.getInstance();
		dm.setFirstCategory();
		
		Intent mainintent = getIntent();
		// Defaults to the first tab, index 0, when the intent has no tabIndex; TextListActivity
		// sends 2 to open the reading tab.
		int tabIndex = mainintent.getIntExtra("tabIndex", 0);
		ListeningListItem category;
		// This is null when the intent carries no category extra, and it is forwarded unchanged to
		// each tab.
		category = mainintent.getParcelableExtra("category");
	
		tabHost = getTabHost();
		// Tab for listening
		TabSpec listeningspec = tabHost.newTabSpec("tab1");
		Intent listeningIntent = new Intent(this, ListeningActivity.class);
		listeningIntent.putExtra("category",category);
		listeningspec.setIndicator("Listening", getResources().getDrawable(R.drawable.ic_listening));    
		listeningspec.setContent(listeningIntent);
		tabHost.addTab(listeningspec);

		
		
		// Tab for speaking
		TabSpec recordingspec = tabHost.newTabSpec("tab2");
		Intent recordingIntent = new Intent(this, RecordingActivity.class);
		recordingIntent.putExtra("category",category);
		
		recordingspec.setIndicator("Speaking", getResources().getDrawable(R.drawable.ic_recording));
		recordingspec.setContent(recordingIntent);
		tabHost.addTab(recordingspec);

		// Tab for reading
		TabSpec textspec = tabHost.newTabSpec("tab3");
		Intent textIntent = new Intent(this, TextActivity.class);
		textIntent.putExtra("category",category);
		
		textspec.setIndicator("Reading", getResources().getDrawable(R.drawable.ic_reading));
		textspec.setContent(textIntent);
		tabHost.addTab(textspec);
		
		
		TabSpec dictationspec = tabHost.newTabSpec("tab4");
		Intent dictationIntent = new Intent(this, DictationBeforeActivity.class);
		dictationIntent.putExtra("category",category);
		
		dictationspec.setIndicator("Writing", getResources().getDrawable(R.drawable.ic_writing));
		dictationspec.setContent(dictationIntent);
		tabHost.addTab(dictationspec);

		
		// The tab is selected after all four are added, so indexes 0 to 3 refer to existing tabs.
		// The listener is attached only afterwards, so this first selection does not pause any
		// players.
		tabHost.setCurrentTab(tabIndex);
		
		tabHost.setOnTabChangedListener(this);
		
	}

	@Override
	public void onTabChanged(String tabId) {
		// Activities such as TextActivity register themselves here in onCreate, so switching tabs
		// stops their audio.
		Set<IMediaPlayer> players = GlobalRepository.getIMediaPlayer();
		for(IMediaPlayer player : players) {
			player.pauseMediaPlayer();
		}
	}
}
