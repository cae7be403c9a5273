package com.feelingk.iap;

/**
 * Stand-in for the T store (SKT) in-app billing SDK: the settings IAPActivity.IAPLibInit takes.
 */
public class IAPLibSetting {
	public String AppID;
	public String BP_IP;
	public int BP_Port;
	public IAPLib.OnClientListener ClientListener;
}
