/*
 * Queries the "_id", "category", "kortext" and "engtext" columns of the "level" table and fills a
 * Text with one TextItem per row, then publishes it as the result.
 */
package com.zalretix.speaking.main;

import android.database.Cursor;

public class TextSelectRequest extends SelectDataRequest {
	Text text = new Text();
	
	public TextSelectRequest(){
		columns = new String[]{
				"_id",
				"category",
				"kortext",
				"engtext"
		};
		
		table = "level";
	}
	
	public boolean setSearchKeyword(String text){
		
		// quotes are doubled so the keyword stays inside the SQL literal
		selection = "content like '%" + String.valueOf(text).replace("'", "''") + "%'";
		return true;
	}
	
	protected void processCursor(Cursor mData){
		// moveToNext advances one row per pass and returns false past the last row, ending the
		// loop; an empty cursor adds nothing but still sets the result.
		while (mData.moveToNext()) {
			TextItem  item = new TextItem();

			item.recordId = mData.getInt(mData.getColumnIndex("_id"));
			item.category = mData.getString(mData.getColumnIndex("category"));
			item.kortext = mData.getString(mData.getColumnIndex("kortext"));
			item.engtext = mData.getString(mData.getColumnIndex("engtext"));

			text.items.add(item);
		}
		
		result = text;
	}
}
