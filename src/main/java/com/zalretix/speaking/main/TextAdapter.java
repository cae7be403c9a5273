/*
 * Supplies the reading list rows from a list of PlayItem objects and remembers which one is
 * playing. setData swaps the list and clears the playing item, and setPlaying moves the highlight.
 * Both call notifyDataSetChanged so the visible rows are redrawn.
 */
package com.zalretix.speaking.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class TextAdapter extends BaseAdapter {

	ArrayList<PlayItem> items;
	Context mContext;
	PlayItem playingItem;
	
	public TextAdapter(Context context, ArrayList<PlayItem> data) {
		mContext = context;
		items = data;
	}
	
	public void setData(ArrayList<PlayItem> data) {
		items = data;
		playingItem = null;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list, such as the one TextActivity passes to the constructor, counts as empty.
		return items!=null?items.size():0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		TextItemView v = (TextItemView) convertView;
		
		if(v == null) {
			v = new TextItemView(mContext);
		}
		
		v.setData((PlayItem) getItem(position));

		// The comparison is by identity, so only the exact object passed to setPlaying is shown as
		// playing, and every other row is reset.
		if(playingItem == getItem(position))
			v.setPlaying(true);
		else
			v.setPlaying(false);
		return v;
	}

	public PlayItem getData(int position) {
		return items.get(position);
	}

	public void setPlaying(PlayItem playItem) {
		playingItem = playItem;
		notifyDataSetChanged();
	}
}
