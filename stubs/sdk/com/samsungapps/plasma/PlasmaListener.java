package com.samsungapps.plasma;

import java.util.ArrayList;

/**
 * Stand-in for the Samsung Apps in-app purchase SDK (Plasma): the callbacks Plasma delivers to the
 * app, on the main thread. A status of 0 means success.
 */
public interface PlasmaListener {
	void onItemInformationListReceived(int transactionId, int statusCode, ArrayList<ItemInformation> itemInformationList);

	void onPurchaseItemFinished(int transactionId, int statusCode, PurchasedItemInformation purchasedItemInformation);

	void onPurchaseItemInitialized(int transactionId, int statusCode, PurchaseTicket purchaseTicket);

	void onPurchasedItemInformationListReceived(int transactionId, int statusCode,
			ArrayList<PurchasedItemInformation> purchasedItemInformationList);
}
