package com.feelingk.iap.net;

/**
 * Stand-in for the T store (SKT) in-app billing SDK: one bought product of the whole query.
 */
public class ItemAuth {
	public String pId;
	public String pName;
}
