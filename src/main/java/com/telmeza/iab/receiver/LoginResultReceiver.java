/*
 * Handles the login result broadcast by either replaying the request that needed login or
 * reporting the outcome. An AuthMessage with status 0 is required first. A zero resultCode then
 * resends the original API through the request handler. Any other code reaches the listener as one
 * four-string row. Missing extras, a bad AuthMessage or any exception produce an error row
 * instead.
 */
package com.telmeza.iab.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.telmeza.iab.IABListener;
import com.telmeza.iab.IABRequestHandler;
import com.telmeza.iab.core.ResourceUtil;
import com.telmeza.iab.data.AuthMessage;
import com.telmeza.iab.types.ApiMethod;

import java.util.ArrayList;

public final class LoginResultReceiver extends BroadcastReceiver {

	private IABListener listener = null;
	private IABRequestHandler requestHandler = null;

	public LoginResultReceiver(IABListener listener,
			IABRequestHandler requestHandler) {
		this.listener = listener;
		this.requestHandler = requestHandler;
	}

	/**
	 * The listener gets a list with one row of originalAPI, resultCode, statusCode and message;
	 * the retry path never calls it.
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		Bundle resultBundle = null;
		ArrayList returnData = new ArrayList();

		try {
			Bundle b = intent.getExtras();
			
			if (b != null) {
				// Kept so the catch block can still name the pending API.
				resultBundle = b;

				AuthMessage authMsg = (AuthMessage) b.getParcelable("authMsg");

				if (authMsg == null || authMsg.getStatus() != 0) {
					throw new Exception();
				}

				// login succeeded: retry the original request
				if (b.getInt("resultCode") == 0) {

					String originalAPI = b.getString("originalAPI");

					if ("authOneItem".equals(originalAPI)) {
						// Every retry passes true; only authOneItem and cancelPayMonthly forward a
						// pId, while authItems passes null.
						this.requestHandler.onRequestIAB(
								ApiMethod.AUTH_ONE_ITEM, b.getString("appId"),
								b.getString("pId"), true);

					} else if ("authItems".equals(originalAPI)) {
						this.requestHandler.onRequestIAB(ApiMethod.AUTH_ITEMS,
								b.getString("appId"), null, true);

					} else if ("cancelPayMonthly".equals(originalAPI)) {
						this.requestHandler.onRequestIAB(
								ApiMethod.CANCEL_PAY_MONTHLY,
								b.getString("appId"), b.getString("pId"), true);

					} else {
						// An unknown originalAPI is only logged, and the method returns without
						// notifying the listener.
						Log.e("qiip_IAB_Web_PlugIn",
								"[qiip IAB] API(" + originalAPI
										+ ") isn't Exist.");
					}

					b = null;
					return;

				}
				
				ArrayList data = new ArrayList();

				data.add(b.getString("originalAPI"));
				data.add(String.valueOf(b.getInt("resultCode")));
				data.add(String.valueOf(b.getInt("statusCode")));
				data.add(b.getString("responseMsg"));
				returnData.add(data);

				data = null;
				this.listener.onIABPostExecute(returnData);
				return;
			}
			
			throw new Exception();

		} catch (Exception e) {
			ArrayList data = new ArrayList();

			// When extras were absent, resultBundle is still null, so the row's API name is null.
			data.add(resultBundle != null ? resultBundle.getString("originalAPI") : null);
			// The error row always carries resultCode 1, statusCode 7001 and a localized
			// server-error message.
			data.add(String.valueOf(1));
			data.add(String.valueOf(7001));
			data.add(ResourceUtil.getString(context, "strings", "MSG_SERVER_ERROR"));
			
			returnData.add(data);

			data = null;
			this.listener.onIABPostExecute(returnData);
		}
	}
}
