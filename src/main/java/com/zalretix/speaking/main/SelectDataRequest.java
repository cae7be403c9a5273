/*
 * Base for table queries: a subclass fills in table, columns and selection, and its processCursor
 * stores what it builds in result.
 */
package com.zalretix.speaking.main;

import android.database.Cursor;

/**
 * A query on one table: subclasses name the table, columns and selection, and turn the cursor into
 * their result.
 */
public abstract class SelectDataRequest {
	protected String table;
	protected String[] columns;
	protected String selection;
	protected Object result;

	protected abstract void processCursor(Cursor cursor);
}
