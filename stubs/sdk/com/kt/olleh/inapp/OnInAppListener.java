package com.kt.olleh.inapp;

import com.kt.olleh.inapp.net.Response;

/**
 * Stand-in for the KT olleh in-app billing SDK: the callbacks KTInAppActivity delivers to the app,
 * on the main thread.
 */
public interface OnInAppListener {
	void OnResultAPI(String api, Response data);

	void OnResultOLDAPI(String code, String message);

	void OnResultPurchase(String appId, String diId, String trId);

	void OnResultFileURL(String diId, String url);

	void OnError(String errorCode, String errorMsg);
}
