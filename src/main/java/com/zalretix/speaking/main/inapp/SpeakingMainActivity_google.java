/*
 * Runs the main menu screen for the current study level. The level comes from DataManager; it
 * picks the title image and the "next step" button, and four tiles open SampleTabWidgetActivity on
 * a given tab. Pressing the next-step button calls goStep. If the step is purchased and all its
 * sample folders are in the cache directory, it stores the new level and starts a fresh copy of
 * this activity. If folders are missing, it runs Downloader and re-enters goStep when the download
 * ends. If the step is not purchased, it shows a price dialog. The kind field carries the chosen
 * step from goStep to the download callback.
 */
package com.zalretix.speaking.main.inapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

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

public class SpeakingMainActivity_google extends Activity {
	private static final String DB_INITIALIZED = "db_initialized";
	private static final int DIALOG_CANNOT_CONNECT_ID = 1;
	private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;

	private Handler handler = new Handler();

	private AnimationDrawable frameAnimationListening;
	private AnimationDrawable frameAnimationSpeaking;
	private AnimationDrawable frameAnimationReading;
	private AnimationDrawable frameAnimationWriting;
	private ListeningListPlayer listeningListPlayer;
	private Handler mHandler;
	/**
	 * Product ids for steps 2 to 6. purshase keeps them in step order, so index kind - 2 matches
	 * step kind.
	 */
	private String PID_STEP2 = "step2";
	private String PID_STEP3 = "step3";
	private String PID_STEP4 = "step4";
	private String PID_STEP5 = "step5";
	private String PID_STEP6 = "step6";
	final String[] purshase = { PID_STEP2, PID_STEP3, PID_STEP4, PID_STEP5, PID_STEP6 };

	private ImageView title;
	private ImageView otherapp;
	/**
	 * The step the otherapp button leads to. It is 2 to 6, or 0 when no further step is offered.
	 * It is set only by initDynamicView.
	 */
	private int nextLevel;
	private ImageView mainlist;

	private ImageView listening;
	private ImageView dictation;
	private ImageView text;
	private ImageView recording;
	private ImageButton back;
	private ImageView facebook;
	
	//다운로드
	private int kind;
	private ProgressDialog dialog;
	private ProgressDialog progressDialog;
	
	private ImageButton speanityBanner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(Utils.isTablet(this)){
			setContentView(R.layout.tablet_speakingmain);
		}
		else{
			setContentView(R.layout.speakingmain);
		}

