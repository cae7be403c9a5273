/*
 * Presents a cursor of rows with "_id" and "category" columns as list rows. getView reuses the
 * recycled row view or creates one, then fills it from getItem. getItem and getItemId share the
 * single cursor and reposition it on every call.
 */
package com.zalretix.speaking.main;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class TextListDBAdapter extends BaseAdapter{
	Context mContext;
	Cursor mData;
	
	public TextListDBAdapter(Context context, Cursor data){
		mContext = context;
		mData = data;
	}

	@Override
	public int getCount() {
		return mData.getCount();
	}

	@Override
	public Object getItem(int position) {
		TextListItem item = new TextListItem();
		// Going to the first row and then moving by position lands on the zero-based row, so
		// position 3 reaches the fourth row.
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
		// The cast assumes every recycled view came from this adapter.
		TextListItemView view = (TextListItemView)convertView;
		if(view == null){
			view = new TextListItemView(mContext);
		}
		view.setData((TextListItem)getItem(position));
		return view;
	}

}
