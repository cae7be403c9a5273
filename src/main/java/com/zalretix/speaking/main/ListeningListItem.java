/*
 * Holds one category name, optionally with the database row id it came from, and can travel in a
 * Parcel. Only the category is written, so an item rebuilt from a Parcel has recordId -1.
 */
package com.zalretix.speaking.main;

import android.os.Parcel;
import android.os.Parcelable;

public class ListeningListItem implements Parcelable  {
	public static final Parcelable.Creator<ListeningListItem> CREATOR = new Parcelable.Creator<ListeningListItem>() {  
        public ListeningListItem createFromParcel(Parcel in) {  
            return new ListeningListItem(in);  
        }  
   
        public ListeningListItem[] newArray(int size) {  
            return new ListeningListItem[size];  
        }  
    };
    
	private ListeningListItem(Parcel in) {  
		category = in.readString();    
    }  
	
	public ListeningListItem(){
		
	}
	
	public ListeningListItem(String _category){
		this.category = _category;
	}
	
	public String category;

	/**
	 * -1 marks an item not filled from a cursor row; the select request and the DB adapter set it
	 * from _id.
	 */
	public int recordId=-1;
	public String getCategory() {
		return category;
	}

	
	/**
	 * Returns Object's default text, not the category.
	 */
	public String toString(){
		return super.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flag) {
		out.writeString(category);
	}	
}
