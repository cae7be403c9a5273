/*
 * Dialog button handler that starts a new ApiTask with the failed task's context, requester, API
 * type, ids and dev flag, so the whole search runs again.
 */
package com.telmeza.iab.tasks;

import android.content.DialogInterface;

final class ApiRetryListener implements DialogInterface.OnClickListener
{
	private ApiTask task;

	ApiRetryListener(final ApiTask task)
	{
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		new ApiTask(task.context, task.requester, task.apiType, task.appId, task.pId, task.isForDev).execute(0);
	}
}
