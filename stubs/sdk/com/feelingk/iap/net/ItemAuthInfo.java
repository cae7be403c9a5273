package com.feelingk.iap.net;

/**
 * Stand-in for the T store (SKT) in-app billing SDK: the answer to an item query, with the expiry
 * date as yyyyMMddHHmmss bytes.
 */
public class ItemAuthInfo {
	public int pCount;
	public byte[] pExpireDate;
}
