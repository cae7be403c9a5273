/*
 * Dialog button handler that gives the header row built by a CancelPayMonthlyTask to that task's
 * listener when the user declines to retry a network error.
 */
package com.telmeza.iab.tasks;

import android.content.DialogInterface;

import java.util.ArrayList;

final class CancelPayMonthlyCallbackListener implements DialogInterface.OnClickListener
{
	private CancelPayMonthlyTask task;
	private final ArrayList<ArrayList<String>> items;

	CancelPayMonthlyCallbackListener(final CancelPayMonthlyTask task, final ArrayList<ArrayList<String>> items)
	{
		this.task = task;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		task.listener.onIABPostExecute(items);
	}
}
