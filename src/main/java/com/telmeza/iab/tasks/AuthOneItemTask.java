/*
 * Checks authorization for one item, identified by appId and pId, on a background thread and
 * reports to an IABListener as rows of strings. The first row is [authOneItem, status, error code,
 * message]. On success a single detail row follows. Error 43 opens the login activity instead of
 * answering. Errors 9001 and 9002 ask the user whether to retry before anything reaches the
 * listener.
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
import com.telmeza.iab.data.DetailData;
import com.telmeza.iab.data.FieldsData;
import com.telmeza.iab.types.ApiMethod;

import java.util.ArrayList;

public final class AuthOneItemTask extends AsyncTask<Integer, Integer, BaseData>
{
	Context	context	= null;
	String	appId	= null;
	String	pId		= null;
	boolean	isForDev= false;

	IABListener listener = null;

	@Override
	protected final BaseData doInBackground(final Integer... tmp)
	{
		return loadAuthOneItem();
	}

	@Override
	protected final void onPostExecute(final BaseData baseData)
	{
		ArrayList<ArrayList<String>> ret = new ArrayList<ArrayList<String>>();
		ArrayList<String> response = new ArrayList<String>();

		if (baseData != null)
		{
			// write response
			response.add("authOneItem");
			response.add(String.valueOf(baseData.status));
			response.add(String.valueOf(baseData.errorCode));
			response.add(baseData.statusMessage);
			ret.add(response);

			if (baseData.status == 0)
			{
				// write data
				FieldsData field = ((DetailData) baseData).details;
				ArrayList<String> dataList = new ArrayList<String>();
				dataList.add(field.key);
				dataList.add(field.value);
				dataList.add(field.label);
				dataList.add(field.extra);
				ret.add(dataList);
			}
			else if (43 == baseData.errorCode)
			{
				// The login screen receives authOneItem as the original API along with appId, pId
				// and isForDev, so it has both ids for the request. No result is delivered here.
				Intent intent = new Intent(context, IABActivity.class);
				intent.putExtra("API", "authLogin");
				intent.putExtra("originalAPI", "authOneItem");
				intent.putExtra("appId", appId);
				intent.putExtra("pId", pId);
				intent.putExtra("isForDev", isForDev);
				context.startActivity(intent);
				return;
			}
			else if (9001 == baseData.errorCode || 9002 == baseData.errorCode)
			{
				// A retry builds a fresh task, while a cancel delivers ret, which so far holds
				// only the header row.
				DialogHelper.showTwoButtonDialog(
					context,
					"Network error",
					"Unknown network error. Retry?",
					new AuthOneItemRetryListener(AuthOneItemTask.this),
					new AuthOneItemCallbackListener(AuthOneItemTask.this, ret));
				return;
			}
		}
		else
		{
			// A null result, which includes any exception caught in loadAuthOneItem, becomes
			// status 1, code 7001 with the MSG_SERVER_ERROR text.
			response.add("authOneItem");
			response.add(String.valueOf(1));
			response.add(String.valueOf(7001));
			response.add(ResourceUtil.getString(context, "strings", "MSG_SERVER_ERROR"));
			ret.add(response);
		}
		listener.onIABPostExecute(ret);
	}

	public AuthOneItemTask(final Context context, final String appId, final String pId, final boolean isForDev, final IABListener listener)
	{
		this.context = context;
		this.appId = appId;
		this.pId = pId;
		this.isForDev = isForDev;
		this.listener = listener;
	}

	private BaseData loadAuthOneItem()
	{
		String requestXml = null;
		BaseData ret = null;

		try
		{
			requestXml = PlugInBridge.authOneItem(context, appId, pId);
			ret = ApiClient.callApi(context, ApiMethod.AUTH_ONE_ITEM, isForDev, requestXml);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return ret;
	}
}
