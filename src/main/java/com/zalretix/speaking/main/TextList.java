/*
 * Groups a category name with its list of TextListItem entries.
 */
package com.zalretix.speaking.main;

import java.util.ArrayList;

public class TextList {
	
	public String category;
	public ArrayList<TextListItem> items = new ArrayList<TextListItem>();


}
