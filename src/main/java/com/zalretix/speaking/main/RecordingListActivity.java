/*
 * Shows a fixed list of ten lesson categories on a portrait list screen. Tapping a row starts
 * SampleTabWidgetActivity on tab 1, passing that row's category wrapped in a ListeningListItem.
 */
package com.zalretix.speaking.main;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;

public class RecordingListActivity extends ListActivity{
	ListView listView;
	Context context;
	RecordingListAdapter mAdapter;
	ImageButton btn_totallistening;
	RecordingListItem recordinglistItem;
	private ArrayList<RecordingListItem> mStrings = new ArrayList<RecordingListItem>();
	/**
	 * The rows appear in this order. Click positions later index mStrings, which is filled from
	 * this array in the same order.
	 */
	RecordingListItem[] items = { 
		new RecordingListItem("인사"), 
		new RecordingListItem("교실영어"), 
		new RecordingListItem("사물확인(단수)") , 
		new RecordingListItem("사물확인(복수)"), 
		new RecordingListItem("직업"),
		new RecordingListItem("소개"),
		new RecordingListItem("요일과 달"),
		new RecordingListItem("소유"),
		new RecordingListItem("시간"),
		new RecordingListItem("날짜"),
		};
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recordinglist);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		context = getApplicationContext();
		listView=(ListView)findViewById(android.R.id.list);
		
		// Null when the starting intent has no "myData" extra.
		recordinglistItem = getIntent().getParcelableExtra("myData");
		// The adapter and the click handler both use mStrings, so each row position matches one
		// index in this list.
		for(int i=0;i<items.length;i++) {
			mStrings.add(items[i]);
		}
		mAdapter = new RecordingListAdapter(this,mStrings);
		setListAdapter(mAdapter);		
		btn_totallistening = (ImageButton) findViewById(R.id.btn_totallistening);
	}
	
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);	
		
		
		// Every row opens tab index 1; the category extra is the clicked row, in the type the tab
		// host reads.
		Intent i = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
		i.putExtra("tabIndex", 1);
		// The adapter was built on mStrings itself. Tapping the third row (position 2) therefore
		// sends the category of mStrings.get(2), the third item in the array above.
		i.putExtra("category",new ListeningListItem(mStrings.get(position).category));
		startActivity(i);
	}
}
