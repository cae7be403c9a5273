/*
 * Dialog button handler that hands the header row built by an AuthItemsTask to that task's
 * listener instead of retrying the network call.
 */
package com.telmeza.iab.tasks;

import android.content.DialogInterface;

import java.util.ArrayList;

final class AuthItemsCallbackListener implements DialogInterface.OnClickListener
{
	private AuthItemsTask task;
	private final ArrayList<ArrayList<String>> items;

	AuthItemsCallbackListener(final AuthItemsTask task, final ArrayList<ArrayList<String>> items)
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
