/*
 * Runnable posted by PlugInBridge.cancelLogin that reports a cancelled login to the host callback
 * and then sends the login broadcast. The result Bundle carries resultCode 1, statusCode 8001 and
 * the MSG_USER_CANCEL string. Any exception finishes the activity instead.
 */
package com.telmeza.iab;

import android.os.Bundle;

import com.telmeza.iab.core.ResourceUtil;

final class LoginCancelTask implements Runnable{
	private PlugInBridge bridge;
	
	LoginCancelTask(PlugInBridge bridge){
		this.bridge = bridge;
	}
	
	@Override
	public final void run() {
		try {
			Bundle resultData = new Bundle();
			resultData.putInt("resultCode", 1);
			resultData.putInt("statusCode", 8001);
			resultData.putString("responseMsg", ResourceUtil.getString(bridge.context, "strings", "MSG_USER_CANCEL"));
			bridge.callback.loginConfirm(resultData);
			bridge.callback.sendLoginBroadcast();
		} catch (Exception e) {
			e.printStackTrace();
			bridge.callback.activityFinish();
		}
	}
}
