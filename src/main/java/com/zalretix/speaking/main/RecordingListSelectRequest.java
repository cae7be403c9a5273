/*
 * Describes a query on the level table for the _id and category columns, and turns the resulting
 * rows into a RecordingList of category items.
 */
package com.zalretix.speaking.main;

import android.database.Cursor;

public class RecordingListSelectRequest extends SelectDataRequest {
	RecordingList recordinglist = new RecordingList();
	
	public RecordingListSelectRequest() {
		columns = new String[] { "_id", "category"};
		table = "level";
	}
	
	public boolean setSearchKeyword(String keyword) {
		// single quotes are doubled so the keyword stays inside the SQL literal
		selection = "content like '%"+ String.valueOf(keyword).replace("'", "''") + "%'";
		return true;
	}
	
	protected void processCursor(Cursor c) {
		// Each row becomes one item holding only its category, appended to the single
		// recordinglist field, so a second call adds to the earlier results.
		while(c.moveToNext()) {
			RecordingListItem item = new RecordingListItem();			
			item.category = c.getString(c.getColumnIndex("category"));
			recordinglist.items.add(item);
			
		}
		result = recordinglist;
		
	}
	
	
}
