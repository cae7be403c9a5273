/*
 * Runs the main menu for one study step. It lays out buttons that open the four tabs of the study
 * screen, plays a listening list, and offers the next step. Tapping the next-step button calls
 * goStep. If the step is bought and its content folders are in the cache directory, the screen
 * restarts at the new level. If the step is bought but the folders are missing, Downloader fetches
 * a zip. Otherwise the user is asked to buy. A purchase passes a network check in showNetworkError
 * before the inherited purchase call, and results arrive in mInAPInformationListener, which
 * records bought steps through Utils.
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.kt.olleh.inapp.KTInAppActivity;
import com.kt.olleh.inapp.OnInAppListener;
import com.kt.olleh.inapp.net.ResDIList;
import com.kt.olleh.inapp.net.ResDIListRecord;
import com.kt.olleh.inapp.net.Response;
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
import java.util.Locale;
import java.util.Vector;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class SpeakingMainActivity_kt extends KTInAppActivity {

	private ImageButton back;
	private ImageView title;
	private ImageView mainlist;
	private ImageView otherapp;
	private ImageView listening;
	private ImageView recording;
	private ImageView text;
	private ImageView dictation;
	private ImageView facebook;

	/**
	 * Step number the next-step button leads to, set by initDynamicView. It stays 0 at level 6, or
	 * for any level outside 1 to 6, so the click switch does nothing.
	 */
	private int nextLevel;
	/**
	 * Step currently being handled by goStep or showExDialog. The purchase callbacks read it to
	 * decide which step to record, so it must still hold the bought step when a callback arrives.
	 */
	private int kind;

	/**
	 * Network-check progress dialog, shared by the ping thread and the timeout thread, which both
	 * decide what to do by whether it is still showing.
	 */
	private ProgressDialog dialog;
	/**
	 * Created in onCreateDialog and updated from Downloader.onProgressUpdate.
	 */
	private ProgressDialog progressDialog;
	private ListeningListPlayer listeningListPlayer;

	/**
	 * Passed both to getDIUsableList and to purchase. The PID_STEP values are product ids:
	 * buyedList matches them against returned ids, and showExDialog picks one by step index.
	 */
	private String appId = "YOUR_KT_APP_ID";
	private String PID_STEP2 = "step2";
	private String PID_STEP3 = "step3";
	private String PID_STEP4 = "step4";
	private String PID_STEP5 = "step5";
	private String PID_STEP6 = "step6";

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Stops the listening list so its audio does not go on after the screen is left.
		listeningListPlayer.stop();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both layouts must contain every id looked up below except kakao, which is null-checked.
		if (Utils.isTablet(this)) {
			setContentView(R.layout.tablet_speakingmain);
		} else {
			setContentView(R.layout.speakingmain);
		}

		mainlist = (ImageView) findViewById(R.id.btn_mainlist);
		// The player is tied to the mainlist view, and every navigation handler below stops it
		// before leaving the screen.
		listeningListPlayer = new ListeningListPlayer(this, mainlist);
		mainlist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listeningListPlayer.play();
			}
		});

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// initDynamicView sets nextLevel before the next-step listener can read it. initConfig
		// starts the asynchronous purchased-items query.
		initDynamicView();
		initConfig();

		showHint();

		ImageView kakao = (ImageView) findViewById(R.id.kakao);
		if(kakao != null) {
			kakao.setOnClickListener(new View.OnClickListener() {			
				public void onClick(View v) {
					try {
						Utils.sendUrlLink(SpeakingMainActivity_kt.this);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
			});
		}

		back = (ImageButton) findViewById(R.id.btnBack);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.BACK);
				finish();
			}
		});

		listening = (ImageView) findViewById(R.id.listening);
		listening.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.LISTENING);
				listeningListPlayer.stop();
				// All four mode buttons open the same tab activity and differ only in the tabIndex
				// extra, 0 to 3 in button order.
				Intent i = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
				i.putExtra("tabIndex", 0);
				startActivity(i);
			}
		});

		recording = (ImageView) findViewById(R.id.recording);
		recording.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.SPEAKING);
				listeningListPlayer.stop();
				Intent i = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
				i.putExtra("tabIndex", 1);
				startActivity(i);
			}
		});

		text = (ImageView) findViewById(R.id.text);
		text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.READING);
				listeningListPlayer.stop();
				Intent i = new Intent(getApplicationContext(),
						SampleTabWidgetActivity.class);
				i.putExtra("tabIndex", 2);
				startActivity(i);
			}
		});

		dictation = (ImageView) findViewById(R.id.dictation);
		dictation.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.WRITING);
				listeningListPlayer.stop();
				Intent i = new Intent(getApplicationContext(),
						SampleTabWidgetActivity.class);
				i.putExtra("tabIndex", 3);
				startActivity(i);
			}
		});

		facebook = (ImageView) findViewById(R.id.facebook);
		facebook.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.FACEBOOK);
				// Opens the help_url string with whatever app handles ACTION_VIEW for it.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) getText(R.string.help_url)));
				startActivity(intent);
			}
		});

		otherapp = (ImageView) findViewById(R.id.otherapp);
		otherapp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only steps 2 to 6 lead anywhere; the 0 left for the top level falls to default
				// and the tap is ignored.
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

	private void showHint() {
		HintHelper.showHint(this, HintHelper.HINT_MAIN);
	}

	private void initDynamicView() {
		title = (ImageView) findViewById(R.id.title);
		otherapp = (ImageView) findViewById(R.id.otherapp);

		Locale locale = Locale.getDefault();
		// Only a Korean default locale also swaps the title image per level; other locales keep
		// the layout's title and change only the next-step button. For example, level 2 shows the
		// step-3 button and sets nextLevel to 3.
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

	/**
	 * Chooses among three paths for a step: restart at that level, download its content, or offer
	 * a purchase.
	 */
	private void goStep(int kind) {
		this.kind = kind;
		if (Utils.getPurchase(this, kind)) {
			listeningListPlayer.stop();

			Flurry.log(Flurry.MAIN, Flurry.STEP + kind);
			final File downloadDirectory = new File(DOWNLOAD_DIRECTORY);
			downloadDirectory.mkdirs();

			// list() returns null when the directory cannot be read; the name list then stays
			// empty, so the download path is taken.
			final String[] filenames = downloadDirectory.list();
			final ArrayList<String> filenameList = new ArrayList<String>();
			if (filenames != null) {

				for (final String filename : filenames) {
					filenameList.add(filename);
				}
			}

			// Each step holds 150 items in ten folders of 15. For kind 3, first is 301 and last is
			// 315, so the folders checked run from b3_301_315 to b3_436_450, and all ten must be
			// present.
			int first = ((kind - 1) * 150) + 1;
			int last = first + 14;
			if (filenameList.contains("b" + kind + "_" + first + "_" + last)
					&& filenameList.contains("b" + kind + "_" + (first + 15)
							+ "_" + (last + 15))
					&& filenameList.contains("b" + kind + "_" + (first + 30)
							+ "_" + (last + 30))
					&& filenameList.contains("b" + kind + "_" + (first + 45)
							+ "_" + (last + 45))
					&& filenameList.contains("b" + kind + "_" + (first + 60)
							+ "_" + (last + 60))
					&& filenameList.contains("b" + kind + "_" + (first + 75)
							+ "_" + (last + 75))
					&& filenameList.contains("b" + kind + "_" + (first + 90)
							+ "_" + (last + 90))
					&& filenameList.contains("b" + kind + "_" + (first + 105)
							+ "_" + (last + 105))
					&& filenameList.contains("b" + kind + "_" + (first + 120)
							+ "_" + (last + 120))
					&& filenameList.contains("b" + kind + "_" + (first + 135)
							+ "_" + (last + 135))) {

				// 구입되었기때문에 바로 이동
				DataManager dm = DataManager.getInstance();
				// Saves the new level, then starts a fresh instance so onCreate rebuilds the
				// buttons and title for it; finish drops the old screen.
				dm.setLevel(kind);
				startActivity(new Intent(getApplicationContext(),
						SpeakingMainActivity_kt.class));
				finish();
			} else {
				// 다운로드를 시작해준다.
				doDownlond(kind);
			}

		} else {
			Flurry.log(Flurry.MAIN, Flurry.POPUP_PURCHASE);
			// Not bought: record the popup and ask the user to buy.
			showExDialog(kind);
		}
	}

	private void showExDialog(final int kind) {
		this.kind = kind;
		String[] showMessage = { (String) getText(R.string.purchase_setp2),
				(String) getText(R.string.purchase_setp3),
				(String) getText(R.string.purchase_setp4),
				(String) getText(R.string.purchase_setp5),
				(String) getText(R.string.purchase_setp6) };

		final String[] purshase = { PID_STEP2, PID_STEP3, PID_STEP4,
				PID_STEP5, PID_STEP6 };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getText(R.string.payments));
		// The index kind-2 maps steps 2 to 6 onto positions 0 to 4. For example, kind 4 shows
		// purchase_setp4 and later buys PID_STEP4.
		builder.setMessage(showMessage[kind-2]);
		builder.setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Flurry.log(Flurry.MAIN, Flurry.POPUP_OK);
				// showNetworkError calls this handler's handleMessage directly only after the ping
				// succeeds, so purchase starts only once the server has answered.
				Handler handler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						purchase(appId, purshase[kind - 2]);
					}
				};
				showNetworkError(handler);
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
		initPurchase();
	}

	private void showNetworkError(final Handler h) {
		// Created on the UI thread, so the worker threads post every dialog change through it.
		final Handler handler = new Handler();

		dialog = new ProgressDialog(this);
		dialog.setMessage("네트워크 연결 상태를 확인합니다.");
		dialog.setCancelable(false);
		dialog.show();

		// Pings the server. A reply body starting with "1" counts as available; any other body
		// shows an error whose OK button ends the process. An exception is only logged, and the
		// timeout thread then reports the failure.
		final Thread thread = new Thread(new Runnable() {
			public void run() {
				try {
					HttpClient client = new DefaultHttpClient();
					String getURL = "http://speaking.example/ping.php";
					HttpGet get = new HttpGet(getURL);
					HttpResponse responseGet = client.execute(get);
					HttpEntity resEntityGet = responseGet.getEntity();
					if (resEntityGet != null) {
						String resultGet = EntityUtils.toString(resEntityGet);
						if (resultGet.startsWith("1")) {
							handler.post(new Runnable() {
								public void run() {
									// The dialog is still showing only if the timeout has not
									// fired yet, so a late success after the timeout does not
									// start a purchase.
									if (dialog.isShowing()) {
										dialog.dismiss();
										h.handleMessage(null);
									}
								}
							});
						}

						else {
							handler.post(new Runnable() {
								public void run() {
									dialog.dismiss();
									AlertDialog.Builder b = new AlertDialog.Builder(
											SpeakingMainActivity_kt.this);
									b.setMessage("서버가 점검중이거나 네트워크 연결이 올바르지 않습니다. 잠시 후 다시 시도해 주세요.")
											.setCancelable(false)
											.setPositiveButton(
													android.R.string.ok,
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int id) {
															System.exit(0);
														}
													}).create().show();
								}
							});
						}

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Daemon threads do not keep the process alive if the screen goes away mid-check.
		thread.setDaemon(true);
		thread.start();

		// Four-second watchdog. If the check dialog is still up when it wakes, it replaces it with
		// an error whose OK finishes this activity.
		Thread timeThread = new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(4000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (null != dialog && dialog.isShowing()) {

					handler.post(new Runnable() {
						public void run() {
							// Re-checked on the UI thread because the ping result may have
							// dismissed the dialog after the background check.
							if (!dialog.isShowing()) {
								return;
							}
							dialog.dismiss();
							AlertDialog.Builder b = new AlertDialog.Builder(
									SpeakingMainActivity_kt.this);
							b.setMessage(
									"서버가 점검중이거나 네트워크 연결이 올바르지 않습니다. 잠시 후 다시 시도해 주세요.")
									.setCancelable(false)
									.setPositiveButton(android.R.string.ok,
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													finish();
												}
											}).create().show();
						}
					});
				}
			}
		});

		timeThread.setDaemon(true);
		timeThread.start();
	}

	private void initPurchase() {
		Log.i("", "initPurchase()");

		// Registers the listener before querying, so the purchased-items reply reaches OnResultAPI
		// under the name getDIUsableList.
		init(mInAPInformationListener);
		getDIUsableList(appId);

	}

	// in app purchase 인터페이스
	OnInAppListener mInAPInformationListener = new OnInAppListener() {

		@Override
		public void OnResultOLDAPI(String arg0, String arg1) {
		}

		public void OnResultPurchase(String purchaseId) {
			// Records the step held in kind as bought.
			Utils.putCompletedPurchase(SpeakingMainActivity_kt.this, kind);		
		}

		@Override
		public void OnResultAPI(String apiname, Response resObj) {
			
			if (apiname.equalsIgnoreCase("getDIUsableList")) {
				
				// Rebuilds DiID and DiTitle from scratch on each reply. An empty record list
				// leaves them empty, and buyedList then records nothing.
				ResDIList mResList = (ResDIList) resObj;			
				Vector<ResDIListRecord> resRecord = mResList.getRecord();				
				int recordCount = resRecord.size();

				DiID = new ArrayList<String>();
				DiTitle = new ArrayList<String>();
				if (recordCount > 0) {
					for (int i = 0; i < recordCount; i++) {
						DiID.add(resRecord.get(i).getDiID().toString());
						DiTitle.add(resRecord.get(i).getDiTitle().toString());
					}
				}
				buyedList();
			}
		}

		@Override
		public void OnError(String code, String msg) {		
			// Only error codes starting with B or b are shown to the user; all others are ignored.
			if (code.startsWith("B") || code.startsWith("b")) {
				AlertDialog.Builder b = new AlertDialog.Builder(SpeakingMainActivity_kt.this);
				b.setMessage(msg).setPositiveButton("확인", null).create().show();
			}
		}

		@Override
		public void OnResultFileURL(String arg0, String arg1) {
			
		}

		@Override
		public void OnResultPurchase(String arg0, String arg1, String arg2) {
			// Same effect as the one-argument form: the step in kind is stored as bought.
			Utils.putCompletedPurchase(SpeakingMainActivity_kt.this, kind);
		}

	};

	public void showToast(Context context, String string) {

		Toast toastView = Toast.makeText(context, string, Toast.LENGTH_LONG);
		toastView.show();
	}

	/**
	 * Filled only by OnResultAPI, so buyedList must not run before that reply.
	 */
	public ArrayList<String> DiID;
	public ArrayList<String> DiTitle;

	/**
	 * Marks each returned product id as a bought step. Unknown ids are skipped, and a repeated id
	 * only records the same step again.
	 */
	public void buyedList() {
		int count = DiID.size();
		for (int i = 0; i < count; i++) {
			if (DiID.get(i).equals(PID_STEP2)) {
				Utils.putCompletedPurchase(SpeakingMainActivity_kt.this, 2);
			} else if (DiID.get(i).equals(PID_STEP3)) {
				Utils.putCompletedPurchase(SpeakingMainActivity_kt.this, 3);
			} else if (DiID.get(i).equals(PID_STEP4)) {
				Utils.putCompletedPurchase(SpeakingMainActivity_kt.this, 4);
			} else if (DiID.get(i).equals(PID_STEP5)) {
				Utils.putCompletedPurchase(SpeakingMainActivity_kt.this, 5);
			} else if (DiID.get(i).equals(PID_STEP6)) {
				Utils.putCompletedPurchase(SpeakingMainActivity_kt.this, 6);
			}
		}
	}

	private final int DIALOG_DOWNLOAD_PROGRESS = 1;
	/**
	 * File names are joined to it by plain concatenation, so temp.zip lands inside the directory
	 * only if this string ends with a separator.
	 */
	private final String DOWNLOAD_DIRECTORY = Utils.getCacheDir();

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_DOWNLOAD_PROGRESS:
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("Downloading... ");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setCancelable(false);
			progressDialog.show();
			dialog = progressDialog;
			break;
		default:
		}

		return dialog;
	}

	private void doDownlond(int kind) {
		if (Utils.isNetworkConnected(this)) {
			// The URL is built from download_url, so kind 3 requests download_url followed by
			// step3_new.zip. When offline, only a toast is shown.
			String url = getText(R.string.download_url) + "step" + kind
					+ "_new.zip";
			new Downloader().execute(url);
		} else {
			Toast.makeText(this, getText(R.string.network_access_error),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Downloads and unpacks a step's zip in the background. doInBackground returns null on success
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
			showDialog(DIALOG_DOWNLOAD_PROGRESS);
		}

		@Override
		protected String doInBackground(String... aurl) {
			final File downloadDirectory = new File(DOWNLOAD_DIRECTORY);
			// Always the same name, so each download overwrites the previous temp.zip.
			final File downloadFile = new File(DOWNLOAD_DIRECTORY + "temp.zip");
			int count;

			// 디렉토리 생성
			downloadDirectory.mkdirs();

			try {
				final URL url = new URL(aurl[0]);
				final URLConnection c = url.openConnection();
				c.connect();

				// The length may be -1 when the server does not send one. No progress is published
				// then, and the bar stays at 0.
				final int lenghtOfFile = c.getContentLength();
				Log.d("Downloader", "length : " + lenghtOfFile);

				final InputStream input = new BufferedInputStream(
						url.openStream());
				final OutputStream output = new FileOutputStream(downloadFile);
				final byte data[] = new byte[1024];
				long total = 0;

				while ((count = input.read(data)) != -1) {
					total += count;
					// publishing the progress....
					if (lenghtOfFile > 0) {
						// The multiplication is done in long, so large files do not overflow. For
						// a length of 200000 and total of 50000, it publishes 25.
						publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					}
					output.write(data, 0, count);
				}

				output.flush();
				output.close();
				input.close();
			} catch (final Exception e) {
				e.printStackTrace();
				return e.toString();
			}

			try {
				// Unpacks into the cache directory that goStep checks. The zip is deleted only
				// after unzip succeeds.
				Utils.unzip(downloadFile, downloadDirectory, false);
				downloadFile.delete();
			} catch (final Exception e) {
				e.printStackTrace();
				return e.toString();
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			Log.d("Downloader", progress[0]);
			progressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String error) {
			// Success only closes the dialog; the user must tap the step again so goStep finds the
			// new folders and switches level.
			dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
			if (error != null) {
				Toast.makeText(SpeakingMainActivity_kt.this, getText(R.string.network_access_error),
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
