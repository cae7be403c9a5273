/*
 * Describes a query for the "_id" and "category" columns of the "level" table and collects every
 * returned row into a TextList that becomes the result.
 */
package com.zalretix.speaking.main;

import android.database.Cursor;

public class TextListSelectRequest extends SelectDataRequest {
	TextList textlist = new TextList();
	
	public TextListSelectRequest(){
		columns = new String[]{
				"_id",
				"category"
		};
		
		table = "level";
	}
	
	public boolean setSearchKeyword(String text){
		
		// quotes are doubled so the keyword stays inside the SQL literal
		selection = "content like '%" + String.valueOf(text).replace("'", "''") + "%'";
		return true;
	}
	
	/**
	 * Reads from the cursor's current position onward, and the TextList field is never cleared, so
	 * rows from a second call append to the first.
	 */
	protected void processCursor(Cursor mData){
		while (mData.moveToNext()) {
			TextListItem  item = new TextListItem();

			item.recordId = mData.getInt(mData.getColumnIndex("_id"));
			item.category = mData.getString(mData.getColumnIndex("category"));
	
			textlist.items.add(item);
		}
		
		result = textlist;
	}
}
