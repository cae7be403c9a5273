/*
 * Opens the SQLite database SpeakingDB at version 1. When the database file does not exist yet,
 * SQLiteOpenHelper calls onCreate, which builds the table level with an autoincrement _id and four
 * TEXT columns.
 */
package com.zalretix.speaking.main;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	static final int DB_VERSION = 1;
	
	public DatabaseHelper(Context context) {
		super(context, "SpeakingDB", null, DB_VERSION);
	}	

	@Override
	public void onCreate(SQLiteDatabase db) {
		// startTime and endTime are stored as TEXT, so values come back as strings.
		String sql = "CREATE TABLE level ("
				+ "_id INTEGER PRIMARY KEY autoincrement , "
				+ "category TEXT ,"
				+ "filename TEXT ,"
				+ "startTime TEXT ,"
				+ "endTime TEXT"
				+ ");";
		db.execSQL(sql);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
		
	}

}
