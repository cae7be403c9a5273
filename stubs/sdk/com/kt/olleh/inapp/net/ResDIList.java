package com.kt.olleh.inapp.net;

import java.util.Vector;

/**
 * Stand-in for the KT olleh in-app billing SDK: the answer of getDIUsableList, one record per
 * usable (bought) DI.
 */
public class ResDIList extends Response {
	private final Vector<ResDIListRecord> records;

	public ResDIList(Vector<ResDIListRecord> records) {
		this.records = records;
	}

	public Vector<ResDIListRecord> getRecord() {
		return records;
	}
}
