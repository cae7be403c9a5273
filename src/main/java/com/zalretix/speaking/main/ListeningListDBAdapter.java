/*
 * Adapts a database cursor with _id and category columns to list rows. Every lookup repositions
 * the shared cursor by moving to the first row and then offsetting by the position. getView turns
 * that row's category into a Data for a ListeningListItemView, reusing a recycled view when one is
 * passed in.
 */
package com.zalretix.speaking.main;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class ListeningListDBAdapter extends BaseAdapter{
	Cursor mData;
	Context mContext;
	
	public ListeningListDBAdapter(final Context context, final Cursor cur) {
	    mContext = context;
	    mData = cur;
	}
	
	public int getCount() {
	    return mData.getCount();
	}

	/**
	 * moveToFirst followed by move(position) lands on row position, e.g. move(2) from row 0
	 * reaches row 2; the cursor is left on that row.
	 */
	public Object getItem(final int position) {       
		ListeningListItem item = new ListeningListItem();
		mData.moveToFirst();
		mData.move(position);
		item.recordId = mData.getInt(mData.getColumnIndex("_id"));
		item.category = mData.getString(mData.getColumnIndex("category"));
		return item;
	}

	public long getItemId(final int position) {
	    mData.moveToFirst();
	    mData.move(position);
	    return mData.getInt(mData.getColumnIndex("_id"));
	}
	
	public View getView(final int position, final View convertView, final ViewGroup parent) {

	    ListeningListItemView btv = (ListeningListItemView)convertView;
	    if (btv == null) {
	        btv = new ListeningListItemView(mContext);
	    }
	    
	    // The row view shows a Data; one is made from the row's category at the current level.
	    ListeningListItem item = (ListeningListItem)getItem(position);
	    // The row's adapter position and the current level are passed along with the category; the
	    // last argument is null.
	    btv.setData(new Data(DataManager.getInstance().getLevel(), position, item.category, null));
	    return btv;
	}
}
