/*
 * Groups ListeningListItem entries under one category; items starts as an empty list.
 */
package com.zalretix.speaking.main;

import java.util.ArrayList;

public class ListeningList {
	public String category;
	public ArrayList<ListeningListItem> items = new ArrayList<ListeningListItem>();
}
