/*
 * Entry point a host app creates to start in-app billing requests, with results delivered through
 * an IABListener. The constructor registers payment and login receivers on package-specific
 * actions and saves the server domains. releaseIAB unregisters those receivers. Each public
 * request goes through startRequest, which validates the input and then posts onIABPreExecute and
 * runs an ApiTask. onRequestIAB then either opens IABActivity or runs a background task directly.
 */
package com.telmeza.iab;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import com.telmeza.iab.core.DeviceInfo;
import com.telmeza.iab.core.IdFileStore;
import com.telmeza.iab.core.ResourceUtil;
import com.telmeza.iab.core.ServerDomain;
import com.telmeza.iab.receiver.LoginResultReceiver;
import com.telmeza.iab.receiver.PaymentResultReceiver;
import com.telmeza.iab.tasks.ApiTask;
import com.telmeza.iab.tasks.AuthItemsTask;
import com.telmeza.iab.tasks.AuthOneItemTask;
import com.telmeza.iab.tasks.CancelPayMonthlyTask;
import com.telmeza.iab.types.ApiMethod;
import com.telmeza.iab.types.Environment;

/**
 * IAB Library
 * 
 */
public class IABLib implements IABRequestHandler {

	private Context context = null;
	/**
	 * Copied from the last accepted request. onRequestIAB uses it for every intent and task
	 * instead of its own isForDev argument, which only the CANCEL_PAY_MONTHLY case reads.
	 */
	private boolean devMode = false;

	/**
	 * Package-private so PreExecuteRunnable can reach it. releaseIAB sets it to null.
	 */
	IABListener listener = null;
	private PaymentResultReceiver paymentReceiver = null;
	private LoginResultReceiver loginReceiver = null;

	/**
	 * IAB Library Constructor
	 */
	public IABLib(Context context, IABListener listener) {
		this.context = context;
		this.listener = listener;
		this.paymentReceiver = new PaymentResultReceiver(this.listener);
		this.loginReceiver = new LoginResultReceiver(this.listener, this);

		// Both actions end with the host's package name, the same suffix IABActivity appends when
		// it broadcasts.
		this.context.registerReceiver(this.paymentReceiver, new IntentFilter(
				"com.telmeza.iab.action.PaymentResult."
						+ context.getPackageName()));
		this.context.registerReceiver(this.loginReceiver, new IntentFilter(
				"com.telmeza.iab.action.LoginResult." + context.getPackageName()));
		String domainDev;
		String domainUser;

		// The case depends on the value ServerDomain's switch map holds for Environment.REAL.
		// Every case sets the dev and user domains to the same address, and the default matches
		// case 1.
		switch (ServerDomain.getEnvironmentSwitchMap()[Environment.REAL.ordinal()]) {
		case 1:
			domainDev = "https://iab.vendor.example:8096";
			domainUser = "https://iab.vendor.example:8096";
			break;
		case 2:
			domainDev = "https://203.0.113.10:8096";
			domainUser = "https://203.0.113.10:8096";
			break;
		case 3:
			domainDev = "http://203.0.113.20:8096";
			domainUser = "http://203.0.113.20:8096";
			break;
		default:
			domainDev = "https://iab.vendor.example:8096";
			domainUser = "https://iab.vendor.example:8096";
			break;
		}

		// Saved under the "iab" group as DOMAIN_DEV and DOMAIN_USER when the object is built,
		// before any request can run.
		ResourceUtil.saveResourceString(context, "iab",
				"DOMAIN_DEV", domainDev);
		ResourceUtil.saveResourceString(context, "iab",
				"DOMAIN_USER", domainUser);

		Log.i("acme_IAB_Web_PlugIn", "[acme IAB] Initialize success.");
	}

	/**
	 * Call this once: afterwards both context and listener are null.
	 */
	public void releaseIAB() {
		this.context.unregisterReceiver(this.paymentReceiver);
		this.context.unregisterReceiver(this.loginReceiver);
		if (this.listener != null)
			this.listener = null;
		if (this.context != null)
			this.context = null;
	}

	public void purchaseItem(boolean isForDev, String appId, String productId) {
		startRequest(ApiMethod.PURCHASE_ITEM, isForDev, appId, productId);
	}

	public void authOneItem(boolean isForDev, String appId, String productId) {
		startRequest(ApiMethod.AUTH_ONE_ITEM, isForDev, appId, productId);
	}

	public void authItems(boolean isForDev, String appId) {
		startRequest(ApiMethod.AUTH_ITEMS, isForDev, appId, null);
	}

	public void cancelPayMonthly(boolean isForDev, String appId,
			String productId) {
		startRequest(ApiMethod.CANCEL_PAY_MONTHLY, isForDev, appId, productId);
	}

