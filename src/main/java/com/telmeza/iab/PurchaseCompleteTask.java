/*
 * Runnable posted by PlugInBridge.endConfirm that parses the payment result and shows an alert
 * titled TITLE_DIALOG_PURCHASE_COMPLETE. The success text is used only when the parsed RsltCd
 * equals "0"; any other or missing code gives the failure text.
 */
package com.telmeza.iab;

import com.telmeza.iab.core.DialogHelper;
import com.telmeza.iab.core.ResourceUtil;
import com.telmeza.iab.data.SettingsData;

final class PurchaseCompleteTask implements Runnable {
	/**
	 * Package-private so PurchaseDialogListener can reach the bridge's callback.
	 */
	PlugInBridge bridge;
	private final String resultString;
	
	PurchaseCompleteTask(PlugInBridge bridge, String resultString) {
		this.bridge=bridge;
		this.resultString = resultString;
	}
	
	@Override
	public final void run() {
		try {
			SettingsData paymentData = PlugInBridge.parseResult(resultString);
			String message = String.valueOf(0).equals(paymentData.url)?ResourceUtil.getString(bridge.context, "strings", "MSG_PURCHASE_SUCCESS"):ResourceUtil.getString(bridge.context, "strings", "MSG_PURCHASE_FAILURE");
			DialogHelper.showAlert(bridge.context, ResourceUtil.getString(bridge.context, "strings", "TITLE_DIALOG_PURCHASE_COMPLETE"), message, new PurchaseDialogListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			bridge.callback.activityFinish();
		}
	}
}
