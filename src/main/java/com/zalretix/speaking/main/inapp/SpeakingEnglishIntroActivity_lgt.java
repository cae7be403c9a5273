/*
 * Shows the level-selection intro screen, unlocks paid steps 2 to 6 through the LguIAPLib in-app
 * billing library, and downloads each step's content before opening the main activity. Level 1
 * opens directly. Levels 2 to 6 go through goStep, which opens the main activity if the step is
 * purchased and its ten unzipped chunk files are cached, downloads and unzips the step's zip
 * through Downloader if files are missing, or offers a purchase dialog otherwise. Purchase state
 * is stored through Utils by step number and written from the billing listener callbacks, after
 * which showLock hides the matching lock icons. The kind field carries the chosen step into those
 * asynchronous callbacks and into Downloader, which calls goStep again on success.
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
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.feelingk.lguiab.LguIAPLib;
import com.feelingk.lguiab.vo.IAPLibSetting;
import com.feelingk.lguiab.vo.ProductItemInfo;
import com.feelingk.lguiab.vo.UseItemInfo;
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
import java.util.ArrayList;
import java.util.List;

/**
 * Extends LguIAPLib, so the billing calls LguIAPLibInit, lguIABpopPurchaseDlg and
 * lguIABsendItemWholeAuth are methods of the activity itself; it also serves as the click handler
 * for levels 2 to 6.
 */
public class SpeakingEnglishIntroActivity_lgt extends LguIAPLib implements View.OnClickListener {

	/**
	 * Built once in initConfig and passed again to every purchase dialog; it is null until
	 * onCreate has run initConfig.
	 */
	private IAPLibSetting setting = null;
	
	private String appID = "YOUR_LGU_APP_ID";
	
	/**
	 * Product IDs for steps 2 to 6, in step order; showExDialog indexes them by kind - 2, so step
	 * 2 maps to the first.
	 */
	private String PID_STEP2 = "Q07D10323716";
	private String PID_STEP3 = "Q07D10323717";
	private String PID_STEP4 = "Q07D10323718";
	private String PID_STEP5 = "Q07D10323720";
	private String PID_STEP6 = "Q07D10323721";
	
	// BP NInfo
	private String bpIP = null;
	/**
	 * These values are passed unchanged to IAPLibSetting and the purchase dialog; bpIP, bpUri and
	 * bpData stay null everywhere in this class.
	 */
	private String bpPort = "0";
	private String bpUri = null;
	private String bpData = null;

	private boolean serverType = true;
	
	
	private ImageButton speanityBanner;
	private ImageView title;
	private ImageView level1;
	private ImageView level2;
	private ImageView level3;
	private ImageView level4;
	private ImageView level5;
	private ImageView level6;
	
	private ImageView facebook;
	private ImageView otherapp;
	
	/**
	 * The step number (2 to 6) picked most recently, written by goStep and showExDialog and read
	 * later by the billing callbacks and Downloader.onPostExecute, so a purchase or finished
	 * download always credits whichever step was picked last.
	 */
	private int kind;
	
	/**
	 * Created by onCreateDialog on the first showDialog call and then reused; onProgressUpdate
	 * writes the percentage to it.
	 */
	private ProgressDialog progressDialog;
    private final int DIALOG_DOWNLOAD_PROGRESS = 1;
	
    /**
     * Holds both the unzipped step chunks that goStep lists and the temporary zip that Downloader
     * writes.
     */
    private final String DOWNLOAD_DIRECTORY = Utils.getCacheDir();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The layout must be set before any findViewById, since the lookups below and in showLock
		// need the inflated views.
		if (Utils.isTablet(this)) {
			setContentView(R.layout.tablet_intro);
		} else {
			setContentView(R.layout.intro);
		}

		initFlurry();
		
		// initConfig must run before initPurchase, because it hands the setting and
		// mClientListener to LguIAPLibInit before the whole-auth request goes out.
		initConfig();
    	
		initPurchase();
		
		// Hides locks for steps already recorded as bought, before the billing query has answered.
		showLock();

		showHint();
		
