package com.kt.olleh.inapp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kt.olleh.inapp.net.ResDIList;
import com.kt.olleh.inapp.net.ResDIListRecord;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * Stand-in for the KT olleh in-app billing SDK: the Activity the store screens extend. No store is
 * reached: nothing is bought unless a test names the bought DI ids with setPurchased. It answers
 * on the main thread: the usable-DI list holds the bought DIs (titled by their ids), and the
 * purchase of an unknown DI fails with OnError(ERR_NOT_PURCHASED, a message naming it).
 */
public class KTInAppActivity extends Activity {
	/** The code of a refused purchase; the screens show the message of "B..." codes. */
	static final String ERR_NOT_PURCHASED = "B001";

	static final Set<String> purchased = new HashSet<String>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnInAppListener listener;

	/**
	 * For tests only: from now on the store answers that exactly these DI ids are bought.
	 */
	public static void setPurchased(String... diIds) {
		purchased.clear();
		purchased.addAll(Arrays.asList(diIds));
	}

	public void init(OnInAppListener listener) {
		this.listener = listener;
	}

	public void getDIUsableList(String appId) {
		handler.post(new Runnable() {
			public void run() {
				Vector<ResDIListRecord> records = new Vector<ResDIListRecord>();
				for (String diId : purchased) {
					records.add(new ResDIListRecord(diId, diId));
				}
				listener.OnResultAPI("getDIUsableList", new ResDIList(records));
			}
		});
	}

	public void purchase(final String appId, final String diId) {
		handler.post(new Runnable() {
			public void run() {
				if (purchased.contains(diId)) {
					listener.OnResultPurchase(appId, diId, appId + ":" + diId);
				} else {
					listener.OnError(ERR_NOT_PURCHASED, "구매하지 못했습니다: " + diId);
				}
			}
		});
	}
}
