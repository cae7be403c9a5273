/*
 * Shows the login or purchase web page in a full-screen WebView and turns the outcome into a
 * broadcast back to the host app. onCreate reads the request extras and posts device and request
 * fields to the chosen server path. It also exposes a PlugInBridge to page scripts under the name
 * "qiip". paymentConfirm and loginConfirm store the result bundle and set confirmed. Each send
 * method broadcasts resultExtras on an action ending in this app's package name, then finishes the
 * activity. A Back press before confirmation counts as a user cancel.
 */
package com.telmeza.iab;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.telmeza.iab.core.DeviceInfo;
import com.telmeza.iab.core.DialogHelper;
import com.telmeza.iab.core.IdFileStore;
import com.telmeza.iab.core.ResourceUtil;
import com.telmeza.iab.core.ServerDomain;
import com.telmeza.iab.data.AuthMessage;
import com.telmeza.iab.receiver.ActivityCallback;

/**
 * Payment Activity for IAB Library
 */
public class IABActivity extends Activity implements ActivityCallback {
	/**
	 * Intent extra of broadcast results.
	 */
	Bundle resultExtras = new Bundle();

	/**
	 * Set by paymentConfirm or loginConfirm. It decides whether Back sends the stored result or
	 * treats leaving the screen as a cancel.
	 */
	private boolean confirmed = false;
	/**
	 * Holds the "API" extra. Only "purchaseItem" selects the purchase page and the payment
	 * broadcast; any other value, or null, takes the login path.
	 */
	private String apiName = null;
	private String appId = null;
	private String productId = null;
	/**
	 * Copied into every login result bundle as "originalAPI".
	 */
	private String originalApi = null;
	private WebView webView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		webView = new WebView(this);
		webView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		LinearLayout contentLayout = new LinearLayout(this);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		contentLayout.addView(webView);

		this.setContentView(contentLayout);

		String requestURL = "";
		Bundle bundle = getIntent().getExtras();
		boolean isForDev = false;
		// Without extras all ids stay null and isForDev stays false, so the production login page
		// is loaded.
		if (bundle != null) {
			apiName = bundle.getString("API");
			originalApi = bundle.getString("originalAPI");
			appId = bundle.getString("appId");
			productId = bundle.getString("pId");
			isForDev = bundle.getBoolean("isForDev");
		}
		// Example: API "purchaseItem" with isForDev true gives the domain plus
		// "/ifwk/PDPurchaseItem". A null or other API with isForDev false gives the domain plus
		// "/ifwk/PRAuthLogin".
		if ("purchaseItem".equals(apiName)) {
			requestURL = ServerDomain.getDomain(this, isForDev)
					+ (isForDev ? "/ifwk/PDPurchaseItem"
							: "/ifwk/PRPurchaseItem");
		} else {
			requestURL = ServerDomain.getDomain(this, isForDev)
					+ (isForDev ? "/ifwk/PDAuthLogin"
							: "/ifwk/PRAuthLogin");
		}
		String postParameter = getPostParams();

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSavePassword(false);
		webView.setVerticalScrollbarOverlay(true);

		PlugInBridge webBridge = new PlugInBridge(this);
		webView.addJavascriptInterface(webBridge, "qiip");

