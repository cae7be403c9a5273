/*
 * Describes one category of one level: its sort position, name, audio Uri and the PlayItems that
 * DataManager appends to it.
 */
package com.zalretix.speaking.main;

import android.net.Uri;

import java.util.ArrayList;

public class Data implements Comparable<Data>{
	public int level;
	public int categoryOrder;
	public String category;
	public Uri fileId;
	
	/**
	 * Starts empty and is filled by DataManager.loadDatum.
	 */
	public ArrayList<PlayItem> items = new ArrayList<PlayItem>();

	public Data(int level, int categoryOrder, String category, Uri fileId) {
		this.level = level;
		this.categoryOrder = categoryOrder;
		this.category=category;
		this.fileId=fileId;
	}
	
	@Override
	public String toString() {
		return "Data [level=" + level + ", categoryOrder=" + categoryOrder
				+ ", category=" + category + ", fileId=" + fileId + ", items="
				+ items + "]";
	}

	/**
	 * Sorts ascending by categoryOrder. For example, comparing order 2 with order 5 gives -3, so 2
	 * comes first in getCategoryList.
	 */
	@Override
	public int compareTo(Data another) {
		return categoryOrder - another.categoryOrder;
	}
	
}
