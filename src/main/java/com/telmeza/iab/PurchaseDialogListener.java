/*
 * Click listener for the purchase-complete alert. Any button sends the payment broadcast through
 * the originating task's bridge callback, and which button was pressed is ignored.
 */
package com.telmeza.iab;

import android.content.DialogInterface;

final class PurchaseDialogListener implements DialogInterface.OnClickListener{
	private PurchaseCompleteTask purchaseTask;
	
	PurchaseDialogListener(PurchaseCompleteTask purchaseTask){
		this.purchaseTask = purchaseTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		purchaseTask.bridge.callback.sendPaymentBroadcast();
	}
}