		webView.setWebViewClient(new IABWebViewClient(this));
		webView.setWebChromeClient(new WebChromeClient());
		// The bridge and both clients are installed before the POST, so the first page load
		// already uses them. The body is sent as the default-charset bytes of the parameter
		// string.
		webView.postUrl(requestURL, postParameter.getBytes());
	}

	/**
	 * Builds the POST body sent to the login or purchase page.
	 */
	private String getPostParams() {
		// Only pid, appid and gdcd pass through Uri.encode; the other values are appended exactly
		// as returned. A null productId is sent as an empty pid, giving "pid=&appid=...".
		String DELIMITER = "&";
		StringBuffer buffer = new StringBuffer();
		buffer.append("network_type").append("=")
				.append(DeviceInfo.getNetworkType(this)).append(DELIMITER);

		String pid = "";
		if (this.productId != null)
			pid = this.productId;

		buffer.append("pid").append("=").append(Uri.encode(pid)).append(DELIMITER);

		buffer.append("appid").append("=").append(Uri.encode(this.appId))
				.append(DELIMITER);

		buffer.append("carrierInfo").append("=")
				.append(DeviceInfo.getSimOperatorCode(this)).append(DELIMITER);

		buffer.append("mac_addr").append("=")
				.append(DeviceInfo.getMacAddress(this)).append(DELIMITER);

		buffer.append("mdn").append("=")
				.append(DeviceInfo.getPhoneNumber(this)).append(DELIMITER);

		buffer.append("gdcd").append("=").append(Uri.encode(DeviceInfo.getDeviceModel()))
				.append(DELIMITER);

		buffer.append("os_version").append("=")
				.append(DeviceInfo.getOsVersion()).append(DELIMITER);

		buffer.append("locale").append("=")
				.append(DeviceInfo.getLanguageCode(this)).append(DELIMITER);

		buffer.append("userid").append("=").append(IdFileStore.loadId(this))
				.append(DELIMITER);

		buffer.append("imei").append("=").append(DeviceInfo.getDeviceId(this))
				.append(DELIMITER);

		// This is the last pair, so it has no trailing delimiter. The value is the same fixed
		// constant IABLib logs as build info.
		buffer.append("plugin_ver").append("=")
				.append("201206084");

		return buffer.toString();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Called after super.onDestroy. webView is assigned early in onCreate, before the request
		// is built.
		webView.destroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed, even on failure, so the default finish never runs. Other keys
		// fall through to the superclass.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				// Once confirmed, the stored result is sent unchanged on the broadcast that
				// matches the request type. The send methods finish the activity.
				if (this.confirmed) {
					if ("purchaseItem".equals(apiName)) {
						sendPaymentBroadcast();
					} else {
						sendLoginBroadcast();
					}
				} else {

					// For a purchase, Back asks first. Only the dialog's positive button sends the
					// cancel result; the negative button just dismisses.
					if ("purchaseItem".equals(apiName)) {
						DialogHelper
								.showTwoButtonDialog(
										this,
										ResourceUtil
												.getResourceString(
														this,
														"strings",
														"TITLE_DIALOG_CANCEL_PURCHASE"),
										ResourceUtil
												.getResourceString(
														this,
														"strings",
														"MSG_CANCEL_PURCHASE"),
										new CancelPurchaseClickListener(this),
										new DismissClickListener());
					} else {
						// A login cancel starts from a fresh bundle, so an earlier result is
						// dropped. It adds the same API and originalAPI keys that loginConfirm
						// adds.
						resultExtras = new Bundle();
						resultExtras
								.putInt("resultCode", 1);
						resultExtras
								.putInt("statusCode", 8001);
						resultExtras
								.putString(
										"responseMsg",
										ResourceUtil
												.getResourceString(
														this,
														"strings",
														"MSG_USER_CANCEL"));
						resultExtras.putString("API", "authLogin");
						resultExtras.putString("originalAPI", originalApi);
						sendLoginBroadcast();
					}
				}
			} catch (Exception e) {
				// Any failure still ends the screen with a user-cancel result. The purchase branch
				// keeps the earlier extras and overwrites only the three status keys, while the
				// login branch rebuilds the bundle.
				resultExtras.putInt("resultCode", 1);
				resultExtras.putInt("statusCode", 8001);
				resultExtras
						.putString(
								"responseMsg",
								ResourceUtil
										.getResourceString(
												this,
												"strings",
												"MSG_USER_CANCEL"));
				if ("purchaseItem".equals(apiName)) {
					sendPaymentBroadcast();
				} else {
					resultExtras = new Bundle();
					resultExtras.putInt("resultCode", 1);
					resultExtras
							.putInt("statusCode", 8001);
					resultExtras
							.putString(
									"responseMsg",
									ResourceUtil
											.getResourceString(
													this,
													"strings",
													"MSG_USER_CANCEL"));
					resultExtras.putString("API", "authLogin");
					resultExtras.putString("originalAPI", originalApi);
					sendLoginBroadcast();
				}
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	public void paymentConfirm(Bundle extras) {
		// Replaces resultExtras with the caller's bundle rather than merging into it. Nothing is
		// sent until Back or a send call.
		this.confirmed = true;
		resultExtras = extras;
	}

	@Override
	public void sendPaymentBroadcast() {
		// The package-name suffix matches the IntentFilter that IABLib registers for payment
		// results. This method always finishes the activity, so the result must be stored before
		// it is called.
		Intent sendIntent = new Intent("com.telmeza.iab.action.PaymentResult."
				+ this.getPackageName());
		sendIntent.putExtras(resultExtras);
		sendIntent.putExtra("authMsg", new AuthMessage());
		sendBroadcast(sendIntent);
		this.finish();
	}

	@Override
	public void loginConfirm(Bundle extras) {
		this.confirmed = true;
		// Changes the caller's bundle in place. pId is added only when a product id was requested.
		extras.putString("API", "authLogin");
		extras.putString("originalAPI", originalApi);
		extras.putString("appId", appId);
		if (productId != null)
			extras.putString("pId", productId);
		resultExtras = extras;
	}

	@Override
	public void sendLoginBroadcast() {
		// Same as the payment send, but on the LoginResult action that IABLib's login receiver
		// filters for.
		Intent sendIntent = new Intent("com.telmeza.iab.action.LoginResult."
				+ this.getPackageName());
		sendIntent.putExtras(resultExtras);
		sendIntent.putExtra("authMsg", new AuthMessage());
		sendBroadcast(sendIntent);
		this.finish();
	}

	@Override
	public void activityFinish() {
		// Closes the activity without any broadcast.
		this.finish();
	}
}
