/*
 * Plain value holder for one playable entry: category id, position, start and end times as ints,
 * and two texts, with a toString that lists every field.
 */
package com.zalretix.speaking.main;

public class PlayItem {
	public PlayItem(int _categoryId, int _position, int _startTime, int _endTime, String _kortext, String _engtext){
		this.categoryId = _categoryId;
		this.position = _position;
		this.startTime = _startTime;
		this.endTime = _endTime;
		this.kortext = _kortext;
		this.engtext = _engtext; 
	}
	
	/**
	 * The constructor does not set this, so it stays -1 unless assigned afterwards.
	 */
	public int recordId=-1;
	public int categoryId;
	public int position;
	public int startTime;
	public int endTime;
	public String kortext;
	public String engtext;
	@Override
	public String toString() {
		return "PlayItem [recordId=" + recordId + ", categoryId=" + categoryId
				+ ", position=" + position + ", startTime=" + startTime
				+ ", endTime=" + endTime + ", kortext=" + kortext
				+ ", engtext=" + engtext + "]";
	}
}
