/*
 * Follows the same query pattern as ListeningListSelectRequest but also reads filename, startTime
 * and endTime. It builds one ListeningItem per row into a single Listening that becomes the
 * result. The times are kept as the strings the cursor returns.
 */
package com.zalretix.speaking.main;

import android.database.Cursor;

public class ListeningSelectRequest extends SelectDataRequest {

	Listening listening = new Listening();
	
	public ListeningSelectRequest(){
		this.columns = new String[]{"_id",
				"category",
				"filename",
				"startTime",
				"endTime"};
		this.table="level";
	}
	
	/**
	 * Example: the keyword o'clock yields content like '%o''clock%', and a null keyword searches
	 * for the text null.
	 */
	public boolean setSearchKeyword(String word){
		// quotes are doubled so the keyword stays inside the SQL literal
		this.selection = "content like '%"+String.valueOf(word).replace("'", "''")+"%'";
		return true;
	}
	
	
	@Override
	protected void processCursor(Cursor mData) {
		// Rows are appended to the listening field created with this request, one ListeningItem
		// per row.
		while (mData.moveToNext()) {
			ListeningItem item = new ListeningItem();
			item.recordId = mData.getInt(mData.getColumnIndex("_id"));
			item.category = mData.getString(mData.getColumnIndex("category"));
			item.filename = mData.getString(mData.getColumnIndex("filename"));
			item.startTime = mData.getString(mData.getColumnIndex("startTime"));
			item.endTime = mData.getString(mData.getColumnIndex("endTime"));
			listening.items.add(item);
		}
		this.result = listening;
	}
}
