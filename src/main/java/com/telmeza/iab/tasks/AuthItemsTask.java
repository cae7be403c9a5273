/*
 * Fetches the list of authorized items on a background thread and turns the result into rows of
 * strings for an IABListener. The first row always holds the API name, status, error code and
 * message. On success one row follows per item. Error 43 opens IABActivity for a login instead of
 * answering the listener. Errors 9001 and 9002 show a retry dialog, and the listener is called
 * only if the user declines.
 */
package com.telmeza.iab.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.telmeza.iab.IABActivity;
import com.telmeza.iab.IABListener;
import com.telmeza.iab.PlugInBridge;
import com.telmeza.iab.core.ApiClient;
import com.telmeza.iab.core.DialogHelper;
import com.telmeza.iab.core.ResourceUtil;
import com.telmeza.iab.data.BaseData;
import com.telmeza.iab.data.FieldsData;
import com.telmeza.iab.data.ItemListData;
import com.telmeza.iab.types.ApiMethod;

import java.util.ArrayList;

public final class AuthItemsTask extends AsyncTask<Integer, Integer, BaseData>
{
	Context	context	= null;
	String	appId	= null;
	boolean	isForDev= false;

	IABListener listener = null;

	@Override
	protected final BaseData doInBackground(final Integer... tmp)
	{
		return loadAuthItems();
	}

	@Override
	protected final void onPostExecute(final BaseData baseData)
	{
		ArrayList<ArrayList<String>> ret = new ArrayList<ArrayList<String>>();
		ArrayList<String> response = new ArrayList<String>();

		if (baseData != null)
		{
			// write response
			response.add("authItems");
			response.add(String.valueOf(baseData.status));
			response.add(String.valueOf(baseData.errorCode));
			response.add(baseData.statusMessage);
			ret.add(response);

			if (baseData.status == 0)
			{
				// write data
				for (FieldsData field : ((ItemListData) baseData).items)
				{
					ArrayList<String> dataList = new ArrayList<String>();
					dataList.add(field.key);
					dataList.add(field.value);
					dataList.add(field.label);
					dataList.add(field.extra);
					ret.add(dataList);
				}
			}
			else if (43 == baseData.errorCode)
			{
				Intent intent = new Intent(context, IABActivity.class);
				intent.putExtra("API", "authLogin");
				intent.putExtra("originalAPI", "authItems");
				intent.putExtra("appId", appId);
				intent.putExtra("isForDev", isForDev);
				context.startActivity(intent);
				return;
			}
			else if (9001 == baseData.errorCode || 9002 == baseData.errorCode)
			{
				// The header row is already in ret, so a cancel in the dialog delivers it to the
				// listener unchanged.
				DialogHelper.showTwoButtonDialog(
					context,
					"Network error",
					"Unknown network error. Retry?",
					new AuthItemsRetryListener(AuthItemsTask.this),
					new AuthItemsCallbackListener(AuthItemsTask.this, ret));
				return;
			}
		}
		else
		{
			// A null result, which also covers an exception in loadAuthItems, is reported as
			// status 1, code 7001 with the MSG_SERVER_ERROR text.
			response.add("authItems");
			response.add(String.valueOf(1));
			response.add(String.valueOf(7001));
			response.add(ResourceUtil.getString(context, "strings", "MSG_SERVER_ERROR"));
			ret.add(response);
		}
		listener.onIABPostExecute(ret);
	}

	public AuthItemsTask(final Context context, final String appId, final boolean isForDev, final IABListener listener)
	{
		this.context = context;
		this.appId = appId;
		this.isForDev = isForDev;
		this.listener = listener;
	}

	private BaseData loadAuthItems()
	{
		String requestXml = null;
		BaseData ret = null;

		try
		{
			requestXml = PlugInBridge.authItems(context, appId);
			ret = ApiClient.callApi(context, ApiMethod.AUTH_ITEMS, isForDev, requestXml);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return ret;
	}
}
