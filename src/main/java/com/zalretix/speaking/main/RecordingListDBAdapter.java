/*
 * Presents the rows of a database cursor as a list of recording categories. The adapter keeps the
 * cursor it is given and repositions it on every lookup, so each call to getItem or getItemId
 * moves that shared cursor. getView builds or reuses a RecordingListItemView and fills it from a
 * freshly built RecordingListItem.
 */
package com.zalretix.speaking.main;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class RecordingListDBAdapter extends BaseAdapter {
	Cursor mData;
	Context mContext;
	
	public RecordingListDBAdapter(Context c, Cursor d) {
		mContext = c;
		mData = d;
	}

	@Override
	public int getCount() {
		return mData.getCount();
	}

	@Override
	public Object getItem(int position) {
		RecordingListItem item = new RecordingListItem();		
		// Moving to the first row and then by position gives an absolute row: for position 3 the
		// cursor goes to row 0, then steps 3 rows to row 3.
		mData.moveToFirst();
		mData.move(position);
		item.recordId = mData.getInt(mData.getColumnIndex("_id"));
		item.category = mData.getString(mData.getColumnIndex("category"));
	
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
		// The cast expects a RecordingListItemView, the only view type this adapter creates.
		RecordingListItemView v = (RecordingListItemView) convertView;
		if(v == null) {
			v = new RecordingListItemView(mContext);
		}
		v.setData((RecordingListItem) getItem(position));
		
		return v;
	}

}