	private void startRequest(ApiMethod method, boolean isForDev, String appId,
			String productId) {

		// The checks run in order and the first failure wins. Example: authItems with appId "x"
		// and a null productId passes, but purchaseItem with an empty productId is rejected.
		boolean is_request = false;

		try {
			if (!DeviceInfo.hasRequiredPermissions(context)) {
				is_request = false;
			} else if (!DeviceInfo.isActivityDeclared(context)) {
				is_request = false;
			} else if (context == null || listener == null) {
				Log.e("acme_IAB_Web_PlugIn",
						"[acme IAB] Parameter(Context or IABListener) is not valid.");
				is_request = false;
			} else if (appId == null || "".equals(appId)) {
				Log.e("acme_IAB_Web_PlugIn",
						"[acme IAB] Parameter(application ID) is not valid.");
				is_request = false;
			} else if ((method != ApiMethod.AUTH_ITEMS)
					&& (productId == null || "".equals(productId))) {
				Log.e("acme_IAB_Web_PlugIn",
						"[acme IAB] Parameter(productID) is not valid.");
				is_request = false;
			} else {
				is_request = true;
			}

			if (is_request) {
				this.devMode = isForDev;
				Log.i("acme_IAB_Web_PlugIn",
						"[acme IAB] BUILD_INFO : acme_IAB_Web_PlugIn_"
								+ (this.devMode ? "DEV_" : "")

								+ "201206084");
				// The Handler binds to the calling thread's Looper, so onIABPreExecute runs on
				// that thread later. On a thread without a Looper the constructor throws, and the
				// catch below drops the request.
				Handler handler = new Handler();
				handler.post(new PreExecuteRunnable(this));
				ApiTask task = new ApiTask(context, this, method, appId,
						productId, this.devMode);
				task.execute(0);
			}

		} catch (Exception e) {
			// Failures only print a stack trace; the listener gets no callback.
			e.printStackTrace();
		}
	}

	@Override
	public void onRequestIAB(ApiMethod method, String appId, String productId,
			boolean isForDev) {
		try {
			boolean isLogin = true;
			// An empty stored id means no login. Both auth calls then open the login page, with
			// originalAPI naming the request, instead of querying directly.
			if ("".equals(IdFileStore.loadId(context))) {
				isLogin = false;
			}

			switch (method) {
			case AUTH_ITEMS:
				if (!isLogin) {
					Intent loginIntent = new Intent(context, IABActivity.class);
					loginIntent.putExtra("API", "authLogin");
					loginIntent.putExtra("originalAPI", "authItems");
					loginIntent.putExtra("appId", appId);
					loginIntent.putExtra("isForDev", devMode);
					context.startActivity(loginIntent);
				} else {
					AuthItemsTask task = new AuthItemsTask(context, appId,
							devMode, listener);
					task.execute();
				}
				break;
			case AUTH_ONE_ITEM:
				if (!isLogin) {
					Intent loginIntent = new Intent(context, IABActivity.class);
					loginIntent.putExtra("API", "authLogin");
					loginIntent.putExtra("originalAPI", "authOneItem");
					loginIntent.putExtra("appId", appId);
					loginIntent.putExtra("pId", productId);
					loginIntent.putExtra("isForDev", devMode);
					context.startActivity(loginIntent);
				} else {
					AuthOneItemTask task = new AuthOneItemTask(context, appId,
							productId, devMode, listener);
					task.execute();
				}
				break;
			case PURCHASE_ITEM:
				// A purchase always opens the web page, whatever the login state.
				Intent purchaseIntent = new Intent(context, IABActivity.class);
				purchaseIntent.putExtra("API", "purchaseItem");
				purchaseIntent.putExtra("originalAPI", "purchaseItem");
				purchaseIntent.putExtra("appId", appId);
				purchaseIntent.putExtra("pId", productId);
				purchaseIntent.putExtra("isForDev", devMode);
				context.startActivity(purchaseIntent);
				break;
			case CANCEL_PAY_MONTHLY:
				// This branch uses the isForDev argument, not devMode or the login state.
				// Production always goes through the login page, while dev runs the task directly.
				if (!isForDev) {
					Intent cancelIntent = new Intent(context,
							IABActivity.class);
					cancelIntent.putExtra("API", "authLogin");
					cancelIntent.putExtra("originalAPI", "cancelPayMonthly");
					cancelIntent.putExtra("appId", appId);
					cancelIntent.putExtra("pId", productId);
					cancelIntent.putExtra("isForDev", devMode);
					context.startActivity(cancelIntent);
				} else {
					CancelPayMonthlyTask task = new CancelPayMonthlyTask(
							context, appId, productId, devMode, listener);
					task.execute();
				}
				break;
			// These methods start nothing here.
			case AUTH_LOGIN:
			case SEARCH_PLUG_IN_MSGS:
			default:

				break;

			}
		} catch (Exception e) {
			e.printStackTrace();
			// the caller (ApiTask, LoginResultReceiver) reports it to the listener as a failure
			throw e;
		}

	}
}
