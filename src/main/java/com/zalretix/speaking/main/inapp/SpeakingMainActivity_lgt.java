/*
 * The main menu screen of a stepped lesson app, which sells the higher steps and downloads them
 * through the billing methods it inherits from LguIAPLib. onCreate picks a layout and wires the
 * four study buttons to tabs of SampleTabWidgetActivity. It also sets the title and the next-step
 * button from the current level, then starts billing, whose callbacks in mClientListener record
 * purchases through Utils. The next-step button runs goStep, which does one of three things. An
 * unbought step opens a purchase dialog; a bought step with all lesson files cached becomes the
 * new level and the screen restarts; otherwise a Downloader task fetches and unzips the step
 * archive. The field kind carries the chosen step from goStep to the purchase callbacks, which
 * arrive later.
 */
package com.zalretix.speaking.main.inapp;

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
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.feelingk.lguiab.LguIAPLib;
import com.feelingk.lguiab.vo.IAPLibSetting;
import com.feelingk.lguiab.vo.ProductItemInfo;
import com.feelingk.lguiab.vo.UseItemInfo;
import com.zalretix.speaking.commons.Flurry;
import com.zalretix.speaking.commons.HintHelper;
import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.main.DataManager;
import com.zalretix.speaking.main.ListeningListPlayer;
import com.zalretix.speaking.main.R;
import com.zalretix.speaking.main.SampleTabWidgetActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Billing calls such as LguIAPLibInit, lguIABsendItemWholeAuth and lguIABpopPurchaseDlg are
 * inherited, so this activity is itself the billing host.
 */
public class SpeakingMainActivity_lgt extends LguIAPLib implements OnClickListener {

	private ImageButton back;
	private ImageView listening;
	private ImageView recording;
	private ImageView text;
	private ImageView facebook;
	private ImageView otherapp;
	private ImageView title;
	private ImageView dictation;
	private ImageView mainlist;
	private ProgressDialog progressDialog;
	private ListeningListPlayer listeningListPlayer;

	/**
	 * Built once in initPurchase and passed again to every purchase popup in showExDialog, so
	 * initPurchase must run before any purchase dialog can open.
	 */
	private IAPLibSetting setting = null;
	private String bpIP = null;
	private String bpPort = "0";
	private String bpUri = null;
	private String bpData = null;
	private boolean serverType = true;
	private String appID = "YOUR_APP_ID";
	private String PID_STEP2 = "YOUR_PID_STEP2";
	private String PID_STEP3 = "YOUR_PID_STEP3";
	private String PID_STEP4 = "YOUR_PID_STEP4";
	private String PID_STEP5 = "YOUR_PID_STEP5";
	private String PID_STEP6 = "YOUR_PID_STEP6";

