/*
 * Sends a request to cancel a monthly payment on a background thread and reports to an IABListener
 * as rows of strings. The first row is [cancelPayMonthly, status, error code, message]. A second
 * row with a title and description follows on success and on status 1 with error 46. Errors 9001
 * and 9002 show a retry dialog. Unlike the item tasks, there is no login redirect for error 43.
 */
package com.telmeza.iab.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.telmeza.iab.IABListener;
import com.telmeza.iab.PlugInBridge;
import com.telmeza.iab.core.ApiClient;
import com.telmeza.iab.core.DialogHelper;
import com.telmeza.iab.core.ResourceUtil;
import com.telmeza.iab.data.BaseData;
import com.telmeza.iab.data.TitledData;
import com.telmeza.iab.types.ApiMethod;

import java.util.ArrayList;

public final class CancelPayMonthlyTask extends AsyncTask<Integer, Integer, BaseData>
{
	Context	context	= null;
	String	appId	= null;
	String	pId		= null;
	boolean	isForDev= false;

	IABListener listener = null;

	@Override
	protected final BaseData doInBackground(final Integer... tmp)
	{
		return loadCancelPayMonthly();
	}

	@Override
	protected final void onPostExecute(final BaseData baseData)
	{
		ArrayList<ArrayList<String>> ret = new ArrayList<ArrayList<String>>();
		ArrayList<String> response = new ArrayList<String>();

		if (baseData != null)
		{
			// write response
			response.add("cancelPayMonthly");
			response.add(String.valueOf(baseData.status));
			response.add(String.valueOf(baseData.errorCode));
			response.add(baseData.statusMessage);
			ret.add(response);

			// Status 1 with error 46 is handled like success, so it also adds a [title,
			// description] row. This branch casts the result to TitledData.
			if (baseData.status == 0 || (baseData.status == 1 && 46 == baseData.errorCode))
			{
				// write data
				TitledData titledData = ((TitledData) baseData);
				ArrayList<String> dataList = new ArrayList<String>();
				dataList.add(titledData.title);
				dataList.add(titledData.description);
				ret.add(dataList);
			}
			else if (9001 == baseData.errorCode || 9002 == baseData.errorCode)
			{
				// The listener hears nothing until the user picks a button. A cancel delivers ret
				// with just the header row.
				DialogHelper.showTwoButtonDialog(
					context,
					"Network error",
					"Unknown network error. Retry?",
					new CancelPayMonthlyRetryListener(CancelPayMonthlyTask.this),
					new CancelPayMonthlyCallbackListener(CancelPayMonthlyTask.this, ret));
				return;
			}
		}
		else
		{
			// A null result, including any exception in loadCancelPayMonthly, is reported as
			// status 1, code 7001 with the MSG_SERVER_ERROR text.
			response.add("cancelPayMonthly");
			response.add(String.valueOf(1));
			response.add(String.valueOf(7001));
			response.add(ResourceUtil.getString(context, "strings", "MSG_SERVER_ERROR"));
			ret.add(response);
		}
		listener.onIABPostExecute(ret);
	}

	public CancelPayMonthlyTask(final Context context, final String appId, final String pId, final boolean isForDev, final IABListener listener)
	{
		this.context = context;
		this.appId = appId;
		this.pId = pId;
		this.isForDev = isForDev;
		this.listener = listener;
	}

	private BaseData loadCancelPayMonthly()
	{
		String requestXml = null;
		BaseData ret = null;

		try
		{
			requestXml = PlugInBridge.cancelPayMonthly(context, appId, pId);
			ret = ApiClient.callApi(context, ApiMethod.CANCEL_PAY_MONTHLY, isForDev, requestXml);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return ret;
	}
}
