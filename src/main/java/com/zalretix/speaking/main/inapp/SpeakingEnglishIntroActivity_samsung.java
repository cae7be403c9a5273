/*
 * Shows the intro screen where the user picks one of six study levels: level 1 always opens the
 * main activity, while levels 2 to 6 are gated by purchase flags read through Utils.getPurchase.
 * On creation it starts an analytics session, locks the screen to portrait and builds the Plasma
 * billing client. When Wi‑Fi or mobile data is connected, it also asks Plasma for the items
 * already bought. The Plasma listener callbacks turn matching item IDs into stored purchase flags
 * and then refresh the lock icons. Tapping a paid level opens a purchase dialog, downloads and
 * unzips that level's data in a background task, or, once all its data files exist, sets the level
 * in DataManager and opens the main activity.
 */
package com.zalretix.speaking.main.inapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.zalretix.speaking.commons.Flurry;
import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.main.DataManager;
import com.zalretix.speaking.main.R;
import com.samsungapps.plasma.ItemInformation;
import com.samsungapps.plasma.Plasma;
import com.samsungapps.plasma.PlasmaListener;
import com.samsungapps.plasma.PurchaseTicket;
import com.samsungapps.plasma.PurchasedItemInformation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class SpeakingEnglishIntroActivity_samsung extends Activity implements android.view.View.OnClickListener, PlasmaListener {

	/**
	 * Built in initPurchase and used by the purchase dialog; its results come back through the
	 * PlasmaListener methods below.
	 */
	private Plasma __plasma;
	private final static int DEVELOPER_FLAG = 0;
	/**
	 * Post-incremented on every request so each Plasma call gets its own ID; the callbacks receive
	 * the ID but never compare it.
	 */
	private int __transactionId = 0;
	private String __ITEM_GROUP_ID = "YOUR_ITEM_GROUP_ID";
	/**
	 * The five PID_STEP values are the only item IDs the callbacks recognise, and showExDialog
	 * indexes them in level order with kind - 2.
	 */
	private String PID_STEP2 = "000000060880";// 02단계
	private String PID_STEP3 = "000000060879";// 03단계
	private String PID_STEP4 = "000000060883";// 04단계
	private String PID_STEP5 = "000000060882";// 05단계
	private String PID_STEP6 = "000000060881"; // 06단계
	/**
	 * Holds the level last passed to goStep or showExDialog.
	 */
	private int kind;

	private ImageView title;// 상단 타이틀
	private ImageView level1;// 1단계
	private ImageView level2;// 2단계
	private ImageView level3;
	private ImageView level4;
	private ImageView level5;
	private ImageView level6;

	private ImageView facebook;
	private ImageView otherapp;
	private ImageButton speanityBanner;

	/**
	 * Assigned in onCreateDialog and written by Downloader.onProgressUpdate, so it must exist
	 * before any progress is published.
	 */
	private ProgressDialog progressDialog;
	private final int DIALOG_DOWNLOAD_PROGRESS = 1;
	/**
	 * "temp.zip" is appended to this path with no separator, so the archive lands inside the
	 * directory only when the returned path ends with one.
	 */
	private final String DOWNLOAD_DIRECTORY = Utils.getCacheDir();

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Picks the tablet layout; both layouts must provide every view ID looked up below.
		if (Utils.isTablet(this)) {
			setContentView(R.layout.tablet_intro);
		} else {
			setContentView(R.layout.intro);
		}

		initFlurry();
		initConfig();
		initPurchase();
		// Hides lock icons from stored flags before any network reply arrives; onResume runs it
		// again after returning from other screens.
		showLock();
		showHint();

		ImageView kakao = (ImageView) findViewById(R.id.kakao);

		// The kakao view is null-checked, so a layout may leave it out.
		if (kakao != null) {
			kakao.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					try {
						Utils.sendUrlLink(SpeakingEnglishIntroActivity_samsung.this);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
			});
		}

		level1 = (ImageView) findViewById(R.id.level1);
		// Level 1 never checks a purchase flag and does not finish this activity.
		level1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Flurry.log(Flurry.INTRO, Flurry.STEP1);
				DataManager dm = DataManager.getInstance();
				dm.setLevel(1);
				startActivity(new Intent(getApplicationContext(), SpeakingMainActivity_samsung.class));
			}
		});

		level2 = (ImageView) findViewById(R.id.level2);
		// Levels 2 to 6 share this activity's onClick, which routes by view ID to goStep.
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
		facebook.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Flurry.log(Flurry.INTRO, Flurry.FACEBOOK);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) getText(R.string.help_url))));
			}
		});

		//스패니티 앱 홍보
		speanityBanner = (ImageButton)findViewById(R.id.speanityBanner);
		speanityBanner.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.setData(Uri.parse("market://details?id=com.mobileenglish.speanity"));
		        startActivity(intent);

			}
		});
	}

	private void initFlurry() {

		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onDestroy() {
		FlurryAgent.onEndSession(this);
		super.onDestroy();
	}

	private void initPurchase() {
		Log.i("", "initPurchase()");

		__plasma = new Plasma(__ITEM_GROUP_ID, this);
		__plasma.setPlasmaListener(this);
		// DEVELOPER_FLAG is passed to Plasma unchanged.
		__plasma.setDeveloperFlag(DEVELOPER_FLAG);

		// network access
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean isWifiAvail = ni != null && ni.isAvailable();
		boolean isWifiConn = ni != null && ni.isConnected();
		ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean isMobileAvail = ni != null && ni.isAvailable();
		boolean isMobileConn = ni != null && ni.isConnected();

		// Without a connected network no query is sent, so lock icons depend only on flags already
		// stored.
		if ((isWifiAvail && isWifiConn) || (isMobileAvail && isMobileConn)) {
			Log.i("", "initPurchase() - onNetwork");
			__plasma.requestPurchasedItemInformationList(__transactionId++, 1, 15);
		}

	}

	private void showHint() {
	}

	/**
	 * Returns false only when the stored value is exactly "true"; a missing value or any other
	 * string gives true.
	 */
	private boolean isFirstSendItemWholeAuth() {

		String SendItemWholeAuthTrueFalse = Utils.readConfig(this, "isSendItemWholeAuth");
		if (SendItemWholeAuthTrueFalse == null) {
			return true;
		} else if (SendItemWholeAuthTrueFalse.equals("true")) {
			return false;
		}

		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("", "onResume()");
		// Refreshes locks because a purchase or another screen may have changed the stored flags
		// while this activity was paused.
		showLock();
	}

	/**
	 * 전반적인 기능 초기화
	 */
	private void initConfig() {

		Utils.setDeviceInch(this);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * Views other than level2 to level6 fall through the switch and do nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.level2:
			goStep(2);
			break;
		case R.id.level3:
			goStep(3);
			break;
		case R.id.level4:
			goStep(4);
			break;
		case R.id.level5:
			goStep(5);
			break;
		case R.id.level6:
			goStep(6);
			break;
		}
	}

	/**
	 * Example for kind 3: first = 2 * 150 + 1 = 301 and last = 315, so the check needs b3_301_315,
	 * b3_316_330, up to b3_436_450. That is ten files of 15 items covering 150 items per level. If
	 * any one of them is missing, the whole level is downloaded again.
	 */
	private void goStep(int kind) {
		Log.i("", "goStep() - kind : " + kind);
		Flurry.log(Flurry.INTRO, Flurry.STEP + kind);

		this.kind = kind;
		if (Utils.getPurchase(SpeakingEnglishIntroActivity_samsung.this, kind)) {
			// 다운로드된 데이터 파일 존재 여부 체크
			File downloadDirectory = new File(DOWNLOAD_DIRECTORY);
			// The directory is created first; list() returns null when the path is not a
			// directory, and that case leaves the list empty.
			downloadDirectory.mkdirs();
			String[] filenames = downloadDirectory.list();
			ArrayList<String> filenameList = new ArrayList<String>();
			if (filenames != null) {
				for (String filename : filenames) {
					filenameList.add(filename);
				}
			}
			int first = (kind - 1) * 150 + 1;
			int last = first + 14;
			if (filenameList.contains("b" + kind + "_" + first + "_" + last)
					&& filenameList.contains("b" + kind + "_" + (first + 15) + "_" + (last + 15))
					&& filenameList.contains("b" + kind + "_" + (first + 30) + "_" + (last + 30))
					&& filenameList.contains("b" + kind + "_" + (first + 45) + "_" + (last + 45))
					&& filenameList.contains("b" + kind + "_" + (first + 60) + "_" + (last + 60))
					&& filenameList.contains("b" + kind + "_" + (first + 75) + "_" + (last + 75))
					&& filenameList.contains("b" + kind + "_" + (first + 90) + "_" + (last + 90))
					&& filenameList.contains("b" + kind + "_" + (first + 105) + "_" + (last + 105))
					&& filenameList.contains("b" + kind + "_" + (first + 120) + "_" + (last + 120))
					&& filenameList.contains("b" + kind + "_" + (first + 135) + "_" + (last + 135))) {
				DataManager dm = DataManager.getInstance();
				dm.setLevel(kind);
				startActivity(new Intent(getApplicationContext(), SpeakingMainActivity_samsung.class));
				// Only this path closes the intro screen.
				finish();
			} else {
				// A finished download does not open the level by itself; the user must tap again,
				// and goStep then finds the files.
				doDownlond(kind);
			}

		} else {
			showExDialog(kind);

		}
	}

	/**
	 * kind must be 2 to 6, because kind - 2 indexes both the message array and the product array.
	 * It is final so the button listener can capture it.
	 */
	private void showExDialog(final int kind) {
		Flurry.log(Flurry.INTRO, Flurry.POPUP_PURCHASE);
		this.kind = kind;

		String[] showMessage = { (String) getText(R.string.purchase_setp2), (String) getText(R.string.purchase_setp3),
				(String) getText(R.string.purchase_setp4), (String) getText(R.string.purchase_setp5),
				(String) getText(R.string.purchase_setp6) };
		final String[] purshase = { PID_STEP2, PID_STEP3, PID_STEP4, PID_STEP5, PID_STEP6 };

		AlertDialog.Builder builder = new AlertDialog.Builder(SpeakingEnglishIntroActivity_samsung.this);
		builder.setTitle(getText(R.string.payments));
		builder.setMessage(showMessage[kind - 2]);

		builder.setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Flurry.log(Flurry.INTRO, Flurry.POPUP_PURCHASE, Flurry.POPUP_OK);
				// The outcome arrives later in onPurchaseItemFinished, which stores the flag and
				// updates the locks.
				__plasma.requestPurchaseItem(__transactionId++, purshase[kind - 2]);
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
	 * Chooses a store intent by the network operator name, and falls back to a store search. Any
	 * exception thrown while building or starting an operator-specific intent, such as no activity
	 * being able to handle it, sends the user to the same search.
	 */
	private void callMarket() {

		// market download call
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		String networkOperatorName = telephonyManager.getNetworkOperatorName();
		try {
			if (networkOperatorName.equals("SKTelecom")) {
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
				intent.setAction("COLLAB_ACTION");
				intent.putExtra("com.skt.skaf.COL.URI", "SEARCH_ACTION/0/SampleAuthorTeacher".getBytes());
				intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");

				startActivity(intent);
			} else if (networkOperatorName.equals("olleh")) {
				// 올레 마켓 검색어 전송
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setType("vnd.kt.olleh.storefront/search.kt.olleh.storefront");
				intent.putExtra("N_ID", "A");
				intent.putExtra("KEYWORD", "SampleAuthorTeacher");
				startActivity(intent);
			} else {
				// 구글 마켓 검색
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://search?q=SAMPLE+AUTHOR"));
				startActivity(intent);
			}

		} catch (Exception e) {
			// 구글 마켓 검색
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://search?q=SAMPLE+AUTHOR"));
			startActivity(intent);
		}

	}

	public void showToast(Context context, String msg) {
		Toast toastDebug = Toast.makeText(context, msg, Toast.LENGTH_LONG);
		toastDebug.show();
	}

	/**
	 * Only hides lock images and never makes one visible again, so a flag that is later cleared
	 * shows no lock until the layout is rebuilt.
	 */
	private void showLock() {
		ImageView imgIntroLockStep2 = (ImageView) findViewById(R.id.imgIntroLockStep2);
		ImageView imgIntroLockStep3 = (ImageView) findViewById(R.id.imgIntroLockStep3);
		ImageView imgIntroLockStep4 = (ImageView) findViewById(R.id.imgIntroLockStep4);
		ImageView imgIntroLockStep5 = (ImageView) findViewById(R.id.imgIntroLockStep5);
		ImageView imgIntroLockStep6 = (ImageView) findViewById(R.id.imgIntroLockStep6);

		if (Utils.getPurchase(SpeakingEnglishIntroActivity_samsung.this, 2)) {
			// 자물쇠 이미지를 감춘다.
			imgIntroLockStep2.setVisibility(View.GONE);
		}

		if (Utils.getPurchase(SpeakingEnglishIntroActivity_samsung.this, 3)) {
			// 자물쇠 이미지를 감춘다.
			imgIntroLockStep3.setVisibility(View.GONE);
		}

		if (Utils.getPurchase(SpeakingEnglishIntroActivity_samsung.this, 4)) {
			// 자물쇠 이미지를 감춘다.
			imgIntroLockStep4.setVisibility(View.GONE);
		}

		if (Utils.getPurchase(SpeakingEnglishIntroActivity_samsung.this, 5)) {
			// 자물쇠 이미지를 감춘다.
			imgIntroLockStep5.setVisibility(View.GONE);
		}

		if (Utils.getPurchase(SpeakingEnglishIntroActivity_samsung.this, 6)) {
			// 자물쇠 이미지를 감춘다.
			imgIntroLockStep6.setVisibility(View.GONE);

		}
	}

	public void onItemInformationListReceived(int transactionId, int statusCode, ArrayList<ItemInformation> purchasedItemInformationList) {

	}

	/**
	 * Only status 0 is handled. Other codes leave flags unchanged, and an item ID outside the five
	 * PIDs is ignored.
	 */
	public void onPurchaseItemFinished(int transactionId, int statusCode, PurchasedItemInformation purchasedItemInformation) {
		switch (statusCode) {
		case 0: // 구매 성공
			if (purchasedItemInformation.getItemId().equals(PID_STEP2)) {
				Utils.putCompletedPurchase(this, 2);

			} else if (purchasedItemInformation.getItemId().equals(PID_STEP3)) {
				Utils.putCompletedPurchase(this, 3);

			} else if (purchasedItemInformation.getItemId().equals(PID_STEP4)) {
				Utils.putCompletedPurchase(this, 4);

			} else if (purchasedItemInformation.getItemId().equals(PID_STEP5)) {
				Utils.putCompletedPurchase(this, 5);

			} else if (purchasedItemInformation.getItemId().equals(PID_STEP6)) {
				Utils.putCompletedPurchase(this, 6);

			}
			// Runs even when the item matched none of the PIDs, which is harmless because showLock
			// reads only stored flags.
			showLock();
			break;
		}
	}

	public void onPurchaseItemInitialized(int transactionId, int statusCode, PurchaseTicket purchaseTicket) {

	}

	/**
	 * Status 0 marks every listed known item as purchased. Flags are only ever set here, never
	 * cleared, so an item absent from the list keeps any flag it already had.
	 */
	public void onPurchasedItemInformationListReceived(int transactionId, int statusCode,
			ArrayList<PurchasedItemInformation> purchasedItemInformationList) {
		Log.i("", "onPurchasedItemInformationListReceived()");
		switch (statusCode) {
		case 0: // 조회 성공
			for (int i = 0; i < purchasedItemInformationList.size(); i++) {
				String str = purchasedItemInformationList.get(i).getItemId();
				Log.i("", "itemId : " + str);
				if (str.equals(PID_STEP2)) {
					Utils.putCompletedPurchase(this, 2);
				} else if (str.equals(PID_STEP3)) {
					Utils.putCompletedPurchase(this, 3);
				} else if (str.equals(PID_STEP4)) {
					Utils.putCompletedPurchase(this, 4);
				} else if (str.equals(PID_STEP5)) {
					Utils.putCompletedPurchase(this, 5);
				} else if (str.equals(PID_STEP6)) {
					Utils.putCompletedPurchase(this, 6);

				}

			}
			showLock();
			break;
		}
	}

	/**
	 * Called through showDialog; the activity keeps the dialog it returns, so the progress dialog
	 * is created once per id and reused.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_DOWNLOAD_PROGRESS: // 다운로드 중일 때의 프로그래스 창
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
	 * For kind 3 the URL is the download_url resource followed by "step3_new.zip". With no
	 * connection, only a toast is shown.
	 */
	private void doDownlond(int kind) {
		if (Utils.isNetworkConnected(this)) {
			String stepName = "step" + kind + "_new.zip";
			String url = getText(R.string.download_url) + stepName;
			new Downloader().execute(url);
		} else {
			Toast.makeText(this, getText(R.string.network_access_error), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Takes the archive URL and reports progress as percentage strings. It returns null on success
	 * or the exception text on failure, and onPostExecute reads that result.
	 */
	class Downloader extends AsyncTask<String, String, String> {

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before doInBackground, so progressDialog exists before the
			// first progress update.
			showDialog(DIALOG_DOWNLOAD_PROGRESS);
		}

		@Override
		protected String doInBackground(String... aurl) {
			File downloadDirectory = new File(DOWNLOAD_DIRECTORY);
			File downloadFile = new File(DOWNLOAD_DIRECTORY + "temp.zip");
			downloadDirectory.mkdirs();
			try {

				URL url = new URL(aurl[0]);
				URLConnection conexion = url.openConnection();
				conexion.connect();
				// getContentLength gives -1 when the server sends no length, and progress
				// publishing is then skipped.
				int lenghtOfFile = conexion.getContentLength();
				Log.d("Downloader", "length : " + lenghtOfFile);

				InputStream input = new BufferedInputStream(url.openStream());
				OutputStream output = new FileOutputStream(downloadFile);

				byte data[] = new byte[1024];
				long total = 0;

				int count;
				while ((count = input.read(data)) != -1) {
					total += count;
					if (lenghtOfFile > 0) {
						// total is a long, so total * 100 cannot overflow for large files.
						// Example: 512000 of 1024000 bytes gives 50.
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

			try {
				// Extracts into the same directory that goStep scans for the b-prefixed files. The
				// archive is deleted only after the extraction succeeds.
				Utils.unzip(downloadFile, downloadDirectory, false);
				downloadFile.delete();
			} catch (Exception e) {
				e.printStackTrace();
				return e.toString();
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			Log.d("Downloader", progress[0]);
			// Turns the percentage string from publishProgress back into an int for the dialog's 0
			// to 100 bar.
			progressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String error) {
			dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
			// Download and unzip failures both show the same network error message.
			if (error != null) {
				Toast.makeText(SpeakingEnglishIntroActivity_samsung.this, getText(R.string.network_access_error), Toast.LENGTH_LONG).show();
			}
		}
	}

}
