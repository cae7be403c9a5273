/*
 * Positive-button handler for the cancel-purchase dialog. It writes a user-cancel result into the
 * activity's shared result bundle and then sends the payment broadcast, which also finishes the
 * activity.
 */
package com.telmeza.iab;

import android.content.DialogInterface;

import com.telmeza.iab.core.ResourceUtil;

final class CancelPurchaseClickListener implements DialogInterface.OnClickListener {
	private IABActivity activity;

	CancelPurchaseClickListener(IABActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.resultExtras.putInt("resultCode", 1);
		activity.resultExtras.putInt("statusCode", 8001);
		activity.resultExtras.putString("responseMsg", ResourceUtil
				.getResourceString(activity, "strings", "MSG_USER_CANCEL"));
		activity.sendPaymentBroadcast();
	}
}
