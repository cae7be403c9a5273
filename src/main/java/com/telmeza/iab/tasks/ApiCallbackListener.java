/*
 * Dialog button handler that passes the response list built by an ApiTask, unchanged, to that
 * task's listener, ending the call without retrying.
 */
package com.telmeza.iab.tasks;

import android.content.DialogInterface;

import java.util.ArrayList;

final class ApiCallbackListener implements DialogInterface.OnClickListener
{
	private ApiTask task;
	private final ArrayList<ArrayList<String>> items;

	ApiCallbackListener(final ApiTask task, final ArrayList<ArrayList<String>> items)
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
