/*
 * Runnable posted by PlugInBridge.closeWebView that asks the host callback to send the login
 * broadcast, and finishes the activity if that call throws.
 */
package com.telmeza.iab;

final class LoginBroadcastTask implements Runnable{
	private PlugInBridge bridge;
	
	LoginBroadcastTask(PlugInBridge bridge){
		this.bridge = bridge;
	}
	
	@Override
	public final void run() {
		try {
			bridge.callback.sendLoginBroadcast();
		} catch (Exception e) {
			e.printStackTrace();
			bridge.callback.activityFinish();
		}
	}
}
