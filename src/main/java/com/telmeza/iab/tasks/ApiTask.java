/*
 * Runs a plug-in message search on a background thread before a billing request goes ahead, and
 * decides in onPostExecute whether that request may proceed. The search needs the device MAC
 * address, so Wi-Fi may be switched on briefly to read it. On status 0, the returned key/value
 * strings are stored as resources, a toast may be shown, and the original request is handed back
 * to the requester. In every other case a response list is built for the listener. On errors 9001
 * or 9002 the user is first asked whether to retry.
 */
package com.telmeza.iab.tasks;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.telmeza.iab.IABListener;
import com.telmeza.iab.IABRequestHandler;
import com.telmeza.iab.PlugInBridge;
import com.telmeza.iab.core.ApiClient;
import com.telmeza.iab.core.DeviceInfo;
import com.telmeza.iab.core.DialogHelper;
import com.telmeza.iab.core.ResourceUtil;
import com.telmeza.iab.data.BaseData;
import com.telmeza.iab.data.MapData;
import com.telmeza.iab.types.ApiMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class ApiTask extends AsyncTask<Integer, Integer, BaseData>
{
	Context	context	= null;

	IABRequestHandler	requester	= null;
	IABListener			listener	= null;
	ApiMethod			apiType		= null;
	String				appId		= null;
	String				pId			= null;
	boolean				isForDev	= false;

	@Override
	protected final BaseData doInBackground(final Integer... tmp)
	{
		return fetchSearchPlugInMsgs();
	}

	@Override
	protected final void onPostExecute(final BaseData baseData)
	{
		super.onPostExecute(baseData);

		// Only four API types get a name. SEARCH_PLUG_IN_MSGS and AUTH_LOGIN leave api null, and
		// null then becomes the first entry of the response row.
		String api = null;
		switch (apiType)
		{
			case PURCHASE_ITEM:
				api = "purchaseItem";
				break;
			case AUTH_ITEMS:
				api = "authItems";
				break;
			case AUTH_ONE_ITEM:
				api = "authOneItem";
				break;
			case CANCEL_PAY_MONTHLY:
				api = "cancelPayMonthly";
				break;
			default:
				api = null;
		}

		// The listener receives a list of rows. The first row is [api name, status, error code,
		// message], and ApiTask never adds a data row.
		ArrayList<ArrayList<String>> ret = new ArrayList<ArrayList<String>>();
		ArrayList<String> response = new ArrayList<String>();

		if (baseData != null)
		{
			if (baseData.status == 0)
			{
				try
				{
					MapData mapData = (MapData) baseData;

					HashMap<String, String> mapStrings = mapData.params;
					Set<String> set = mapStrings.keySet();
					// Each returned pair is written to the "strings" resources before the toast
					// looks up MSG_CHECK_LATEST_BUILD_INFO, so the toast can show text the server
					// has just delivered.
					for (String key : set)
					{
						ResourceUtil.putString(context, "strings", key, mapStrings.get(key));
					}

					if (mapData.enabled)
					{
						// show toast!
						final Toast toast = Toast.makeText(context, ResourceUtil.getString(context, "strings", "MSG_CHECK_LATEST_BUILD_INFO"), Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}

					// On success the listener is not called here. The original request, for
					// example AUTH_ITEMS with its appId and pId, goes back to the requester with
					// false as its last argument.
					requester.onRequestIAB(apiType, appId, pId, false);
					return;
				}
				catch (Exception e)
				{
					// A failed cast, resource write or forwarded request is reported as status 1
					// with code 7002 and no message field, giving three entries instead of four.
					Log.e("acme_IAB_Web_PlugIn", "[acme IAB] Resource is null.");

					// write error response
					response.add(api);
					response.add(String.valueOf(1));
					response.add(String.valueOf(7002));
					ret.add(response);
				}
			}
			else if (9001 == baseData.errorCode || 9002 == baseData.errorCode)
			{
				// write response
				response.add(api);
				response.add(String.valueOf(baseData.status));
				response.add(String.valueOf(baseData.errorCode));
				response.add(baseData.statusMessage);
				ret.add(response);

				// The callback listener keeps ret, so a cancel delivers this exact row. Retry
				// builds a new task and discards this one.
				DialogHelper.showTwoButtonDialog(context, "Network error", "Unknown network error. Retry?",
					new ApiRetryListener(ApiTask.this),
					new ApiCallbackListener(ApiTask.this, ret));
				return;
			}
			else
			{
				// write response
				response.add(api);
				response.add(String.valueOf(baseData.status));
				response.add(String.valueOf(baseData.errorCode));
				response.add(baseData.statusMessage);
				ret.add(response);
			}
		}
		else
		{
			// write error response
			response.add(api);
			response.add(String.valueOf(1));
			response.add(String.valueOf(7002));
			ret.add(response);
		}

		listener.onIABPostExecute(ret);
	}

	public ApiTask(final Context context, final IABRequestHandler requester, final ApiMethod apiType, final String appId, final String pId, final boolean isForDev)
	{
		this.context = context;
		// The context must implement IABListener, or construction throws ClassCastException.
		// ApiRetryListener relies on this, because it passes only the context.
		this.listener = (IABListener) context;
		this.requester = requester;

		this.apiType = apiType;
		this.appId = appId;
		this.pId = pId;

		this.isForDev = isForDev;
	}

	private BaseData fetchSearchPlugInMsgs()
	{
		String requestXml = null;
		BaseData ret = null;

		// turn Wi-Fi on until the MAC address can be read (at most 10 s), then turn it off again
		final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		String macAddress = DeviceInfo.getMacAddress(context);
		if (macAddress == null)
		{
			wifiManager.setWifiEnabled(true);
			// Polls every 100 ms, blocking this background thread, until 10 s pass or an interrupt
			// comes. Wi-Fi is switched off again only when this method switched it on. Without an
			// address no request is sent: the null result is reported with code 7002.
			for (int polls = 0; macAddress == null && polls < 100; polls++)
			{
				macAddress = DeviceInfo.getMacAddress(context);
				try
				{
					Thread.sleep(100);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
					break;
				}

				if (macAddress != null)
				{
					break;
				}
			}
			wifiManager.setWifiEnabled(false);
			if (macAddress == null)
			{
				return ret;
			}
		}

		try
		{
			// The request is always SEARCH_PLUG_IN_MSGS, whatever apiType is. Any exception leaves
			// ret null.
			requestXml = PlugInBridge.searchPlugInMsgs(context);
			ret = ApiClient.callApi(context, ApiMethod.SEARCH_PLUG_IN_MSGS, isForDev, requestXml);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return ret;
	}
}
