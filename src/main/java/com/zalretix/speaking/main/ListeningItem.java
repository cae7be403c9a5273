/*
 * Holds one listening entry: its category, file name, and start and end times, all as strings,
 * plus a record id. It is Parcelable; CREATOR rebuilds an item through the private constructor,
 * which reads four strings in a fixed order.
 */
package com.zalretix.speaking.main;

import android.os.Parcel;
import android.os.Parcelable;

public class ListeningItem implements Parcelable{

	public String category;
	public String filename;
	public String startTime;
	public String endTime;
	/**
	 * Defaults to -1; neither constructor assigns it.
	 */
	public int recordId = -1;
	
	protected final static String getCurrentPoistion = null;
	
	public ListeningItem() {
		
	}
	
	public ListeningItem(String _category, String _filename, String _startTime, String _endTime) {
		this.category = _category;
		this.filename = _filename;
		this.startTime = _startTime;
		this.endTime = _endTime;
	}
	
	public String getCategory(){
		return category;
	}
	
	public String getFileName(){
		return filename;
	}
	
	public String getStartTime(){
		return startTime;
	}
	
	public String getEndTime(){
		return endTime;
	}
	
	@Override
    public String toString(){
		return super.toString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
	}

	public static final Parcelable.Creator<ListeningItem> CREATOR = new Parcelable.Creator<ListeningItem>() {
		public ListeningItem createFromParcel(Parcel in) {
			return new ListeningItem(in);
		}
		
		public ListeningItem[] newArray(int size) {
			return new ListeningItem[size];
		}
	};
	
	/**
	 * Reads category, filename, startTime and endTime in that order; recordId keeps its default of
	 * -1.
	 */
	private ListeningItem(Parcel in) {
		this.category = in.readString();
		this.filename = in.readString();
		this.startTime = in.readString();
		this.endTime = in.readString();
	}
}
