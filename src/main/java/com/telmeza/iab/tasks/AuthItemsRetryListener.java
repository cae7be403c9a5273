/*
 * Dialog button handler that starts a new AuthItemsTask with the same context, appId, dev flag and
 * listener after a network error.
 */
package com.telmeza.iab.tasks;

import android.content.DialogInterface;

final class AuthItemsRetryListener implements DialogInterface.OnClickListener
{
	private AuthItemsTask task;

	AuthItemsRetryListener(final AuthItemsTask task)
	{
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		new AuthItemsTask(task.context, task.appId, task.isForDev, task.listener).execute(0);
	}
}
