/*
 * Holds one recording's category, file name, and start and end times as text, plus its items in an
 * ArrayList.
 */
package com.zalretix.speaking.main;

import java.util.ArrayList;

public class Recording {
	public String category;
	public String filename;
	public String startTime;
	public String endTime;

	public ArrayList<RecordingItem> items = new ArrayList<RecordingItem>();
}
