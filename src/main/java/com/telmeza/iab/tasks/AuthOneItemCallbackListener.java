/*
 * Dialog button handler that hands the header row built by an AuthOneItemTask to that task's
 * listener instead of starting the request again.
 */
package com.telmeza.iab.tasks;

import android.content.DialogInterface;

import java.util.ArrayList;

final class AuthOneItemCallbackListener implements DialogInterface.OnClickListener
{
	private AuthOneItemTask task;
	private final ArrayList<ArrayList<String>> items;

	AuthOneItemCallbackListener(final AuthOneItemTask task, final ArrayList<ArrayList<String>> items)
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
