/*
 * Lists the reading categories from a fixed array, and opens the tab screen on the reading tab for
 * the chosen category. onCreate copies the array into mStrings, which backs a TextListAdapter. A
 * tap wraps the tapped category in a ListeningListItem and starts SampleTabWidgetActivity with it.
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

public class TextListActivity extends ListActivity {
	Context context;
	
	ImageButton btn_totallistening;
	TextListAdapter mAdapter;
	ListView listView;
	
	TextListItem textlistItem;
	
	private ArrayList<TextListItem> mStrings = new ArrayList<TextListItem>();

	TextListItem[] items = { new TextListItem("인사"),
			new TextListItem("교실영어"), new TextListItem("사물확인(단수)"),
			new TextListItem("사물확인(복수)"), new TextListItem("직업"), new TextListItem("소개"),
			new TextListItem("요일과 달"), new TextListItem("소유"), new TextListItem("시간"),
			new TextListItem("날짜"), };

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textlist);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		context = getApplicationContext();
		listView = (ListView) findViewById(android.R.id.list);
		
		textlistItem = getIntent().getParcelableExtra("myData");
		
		for (int i = 0; i < items.length; i++) {
			mStrings.add(items[i]);
		}

		mAdapter = new TextListAdapter(this, mStrings);

		setListAdapter(mAdapter);
		
		
		btn_totallistening = (ImageButton) findViewById(R.id.btn_totallistening);
	}
	
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent intent = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
		// Index 2 is the third tab that SampleTabWidgetActivity adds, the reading tab.
		intent.putExtra("tabIndex", 2);
		// The position indexes mStrings, the same list the adapter shows, so the tapped row's
		// category is the one sent.
		intent.putExtra("category", new ListeningListItem(mStrings.get(position).category));
		startActivity(intent);
	}
}
