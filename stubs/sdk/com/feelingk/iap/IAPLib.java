package com.feelingk.iap;

import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the T store (SKT) in-app billing SDK. No store is reached: nothing is bought
 * unless a test names the bought product ids with setPurchased.
 */
public class IAPLib {
	static final Set<String> purchased = new HashSet<String>();

	/**
	 * For tests only: from now on the store answers that exactly these product ids are bought.
	 */
	public static void setPurchased(String... productIds) {
		purchased.clear();
		purchased.addAll(Arrays.asList(productIds));
	}

	/**
	 * The callbacks the store delivers to the app, on the main thread.
	 */
	public interface OnClientListener {
		void onItemPurchaseComplete();

		Boolean onItemQueryComplete();

		void onItemUseQuery(ItemUse item);

		void onWholeQuery(ItemAuth[] items);

		void onItemAuthInfo(ItemAuthInfo itemAuth);

		void onJoinDialogCancel();

		void onDlgError();

		void onDlgAutoPurchaseInfoCancel();

		void onDlgPurchaseCancel();

		void onPurchaseDismiss();

		void onError(int code, int detail);
	}
}
