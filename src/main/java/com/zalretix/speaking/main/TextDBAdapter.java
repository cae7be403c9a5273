/*
 * Presents cursor rows as sentence rows, each with a row id, a category and Korean and English
 * text. Every lookup moves the shared cursor to an absolute row. getView builds or reuses a
 * TextItemView and fills it from a freshly built TextItem.
 */
package com.zalretix.speaking.main;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class TextDBAdapter extends BaseAdapter {
	Cursor mData;
	Context mContext;

	public TextDBAdapter(Context c, Cursor d) {
		mContext = c;
		mData = d;
	}

	@Override
	public int getCount() {
		return mData.getCount();
	}

	@Override
	public Object getItem(int position) {
		TextItem item = new TextItem();		
		mData.moveToFirst();
		// moveToFirst followed by move(position) lands on that row: for position 2 the cursor goes
		// to row 0, then steps 2 rows.
		mData.move(position);
		item.recordId = mData.getInt(mData.getColumnIndex("_id"));
		item.category = mData.getString(mData.getColumnIndex("category"));
		item.kortext = mData.getString(mData.getColumnIndex("kortext"));
		item.engtext = mData.getString(mData.getColumnIndex("engtext"));
		
		return item;
	}

	@Override
	public long getItemId(int position) {
		mData.moveToFirst();
		mData.move(position);
		return mData.getInt(mData.getColumnIndex("_id"));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextItemView v = (TextItemView) convertView;
		if(v == null) {
			v = new TextItemView(mContext);
		}
		// The view type is the same TextItemView used by TextAdapter, so both adapters draw
		// identical rows.
		v.setData((PlayItem) getItem(position));
		
		return v;
	}

}
