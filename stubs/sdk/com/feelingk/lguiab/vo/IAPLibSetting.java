package com.feelingk.lguiab.vo;

import android.content.Context;

import com.feelingk.lguiab.LguIAPLib;

/**
 * Stand-in for the LG U+ in-app billing SDK: the settings LguIAPLib.LguIAPLibInit takes. Only the
 * listener is kept; no store is reached, so the app id, BP address and server type are unused.
 */
public class IAPLibSetting {
	public final LguIAPLib.OnClientListener ClientListener;

	public IAPLibSetting(Context context, String appId, String bpIP, String bpPort, boolean serverType,
			LguIAPLib.OnClientListener clientListener) {
		ClientListener = clientListener;
	}
}
