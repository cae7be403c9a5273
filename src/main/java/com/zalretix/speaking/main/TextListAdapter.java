/*
 * Shows TextListItem rows through TextListItemView, creating a view only for a row that has none
 * and reusing it afterwards.
 */
package com.zalretix.speaking.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class TextListAdapter extends BaseAdapter {
	Context mContext;
	ArrayList<TextListItem> items;

	public TextListAdapter(Context context, ArrayList<TextListItem> data) {
		mContext = context;
		items = data;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextListItemView view = (TextListItemView) convertView;
		if (view == null) {
			view = new TextListItemView(mContext);
		}
		// Only setData changes when a view is reused, so setData has to redraw the whole row.
		view.setData(items.get(position));
		return view;
	}
}
