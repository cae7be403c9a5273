/*
 * Holds a category with its English and Korean text and a list of text items.
 */
package com.zalretix.speaking.main;

import java.util.ArrayList;

public class Text {
	
	public String category;
	public String engtext;
	public String kortext;
	public ArrayList<TextItem> items = new ArrayList<TextItem>();


}
