/*
 * Shows the entry screen of six lesson steps. Step 1 opens at once; steps 2 to 6 need an in-app
 * purchase and lesson files downloaded into a cache directory. A tap on steps 2 to 6 goes through
 * goStep. For an unpaid step, goStep asks the IAB library to check the item, and onIABPostExecute
 * then either records the purchase or offers a purchase dialog. For a paid step, goStep opens the
 * main activity if all ten extracted parts are on disk; otherwise a Downloader task fetches and
 * unzips the step archive, then calls goStep again. The kind field carries the chosen step across
 * these asynchronous callbacks, and the lock overlays are hidden in onResume and after each
 * recorded purchase.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.zalretix.speaking.commons.Flurry;
import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.main.DataManager;
import com.zalretix.speaking.main.R;
import com.telmeza.iab.IABLib;
import com.telmeza.iab.IABListener;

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

/**
 * Serves as the click listener for steps 2 to 6 and as the listener for the IAB library, so taps,
 * downloads and purchase results all meet in this instance's state.
 */
public class SpeakingEnglishIntroActivity_qiip extends Activity implements
		OnClickListener,IABListener{

	private ImageView level1;
	private ImageView level2;
	private ImageView level3;
	private ImageView level4;
	private ImageView level5;
	private ImageView level6;
	private ImageView title;
	private ImageView facebook;
	private ImageView otherapp;

	private ProgressDialog progressDialog;
	/**
	 * Step chosen most recently in goStep. The download completion and onIABPostExecute both read
	 * it, so they act on whichever step was chosen last.
	 */
	private int kind;
	private ImageView imgIntroLockStep2;
	private ImageView imgIntroLockStep3;
	private ImageView imgIntroLockStep4;
	private ImageView imgIntroLockStep5;
	private ImageView imgIntroLockStep6;
	
	 private String APP_ID  = "YOUR_APP_ID";
	 /**
	  * Product IDs for steps 2 to 6, in that order. Both the purshase array and the authItems
	  * branch depend on this step-to-ID mapping.
	  */
	 private String PID_STEP2  = "0000005651";
	 private String PID_STEP3  = "0000005144";
	 private String PID_STEP4  = "0000005145";
	 private String PID_STEP5  = "0000005146";
	 private String PID_STEP6  = "0000005652";
	private IABLib mIAB = null;
	/**
	 * Field initializers run in declaration order, so this array gets the IDs assigned above.
	 * Index kind-2 maps step 2 to index 0 and step 6 to index 4.
	 */
	final String[] purshase = {PID_STEP2, PID_STEP3, PID_STEP4, PID_STEP5, PID_STEP6};
	/**
	 * Passed as the first argument to every IAB call in this class.
	 */
	private boolean devMode = false;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both layouts must contain every id looked up below, because the findViewById results are
		// used without null checks.
		if(Utils.isTablet(this))
			setContentView(R.layout.tablet_intro);
		else
			setContentView(R.layout.intro);
		initFlurry();
		// initConfig creates mIAB. This must happen before any listener is set, because taps on
		// steps 2 to 6 and the purchase dialog call into mIAB.
		initConfig();		
				
		// The lock views have to be found here, before onResume calls showLock on them.
		initLock();
		showHint();
		level1 = (ImageView) findViewById(R.id.level1);
		// Step 1 skips both the purchase check and the download check; it only sets the level and
		// opens the main activity.
		level1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			    Flurry.log(Flurry.INTRO,Flurry.STEP1);
				DataManager.getInstance().setLevel(1);
				startActivity(new Intent(getApplicationContext(), SpeakingMainActivity_qiip.class));	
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
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) getText(R.string.help_url))));
				
			}
		});
		
		otherapp = (ImageView) findViewById(R.id.otherapp);
		otherapp.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
			    Flurry.log(Flurry.INTRO, Flurry.OTHER_APP);
				// A new dialog is built on every tap, and its six entries are wired below.
				final Dialog dialog = new Dialog(SpeakingEnglishIntroActivity_qiip .this, R.style.dialog);

				LayoutInflater inflater = LayoutInflater.from(SpeakingEnglishIntroActivity_qiip .this);
				
				int popup;
				if(Utils.isTablet(SpeakingEnglishIntroActivity_qiip .this)) popup = R.layout.tablet_popup_other_app;
				else popup = R.layout.popup_other_app;
				
				View layout = inflater.inflate(popup, null);

				ImageView beginner = (ImageView) layout.findViewById(R.id.beginner);
				beginner.setOnClickListener(new OnClickListener() {			
					@Override
					public void onClick(View v) {
					    Flurry.log(Flurry.INTRO, Flurry.OTHER_APP, "beginner");
						// All six entries open the same store search through callMarket; only the
						// logged tag differs.
						callMarket();
					}
				});

				ImageView kids = (ImageView) layout.findViewById(R.id.kids);
				kids.setOnClickListener(new OnClickListener() {			
					@Override
					public void onClick(View v) {
					    Flurry.log(Flurry.INTRO, Flurry.OTHER_APP, "kids");
						callMarket();
					}
				});

				ImageView cartoon = (ImageView) layout.findViewById(R.id.cartoon);
				cartoon.setOnClickListener(new OnClickListener() {			
					@Override
					public void onClick(View v) {
					    Flurry.log(Flurry.INTRO, Flurry.OTHER_APP, "cartoon");
						callMarket();
					}
				});

				ImageView basic = (ImageView) layout.findViewById(R.id.basic);
				basic.setOnClickListener(new OnClickListener() {			
					@Override
					public void onClick(View v) {
					    Flurry.log(Flurry.INTRO, Flurry.OTHER_APP, "basic");
						callMarket();
					}
				});

				ImageView intermediate = (ImageView) layout.findViewById(R.id.intermediate);
				intermediate.setOnClickListener(new OnClickListener() {			
					@Override
					public void onClick(View v) {
					    Flurry.log(Flurry.INTRO, Flurry.OTHER_APP, "intermediate");
						callMarket();
					}
				});

				ImageView business = (ImageView) layout.findViewById(R.id.business);
				business.setOnClickListener(new OnClickListener() {			
					@Override
					public void onClick(View v) {
					    Flurry.log(Flurry.INTRO, Flurry.OTHER_APP, "business");
						callMarket();					    
					    
					}
				});

				
				dialog.setContentView(layout);
				dialog.show();
			}
		});	
	}
	

	private void initLock(){
	    imgIntroLockStep2 = (ImageView) findViewById(R.id.imgIntroLockStep2);
	    imgIntroLockStep3 = (ImageView) findViewById(R.id.imgIntroLockStep3);
	    imgIntroLockStep4 = (ImageView) findViewById(R.id.imgIntroLockStep4);
	    imgIntroLockStep5 = (ImageView) findViewById(R.id.imgIntroLockStep5);
	    imgIntroLockStep6 = (ImageView) findViewById(R.id.imgIntroLockStep6);
	}
	private void initFlurry(){
	    FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		FlurryAgent.onEndSession(this);
		// Releases the IAB library created in initIAPLib.
		mIAB.releaseIAB();
	}
	private void showHint() {

	}

	

	private void initPurchase() {
	    Log.i("", "initPurchase()");
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean isWifiAvail = ni.isAvailable();
		boolean isWifiConn = ni.isConnected();
		ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean isMobileAvail = ni.isAvailable();
		boolean isMobileConn = ni.isConnected();
		// Purchases are queried only when Wi-Fi or mobile data is both available and connected.
		if((isWifiAvail == true && isWifiConn == true) || (isMobileAvail == true && isMobileConn == true)){
		    Log.i("", "initPurchase()");
			mIAB.authItems(devMode, APP_ID);
		}
	}
	
	

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("", "onResume()");
		// Runs on every resume, so purchases recorded while this screen was hidden clear their
		// locks when the user comes back.
		showLock();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	private void initIAPLib(){
		mIAB = new IABLib(this, this);
	}
	private void initConfig() {
		Utils.setDeviceInch(this);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		initIAPLib();
	}

	@Override
	public void onClick(View v) {
		// Only steps 2 to 6 reach this handler, so goStep always gets a kind between 2 and 6 from
		// here.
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
	private void goStep(int kind){
	    Log.i("", "goStep() - kind : " + kind);
	    Flurry.log(Flurry.INTRO, Flurry.STEP+kind);
		this.kind = kind;
		// Checks the purchase record kept by Utils, not the store. The store is consulted only in
		// the else branch.
		if(Utils.getPurchase(this, kind)){
		    File downloadDirectory = new File(DOWNLOAD_DIRECTORY);
		    // make directory if not exists
		    downloadDirectory.mkdirs();
		    // File.list returns null if the path is not a readable directory, so filenameList
		    // stays empty and a download follows.
		    String[] filenames=downloadDirectory.list();
		    ArrayList<String> filenameList = new ArrayList<String>();
		    if (filenames!=null) {
			for (String filename : filenames) {
			    filenameList.add(filename);
			}
		    }

			// each step is stored as ten extracted parts of fifteen lessons
			int first = 1 + (kind-1)*150;
			// Example: kind 3 gives first 301 and last 315, so the expected names run from
			// b3_301_315 to b3_436_450.
			int last = first + 14;
			// Every one of the ten part names must be present. If even one is missing, the whole
			// step archive is downloaded again.
			if(filenameList.contains("b"+kind+"_"+first+"_"+last) && filenameList.contains("b"+kind+"_"+((first+15))+"_"+(last+15)) && filenameList.contains("b"+kind+"_"+((first+30))+"_"+(last+30)) && filenameList.contains("b"+kind+"_"+((first+45))+"_"+(last+45)) && filenameList.contains("b"+kind+"_"+((first+60))+"_"+(last+60)) && filenameList.contains("b"+kind+"_"+((first+75))+"_"+(last+75)) && filenameList.contains("b"+kind+"_"+((first+90))+"_"+(last+90)) && filenameList.contains("b"+kind+"_"+((first+105))+"_"+(last+105)) && filenameList.contains("b"+kind+"_"+((first+120))+"_"+(last+120)) && filenameList.contains("b"+kind+"_"+((first+135))+"_"+(last+135))){
				DataManager dm = DataManager.getInstance();
				dm.setLevel(kind);
				startActivity(new Intent(getApplicationContext(), SpeakingMainActivity_qiip.class));
			}else{
				doDownlond(kind);
			}
		}else{
			Log.i("", "goStep() - mIAB.authOneItem()");
			// The answer arrives in onIABPostExecute with the api name authOneItem, and that
			// method uses the kind stored above.
			mIAB.authOneItem(devMode, APP_ID, purshase[(kind-2)]);
		}
	}
	/**
	 * Shows the purchase prompt for a step. The message and the product ID are both picked by
	 * index kind-2.
	 */
	private void showExDialog(final int kind) {

	    Flurry.log(Flurry.INTRO, Flurry.POPUP_PURCHASE);
	    String[] showMessage = {(String)getText(R.string.purchase_setp2),(String)getText(R.string.purchase_setp3),(String)getText(R.string.purchase_setp4),(String)getText(R.string.purchase_setp5),(String)getText(R.string.purchase_setp6),};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getText(R.string.payments));
		builder.setMessage(showMessage[kind-2]);
		builder.setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			    Flurry.log(Flurry.INTRO, Flurry.POPUP_PURCHASE, Flurry.POPUP_OK);
				// Starts the purchase. Its result comes back to onIABPostExecute with the api name
				// purchaseItem.
				mIAB.purchaseItem(devMode, APP_ID, purshase[kind-2]);
			}
		});
		builder.setNegativeButton(getText(R.string.cancel),new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			    Flurry.log(Flurry.INTRO, Flurry.POPUP_PURCHASE, Flurry.POPUP_CANCEL);
			}
		});
		builder.show();
	}
	
	private void callMarket(){
		// The network operator name decides which store intent is sent.
		TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE); 
		String networkOperatorName =  telephonyManager.getNetworkOperatorName();
		try{
			// Two known operator names each get their own store intent; any other operator gets
			// the generic market search.
			if(networkOperatorName.equals("SKTelecom")){
				Intent intent =new Intent(); intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
				intent.setAction("COLLAB_ACTION"); intent.putExtra("com.skt.skaf.COL.URI", ("SEARCH_ACTION/0/ExampleAuthor").getBytes());
				intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
				startActivity(intent);			
			}else if(networkOperatorName.equals("olleh")){
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setType("vnd.kt.olleh.storefront/search.kt.olleh.storefront");
				intent.putExtra("N_ID", "A");
				intent.putExtra("KEYWORD","ExampleAuthor");        
				startActivity(intent);
			}else{                
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://search?q=EXAMPLE+AUTHOR"));
				startActivity(intent);
			}         
		}catch(Exception e){
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://search?q=EXAMPLE+AUTHOR"));
			startActivity(intent);           
		}
	}
	
	public void showToast(Context context, String msg) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
		toast.show();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onRestart() {
		Log.i("", "onRestart()");
		super.onRestart();
	}
	
	/**
	 * Only ever hides locks. A lock that is already hidden is never shown again while this
	 * activity lives.
	 */
	private void showLock() {
		if(Utils.getPurchase(this, 2)){
			imgIntroLockStep2.setVisibility(View.GONE);
		}
		
		if(Utils.getPurchase(this, 3)){
			imgIntroLockStep3.setVisibility(View.GONE);
		}
		
		if(Utils.getPurchase(this, 4)){
			imgIntroLockStep4.setVisibility(View.GONE);
		}
		
		if(Utils.getPurchase(this, 5)){
			imgIntroLockStep5.setVisibility(View.GONE);
		}
		
		if(Utils.getPurchase(this, 6)){
			imgIntroLockStep6.setVisibility(View.GONE);
		}
	}
	
	//download
	private final int DIALOG_DOWNLOAD_PROGRESS = 1;
	/**
	 * Resolved once, when the instance is constructed, and used both for the file check in goStep
	 * and as the download target.
	 */
	private final String DOWNLOAD_DIRECTORY = Utils.getCacheDir();

	/**
	 * Called through showDialog from Downloader.onPreExecute. It sets progressDialog, which
	 * onProgressUpdate then updates.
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

	private void doDownlond(int kind) {
		if(Utils.isNetworkConnected(this)){
				// The archive name is built from the step, for example step4_new.zip for kind 4,
				// and appended to the base URL resource.
				String url = getText(R.string.download_url)+"step"+kind+"_new.zip";
				new Downloader().execute(url);
		}else{
			Toast.makeText(this, getText(R.string.network_access_error), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * doInBackground returns null on success or the exception text on failure, and onPostExecute
	 * branches on that value.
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
		protected String doInBackground(String... url) {
			File downloadDirectory = new File(DOWNLOAD_DIRECTORY);

			// The temporary archive path is made by appending to the directory string, and the
			// file is deleted only after a successful unzip.
			File downloadFile = new File(DOWNLOAD_DIRECTORY+"temp.zip");
			downloadDirectory.mkdirs();

			// zip file download
			try {
				URL downUrl = new URL(url[0]);
				URLConnection conn = downUrl.openConnection();
				conn.connect();
				// getContentLength returns -1 when the length is unknown. In that case no progress
				// is published and the bar stays at zero.
				int lenghtOfFile = conn.getContentLength();
				Log.d("Downloader", "length : " + lenghtOfFile);
				InputStream is = new BufferedInputStream(downUrl.openStream());
				OutputStream os = new FileOutputStream(downloadFile);
				long total = 0;
				byte data[] = new byte[1024];
				int count;
				while ((count = is.read(data)) != -1) {
					total += count;
					if (lenghtOfFile > 0) {
						// The total is a long, so total*100 cannot overflow for large files.
						// Example: 512 of 2048 bytes publishes "25".
						publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					}
					os.write(data, 0, count);
				}
				os.flush();
				os.close();
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
				// A failed download returns here, so the unzip step is skipped.
				return e.toString();
			}

			// unzip zip file
			try {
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
			// Turns the percentage string published by doInBackground back into an int for the
			// horizontal bar.
			progressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String error) {
			dismissDialog(DIALOG_DOWNLOAD_PROGRESS);			
			if (error != null) {
				showToast(getText(R.string.network_access_error).toString());
			} else {
				// Calling goStep again re-checks the ten part names. If they are all present, the
				// main activity opens; if not, another download starts.
				goStep(kind);
			}
		}
	}

	public void showToast(String text) {
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
		toast.show();
	}

	@Override
	public void onIABPreExecute() {
		
	}

	@Override
	public void onIABPostExecute(Object result) {
		// Row 0 holds the api name, the result code and the status code. On success, row 1 holds
		// the item data.
		ArrayList<ArrayList<String>> curResult = (ArrayList<ArrayList<String>>) result;
		Log.i("", "onIABPostExecute() arg0 : " + curResult);
		if(curResult != null){
			final int totalRow = curResult.size();
			
			ArrayList<String> cur = curResult.get(0);
			String api = cur.get(0);
			final int resultCode = Integer.parseInt(cur.get(1));
			final int statusCode = Integer.parseInt(cur.get(2));
			
			Log.i("", "onIABPostExecute() resultCode statusCode : " + resultCode + "  " + statusCode);
			
			
			// Status 4, or result 1 with status 13, leads to the purchase prompt for the step
			// stored in kind.
			if(statusCode == 4){
				showExDialog(kind);
			}else if(resultCode == 1 && statusCode == 13){
				showExDialog(kind);
			}else if(resultCode == 0 && statusCode == 0){
				// Only this success branch reads row 1, so other codes never touch it.
				cur = curResult.get(1);
				
				if("purchaseItem".equals(api)){
					
					Log.i("", "onIABPostExecute() api purchaseItem : " + api);
					Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_qiip.this, kind);
					showLock();
				}else if("authOneItem".equals(api)){
					
					Log.i("", "onIABPostExecute() api authOneItem : " + api);
					try{
						String endDate = cur.get(3);
						String itemDate = new String(endDate);
						String format = "yyyyMMdd";
						SimpleDateFormat fmt = new SimpleDateFormat(format, Locale.KOREA);
						String date = fmt.format(new Date());
						// Reads the first eight characters of the item date as a yyyyMMdd integer.
						// Because digit order matches calendar order, the item date can be
						// compared with today's date. A short or non-numeric value throws, the
						// exception is caught below, and the step stays locked.
						if(Integer.valueOf(itemDate.substring(0, 8)) <= Integer.valueOf(date)){
							Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_qiip.this, kind);
							showLock();
							showToast((String)getText(R.string.purchased));
						}
					}catch(Exception e){e.printStackTrace();}
				}else if("authItems".equals(api)){
					Log.i("", "onIABPostExecute() api authItems : " + api);
					
					String pId = cur.get(0);
					// Runs totalRow times over the single pId read from row 1.
					for(int i=0 ; i<totalRow ; i++){
						if(pId.equals(PID_STEP2)){
					    	Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_qiip.this, 2);
					    }else if(pId.equals(PID_STEP3)){
					    	Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_qiip.this, 3);
					    }else if(pId.equals(PID_STEP4)){
					    	Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_qiip.this, 4);
					    }else if(pId.equals(PID_STEP5)){
					    	Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_qiip.this, 5);
					    }else if(pId.equals(PID_STEP6)){
					    	Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_qiip.this, 6);
					    }
					}
				    showLock();
					return;
				}
			}
		}
	}
	
	
}
