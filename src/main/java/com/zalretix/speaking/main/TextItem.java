/*
 * Extends PlayItem with a category and a parcel form of three strings.
 */
package com.zalretix.speaking.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sentence with its category; only category, kortext and engtext go into a parcel.
 */
public class TextItem extends PlayItem implements Parcelable {
	public static final Parcelable.Creator<TextItem> CREATOR = new Parcelable.Creator<TextItem>() {
		public TextItem createFromParcel(Parcel in) {
			// Reads category, engtext and kortext in the order writeToParcel writes them, which is
			// also the constructor's parameter order. The other PlayItem values come back as the
			// constructor's fixed -1, -1, 0 and 0.
			return new TextItem(in.readString(), in.readString(), in.readString());
		}

		public TextItem[] newArray(int size) {
			return new TextItem[size];
		}
	};

	public String category;

	public TextItem() {
		this(null, null, null);
	}

	public TextItem(String _category, String _engtext, String _kortext) {
		super(-1, -1, 0, 0, _kortext, _engtext);
		this.category = _category;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(category);
		out.writeString(engtext);
		out.writeString(kortext);
	}
}