		ImageView kakao = (ImageView) findViewById(R.id.kakao);
		// The kakao view is null-checked, unlike the level views, so a layout without it still
		// works.
		if (kakao != null) {
			kakao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						Utils.sendUrlLink(SpeakingEnglishIntroActivity_lgt.this);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
			});
		}

		// Level 1 needs no purchase or download check and opens the main activity straight away.
		level1 = (ImageView) findViewById(R.id.level1);
        level1.setOnClickListener(new View.OnClickListener() {
        	@Override
			public void onClick(View v) {
        		
        		Flurry.log(Flurry.INTRO, Flurry.STEP1);
        		
        		DataManager dm = DataManager.getInstance();
        		dm.setLevel(1);
        		startActivity(new Intent(getApplicationContext(), SpeakingMainActivity_lgt.class));
			}
		});
        
        // Levels 2 to 6 share this activity's onClick, which maps the view id to a step number.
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
        facebook.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		
        		Flurry.log(Flurry.INTRO, Flurry.FACEBOOK);
        		
        		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) SpeakingEnglishIntroActivity_lgt.this.getText(R.string.help_url))));
			}
		});

        speanityBanner = (ImageButton) findViewById(R.id.speanityBanner);
        speanityBanner.setOnClickListener(new View.OnClickListener() {  
            @Override
            public void onClick(View v) {
                
                Intent intent = new Intent(Intent.ACTION_VIEW);   
                intent.addCategory(Intent.CATEGORY_DEFAULT);         
                intent.setData(Uri.parse("market://details?id=com.mobileenglish.speanity"));
                
                startActivity(intent);
            }
        });
        
	}

	private void showHint() {
	}
	

	private void initFlurry() {
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	
	/**
	 * Ends the Flurry session that initFlurry started from onCreate.
	 */
	protected void onDestroy() {
		FlurryAgent.onEndSession(this);
		super.onDestroy();
	}
	
	private void initPurchase() {
    	Log.i("", "initPurchase()");
    	
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        // 해당 네트워크가 없는 기기에서는 null이 반환됨
        NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWifiAvail = ni != null && ni.isAvailable();
        boolean isWifiConn = ni != null && ni.isConnected();

        ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isMobileAvail = ni != null && ni.isAvailable();
        boolean isMobileConn = ni != null && ni.isConnected();
        
        // The whole-auth query is sent only over a connected Wi-Fi or mobile network; offline,
        // purchase state comes solely from what Utils already stored.
        if ((isWifiAvail && isWifiConn) || (isMobileAvail && isMobileConn)) {
        	Log.i("", "initPurchase() isFirstSendItemWholeAuth");
        	lguIABsendItemWholeAuth();
        }

	}
	
	
	@Override
    protected void onResume() {
        super.onResume();
        
        Log.i("", "onResume()");
        
        // Refreshes the locks each time the screen returns to the foreground, for example after
        // the purchase flow.
        showLock();
    }

	private void initConfig() {
		
		Utils.setDeviceInch(this);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		//InApp Setting입력
        setting = new IAPLibSetting(this, appID, bpIP, bpPort, serverType, mClientListener);
		
        //LgUplus BillingLib 초기화
        LguIAPLibInit(setting);
        
	}

	
	/**
	 * InApp 결제 리스너
	 */
	private LguIAPLib.OnClientListener mClientListener = new LguIAPLib.OnClientListener() {

		@Override
		public void lguIABonItemPurchaseComplete() {
			Log.i("", "onItemPurchaseComplete!!");

			// Credits the step held in kind, so kind must already have been set by showExDialog
			// when the dialog was opened.
			Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_lgt.this, kind);
			
			showLock();
		}

		@Override
		public void lguIABonError(int retCode, int purchaseRetCode) {
			// This one code pair is treated like a completed purchase and credited to kind; every
			// other error is ignored.
			if (retCode == 1 && purchaseRetCode == 15) {
				// 구매 완료 저장
				Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_lgt.this, kind);
				showLock();
			}
		}
		
		@Override
		public void lguIABonDlgPurchaseCancel() {
		}
		
		@Override
		public boolean lguIABonItemQueryComplete() {
			Log.i("", "onItemQueryComplete!!");
			return true;
		}
		
		@Override
		public void lguIABonDlgClick() {}
		
		@Override
		public void lguIABonItemUseQuery(UseItemInfo itemUseInfo) {}

		@Override
		public void lguIABonItemAuthInfo(ProductItemInfo productItem) {}

		// Matches each returned product name "step2" to "step6" to a step number and records it;
		// unknown names are skipped. Stored purchases are never cleared here, so this query can
		// only add unlocks.
		@Override
		public void lguIABonWholeQuery(List<ProductItemInfo> lProductItemInfo) {
			for (int i = 0; i < lProductItemInfo.size(); i++) {
				ProductItemInfo item = lProductItemInfo.get(i);
				
				String pname = item.getProductName();
				
				if (pname.equals("step2")) {
					Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_lgt.this, 2);
				} else if (pname.equals("step3")) {
					Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_lgt.this, 3);
				} else if (pname.equals("step4")) {
					Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_lgt.this, 4);
				} else if (pname.equals("step5")) {
					Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_lgt.this, 5);
				} else if (pname.equals("step6")) {
					Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_lgt.this, 6);
				}
			}
			showLock();
		}

	};
	
	@Override
	public void onClick(View v) {

		// Only the level2 to level6 ids are routed here; any other id reaches default and does
		// nothing.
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

		default:
			break;
		}
		
	}
	
	
	/**
	 * Decides whether to open, download or sell a step. It is also re-entered from
	 * Downloader.onPostExecute after a successful download, so a download that yields all ten
	 * files opens the step on that second pass.
	 */
	private void goStep(int kind) {
		Log.i("", "goStep() - kind : " + kind);
		
		Flurry.log(Flurry.INTRO, Flurry.STEP + kind);
		
		this.kind = kind;
        
        if (Utils.getPurchase(SpeakingEnglishIntroActivity_lgt.this, kind)) {
    		File downloadDirectory = new File(DOWNLOAD_DIRECTORY);
            // mkdirs lets list() work on the first run; list() can still return null, which is
            // treated as an empty directory.
            downloadDirectory.mkdirs();

            String filenames[] = downloadDirectory.list();
            
            ArrayList<String> filenameList = new ArrayList<String>();
            
            if (filenames != null) {
	            for (String filename : filenames) {
	            	filenameList.add(filename);
	            }
            }
            
    		// Each step covers 150 items in ten files of 15. For kind 3: first = 2*150+1 = 301 and
    		// last = 315, so the names checked run b3_301_315, b3_316_330, up to b3_436_450.
    		int first = (kind -1) * 150 + 1;
    		int last = first + 14;
    		
            // All ten chunks must be present; if even one is missing, the whole step zip is
            // downloaded again.
            if (
            		(filenameList.contains("b" + kind + "_" + (first) + "_" + (last))) &&
            		(filenameList.contains("b" + kind + "_" + (first + 15) + "_" + (last + 15))) &&
            		(filenameList.contains("b" + kind + "_" + (first + 30) + "_" + (last + 30))) &&
            		(filenameList.contains("b" + kind + "_" + (first + 45) + "_" + (last + 45))) &&
            		(filenameList.contains("b" + kind + "_" + (first + 60) + "_" + (last + 60))) &&
            		(filenameList.contains("b" + kind + "_" + (first + 75) + "_" + (last + 75))) &&
            		(filenameList.contains("b" + kind + "_" + (first + 90) + "_" + (last + 90))) &&
            		(filenameList.contains("b" + kind + "_" + (first + 105) + "_" + (last + 105))) &&
            		(filenameList.contains("b" + kind + "_" + (first + 120) + "_" + (last + 120))) &&
            		(filenameList.contains("b" + kind + "_" + (first + 135) + "_" + (last + 135))) 
            		) {
            	
        		DataManager dm = DataManager.getInstance();
        		dm.setLevel(kind);
        		startActivity(new Intent(getApplicationContext(), SpeakingMainActivity_lgt.class));
        		
            } else {

            	doDownlond(kind);
				
            }

        } else {
        	// The step is not purchased, so the purchase offer is shown; locks are updated later
        	// only through the billing callbacks or onResume.
        	showExDialog(kind);
        }
	}
	
	
	/**
	 * kind must be 2 to 6, because kind - 2 indexes both the message and product arrays: 2 picks
	 * the first entry, and any value outside that range throws ArrayIndexOutOfBoundsException.
	 */
	private void showExDialog(final int kind) {
		
		Flurry.log(Flurry.INTRO, Flurry.POPUP_PURCHASE);
		
    	// Stored here as well because the purchase callbacks read the field, not this parameter.
    	this.kind = kind;
    	
    	String[] showMessage = new String[] {
	    	(String) this.getText(R.string.purchase_setp2),
	    	(String) this.getText(R.string.purchase_setp3),
	    	(String) this.getText(R.string.purchase_setp4),
	    	(String) this.getText(R.string.purchase_setp5),
	    	(String) this.getText(R.string.purchase_setp6)
    	};
    	
    	final String[] purshase = new String[] {
    		PID_STEP2,
    		PID_STEP3,
    		PID_STEP4,
    		PID_STEP5,
    		PID_STEP6
    	};
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getText(R.string.payments));
        builder.setMessage(showMessage[kind - 2]);

        builder.setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				Flurry.log(Flurry.INTRO, Flurry.POPUP_PURCHASE, Flurry.POPUP_OK);
				
				// Uses the same appID and setting that were given to LguIAPLibInit; the outcome
				// arrives through mClientListener, not here.
				lguIABpopPurchaseDlg(SpeakingEnglishIntroActivity_lgt.this, appID, purshase[kind - 2], bpUri, bpData, setting);
			}
			
		});
        
        builder.setNegativeButton(getText(R.string.cancel), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				Flurry.log(Flurry.INTRO, Flurry.POPUP_PURCHASE, Flurry.POPUP_CANCEL);
				
			}
		});
        
        builder.show();
	}
	
	private void callMarket() {
		
		TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE); 
		
		String networkOperatorName = telephonyManager.getNetworkOperatorName();
		try {
			// SKT
			if (networkOperatorName.equals("SKTelecom")) {
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
				intent.setAction("COLLAB_ACTION");
				intent.putExtra("com.skt.skaf.COL.URI", "SEARCH_ACTION/0/홍길동Teacher".getBytes());
				intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");

				startActivity(intent);
			}
			// KTOLLEH
			else if (networkOperatorName.equals("olleh")) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setType("vnd.kt.olleh.storefront/search.kt.olleh.storefront");
				i.putExtra("N_ID", "A");
				i.putExtra("KEYWORD", "홍길동Teacher");
				startActivity(i);
			}
			// ETC
			else {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("market://search?q=GILDONG+HONG"));
				startActivity(i);
			}
		} catch (Exception e) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("market://search?q=GILDONG+HONG"));
			startActivity(i);
		}
		
	}
	
	public void showToast(Context context, String message) {
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * Only hides lock images and never makes one visible again, so repeated calls can only remove
	 * locks. Every lock id must exist in both layouts, or setVisibility is called on null.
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
	
	// 다이얼로그 처리
	@Override
	protected Dialog onCreateDialog(int id) {
		// Returns null for unknown ids; the created dialog is kept in progressDialog so
		// onProgressUpdate can reach it.
		Dialog dialog = null;
		switch(id) {
			case DIALOG_DOWNLOAD_PROGRESS:
				// 다운로드 중임을 알리는 프로그레스 다이얼로그
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage("Downloading... ");
				progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog.setCancelable(false);
				progressDialog.show();
				dialog = progressDialog;
				break;
			default:
				break;
		}
		return dialog;
	}

	class Downloader extends AsyncTask<String, String, String> {

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Opens the progress dialog on the UI thread before the background download starts.
			showDialog(DIALOG_DOWNLOAD_PROGRESS);
		}

		@Override
		protected String doInBackground(String... aurl) {
	    	
	    	File downloadDirectory = new File(DOWNLOAD_DIRECTORY);

	        // The whole step zip is written under one fixed name and deleted after unzipping.
	        File downloadFile = new File(DOWNLOAD_DIRECTORY + "temp.zip");
	        
	        downloadDirectory.mkdirs();
	        
	        InputStream input = null;
	        OutputStream output = null;
            
            try {
	        	URL url = new URL(aurl[0]);
	            URLConnection connection = url.openConnection();
	            connection.connect();
	            // getContentLength returns -1 when the server does not send a length; progress is
	            // then never published and the bar stays at zero.
	            int lenghtOfFile = connection.getContentLength();
	            
	            input = new BufferedInputStream(url.openStream());
	            output = new FileOutputStream(downloadFile);

	            byte data[] = new byte[1024];
	            long total = 0;
	            int count;
	            while ((count = input.read(data)) != -1) {
	                total += count;
	                if (lenghtOfFile > 0) {
	                	// total is a long, so total * 100 does not overflow on large files; for
	                	// example, 512 of 2048 bytes gives 25.
	                	publishProgress("" + (int) ((total * 100) / lenghtOfFile));
	                }
	                output.write(data, 0, count);
	            }

	            output.flush();
	            output.close();
	            input.close();
	        } catch (Exception e) {
	        	e.printStackTrace();
	        	// A non-null return signals failure to onPostExecute.
	        	return e.toString();
	        } 
	        
	        try {
				// Extraction runs only after the download completes and unpacks into the same
				// directory goStep checks, so the chunk files become visible to it.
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
	        // Each value is an integer percentage from 0 to 100, sent as a string by
	        // doInBackground.
	        progressDialog.setProgress(Integer.parseInt(progress[0]));
	    }

	    @Override
	    protected void onPostExecute(String error) {
	        dismissDialog(DIALOG_DOWNLOAD_PROGRESS);

	        // A failure in either download or unzip shows the same network error toast; on success
	        // goStep runs again with the kind field.
	        if (error != null) {
	        	Toast.makeText(SpeakingEnglishIntroActivity_lgt.this, getText(R.string.network_access_error), Toast.LENGTH_LONG).show();
	        } else {
	        	goStep(kind);
	        }
	    }

	}
	
	private void doDownlond(int kind) {
		
		// Without a connection no task starts and only the toast is shown.
		if (Utils.isNetworkConnected(SpeakingEnglishIntroActivity_lgt.this)) {
		
			// For kind 4 the URL is the download_url resource followed by step4_new.zip.
			String url = this.getText(R.string.download_url) + "step" + kind + "_new.zip";
			
			new Downloader().execute(url);
			
		} else {
			Toast.makeText(SpeakingEnglishIntroActivity_lgt.this, getText(R.string.network_access_error), Toast.LENGTH_LONG).show();
		}
	}
}
