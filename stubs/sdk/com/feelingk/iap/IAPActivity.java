package com.feelingk.iap;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the T store (SKT) in-app billing SDK: the Activity the store screens extend. It
 * answers from IAPLib's bought set, on the main thread: an unknown product is not a member
 * (onError 2007/4) and its purchase fails (onError 2002).
 */
public class IAPActivity extends Activity {
	/** Error of the item query and purchase, and the membership check with its "not joined" detail. */
	static final int ERR_ITEM_QUERY = 2002;
	static final int ERR_JOIN_CHECK = 2007;
	static final int DETAIL_NOT_JOINED = 4;
	static final int DETAIL_PURCHASE_FAILED = 1;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private IAPLib.OnClientListener listener;

	public void IAPLibInit(IAPLibSetting setting) {
		listener = setting.ClientListener;
	}

	public void sendItemAuth(final String productId) {
		handler.post(new Runnable() {
			public void run() {
				if (IAPLib.purchased.contains(productId)) {
					ItemAuthInfo info = new ItemAuthInfo();
					Calendar expiry = Calendar.getInstance();
					expiry.add(Calendar.MONTH, 1);
					info.pExpireDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(expiry.getTime()).getBytes();
					info.pCount = 1;
					listener.onItemAuthInfo(info);
				} else {
					listener.onError(ERR_JOIN_CHECK, DETAIL_NOT_JOINED);
				}
			}
		});
	}

	public void popPurchaseDlg(final String productId, String bpInfo, String tid, String userId) {
		handler.post(new Runnable() {
			public void run() {
				if (IAPLib.purchased.contains(productId)) {
					listener.onItemPurchaseComplete();
				} else {
					listener.onError(ERR_ITEM_QUERY, DETAIL_PURCHASE_FAILED);
				}
			}
		});
	}

	public void sendItemWholeAuth() {
		handler.post(new Runnable() {
			public void run() {
				List<ItemAuth> items = new ArrayList<ItemAuth>();
				for (String productId : IAPLib.purchased) {
					ItemAuth item = new ItemAuth();
					item.pId = productId;
					item.pName = productId;
					items.add(item);
				}
				listener.onWholeQuery(items.toArray(new ItemAuth[0]));
			}
		});
	}
}
