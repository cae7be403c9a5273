/*
 * Holds one listening category: its name, audio file name, items, and start and end times kept as
 * strings.
 */
package com.zalretix.speaking.main;

import java.util.ArrayList;

public class Listening {
	public String category;
	
	public String filename;
	
	public ArrayList<ListeningItem> items = new ArrayList<ListeningItem>();
	
	public String startTime;
	
	public String endTime;
}
