package com.samsungapps.plasma;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Samsung Apps in-app purchase SDK (Plasma). No store is reached: nothing is
 * bought unless a test names the bought item ids with setPurchased. It answers on the main
 * thread: the purchased-item list (status 0) holds the bought items, and the purchase of an
 * unknown item finishes with STATUS_PURCHASE_FAILED and no item.
 */
public class Plasma {
	/** The status of a refused purchase; the screens read only status 0 as bought. */
	static final int STATUS_PURCHASE_FAILED = 1;

	static final Set<String> purchased = new HashSet<String>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private PlasmaListener listener;

	/**
	 * For tests only: from now on the store answers that exactly these item ids are bought.
	 */
	public static void setPurchased(String... itemIds) {
		purchased.clear();
		purchased.addAll(Arrays.asList(itemIds));
	}

	public Plasma(String itemGroupId, Activity activity) {
	}

	public void setPlasmaListener(PlasmaListener listener) {
		this.listener = listener;
	}

	/** No store is reached, so the developer (test) flag changes nothing. */
	public void setDeveloperFlag(int flag) {
	}

	/** Lists every bought item; the start and end numbers are not applied. */
	public void requestPurchasedItemInformationList(final int transactionId, int startNum, int endNum) {
		handler.post(new Runnable() {
			public void run() {
				ArrayList<PurchasedItemInformation> items = new ArrayList<PurchasedItemInformation>();
				for (String itemId : purchased) {
					items.add(new PurchasedItemInformation(itemId));
				}
				listener.onPurchasedItemInformationListReceived(transactionId, 0, items);
			}
		});
	}

	public void requestPurchaseItem(final int transactionId, final String itemId) {
		handler.post(new Runnable() {
			public void run() {
				if (purchased.contains(itemId)) {
					listener.onPurchaseItemFinished(transactionId, 0, new PurchasedItemInformation(itemId));
				} else {
					listener.onPurchaseItemFinished(transactionId, STATUS_PURCHASE_FAILED, null);
				}
			}
		});
	}
}
