/*
 * Describes a query on the level table for a recording's id, category, file name, start time and
 * end time. It converts each cursor row into a RecordingItem, collects them in a Recording, and
 * sets that as the result.
 */
package com.zalretix.speaking.main;

import android.database.Cursor;

public class RecordingSelectRequest extends SelectDataRequest {
	Recording recording = new Recording();
	
	public RecordingSelectRequest() {
		columns = new String[] { "_id", "category", "filename", "startTime", "endTime" };
		table = "level";
	}
	
	public boolean setSearchKeyword(String keyword) {
		// single quotes are doubled so the keyword stays inside the SQL literal
		selection = "content like '%"+ String.valueOf(keyword).replace("'", "''") + "%'";
		return true;
	}
	
	protected void processCursor(Cursor c) {
		while(c.moveToNext()) {
			RecordingItem item = new RecordingItem();
			
			// Columns are looked up by name, so their order in the columns array does not matter,
			// and both times are read as strings.
			item.recordId = c.getInt(c.getColumnIndex("_id"));
			item.category = c.getString(c.getColumnIndex("category"));
			item.filename= c.getString(c.getColumnIndex("filename"));
			item.startTime = c.getString(c.getColumnIndex("startTime"));
			item.endTime = c.getString(c.getColumnIndex("endTime"));
		
			// Items build up in the one recording field, so processing another cursor appends to
			// the same list.
			recording.items.add(item);
		}
		result = recording;
	}
	
	
}
