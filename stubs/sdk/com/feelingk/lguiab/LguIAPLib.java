package com.feelingk.lguiab;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.feelingk.lguiab.vo.IAPLibSetting;
import com.feelingk.lguiab.vo.ProductItemInfo;
import com.feelingk.lguiab.vo.UseItemInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the LG U+ in-app billing SDK: the Activity the store screens extend. No store is
 * reached: nothing is bought unless a test names the bought product ids with setPurchased. It
 * answers on the main thread: the whole query lists the bought products (named by their ids), and
 * the purchase of an unknown product is refused (lguIABonError 1/1).
 */
public class LguIAPLib extends Activity {
	/** The refusal of a purchase: its result code and a detail other than 15 (read as "bought"). */
	static final int ERR_PURCHASE = 1;
	static final int DETAIL_REFUSED = 1;

	static final Set<String> purchased = new HashSet<String>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnClientListener listener;

	/**
	 * For tests only: from now on the store answers that exactly these product ids are bought.
	 */
	public static void setPurchased(String... productIds) {
		purchased.clear();
		purchased.addAll(Arrays.asList(productIds));
	}

	public void LguIAPLibInit(IAPLibSetting setting) {
		listener = setting.ClientListener;
	}

	public void lguIABsendItemWholeAuth() {
		handler.post(new Runnable() {
			public void run() {
				List<ProductItemInfo> items = new ArrayList<ProductItemInfo>();
				for (String productId : purchased) {
					items.add(new ProductItemInfo(productId));
				}
				listener.lguIABonWholeQuery(items);
			}
		});
	}

	public void lguIABpopPurchaseDlg(Activity activity, String appId, final String pid, String bpUri, String bpData,
			IAPLibSetting setting) {
		final OnClientListener client = setting.ClientListener;
		handler.post(new Runnable() {
			public void run() {
				if (purchased.contains(pid)) {
					client.lguIABonItemPurchaseComplete();
				} else {
					client.lguIABonError(ERR_PURCHASE, DETAIL_REFUSED);
				}
			}
		});
	}

	/**
	 * The callbacks the store delivers to the app, on the main thread.
	 */
	public interface OnClientListener {
		void lguIABonItemPurchaseComplete();

		void lguIABonError(int retCode, int purchaseRetCode);

		void lguIABonDlgPurchaseCancel();

		boolean lguIABonItemQueryComplete();

		void lguIABonDlgClick();

		void lguIABonItemUseQuery(UseItemInfo itemUseInfo);

		void lguIABonItemAuthInfo(ProductItemInfo productItem);

		void lguIABonWholeQuery(List<ProductItemInfo> productItems);
	}
}
