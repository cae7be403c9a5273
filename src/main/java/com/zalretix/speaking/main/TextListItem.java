/*
 * A category name with a record id, parcelled through the private Parcel constructor that CREATOR
 * calls.
 */
package com.zalretix.speaking.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only category, so recordId comes back as -1 after unparcelling.
 */
public class TextListItem implements Parcelable {
	public static final Parcelable.Creator<TextListItem> CREATOR = new Parcelable.Creator<TextListItem>() {
		public TextListItem createFromParcel(Parcel in) {
			return new TextListItem(in);
		}

		public TextListItem[] newArray(int size) {
			return new TextListItem[size];
		}
	};

	public String category;
	/**
	 * -1 is the starting value and no constructor sets another, so only a direct assignment
	 * changes it.
	 */
	public int recordId = -1;

	private TextListItem(Parcel in) {
		// This single readString matches the single writeString in writeToParcel.
		category = in.readString();
	}

	public TextListItem() {
	}

	public TextListItem(String _category) {
		this.category = _category;
	}

	public String getCategory() {
		return category;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(category);
	}
}
