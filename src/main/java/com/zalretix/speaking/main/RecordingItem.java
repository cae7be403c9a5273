/*
 * A plain holder with public fields; recordId stays -1 until someone assigns it.
 */
package com.zalretix.speaking.main;

/**
 * One recording row of table "level", times kept as strings.
 */
public class RecordingItem {
	public int recordId = -1;
	public String category;
	public String filename;
	public String startTime;
	public String endTime;
}