	/**
	 * The step most recently chosen in goStep or showExDialog; the purchase callbacks read it when
	 * they fire, so they credit whichever step was chosen last.
	 */
	private int kind;
	/**
	 * Set by initDynamicView to the current level plus one, or to 0 at level 6; the next-step
	 * button does nothing for any value outside 2 to 6.
	 */
	private int nextLevel;

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The player is stopped even though super has already begun finishing the screen, so list
		// playback does not keep running after leaving.
		listeningListPlayer.stop();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Utils.isTablet(this)) {
			setContentView(R.layout.tablet_speakingmain);
		} else {
			setContentView(R.layout.speakingmain);
		}

		mainlist = (ImageView) findViewById(R.id.btn_mainlist);
		// The player takes the mainlist view, so it can only be built after setContentView has
		// inflated that view.
		listeningListPlayer = new ListeningListPlayer(SpeakingMainActivity_lgt.this, mainlist);
		mainlist.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listeningListPlayer.play();
			}
		});
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// initDynamicView must run before any click so that nextLevel matches the stored level;
		// initPurchase then registers mClientListener with the library.
		initDynamicView();
		initConfig();
		initPurchase();

		showHint();

		ImageView kakao = (ImageView) findViewById(R.id.kakao);
		// Not every layout has this view, hence the null check; a NameNotFoundException from
		// Utils.sendUrlLink is only printed.
		if (kakao != null) {
			kakao.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						Utils.sendUrlLink(SpeakingMainActivity_lgt.this);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
			});
		}

		back = (ImageButton) findViewById(R.id.btnBack);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.BACK);
				finish();
			}
		});

		// Each study button stops list playback before opening the tab screen; the "tabIndex"
		// extra is 0 for listening, 1 for recording, 2 for text and 3 for dictation.
		listening = (ImageView) findViewById(R.id.listening);
		listening.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.LISTENING);
				listeningListPlayer.stop();
				Intent i = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
				i.putExtra("tabIndex", 0);
				startActivity(i);
			}
		});

		recording = (ImageView) findViewById(R.id.recording);
		recording.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.SPEAKING);
				listeningListPlayer.stop();
				Intent i = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
				i.putExtra("tabIndex", 1);
				startActivity(i);
			}
		});

		text = (ImageView) findViewById(R.id.text);
		text.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.READING);
				listeningListPlayer.stop();
				Intent i = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
				i.putExtra("tabIndex", 2);
				startActivity(i);
			}
		});

		dictation = (ImageView) findViewById(R.id.dictation);
		dictation.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.WRITING);
				listeningListPlayer.stop();
				Intent i = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
				i.putExtra("tabIndex", 3);
				startActivity(i);
			}
		});

		facebook = (ImageView) findViewById(R.id.facebook);
		facebook.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.FACEBOOK);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) getText(R.string.help_url))));
			}
		});

		otherapp = (ImageView) findViewById(R.id.otherapp);
		otherapp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Steps 2 to 6 are forwarded to goStep unchanged; 0 (top level reached) or any
				// other value falls to default and nothing happens.
				switch (nextLevel) {
				case 2:
					goStep(2);
					break;
				case 3:
					goStep(3);
					break;
				case 4:
					goStep(4);
					break;
				case 5:
					goStep(5);
					break;
				case 6:
					goStep(6);
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * Initialises the library with mClientListener, then asks for a whole query of owned items,
	 * but only when Wi-Fi or mobile data is both available and connected. Offline, no query is
	 * sent and the purchase flags stay as Utils last stored them.
	 */
	private void initPurchase() {
		Log.i("", "initPurchase()");
		setting = new IAPLibSetting(this, appID, bpIP, bpPort, serverType, mClientListener);
		LguIAPLibInit(setting);

		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo ni = null;

		ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean isWifiAvail = ni != null && ni.isAvailable();
		boolean isWifiConn = ni != null && ni.isConnected();

		ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean isMobileAvail = ni != null && ni.isAvailable();
		boolean isMobileConn = ni != null && ni.isConnected();

		if ((isWifiAvail && isWifiConn) || (isMobileAvail && isMobileConn)) {
			Log.i("", "initPurchase() isFirstSendItemWholeAuth");
			lguIABsendItemWholeAuth();
		}
	}

	/**
	 * Library callbacks that turn billing results into stored purchase flags read later by
	 * Utils.getPurchase in goStep.
	 */
	private OnClientListener mClientListener = new OnClientListener() {

		@Override
		public boolean lguIABonItemQueryComplete() {
			Log.i("", "onItemQueryComplete!!");
			return true;
		}

		@Override
		public void lguIABonItemPurchaseComplete() {
			Log.i("", "onItemPurchaseComplete!!");
			// Credits the step held in kind, which is the one whose dialog opened the purchase.
			Utils.putCompletedPurchase(SpeakingMainActivity_lgt.this, kind);
		}

		@Override
		public void lguIABonItemAuthInfo(ProductItemInfo productItem) {
		}

		@Override
		public void lguIABonItemUseQuery(UseItemInfo useItem) {
		}

		@Override
		public void lguIABonError(final int resultCode, final int status) {
			// Only this exact code pair is treated like a completed purchase of kind; every other
			// error is ignored.
			if (resultCode == 1 && status == 15) {
				Utils.putCompletedPurchase(SpeakingMainActivity_lgt.this, kind);
			}
		}

		@Override
		public void lguIABonDlgPurchaseCancel() {
		}

		@Override
		public void lguIABonDlgClick() {
		}

		@Override
		public void lguIABonWholeQuery(final List<ProductItemInfo> productList) {
			// Maps the exact, case-sensitive names step2 to step6 to steps 2 to 6; any other
			// product name is skipped. For example, a list holding step3 and step5 marks those two
			// steps bought.
			for (int i = 0; i < productList.size(); i++) {
				String pname = productList.get(i).getProductName();
				if (pname.equals("step2")) {
					Utils.putCompletedPurchase(SpeakingMainActivity_lgt.this, 2);
				} else if (pname.equals("step3")) {
					Utils.putCompletedPurchase(SpeakingMainActivity_lgt.this, 3);
				} else if (pname.equals("step4")) {
					Utils.putCompletedPurchase(SpeakingMainActivity_lgt.this, 4);
				} else if (pname.equals("step5")) {
					Utils.putCompletedPurchase(SpeakingMainActivity_lgt.this, 5);
				} else if (pname.equals("step6")) {
					Utils.putCompletedPurchase(SpeakingMainActivity_lgt.this, 6);
				}
			}
		}
	};

	private void showHint() {
		HintHelper.showHint(this, HintHelper.HINT_MAIN);
	}

	/**
	 * Reads the level from the DataManager singleton. In a non-Korean locale only the next-step
	 * button image changes and the layout title stays; in Korean the title image is swapped too.
	 * For example, level 3 shows the 4-step button and sets nextLevel to 4. Level 6 hides the
	 * button and sets 0, and a level outside 1 to 6 leaves the layout images and nextLevel
	 * unchanged.
	 */
	private void initDynamicView() {
		title = (ImageView) findViewById(R.id.title);
		otherapp = (ImageView) findViewById(R.id.otherapp);
		Locale locale = Locale.getDefault();
		if (!locale.getLanguage().equals("ko")) {
			switch (DataManager.getInstance().getLevel()) {
			case 1:
				otherapp.setImageResource(R.drawable.btn_2step_2x);
				nextLevel = 2;
				break;
			case 2:
				otherapp.setImageResource(R.drawable.btn_3step_2x);
				nextLevel = 3;
				break;
			case 3:
				otherapp.setImageResource(R.drawable.btn_4step_2x);
				nextLevel = 4;
				break;
			case 4:
				otherapp.setImageResource(R.drawable.btn_5step_2x);
				nextLevel = 5;
				break;
			case 5:
				otherapp.setImageResource(R.drawable.btn_6step_2x);
				nextLevel = 6;
				break;
			case 6:
				otherapp.setVisibility(View.INVISIBLE);
				nextLevel = 0;
				break;
			}
		} else {

			switch (DataManager.getInstance().getLevel()) {
			case 1:
				title.setImageResource(R.drawable.main_title01);
				otherapp.setImageResource(R.drawable.btn_2step_2x);
				nextLevel = 2;
				break;
			case 2:
				title.setImageResource(R.drawable.main_title02);
				otherapp.setImageResource(R.drawable.btn_3step_2x);
				nextLevel = 3;
				break;
			case 3:
				title.setImageResource(R.drawable.main_title03);
				otherapp.setImageResource(R.drawable.btn_4step_2x);
				nextLevel = 4;
				break;
			case 4:
				title.setImageResource(R.drawable.main_title04);
				otherapp.setImageResource(R.drawable.btn_5step_2x);
				nextLevel = 5;
				break;
			case 5:
				title.setImageResource(R.drawable.main_title05);
				otherapp.setImageResource(R.drawable.btn_6step_2x);
				nextLevel = 6;
				break;
			case 6:
				title.setImageResource(R.drawable.main_title06);
				otherapp.setVisibility(View.INVISIBLE);
				nextLevel = 0;
				break;
			}
		}

	}

	public void showToast(Context context, String str) {
		Toast toast = Toast.makeText(context, str, Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * kind is stored first so a purchase started from here is credited to this step.
	 */
	private void goStep(final int kind) {
		this.kind = kind;
		if (Utils.getPurchase(SpeakingMainActivity_lgt.this, kind)) {
			listeningListPlayer.stop();
			File downloadDirectory = new File(DOWNLOAD_DIRECTORY);
			// mkdirs makes sure the cache directory exists before it is listed; the null check
			// still covers a failed listing.
			downloadDirectory.mkdirs();
			String[] filenames = downloadDirectory.list();
			List<String> filenameList = new ArrayList<String>();
			if (filenames != null) {
				for (String filename : filenames) {
					filenameList.add(filename);
				}
			}
			// Each step spans 150 lessons in ten files of 15. For kind 3, first is 301 and last is
			// 315, so the names checked run from b3_301_315 up to b3_436_450.
			int first = (kind - 1) * 150 + 1;
			int last = first + 14;
			// every block of 15 lessons of this step must already be in the cache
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
				// The new level is stored before restarting this activity so its onCreate rebuilds
				// the title and next-step button from it; finish drops the old screen.
				dm.setLevel(kind);
				startActivity(new Intent(getApplicationContext(), SpeakingMainActivity_lgt.class));
				finish();
			} else {
				// If even one block file is missing, the whole step archive is downloaded again.
				doDownlond(kind);
			}
		} else {
			Flurry.log(Flurry.MAIN, Flurry.POPUP_PURCHASE);
			showExDialog(kind);
		}
	}

	/**
	 * Both arrays are indexed by kind minus 2, so kind must be 2 to 6. For example, kind 2 uses
	 * index 0, which gives the purchase_setp2 text and PID_STEP2, and any other value throws. OK
	 * opens the library purchase popup, whose result comes back through mClientListener; Cancel
	 * only logs.
	 */
	private void showExDialog(final int kind) {
		this.kind = kind;
		String[] showMessage = { (String) getText(R.string.purchase_setp2), (String) getText(R.string.purchase_setp3),
				(String) getText(R.string.purchase_setp4), (String) getText(R.string.purchase_setp5),
				(String) getText(R.string.purchase_setp6) };
		final String[] purshase = { PID_STEP2, PID_STEP3, PID_STEP4, PID_STEP5, PID_STEP6 };
		AlertDialog.Builder builder = new AlertDialog.Builder(SpeakingMainActivity_lgt.this);
		builder.setTitle(getText(R.string.payments));
		builder.setMessage(showMessage[kind - 2]);
		builder.setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Flurry.log(Flurry.MAIN, Flurry.POPUP_OK);
				lguIABpopPurchaseDlg(SpeakingMainActivity_lgt.this, appID, purshase[kind - 2], bpUri, bpData, setting);
			}
		});
		builder.setNegativeButton(getText(R.string.cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Flurry.log(Flurry.MAIN, Flurry.POPUP_CANCEL);
			}
		});
		builder.show();
	}

	private void initConfig() {
	}

	/**
	 * Id shared by showDialog and dismissDialog in Downloader and matched in onCreateDialog.
	 */
	private final int DIALOG_DOWNLOAD_PROGRESS = 1;
	/**
	 * Downloader appends "temp.zip" straight onto this path, so the string from Utils.getCacheDir
	 * must end in a separator for the temp file to land inside the directory.
	 */
	private final String DOWNLOAD_DIRECTORY = com.zalretix.speaking.commons.Utils.getCacheDir();

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_DOWNLOAD_PROGRESS:
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("Downloading... ");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setCancelable(false);
			progressDialog.show();
			return progressDialog;
		default:
			return null;
		}
	}

	private void doDownlond(final int kind) {
		// The URL is the download_url resource plus "step", the step number and "_new.zip"; kind 4
		// gives a name ending in step4_new.zip. Offline, only the network error toast is shown.
		if (Utils.isNetworkConnected(SpeakingMainActivity_lgt.this)) {
			String url = getText(R.string.download_url) + "step" + kind + "_new.zip";
			new Downloader().execute(url);
		} else {
			Toast.makeText(SpeakingMainActivity_lgt.this, getText(R.string.network_access_error), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Returns null on success or the exception text on failure; onPostExecute only checks whether
	 * it is null.
	 */
	class Downloader extends AsyncTask<String, String, String> {
		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		protected void onPreExecute() {
			super.onPreExecute();
			showDialog(DIALOG_DOWNLOAD_PROGRESS);
		}

		@Override
		protected String doInBackground(String... aurl) {
			InputStream input = null;
			OutputStream output = null;
			File downloadDirectory = new File(DOWNLOAD_DIRECTORY);
			File downloadFile = new File(DOWNLOAD_DIRECTORY + "temp.zip");
			downloadDirectory.mkdirs();
			try {
				URL url = new URL(aurl[0]);
				URLConnection connection = url.openConnection();
				connection.connect();
				int lenghtOfFile = connection.getContentLength();
				Log.d("Downloader", "length : " + lenghtOfFile);
				input = new BufferedInputStream(url.openStream());
				output = new FileOutputStream(downloadFile);

				byte data[] = new byte[1024];
				long total = 0;
				int count;
				while ((count = input.read(data)) != -1) {
					total += count;
					// A percentage is published only when the server sent a length. For example,
					// 512000 of 1024000 bytes gives 50. total is a long so total * 100 cannot
					// overflow int on large files.
					if (lenghtOfFile > 0) {
						publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					}
					output.write(data, 0, count);
				}
				output.flush();
				if (output != null) {
					output.close();
					output = null;
				}
				if (input != null) {
					input.close();
					input = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return e.toString();
			}
			try {
				// Unzipping starts only after the whole file is written; an exception in either
				// stage returns its message instead of null.
				Utils.unzip(downloadFile, downloadDirectory, false);
				downloadFile.delete();
			} catch (Exception e) {
				e.printStackTrace();
				return e.toString();
			}
			return null;
		}

		protected void onProgressUpdate(String... progress) {
			// Runs on the UI thread and parses back the percentage string published in
			// doInBackground.
			Log.d("Downloader", progress[0]);
			progressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String error) {
			// The dialog is closed on success and failure alike. On success nothing else happens,
			// so the user presses the step button again and goStep's cache check now passes.
			dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
			if (error != null) {
				Toast.makeText(SpeakingMainActivity_lgt.this, getText(R.string.network_access_error), Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	/**
	 * The buttons register their own anonymous listeners, so no view set up here sends its clicks
	 * to this method.
	 */
	@Override
	public void onClick(View v) {
	}

}
