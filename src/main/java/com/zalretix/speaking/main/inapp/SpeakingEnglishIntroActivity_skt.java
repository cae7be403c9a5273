/*
 * Intro screen listing six study steps: step 1 always opens the main study screen, while steps 2
 * to 6 depend on an in-app purchase and on downloaded content. Tapping a paid step stores it in
 * kind. goStep then does one of three things: it asks the inherited billing methods to authorize
 * the product, it downloads and unzips the step's content, or it opens SpeakingMainActivity_skt
 * once all ten content chunks exist. Billing results arrive on mClientListener, which records
 * purchases with Utils.putCompletedPurchase and calls showLock to hide lock overlays. Downloader
 * fetches off the UI thread and calls goStep again on success, so the same checks repeat.
 */
package com.zalretix.speaking.main.inapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLib.OnClientListener;
import com.feelingk.iap.IAPLibSetting;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;
import com.flurry.android.FlurryAgent;
import com.zalretix.speaking.commons.Flurry;
import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.main.DataManager;
import com.zalretix.speaking.main.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SpeakingEnglishIntroActivity_skt extends IAPActivity implements OnClickListener {
	private ImageView level1, level2, level3, level4, level5, level6, facebook, otherapp;
	private ImageView imgIntroLockStep2, imgIntroLockStep3, imgIntroLockStep4, imgIntroLockStep5, imgIntroLockStep6;
	private ImageView title;
	private ProgressDialog progressDialog;

	private String AppID = "YOUR_APP_ID";
	private String PID_STEP2 = "0900547530";
	private String PID_STEP3 = "0900547539";
	private String PID_STEP4 = "0900547540";
	private String PID_STEP5 = "0900547541";
	private String PID_STEP6 = "0900547543";

	private String BP_IP = null; // CONST IP
	private int BP_Port = 0; // CONST PORT

	/**
	 * Maps step n to index n - 2: step 2 gives PID_STEP2 at index 0 and step 6 gives index 4. A
	 * kind outside 2..6 would throw ArrayIndexOutOfBoundsException in goStep or showExDialog.
	 */
	final String[] purshase = { PID_STEP2, PID_STEP3, PID_STEP4, PID_STEP5, PID_STEP6 };

	/**
	 * Step last chosen in goStep. The billing callbacks and Downloader.onPostExecute credit their
	 * result to this step, not to any product id carried by the callback.
	 */
	private int kind;

	private ImageButton speanityBanner;

	/**
	 * Receives the billing library's callbacks. Only purchase completion, the whole query, auth
	 * info and errors change stored purchase state; the rest only log.
	 */
	OnClientListener mClientListener = new OnClientListener() {

		// 특정값 Return Code
		final int ANLD_RC_ALREADY_PREMIUM = 15;
		final int ANLD_RC_MONTHLY_OVERFLOW = 8;
		final int ANLD_RC_SALES_HOLD = 9;
		final int ALND_RC_UNREGISTERED_SUBSCRIBER = 2011;
		final String DMC_MSG_ALREADY_PREMIUM = "이미 구매하신 상품입니다.";

		// Records the step held in kind as bought, then hides its lock overlay.
		public void onItemPurchaseComplete() {
			Log.i("", "onItemPurchaseComplete() - kind : " + kind);
			Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_skt.this, kind);

			// 구매완료
			showLock();
		}

		public Boolean onItemQueryComplete() {

			return true;
		}

		public void onItemUseQuery(ItemUse item) {

			Log.i("onItemAuthInfo", "***********");
		}

		// Each owned product id is matched against the five step ids and recorded as its step
		// number; ids that match none are ignored. The overlays are refreshed once, after the
		// whole loop.
		public void onWholeQuery(ItemAuth[] items) {

			// 자신의 App관련 상품코드 리스트를 pId가 가짐.

			Log.i("onWholeQuery", "***********");
			String strOut = "";

			int n = items.length;

			for (int i = 0; i < n; i++) {
				strOut += items[i].pId + " : " + items[i].pName + "\n";
				if (items[i].pId.equals(PID_STEP2)) {
					Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_skt.this, 2);
				} else if (items[i].pId.equals(PID_STEP3)) {
					Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_skt.this, 3);
				} else if (items[i].pId.equals(PID_STEP4)) {
					Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_skt.this, 4);
				} else if (items[i].pId.equals(PID_STEP5)) {
					Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_skt.this, 5);
				} else if (items[i].pId.equals(PID_STEP6)) {
					Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_skt.this, 6);
				}
			}
			Log.i("onWholeQuery", strOut);

			showLock();

		}

		// Treats the item as owned when its expiry day comes after today. pExpireDate must have at
		// least eight leading characters in yyyyMMdd form, or substring or valueOf throws.
		public void onItemAuthInfo(ItemAuthInfo itemAuth) {

			Log.i("onItemAuthInfo", "***********");
			String strOut = "";

			String itemDate = new String(itemAuth.pExpireDate);

			strOut += "pid : " + itemAuth.pCount + " : " + new String(itemAuth.pExpireDate);

			Log.i("onItemAuthInfo", strOut);

			// 날짜 기간 사용 가능 한지 비교
			String format = "yyyyMMdd";
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.KOREA);
			String date = sdf.format(new Date());

			// Both values are yyyyMMdd read as integers, so numeric order equals date order. The
			// test is strict, so an expiry equal to today counts as not purchased.
			Integer x = Integer.valueOf(itemDate.substring(0, 8));
			Integer y = Integer.valueOf(date);
			Boolean isPurchase = (x > y);

			if (isPurchase == true) {
				Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_skt.this, kind);
				showLock();
				showToast((String) getText(R.string.purchased));
			}
		}

		public void onJoinDialogCancel() {
			Log.i("", "onJoinDialogCancel()");
		}

		public void onDlgError() {

			Log.i("onDlgError", "*********************************");
		}

		public void onDlgAutoPurchaseInfoCancel() {
			Log.i("", "onDlgAutoPurchaseInfoCancel()");
		}

		public void onDlgPurchaseCancel() {
			Log.i("onDlgPurchaseCancel", "*********************************");
		}

		public void onPurchaseDismiss() {
			Log.i("", "onPurchaseDismiss()");
		}

		// Code 2002 is an item-query failure; its detail chooses the message.
		// ANLD_RC_ALREADY_PREMIUM also records the step held in kind as bought, so an earlier
		// purchase unlocks the step again.
		public void onError(int code, int detail) {
			Log.i("onError", "*********************************");
			Log.i("onError", code + "   " + detail);
			switch (code) {
				case 2002:
					Log.i("onError", "HND_ERR_ITEMQUERY");
					if (detail == ANLD_RC_ALREADY_PREMIUM) {
						Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_skt.this, kind);
						showLock();
						showToast(DMC_MSG_ALREADY_PREMIUM);
					} else if (detail == ANLD_RC_MONTHLY_OVERFLOW) {
						showToast("어플 한도 초과");
					} else if (detail == ANLD_RC_SALES_HOLD) {
						showToast("판매중지");
					} else if (code == ALND_RC_UNREGISTERED_SUBSCRIBER) {
						showToast("SKT 회원아님");
					} else {
						showToast("구매 실패");
					}

					break;
				// Code 2007 with detail 4 opens the purchase confirmation for the current step;
				// any other detail is ignored. The missing break only falls into default, which
				// does nothing.
				case 2007:
					if (detail == 4) {
						showExDialog(kind);
					}
				default:
					break;
			}
		}

		// Uses the activity as context, so callbacks can show messages without passing one in.
		public void showToast(String msg) {
			Toast t = Toast.makeText(SpeakingEnglishIntroActivity_skt.this, msg, Toast.LENGTH_LONG);
			t.show();

		}

	};

	/**
	 * Layout is chosen by device class before any findViewById. initConfig also initializes the
	 * billing library. initLock must run before showLock, which first runs from onResume, because
	 * it fills the overlay fields.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Utils.isTablet(this)) {
			setContentView(R.layout.tablet_intro);
		} else {
			setContentView(R.layout.intro);
		}
		initFlurry();
		initConfig();
		initLock();
		showHint();

		// The null check covers a layout that has no view with this id.
		final ImageView kakao = (ImageView) findViewById(R.id.kakao);
		if (kakao != null) {
			kakao.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						Utils.sendUrlLink(SpeakingEnglishIntroActivity_skt.this);
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}
				}
			});
		}

		// Step 1 is free: it sets the level and opens the study screen with no purchase or
		// download check.
		level1 = (ImageView) findViewById(R.id.level1);
		level1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Flurry.log(Flurry.INTRO, Flurry.STEP1);
				DataManager dataManager = DataManager.getInstance();
				dataManager.setLevel(1);
				startActivity(new Intent(getApplicationContext(), SpeakingMainActivity_skt.class));
			}
		});
		// Steps 2 to 6 all go through this activity's onClick, which routes each one to goStep.
		level2 = (ImageView) findViewById(R.id.level2);
		level2.setOnClickListener(this);
		level3 = (ImageView) findViewById(R.id.level3);
		level3.setOnClickListener(this);
		level4 = (ImageView) findViewById(R.id.level4);
		level4.setOnClickListener(this);
		level5 = (ImageView) findViewById(R.id.level5);
		level5.setOnClickListener(this);
		level6 = (ImageView) findViewById(R.id.level6);
		level6.setOnClickListener(this);
		facebook = (ImageView) findViewById(R.id.facebook);
		facebook.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Flurry.log(Flurry.INTRO, Flurry.FACEBOOK);
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) getText(R.string.help_url))));
			}
		});

		speanityBanner = (ImageButton) findViewById(R.id.speanityBanner);
		speanityBanner.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.addCategory(Intent.CATEGORY_DEFAULT);
				i.setData(Uri.parse("market://details?id=com.mobileenglish.speanity"));
				startActivity(i);
			}
		});
	}

	/**
	 * Binds the overlay views that showLock hides. Steps 2 to 6 each have one overlay; step 1 has
	 * none.
	 */
	private void initLock() {
		imgIntroLockStep2 = (ImageView) findViewById(R.id.imgIntroLockStep2);
		imgIntroLockStep3 = (ImageView) findViewById(R.id.imgIntroLockStep3);
		imgIntroLockStep4 = (ImageView) findViewById(R.id.imgIntroLockStep4);
		imgIntroLockStep5 = (ImageView) findViewById(R.id.imgIntroLockStep5);
		imgIntroLockStep6 = (ImageView) findViewById(R.id.imgIntroLockStep6);
	}

	/**
	 * Marks every paid step as bought without asking the billing library.
	 */
	private void allUnlock() {
		Utils.putCompletedPurchase(this, 2);
		Utils.putCompletedPurchase(this, 3);
		Utils.putCompletedPurchase(this, 4);
		Utils.putCompletedPurchase(this, 5);
		Utils.putCompletedPurchase(this, 6);
	}

	/**
	 * Starts the analytics session; onDestroy ends it, so the two calls must stay paired.
	 */
	private void initFlurry() {
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onDestroy() {
		// stop the flurryagent
		FlurryAgent.onEndSession(this);
		super.onDestroy();
	}

	private void showHint() {
	}

	/**
	 * Asks the billing library for all owned items, but only when Wi-Fi or mobile data is both
	 * available and connected; with neither, nothing is sent.
	 */
	private void initPurchase() {
		Log.i("", "initPurchase()");
		ConnectivityManager cManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean isWifiAvail = mWifi.isAvailable();
		boolean isWifiConn = mWifi.isConnected();
		mWifi = cManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean isMobileAvail = mWifi.isAvailable();
		boolean isMobileConn = mWifi.isConnected();

		if ((isWifiAvail && isWifiConn) || (isMobileAvail && isMobileConn)) {
			Log.i("", "initPurchase()");
			sendItemWholeAuth();
		}
	}

	/**
	 * A null or missing config value counts as the first time; only the exact string "true"
	 * returns false.
	 */
	private boolean isFirstSendItemWholeAuth() {
		String SendItemWholeAuthTrueFalse = Utils.readConfig(this, "isSendItemWholeAuth");
		return ((SendItemWholeAuthTrueFalse == null) || (!SendItemWholeAuthTrueFalse.equals("true"))) ? true : false;
	}

	/**
	 * Runs every time the screen returns, so locks hidden by purchases made meanwhile disappear
	 * without a restart.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Log.i("", "onResume()");
		showLock();
	}

	/**
	 * Sets up the billing library on every start. On a first launch this is the second setup after
	 * the one in initConfig.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		initIAPLib();
	}

	/**
	 * The setting carries the listener, so every billing result comes back to mClientListener.
	 * Init exceptions are swallowed; the screen stays usable, and later purchase calls rely on
	 * whatever state the library was left in.
	 */
	private void initIAPLib() {
		IAPLibSetting mIAPLibSetting = new IAPLibSetting();
		mIAPLibSetting.AppID = AppID;
		mIAPLibSetting.BP_IP = BP_IP;
		mIAPLibSetting.BP_Port = BP_Port;
		mIAPLibSetting.ClientListener = mClientListener;

		try {
			this.IAPLibInit(mIAPLibSetting);
		} catch (Exception e) {
		}
	}

	/**
	 * Locks the screen to portrait and sets up the billing library during onCreate.
	 */
	private void initConfig() {
		Utils.setDeviceInch(this);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		initIAPLib();
	}

	/**
	 * Ids other than level2 to level6 do nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.level2: {
				goStep(2);
			}
				break;
			case R.id.level3: {
				goStep(3);
			}
				break;
			case R.id.level4: {
				goStep(4);
			}
				break;
			case R.id.level5: {
				goStep(5);
			}
				break;
			case R.id.level6: {
				goStep(6);
			}
				break;
		}
	}

	/**
	 * An unpurchased step starts authorization for its product. A purchased step opens only when
	 * all ten chunk folders are present; otherwise its zip is downloaded, and Downloader calls
	 * back here when done.
	 */
	private void goStep(final int kind) {
		Log.i("", "goStep() - kind : " + kind);
		Flurry.log(Flurry.INTRO, Flurry.STEP + kind);
		this.kind = kind;
		if (Utils.getPurchase(this, kind)) {
			File dir = new File(DOWNLOAD_DIRECTORY);
			dir.mkdirs();
			// list() returns null when the directory cannot be read, which leaves the list empty
			// so a download is triggered.
			String[] filenames = dir.list();
			ArrayList<String> filenameList = new ArrayList<String>();
			if (filenames != null) {
				for (String filename : filenames) {
					filenameList.add(filename);
				}
			}

			// Each step covers 150 items in ten chunks of 15. For kind 3, first is 301 and last is
			// 315, so the names checked run from b3_301_315 through b3_436_450.
			int first = ((kind - 1) * 150) + 1;
			int last = first + 14;
			if (filenameList.contains("b" + kind + "_" + first + "_" + last) && filenameList.contains("b" + kind + "_" + (first + 15) + "_" + (last + 15))
					&& filenameList.contains("b" + kind + "_" + (first + 30) + "_" + (last + 30)) && filenameList.contains("b" + kind + "_" + (first + 45) + "_" + (last + 45))
					&& filenameList.contains("b" + kind + "_" + (first + 60) + "_" + (last + 60))
					&& filenameList.contains("b" + kind + "_" + (first + 75) + "_" + (last + 75))
					&& filenameList.contains("b" + kind + "_" + (first + 90) + "_" + (last + 90))
					&& filenameList.contains("b" + kind + "_" + (first + 105) + "_" + (last + 105))
					&& filenameList.contains("b" + kind + "_" + (first + 120) + "_" + (last + 120))
					&& filenameList.contains("b" + kind + "_" + (first + 135) + "_" + (last + 135))) {
				DataManager dataManager = DataManager.getInstance();
				dataManager.setLevel(kind);
				startActivity(new Intent(getApplicationContext(), SpeakingMainActivity_skt.class));
			} else {
				doDownlond(kind);
			}
		} else {
			// The billing callbacks read this.kind, set above, to know which step the
			// authorization concerns.
			sendItemAuth(purshase[kind - 2]);
		}
	}

	/**
	 * Shows the price message for the step. OK opens the purchase dialog for the matching product;
	 * cancel only logs.
	 */
	private void showExDialog(final int kind) {
		Flurry.log(Flurry.INTRO, Flurry.POPUP_PURCHASE);
		final String[] showMessage = { (String) getText(R.string.purchase_setp2), (String) getText(R.string.purchase_setp3), (String) getText(R.string.purchase_setp4),
				(String) getText(R.string.purchase_setp5), (String) getText(R.string.purchase_setp6) };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getText(R.string.payments));
		// Messages share purchase index order, so step 2 gives purchase_setp2 at index 0.
		builder.setMessage(showMessage[kind - 2]);
		builder.setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Flurry.log(Flurry.INTRO, Flurry.POPUP_PURCHASE, Flurry.POPUP_OK);
				popPurchaseDlg(purshase[kind - 2], null, null, null);
			}
		});
		builder.setNegativeButton(getText(R.string.cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Flurry.log(Flurry.INTRO, Flurry.POPUP_PURCHASE, Flurry.POPUP_CANCEL);
			}
		});
		builder.show();
	}

	/**
	 * Picks a store intent by the network operator name string. For any other operator, or if
	 * starting the chosen intent throws, it opens a market search URI.
	 */
	private void callMarket() {
		TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String carrierName = manager.getNetworkOperatorName();
		try {
			if (carrierName.equals("SKTelecom")) {
				Intent collabIntent = new Intent();
				collabIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				collabIntent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");

				collabIntent.setAction("COLLAB_ACTION");
				collabIntent.putExtra("com.skt.skaf.COL.URI", "SEARCH_ACTION/0/홍길동Teacher".getBytes());
				collabIntent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
				startActivity(collabIntent);
			} else if (carrierName.equals("olleh")) {
				Intent oIntent = new Intent("android.intent.action.VIEW");
				oIntent.setType("vnd.kt.olleh.storefront/search.kt.olleh.storefront");
				oIntent.putExtra("N_ID", "A");
				oIntent.putExtra("KEYWORD", "홍길동Teacher");
				startActivity(oIntent);
			} else {
				Intent goMarket = new Intent(Intent.ACTION_VIEW);
				goMarket.setData(Uri.parse("market://search?q=GILDONG+HONG"));
				startActivity(goMarket);
			}
		} catch (Exception e) {
			Intent goMarket = new Intent(Intent.ACTION_VIEW);
			goMarket.setData(Uri.parse("market://search?q=GILDONG+HONG"));
			startActivity(goMarket);
		}
	}

	public void showToast(Context context, String msg) {
		Toast t = Toast.makeText(context, msg, Toast.LENGTH_LONG);
		t.show();

	}

	/**
	 * Only hides overlays and never shows them again, so a step stays unlocked on screen for the
	 * activity's lifetime once recorded.
	 */
	private void showLock() {
		if (Utils.getPurchase(this, 2)) {
			imgIntroLockStep2.setVisibility(View.GONE);
		}
		if (Utils.getPurchase(this, 3)) {
			imgIntroLockStep3.setVisibility(View.GONE);
		}
		if (Utils.getPurchase(this, 4)) {
			imgIntroLockStep4.setVisibility(View.GONE);
		}
		if (Utils.getPurchase(this, 5)) {
			imgIntroLockStep5.setVisibility(View.GONE);
		}
		if (Utils.getPurchase(this, 6)) {
			imgIntroLockStep6.setVisibility(View.GONE);
		}
	}

	/**
	 * Called through showDialog from Downloader.onPreExecute. The dialog cannot be cancelled and
	 * stays up until onPostExecute dismisses it.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
			case DIALOG_DOWNLOAD_PROGRESS:
				// Stored in a field so onProgressUpdate can update the same dialog.
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage("Downloading... ");
				progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog.setCancelable(false);
				progressDialog.show();
				dialog = progressDialog;
				break;
			default:
				dialog = null;
		}
		return dialog;
	}

	/**
	 * Inner class so it can reach kind, progressDialog and the dialog methods of the activity. It
	 * returns null on success and the exception text on failure.
	 */
	class Downloader extends AsyncTask<String, String, String> {

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog(DIALOG_DOWNLOAD_PROGRESS);
		}

		@Override
		protected String doInBackground(String... sUrl) {
			File dir = new File(DOWNLOAD_DIRECTORY);
			// The zip is saved as temp.zip inside the cache directory, so the directory string
			// must end with a path separator.
			File f = new File(DOWNLOAD_DIRECTORY + "temp.zip");

			dir.mkdirs();

			try {
				URL url = new URL(sUrl[0]);
				URLConnection conection = url.openConnection();
				conection.connect();
				// A length of -1 means the server did not report one.
				int lenghtOfFile = conection.getContentLength();

				Log.d("Downloader", "length : " + lenghtOfFile);

				InputStream input = new BufferedInputStream(url.openStream());
				OutputStream output = new FileOutputStream(f);

				byte data[] = new byte[1024];
				long total = 0;
				int count;
				while ((count = input.read(data)) != -1) {
					total += count;
					// Progress is published only when the length is known, for example 512 of 2048
					// bytes gives "25". With an unknown length the bar stays at zero.
					if (lenghtOfFile > 0) {
						publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					}
					output.write(data, 0, count);
				}

				output.flush();
				output.close();
				input.close();
			} catch (Exception e) {
				e.printStackTrace();
				return e.toString();
			}

			// Extracts into the same directory that goStep scans. If extraction throws, the zip is
			// not deleted.
			try {
				Utils.unzip(f, dir, false);
				f.delete();
			} catch (Exception e) {
				e.printStackTrace();
				return e.toString();
			}

			return null;
		}

		protected void onProgressUpdate(String... progress) {
			Log.d("Downloader", progress[0]);
			// The value is always a whole-number percentage string built in doInBackground, so
			// parseInt accepts it.
			progressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String error) {
			dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
			if (error != null) {
				Toast.makeText(SpeakingEnglishIntroActivity_skt.this, getText(R.string.network_access_error), Toast.LENGTH_LONG).show();
			} else {
				goStep(kind);
			}
		}
	}

	private final int DIALOG_DOWNLOAD_PROGRESS = 1;
	/**
	 * Read once when the activity is constructed; goStep and Downloader both use this value.
	 */
	private final String DOWNLOAD_DIRECTORY = Utils.getCacheDir();

	/**
	 * The URL is the download_url resource followed by the step file; kind 4 gives a name ending
	 * in step4_new.zip. Without a network only an error toast is shown.
	 */
	private void doDownlond(int kind) {
		if (Utils.isNetworkConnected(this)) {
			String url = getText(R.string.download_url) + "step" + kind + "_new.zip";
			new Downloader().execute(url);
		} else {
			Toast.makeText(this, getText(R.string.network_access_error), Toast.LENGTH_LONG).show();
		}
	}
}
