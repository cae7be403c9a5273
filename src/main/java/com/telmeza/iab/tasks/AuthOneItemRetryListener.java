/*
 * Dialog button handler that starts a new AuthOneItemTask with the same context, appId, pId, dev
 * flag and listener after a network error.
 */
package com.telmeza.iab.tasks;

import android.content.DialogInterface;

final class AuthOneItemRetryListener implements DialogInterface.OnClickListener
{
	private AuthOneItemTask task;

	AuthOneItemRetryListener(final AuthOneItemTask task)
	{
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		new AuthOneItemTask(task.context, task.appId, task.pId, task.isForDev, task.listener).execute(0);
	}
}
