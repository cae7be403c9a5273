/*
 * Shows a fixed list of category names in the platform's one-line list layout. onCreate copies the
 * array into mStrings and hands that list to an ArrayAdapter, which shows each string as one row.
 */
package com.zalretix.speaking.main;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class SimpleListActivity extends ListActivity {

	private ArrayList<String> mStrings = new ArrayList<String>();

	String[] items = { "인사", "교실영어", "사물확인(단수)", "사물확인(복수)", "직업", "소개", "요일과 달", "소유",
			"시간", "날짜", };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		for (int i = 0; i < items.length; i++) {
			mStrings.add(items[i]);
		}

		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mStrings));

	}

}