		// 상단 떠있는 아이콘
		mainlist = (ImageView) findViewById(R.id.btn_mainlist);
		// The player is bound to the floating mainlist icon. Every handler that leaves the screen
		// stops it first, so playback does not continue behind the next activity.
		listeningListPlayer = new ListeningListPlayer(this, mainlist);
		mainlist.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listeningListPlayer.play();
			}
		});
		
		// This is applied after the layout is set, so a tablet layout is still forced to portrait.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// initDynamicView must run before any click, because the otherapp handler reads nextLevel,
		// which it sets.
		initDynamicView();
		initConfig();
		showHint();

		ImageView kakao = (ImageView) findViewById(R.id.kakao);
		// The kakao view is looked up with a null check because it may be absent from one of the
		// two layouts. Every other view is used without that check.
		if (kakao != null) {
			kakao.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						Utils.sendUrlLink(SpeakingMainActivity_google.this);
					} catch (NameNotFoundException e) {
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
		listening = (ImageView) findViewById(R.id.listening);
		listening.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.LISTENING);
				listeningListPlayer.stop();
				// 탭으로 넘어가야 한다.

				Intent intent = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
				// The tabIndex values 0 to 3 select the listening, speaking, reading and writing
				// tabs of SampleTabWidgetActivity. The same pattern repeats in the next three
				// handlers.
				intent.putExtra("tabIndex", 0);
				startActivity(intent);
			}
		});

		recording = (ImageView) findViewById(R.id.recording);
		recording.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.SPEAKING);
				listeningListPlayer.stop();
				// 탭으로 넘어가야 한다.

				Intent intent = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
				intent.putExtra("tabIndex", 1);
				startActivity(intent);
			}
		});

		text = (ImageView) findViewById(R.id.text);
		text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.READING);
				listeningListPlayer.stop();
				// 탭으로 넘어가야 한다.

				Intent intent = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
				intent.putExtra("tabIndex", 2);
				startActivity(intent);
			}
		});

		dictation = (ImageView) findViewById(R.id.dictation);
		dictation.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.WRITING);
				listeningListPlayer.stop();
				// 탭으로 넘어가야 한다.

				Intent intent = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
				intent.putExtra("tabIndex", 3);
				startActivity(intent);

			}
		});

		facebook = (ImageView) findViewById(R.id.facebook);
		facebook.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Flurry.log(Flurry.MAIN, Flurry.FACEBOOK);
				startActivity(new Intent(
						Intent.ACTION_VIEW, 
						Uri.parse((String) getText(R.string.help_url))));

			}
		});

		otherapp = (ImageView) findViewById(R.id.otherapp);
		otherapp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only values 2 to 6 do anything. At the last level nextLevel is 0, so a click is
				// ignored, and the button is hidden anyway.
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
				}

			}
		});
		
		speanityBanner = (ImageButton) findViewById(R.id.speanityBanner);
		speanityBanner.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
		      Intent intent = new Intent(Intent.ACTION_VIEW);
		      intent.addCategory(Intent.CATEGORY_DEFAULT);
		      intent.setData(Uri.parse("market://details?id=com.example.bannerapp"));
		      startActivity(intent);
				
			}
		});
		
		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	// 이탈
	@Override
	public void onBackPressed() {
		// The player is stopped after the superclass call. The activity is already finishing at
		// that point, but its fields are still usable.
		super.onBackPressed();
		
		listeningListPlayer.stop();
		
	}

	/**
	 * This maps the stored level to the UI. For example, level 3 shows main_title03 and the 4-step
	 * button, and sets nextLevel to 4. Only Korean and English locales get a level title image;
	 * other locales keep the layout's default title. Any level outside 1 to 6 matches no case, so
	 * nextLevel keeps its default of 0 and the button keeps its layout image.
	 */
	private void initDynamicView() {
		title = (ImageView) findViewById(R.id.title);
		otherapp = (ImageView) findViewById(R.id.otherapp);

		// 현재 지역 가져오기
		Locale locale = Locale.getDefault();
		Log.i("", "DataManager.getInstance().getLevel() " + DataManager.getInstance().getLevel());

		if (locale.getLanguage().equals("ko") || locale.getLanguage().equals("en")) { // 한국, 영어권만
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

		} else { // 나머지 지역
			 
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
		}
	}

	public void showToast(Context context, String text) {
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
		toast.show();

	}

	/**
	 * This is reached with kind 2 to 6, both from the button and from a finished download. It
	 * always rechecks both the purchase and the files, so a download that ends without every
	 * folder leads to another download attempt.
	 */
	private void goStep(int kind) {
		Flurry.log(Flurry.MAIN, Flurry.STEP+kind);
		this.kind = kind;
		
		Locale locale = Locale.getDefault();
		
		if (Utils.getPurchase(this, kind)) {

			listeningListPlayer.stop();
			// 파일 존재 체크 - 따로 다운로드 해야한다.
			File file = new File(DOWNLOAD_DIRECTORY);
			// mkdirs makes sure list() has a directory to read. list() can still return null,
			// which the next check treats as an empty folder.
			file.mkdirs();
			String[] sampleList = file.list();
			List<String> sampleL = new ArrayList<String>();
			
			if (sampleList != null) {
				for (String name : sampleList) {
					sampleL.add(name);
				}
			}

			// Each step owns a block of 150 ids, split into ten folders of 15. For example, kind 2
			// gives startId 151 and endId 165. The required names are then b2_151_165, b2_166_180,
			// and so on up to b2_286_300.
			int startId = 1 + (kind - 1) * 150; 
			int endId = startId + 14; 

			// 없는지 체크 한다.
			if (!sampleL.contains("b" + kind + "_" + (startId) + "_" + (endId)) || 
					!sampleL.contains("b" + kind + "_" + (startId + 15) + "_" + (endId + 15)) ||
					!sampleL.contains("b" + kind + "_" + (startId + 30) + "_" + (endId + 30)) ||
					!sampleL.contains("b" + kind + "_" + (startId + 45) + "_" + (endId + 45)) ||
					!sampleL.contains("b" + kind + "_" + (startId + 60) + "_" + (endId + 60)) || 
					!sampleL.contains("b" + kind + "_" + (startId + 75) + "_" + (endId + 75)) || 
					!sampleL.contains("b" + kind + "_" + (startId + 90) + "_" + (endId + 90)) || 
					!sampleL.contains("b" + kind + "_" + (startId + 105) + "_" + (endId + 105)) ||
					!sampleL.contains("b"+ kind + "_" + (startId + 120) + "_" + (endId + 120)) || 
					!sampleL.contains("b"+ kind + "_" + (startId + 135) + "_" + (endId + 135))) {
				// 다운 로드가 진행된다.
				doDownlond(kind);
			} else {
				DataManager dm = DataManager.getInstance();
				// The level is saved before the new activity starts, so the new instance's
				// initDynamicView shows the new step. This instance stays on the back stack.
				dm.setLevel(kind);

				startActivity(new Intent(getApplicationContext(),
						SpeakingMainActivity_google.class));
			}
		} else {
			Flurry.log(Flurry.MAIN, Flurry.POPUP_PURCHASE);
			
			showExDialog(kind);
		}

	}

	private void showExDialog(int kind) {
		this.kind = kind;
		String[] showMessage = new String[5];
		
			showMessage[0] = (String) getText(R.string.purchase_setp2_1000);
			showMessage[1] = (String) getText(R.string.purchase_setp3_1000);
			showMessage[2] = (String) getText(R.string.purchase_setp4_1000);
			showMessage[3] = (String) getText(R.string.purchase_setp5_1000);
			showMessage[4] = (String) getText(R.string.purchase_setp6_1000);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getText(R.string.payments));
		// The index assumes kind is 2 to 6. For example, kind 4 shows purchase_setp4_1000 at index
		// 2. Any other kind would throw ArrayIndexOutOfBoundsException.
		builder.setMessage(showMessage[kind - 2]);
		builder.setPositiveButton(getText(R.string.ok),
				new DialogInterface.OnClickListener() {
					// Both buttons only log the choice. Neither starts a purchase, and the dialog
					// simply closes.
					public void onClick(DialogInterface dialog, int which) {
						Flurry.log(Flurry.MAIN, Flurry.POPUP_OK);
						
					}
				});
		builder.setNegativeButton(getText(R.string.cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Flurry.log(Flurry.MAIN, Flurry.POPUP_CANCEL);
						
					}
				});
		builder.show();
	}

	private void initConfig() {

		onIniteBilling();
		restoreDatabase();
	}

	private void restoreDatabase() {

		// getPreferences is private to this activity, so the DB_INITIALIZED flag is not shared
		// with other activities of the app.
		SharedPreferences prefs = getPreferences(MODE_PRIVATE);
		boolean initialized = prefs.getBoolean(DB_INITIALIZED, false);
	}

	private void onIniteBilling() {
		mHandler = new Handler();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
    protected void onRestart() {
    	super.onRestart();
  
    }

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// This id is shown by Downloader.onPreExecute and dismissed in onPostExecute. The dialog
		// is kept in progressDialog so onProgressUpdate can move its bar.
		case DIALOG_DOWNLOAD_PROGRESS:
			
			progressDialog = new ProgressDialog(this);
		 
			progressDialog.setMessage("Downloading... ");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// It is not cancelable, so the user cannot leave the dialog while the download and
			// unzip run in the background.
			progressDialog.setCancelable(false);
			progressDialog.show();
			return progressDialog;  
				
		case DIALOG_BILLING_NOT_SUPPORTED_ID:
			return createDialog(R.string.payments, R.string.billing_not_supported_message);
		default:
			return null;
		}
	}

	/**
	 * Creates a dialog with a given title and message. The dialog will include
	 * a 'Learn More...' button that opens a web page for more information.
	 */
	private Dialog createDialog(int titleId, int messageId) {
		// The Learn More button opens the same help_url that the facebook icon opens.
		String helpUrl = getString(R.string.help_url);
		final Uri helpUri = Uri.parse(helpUrl);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(titleId)
				.setIcon(android.R.drawable.stat_sys_warning)
				.setMessage(messageId)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, null)
				.setNegativeButton(R.string.learn_more,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent intent = new Intent(Intent.ACTION_VIEW, helpUri);
								startActivity(intent);
							}
						});
		return builder.create();
	}

	private void doDownlond(int kind) {
		
		// The network is checked before any task is created. When offline, no dialog appears and
		// kind stays set for nothing.
		if (Utils.isNetworkConnected(this)) {
			// The archive name comes from the step. For example, kind 3 fetches download_url
			// followed by step3_new.zip.
			String url = getText(R.string.download_url) + "step" + kind + "_new.zip";
			
			new Downloader().execute(url);
		} else {
			Toast.makeText(this, getText(R.string.network_access_error), Toast.LENGTH_LONG).show();

		}
	}

	private void showHint() {

		HintHelper.showHint(this, HintHelper.HINT_MAIN);

	}

	/**
	 * The inner class holds the activity. It reports back through showDialog, dismissDialog,
	 * progressDialog and goStep, so those are used on the UI thread only in onPreExecute,
	 * onProgressUpdate and onPostExecute.
	 */
	class Downloader extends AsyncTask<String, String, String> {

		@Override
		protected void onCancelled() {
			super.onCancelled();

		}

		@Override
		protected void onPreExecute() {
			 
			super.onPreExecute();
			showDialog( DIALOG_DOWNLOAD_PROGRESS);
			
		}

		@Override
		protected String doInBackground(String... aurl) {

			File file = new File(DOWNLOAD_DIRECTORY);
			// The path is joined by plain string concatenation, so DOWNLOAD_DIRECTORY must end
			// with a separator for temp.zip to land inside the directory.
			File fileloader = new File(DOWNLOAD_DIRECTORY + "temp.zip");

			file.mkdirs();
			URL url;
			try {
				url = new URL(aurl[0]);
				URLConnection conexion = url.openConnection();
				conexion.connect();
				 
				// this will be useful so that you can show a tipical 0-100%
				// progress bar
				int lenghtOfFile = conexion.getContentLength();
				Log.d("Downloader", "length : " + lenghtOfFile);
				// download the file
				InputStream input = new BufferedInputStream(url.openStream());
			 
				OutputStream output = new FileOutputStream(fileloader);

				byte data[] = new byte[1024];
				long total = 0;
				int count;
				while ((count = input.read(data)) != -1) {
					total += count;
					// publishing the progress....
					if (lenghtOfFile > 0) {
						// total is a long, so total * 100 cannot overflow for large files. For
						// example, 524288 of 2097152 bytes gives 25.
						publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					}
					output.write(data, 0, count);
				}

				output.flush();
				output.close();
				input.close();

			} catch (Exception e) {
				e.printStackTrace();
				// The returned string is only tested against null. Any failure, whether
				// connection, read or write, leads to the same network error toast.
				return e.toString();
			}

			try {
				// The archive is unzipped into the cache directory itself, which is where goStep
				// looks for the ten folders. temp.zip is deleted only after a successful unzip.
				Utils.unzip(fileloader, file, false);
				// 전체 파일 삭제
				fileloader.delete();
			} catch (Exception e) {
				e.printStackTrace();
				return e.toString();
			}

			return null;
		}

		protected void onProgressUpdate(String... progress) {

           Log.d("Downloader", progress[0]);
            try {
 				// A non-numeric value or a missing dialog is silently ignored, because progress
 				// display must never stop the task.
 				progressDialog.setProgress(Integer.parseInt(progress[0]));
			} catch (Exception e) {
				
			}
		}

		
		  protected void onPostExecute(String error) { 
			  // The dialog is dismissed before either outcome, so it never stays up after the task
			  // ends.
			  dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
			  if (error != null) {
				  Toast.makeText(SpeakingMainActivity_google.this, getText(R.string.network_access_error), Toast.LENGTH_LONG).show();
			  } else {
				// On success the same step is retried through goStep. That call repeats the
				// purchase and folder checks and, when they pass, opens the new level.
				goStep(kind); 
			  }
		  }
		 

	}
	
	/**
	 * These are instance fields, so they are initialized when the activity is constructed, before
	 * onCreate. DOWNLOAD_DIRECTORY is therefore ready for goStep and Downloader.
	 */
	private final int DIALOG_DOWNLOAD_PROGRESS = 1;
	private final String DOWNLOAD_DIRECTORY = Utils.getCacheDir();
	
}
