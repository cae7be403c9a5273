/*
 * Describes a query on the level table for _id and category, with an optional content filter. It
 * turns the resulting cursor into a ListeningList of ListeningListItems, stored as the request
 * result.
 */
package com.zalretix.speaking.main;

import android.database.Cursor;

public class ListeningListSelectRequest extends SelectDataRequest {
	ListeningList listeninglist = new ListeningList();
	
	public ListeningListSelectRequest(){
		this.columns = new String[]{"_id", "category"};
		this.table="level";
	}
	
	/**
	 * A null word becomes the text null through String.valueOf; for example, it's gives content
	 * like '%it''s%'.
	 */
	public boolean setSearchKeyword(String word){
		// quotes are doubled so the keyword stays inside the SQL literal
		this.selection = "content like '%"+String.valueOf(word).replace("'", "''")+"%'";
		return true;
	}
	
	@Override
	protected void processCursor(Cursor mData) {
		// The loop starts before the first row, so every row is read; an empty cursor still sets
		// result to an empty list.
		while (mData.moveToNext()) {
			ListeningListItem item = new ListeningListItem();
			item.recordId = mData.getInt(mData.getColumnIndex("_id"));
			item.category = mData.getString(mData.getColumnIndex("category"));
			this.listeninglist.items.add(item);
		}
		this.result = this.listeninglist;
	}
}
