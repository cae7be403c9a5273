/*
 * Carries one recording category and its row id, and implements Parcelable so it can be put into
 * intents. The CREATOR rebuilds an item through the private constructor, which reads the category
 * string from the parcel.
 */
package com.zalretix.speaking.main;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordingListItem implements Parcelable {
	
	/**
	 * Every constructor leaves this at -1; a real row id is assigned only by code such as
	 * RecordingListDBAdapter.getItem.
	 */
	public int recordId=-1;
	public String category;

	public RecordingListItem(){}

	private RecordingListItem(Parcel in) {
		category = in.readString();
		
	}
	

	public RecordingListItem(String string) {
		category = string;
	}
	
	public String getCategory() {
		return category;
	}

	public String toString() {
        return super.toString();
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
	
	public static final Parcelable.Creator<RecordingListItem> CREATOR = new Parcelable.Creator<RecordingListItem>() {
		public RecordingListItem createFromParcel(Parcel in) {
			return new RecordingListItem(in);
		}

		public RecordingListItem[] newArray(int size) {
			return new RecordingListItem[size];
		}
	};
	
}
