package com.samsungapps.plasma;

/**
 * Stand-in for the Samsung Apps in-app purchase SDK (Plasma): one bought item.
 */
public class PurchasedItemInformation {
	private final String itemId;

	PurchasedItemInformation(String itemId) {
		this.itemId = itemId;
	}

	public String getItemId() {
		return itemId;
	}
}
