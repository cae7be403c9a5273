/*
 * Presents the step-selection screen of a speaking course. Step 1 always opens the lesson
 * activity, while steps 2–6 open it only once they are purchased and their lesson bundles are on
 * disk. Purchase state is read and written through Utils and refreshed from the in-app billing
 * list of usable items via mInAPInformationListener, after which showLock hides the lock icons.
 * For a purchased step, goStep checks the cache directory and starts Downloader when bundles are
 * missing; Downloader unzips the step archive and then calls goStep again. Network-dependent
 * actions go through showNetworkError, which runs a Handler only after a ping succeeds, and the
 * field kind carries the selected step between these paths.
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
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.kt.olleh.inapp.KTInAppActivity;
import com.kt.olleh.inapp.OnInAppListener;
import com.kt.olleh.inapp.net.ResDIList;
import com.kt.olleh.inapp.net.ResDIListRecord;
import com.kt.olleh.inapp.net.Response;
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
import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Extends the in-app billing base activity, whose inherited init, getDIUsableList and purchase
 * calls report back through mInAPInformationListener.
 */
public class SpeakingEnglishIntroActivity_kt extends KTInAppActivity implements
		OnClickListener {

	/**
	 * The step most recently chosen in goStep or showExDialog; the purchase callbacks and
	 * Downloader's onPostExecute read it later, so they act on whatever step was selected last by
	 * then.
	 */
	private int kind;
	private ImageView facebook;
	private ImageView otherapp;
	private ImageView title;
	private ImageView level1;
	private ImageView level2;
	private ImageView level3;
	private ImageView level4;
	private ImageView level5;
	private ImageView level6;
	private ImageButton speanityBanner;
	/**
	 * Progress dialog of the latest showNetworkError call; both of that call's worker threads read
	 * this field, not a local copy.
	 */
	private ProgressDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both layouts must define level1–level6, facebook and speanityBanner, since those are
		// used without null checks; only kakao is checked.
		if (Utils.isTablet(this)) {
			setContentView(R.layout.tablet_intro);
		} else {
			setContentView(R.layout.intro);
		}

		// initConfig registers the listener before initPurchase asks for the usable-item list;
		// showLock runs now with stored purchases and again when that list arrives.
		initFlurry();
		initConfig();
		initPurchase();
		showLock();
		showHint();
		ImageView kakao = (ImageView) findViewById(R.id.kakao);
		if (kakao != null) {
			kakao.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Handler handler = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							super.handleMessage(msg);
							try {
								Utils.sendUrlLink(SpeakingEnglishIntroActivity_kt.this);
							} catch (PackageManager.NameNotFoundException e) {
								e.printStackTrace();
							}
						}

					};
					// The link is shared only after the ping succeeds, since showNetworkError runs
					// the handler on success.
					showNetworkError(handler);
				}
			});
		}

		level1 = (ImageView) findViewById(R.id.level1);
		// Step 1 skips the purchase and download checks that goStep applies to steps 2–6.
		level1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Flurry.log(Flurry.INTRO, Flurry.STEP1);
				DataManager.getInstance().setLevel(1);
				startActivity(new Intent(getApplicationContext(),
						SpeakingMainActivity_kt.class));
			}
		});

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
			@Override
			public void onClick(View v) {

				Flurry.log(Flurry.INTRO, Flurry.FACEBOOK);

				Handler handler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						startActivity(new Intent("android.intent.action.VIEW",
								Uri.parse((String) getText(R.string.help_url))));
					}
				};

				showNetworkError(handler);
			}
		});
		
		// Unlike the other links, this store page opens without the network check.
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

	private void showHint() {
	}

	private void initFlurry() {
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	public void onDestroy() {
		FlurryAgent.onEndSession(this);
		super.onDestroy();
	}

	/**
	 * Returns true unless the stored value is exactly "true", so a missing key also counts as
	 * true.
	 */
	private boolean isFirstSendItemWholeAuth() {
		String SendItemWholeAuthTrueFalse = Utils.readConfig(this,
				"isSendItemWholeAuth");
		if (SendItemWholeAuthTrueFalse == null
				|| !SendItemWholeAuthTrueFalse.equals("true")) {
			return true;
		}
		return false;

	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("", "onResume()");
		// Re-run on each resume so lock icons reflect purchases stored while the activity was in
		// the background.
		showLock();
	}

	private void initConfig() {
		Utils.setDeviceInch(this);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Registers the billing listener; initPurchase registers it again right before its query.
		init(mInAPInformationListener);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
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
		default:
		}
	}

	/**
	 * Purchased steps open the lesson screen only when all ten bundles exist, else they download
	 * first; unpurchased steps show the purchase dialog.
	 */
	private void goStep(final int kind) {
		Log.i("", "goStep() - kind : " + kind);
		Flurry.log(Flurry.INTRO, Flurry.STEP + kind);
		this.kind = kind;

		if (Utils.getPurchase(this, kind)) {

			File downloadDirectory = new File(DOWNLOAD_DIRECTORY);
			downloadDirectory.mkdirs();
			// list() can still return null, for example if the directory could not be created, so
			// an empty list is used then and the step is treated as not downloaded.
			String[] _filenames = downloadDirectory.list();
			ArrayList<String> filenames = new ArrayList<String>();
			if (_filenames != null) {
				for (String _filename : _filenames) {
					filenames.add(_filename);
				}
			}
			// Each step has 150 lessons stored in ten 15-lesson bundles.
			int first, last;
			// For kind 3, first is 301 and last is 315, so the names checked run from b3_301_315
			// to b3_436_450.
			first = (kind - 1) * 150 + 1;
			last = first + 14;

			// Names must match exactly, with no extension; a single missing bundle triggers a
			// download of the whole step archive.
			if (filenames
					.contains("b" + kind + "_" + (first) + "_" + (last))
					&& filenames.contains("b" + kind + "_" + (first + 15) + "_"
							+ (last + 15))
					&& filenames.contains("b" + kind + "_" + (first + 30) + "_"
							+ (last + 30))
					&& filenames.contains("b" + kind + "_" + (first + 45) + "_"
							+ (last + 45))
					&& filenames.contains("b" + kind + "_" + (first + 60) + "_"
							+ (last + 60))
					&& filenames.contains("b" + kind + "_" + (first + 75) + "_"
							+ (last + 75))
					&& filenames.contains("b" + kind + "_" + (first + 90) + "_"
							+ (last + 90))
					&& filenames.contains("b" + kind + "_" + (first + 105)
							+ "_" + (last + 105))
					&& filenames.contains("b" + kind + "_" + (first + 120)
							+ "_" + (last + 120))
					&& filenames.contains("b" + kind + "_" + (first + 135)
							+ "_" + (last + 135))) {
				DataManager dm = DataManager.getInstance();
				dm.setLevel(kind);
				startActivity(new Intent(getApplicationContext(),
						SpeakingMainActivity_kt.class));
			} else {
				// On success Downloader calls goStep with the same step, which then finds the
				// bundles and opens the lesson screen.
				doDownlond(kind);
			}

		} else {
			showExDialog(kind);
		}
	}

	/**
	 * These product ids are both passed to purchase and matched against DiID in buyedList, so a
	 * step is unlocked only when they equal the ids the billing service returns.
	 */
	private String appId = "YOUR_KT_APP_ID";
	private String PID_STEP2 = "step2";
	private String PID_STEP3 = "step3";
	private String PID_STEP4 = "step4";
	private String PID_STEP5 = "step5";
	private String PID_STEP6 = "step6";

	private void showExDialog(final int kind) {
		Flurry.log(Flurry.INTRO, Flurry.POPUP_PURCHASE);
		this.kind = kind;
		String[] showMessage = {
				(String) getText(R.string.purchase_setp2),
				(String) getText(R.string.purchase_setp3),
				(String) getText(R.string.purchase_setp4),
				(String) getText(R.string.purchase_setp5),
				(String) getText(R.string.purchase_setp6) };
		final String[] purshase = { PID_STEP2, PID_STEP3, PID_STEP4,
				PID_STEP5, PID_STEP6 };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getText(R.string.payments));
		// Both arrays are indexed by kind - 2, so kind must be 2–6; step 2 maps to index 0.
		builder.setMessage(showMessage[kind - 2]);
		builder.setPositiveButton(getText(R.string.ok),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Flurry.log(Flurry.INTRO, Flurry.POPUP_PURCHASE,
								Flurry.POPUP_OK);

						Handler handler = new Handler() {
							@Override
							public void handleMessage(Message msg) {

								// The purchase starts only after the ping succeeds; its result
								// arrives in OnResultPurchase, which marks kind as bought.
								purchase(appId, purshase[kind - 2]);

							}
						};

						showNetworkError(handler);
					}
				});
		builder.setNegativeButton(getText(R.string.cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Flurry.log(Flurry.INTRO, Flurry.POPUP_PURCHASE,
								Flurry.POPUP_CANCEL);
					}
				});
		builder.show();
	}

	/**
	 * Picks a store app from the network operator name: two operator-specific store intents, or
	 * otherwise a general market search; any exception, such as a null operator name or a missing
	 * store app, falls back to that market search.
	 */
	private void callMarket() {
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				String networkOperatorName = telephonyManager
						.getNetworkOperatorName();

				try {
					if (networkOperatorName.equals("SKTelecom")) {

						Intent i = new Intent();
						i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						i.setClassName("com.skt.skaf.A000Z00040",
								"com.skt.skaf.A000Z00040.A000Z00040");
						i.setAction("COLLAB_ACTION");
						i.putExtra("com.skt.skaf.COL.URI",
								"SEARCH_ACTION/0/이하늘Teacher".getBytes());
						i.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
						startActivity(i);
					} else if (networkOperatorName.equals("olleh")) {
						Intent shortsoIntent = new Intent(
								"android.intent.action.VIEW");
						shortsoIntent.setType("vnd.kt.olleh.storefront/search.kt.olleh.storefront");

						shortsoIntent.putExtra("N_ID", "A");

						shortsoIntent.putExtra("KEYWORD", "이하늘Teacher");

						startActivity(shortsoIntent);
					} else {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri
								.parse("market://search?q=HANEUL+LEE"));
						startActivity(intent);
					}
				} catch (Exception e) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://search?q=HANEUL+LEE"));
					startActivity(intent);
				}

			}
		};

		showNetworkError(handler);
	}

	/**
	 * Only hides lock icons and never shows them again; an icon stays visible until Utils reports
	 * that step as purchased.
	 */
	private void showLock() {

		ImageView imgIntroLockStep2 = (ImageView) findViewById(R.id.imgIntroLockStep2);
		ImageView imgIntroLockStep3 = (ImageView) findViewById(R.id.imgIntroLockStep3);
		ImageView imgIntroLockStep4 = (ImageView) findViewById(R.id.imgIntroLockStep4);
		ImageView imgIntroLockStep5 = (ImageView) findViewById(R.id.imgIntroLockStep5);
		ImageView imgIntroLockStep6 = (ImageView) findViewById(R.id.imgIntroLockStep6);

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

	// Pings the server and runs h if it answers; otherwise (or after a
	// 4 second timeout) shows an error that closes the activity.
	private void showNetworkError(final Handler h) {
		// Created on the calling main thread so both worker threads can post UI work back to it.
		final Handler handler = new Handler();

		dialog = new ProgressDialog(this);
		dialog.setMessage("네트워크 연결 상태를 확인합니다.");
		// Not cancelable, so the user waits for either the ping result or the 4 second timeout.
		dialog.setCancelable(false);
		dialog.show();

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {

					String getURL = "http://ping-server.example/ping.php";
					HttpClient client = new DefaultHttpClient();
					HttpGet get = new HttpGet(getURL);
					HttpResponse responseGet = client.execute(get);
					HttpEntity resEntityGet = responseGet.getEntity();
					if (resEntityGet != null) {

						// Only a body beginning with "1" counts as reachable; any other body shows
						// the error, whose OK button finishes the activity.
						if (EntityUtils.toString(resEntityGet).startsWith("1")) {

							handler.post(new Runnable() {
								@Override
								public void run() {
									// The isShowing check lets only the first outcome act: if the
									// timeout already dismissed the dialog, h is not run. h is
									// called directly with a null message, so handlers passed here
									// must not read msg.
									if (dialog.isShowing()) {
										dialog.dismiss();
										h.handleMessage(null);
									}
								}
							});
						} else {
							handler.post(new Runnable() {
								@Override
								public void run() {
									dialog.dismiss();
									new AlertDialog.Builder(
											SpeakingEnglishIntroActivity_kt.this)
											.setMessage(
													"서버가 점검중이거나 네트워크 연결이 올바르지 않습니다. 잠시 후 다시 시도해 주세요.")
											.setCancelable(false)
											.setPositiveButton(
													android.R.string.ok,
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															finish();
														}
													}).create().show();
								}
							});

						}
					}
				} catch (Exception e) {
					// On an exception nothing is posted, so the dialog stays up until the timeout
					// thread replaces it with the error.
					e.printStackTrace();
				}
			}
		});
		// Daemon threads do not keep the process alive if the activity goes away while the request
		// or sleep is pending.
		thread.setDaemon(true);
		thread.start();

		Thread timeThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(4 * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				if (dialog != null && dialog.isShowing()) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							// Checked again on the main thread because a successful ping may have
							// dismissed the dialog between the check above and this post.
							if (!dialog.isShowing()) {
								return;
							}
							dialog.dismiss();
							new AlertDialog.Builder(
									SpeakingEnglishIntroActivity_kt.this)
									.setMessage(
											"서버가 점검중이거나 네트워크 연결이 올바르지 않습니다. 잠시 후 다시 시도해 주세요.")
									.setCancelable(false)
									.setPositiveButton(android.R.string.ok,
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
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

	/**
	 * Billing callbacks: purchase results mark the current step as bought, and the usable-item
	 * list restores earlier purchases.
	 */
	OnInAppListener mInAPInformationListener = new OnInAppListener() {
		public void OnResultPurchase(String tr_id) {
			// Both OnResultPurchase overloads do the same thing, recording the step held in kind.
			Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_kt.this,
					kind);
			showLock();
		}

		@Override
		public void OnResultAPI(String api, Response data) {
			// Only getDIUsableList replies are handled: DiID and DiTitle are rebuilt from the
			// records, buyedList stores each known product, then showLock updates the icons.
			if (api.equalsIgnoreCase("getDIUsableList")) {
				ResDIList mResList = (ResDIList) data;
				Vector<ResDIListRecord> recordVector = mResList.getRecord();
				int size = recordVector.size();
				DiID = new ArrayList<String>();
				DiTitle = new ArrayList<String>();
				if (size > 0) {
					for (int i = 0; i < size; i++) {
						DiID.add(recordVector.get(i).getDiID().toString());
						DiTitle.add(recordVector.get(i).getDiTitle().toString());
					}
				}
				buyedList();
				showLock();
			}
		}

		public void OnError(String ErrorCode, String ErrorMsg) {
			// Only error codes starting with B or b are shown; all others are dropped silently.
			if (ErrorCode.startsWith("B") || ErrorCode.startsWith("b")) {
				String msg = ErrorMsg;
				new AlertDialog.Builder(SpeakingEnglishIntroActivity_kt.this)
						.setMessage(msg).setPositiveButton("확인", null).create()
						.show();
			}
		}

		@Override
		public void OnResultOLDAPI(String code, String message) {
		}

		@Override
		public void OnResultPurchase(String arg0, String arg1, String arg2) {
			Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_kt.this,
					kind);
			showLock();
		}

		@Override
		public void OnResultFileURL(String arg0, String arg1) {

		}

	};

	public ArrayList<String> DiID;
	public ArrayList<String> DiTitle;

	private String mSelectAppID = null;
	private String mSelectTitle = null;
	private String mSelectDiID = null;
	private String mPrice = null;
	public ArrayAdapter<String> adapter;
	private ProgressDialog progressDialog;

	private void initPurchase() {
		Log.i("", "initPurchase()");
		init(mInAPInformationListener);
		getDIUsableList(appId);
	}

	public void showToast(Context context, String str) {
		Toast toast = Toast.makeText(context, str, Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * Maps product ids to step numbers; unknown ids are skipped and steps already recorded are
	 * simply written again. DiID must be assigned first, as the getDIUsableList callback does.
	 */
	public void buyedList() {
		for (String diID : DiID) {

			if (diID.equals(PID_STEP2)) {
				Utils.putCompletedPurchase(this, 2);
			} else if (diID.equals(PID_STEP3)) {
				Utils.putCompletedPurchase(this, 3);
			} else if (diID.equals(PID_STEP4)) {
				Utils.putCompletedPurchase(this, 4);
			} else if (diID.equals(PID_STEP5)) {
				Utils.putCompletedPurchase(this, 5);
			} else if (diID.equals(PID_STEP6)) {
				Utils.putCompletedPurchase(this, 6);
			}
		}
	}

	private final int DIALOG_DOWNLOAD_PROGRESS = 1;

	/**
	 * With managed dialogs, Android normally calls this once per id and reuses the result, so
	 * progressDialog keeps pointing at the dialog that onProgressUpdate updates.
	 */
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
		}
		return dialog;
	}

	/**
	 * Used both as a directory and as a prefix for "temp.zip", so the value must end with a path
	 * separator for the archive to be written inside it.
	 */
	private final String DOWNLOAD_DIRECTORY = Utils.getCacheDir();

	private void doDownlond(int kind) {
		if (Utils.isNetworkConnected(this)) {

			// For kind 4 this is the download_url text followed by "step4_new.zip".
			String url = getText(R.string.download_url) + "step" + kind
					+ "_new.zip";

			Downloader download = new Downloader();
			download.execute(url);
		} else {
			Toast.makeText(this, getText(R.string.network_access_error),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns null on success or the exception text on failure; onPostExecute checks only for
	 * null.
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

			File downloadDirectory = new File(DOWNLOAD_DIRECTORY);
			File downloadFile = new File(DOWNLOAD_DIRECTORY + "temp.zip");

			downloadDirectory.mkdirs();

			try {
				URL url = new URL(sUrl[0]);
				URLConnection connection = url.openConnection();
				connection.connect();

				// getContentLength returns -1 when the size is unknown, which is why progress is
				// published only for a positive length.
				int lenghtOfFile = connection.getContentLength();
				Log.d("Downloader", "length : " + lenghtOfFile);

				InputStream input = new BufferedInputStream(url.openStream());
				OutputStream output = new FileOutputStream(downloadFile);

				byte data[] = new byte[1024];
				long total = 0;
				int count;
				while ((count = input.read(data)) != -1) {
					total += count;
					if (lenghtOfFile > 0) {
						// For 512 bytes read of 2048 this publishes "25"; total is a long so total
						// * 100 does not overflow int on large files.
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
				// The temp archive is deleted only after a successful unzip; a failed unzip leaves
				// it in place and returns the error.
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
			// Progress travels as a String because of the AsyncTask type parameters, so it is
			// parsed back to an int here.
			progressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String error) {
			dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
			if (error != null) {
				Toast.makeText(SpeakingEnglishIntroActivity_kt.this, getText(R.string.network_access_error),
						Toast.LENGTH_LONG).show();
			} else {
				// Re-entering goStep rechecks purchase and files, so a complete unzip opens the
				// lesson screen for the step in kind.
				goStep(kind);
			}
		}
	}

}
