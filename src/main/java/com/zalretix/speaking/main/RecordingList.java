/*
 * Pairs a category name with its list items.
 */
package com.zalretix.speaking.main;

import java.util.ArrayList;

public class RecordingList {
	public String category;
	public ArrayList<RecordingListItem> items = new ArrayList<RecordingListItem>();
}
