/*
 * Holds SQL column names as constants. The strings category, filename, startTime, endTime and _id
 * match columns that DatabaseHelper creates, and "level" matches its table name.
 */
package com.zalretix.speaking.main;

public class DBScheme {

	static final class ItemTable {
	    public static final String FIELD_NAME = "level";
	    public static final String CATEGORY_NAME = "category";
	    public static final String FILE_NAME = "filename";
	    public static final String ENGTEXT = "engtext";
	    public static final String KORTEXT = "kortext"; 
	    public static final String START_TIME = "startTime"; 
	    public static final String END_TIME = "endTime"; 
	    public static final String ID = "_id"; 
	     
	}

}
