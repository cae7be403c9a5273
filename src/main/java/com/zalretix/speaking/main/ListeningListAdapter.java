/*
 * Builds one ListeningListItemView per row, reusing recycled views, and marks the single row whose
 * Data is the current play item.
 */
package com.zalretix.speaking.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Rows of the category list; the Data set with setPlayItem shows the playing icon.
 */
public class ListeningListAdapter extends BaseAdapter {
	Context mContext;
	ArrayList<Data> items;
	Data playItem;

	public ListeningListAdapter(Context context, ArrayList<Data> data) {
		mContext = context;
		items = data;
	}

	/**
	 * Null marks no row.
	 */
	public void setPlayItem(Data data) {
		playItem = data;
		notifyDataSetChanged();
	}

	public int getCount() {
		// A null list counts as empty, so the list asks for no rows.
		return items != null ? items.size() : 0;
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are always of this type, because this adapter creates no other kind.
		ListeningListItemView view = (ListeningListItemView) convertView;
		if (view == null) {
			view = new ListeningListItemView(mContext);
		}
		Data data = items.get(position);
		view.setData(data);
		// The comparison is by reference, so only the same Data instance passed to setPlayItem is
		// marked. Another instance with the same content is not.
		view.setPlaying(data == playItem);
		return view;
	}
}
