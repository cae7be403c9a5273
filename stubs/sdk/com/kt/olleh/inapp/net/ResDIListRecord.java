package com.kt.olleh.inapp.net;

/**
 * Stand-in for the KT olleh in-app billing SDK: one usable DI of ResDIList.
 */
public class ResDIListRecord {
	private final String diId;
	private final String diTitle;

	public ResDIListRecord(String diId, String diTitle) {
		this.diId = diId;
		this.diTitle = diTitle;
	}

	public String getDiID() {
		return diId;
	}

	public String getDiTitle() {
		return diTitle;
	}
}
