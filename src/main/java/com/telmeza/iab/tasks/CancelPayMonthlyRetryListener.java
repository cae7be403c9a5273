/*
 * Dialog button handler that starts a new CancelPayMonthlyTask with the same context, appId, pId,
 * dev flag and listener, so the cancellation request is sent again.
 */
package com.telmeza.iab.tasks;

import android.content.DialogInterface;

final class CancelPayMonthlyRetryListener implements DialogInterface.OnClickListener
{
	private CancelPayMonthlyTask task;

	CancelPayMonthlyRetryListener(final CancelPayMonthlyTask task)
	{
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		new CancelPayMonthlyTask(task.context, task.appId, task.pId, task.isForDev, task.listener).execute(0);
	}
}
