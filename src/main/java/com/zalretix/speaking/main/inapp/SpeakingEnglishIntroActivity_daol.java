/*
 * Intro screen that lists six levels and opens the main speaking screen for the chosen one. It
 * also registers purchase callbacks that record bought steps and hide the lock icons over levels 2
 * to 6. onCreate picks the tablet or phone layout, checks the device, records steps 2 to 6 as
 * purchased, starts an analytics session, initializes the purchase library and wires the buttons.
 * The kind field holds the step last chosen in goStep, and callbacks that carry no product id
 * record that step. showLock runs on every resume and after purchase callbacks, so the lock icons
 * follow the stored purchase state.
 */
package com.zalretix.speaking.main.inapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLib;
import com.feelingk.iap.IAPLibSetting;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;
import com.flurry.android.FlurryAgent;
import com.zalretix.speaking.commons.Flurry;
import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.main.DataManager;
import com.zalretix.speaking.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SpeakingEnglishIntroActivity_daol extends IAPActivity implements View.OnClickListener {
	private String AppID = "YOUR_APP_ID";
	
	private String PID_STEP2 = "0900547530";
    private String PID_STEP3 = "0900547539";
    private String PID_STEP4 = "0900547540";
    private String PID_STEP5 = "0900547541";
	private String PID_STEP6 = "0900547543";
	private String BP_IP = null;
	private int BP_Port = 0;
	/**
	 * Product ids are ordered by step minus 2, so step 4 maps to index 2; showExDialog indexes
	 * this array that way.
	 */
	final String purshase[] = {PID_STEP2, PID_STEP3, PID_STEP4, PID_STEP5, PID_STEP6};
	
	private ImageView imgIntroLockStep2;
	private ImageView imgIntroLockStep3;
	private ImageView imgIntroLockStep4;
	private ImageView imgIntroLockStep5;
	private ImageView imgIntroLockStep6;
	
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
     * Step number from 2 to 6, set by goStep; it stays 0 until a step is chosen.
     */
    private int kind;
    
	/**
	 * Registered with the purchase library in initIAPLib; its callbacks arrive independently of
	 * the click handlers and rely on kind already being set.
	 */
	IAPLib.OnClientListener mClientListener = new IAPLib.OnClientListener(){

		@Override
		public void onItemPurchaseComplete() {
			Log.i("", "onItemPurchaseComplete() - kind : " + kind);

			// The completion callback carries no product id, so the step recorded is the one last
			// chosen in goStep.
			Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_daol.this, kind);
			showLock();
		}

		@Override
		public void onItemUseQuery(ItemUse ItemUseInfo) {
			Log.i("onItemAuthInfo", "***********");
		}

		@Override
		public void onItemAuthInfo(ItemAuthInfo itemAuth) {
			Log.i("onItemAuthInfo", "***********");
			String strOut="";
			// The expiry bytes become text whose first eight characters are read as a yyyyMMdd
			// number.
			String itemDate = new String(itemAuth.pExpireDate);
			strOut+= "pid : "+itemAuth.pCount + " : " + new String(itemAuth.pExpireDate);
			Log.i("onItemAuthInfo", strOut);
			
			String format = "yyyyMMdd";
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.KOREA);
			String date = sdf.format(new Date());
			
			// Both sides are eight-digit yyyyMMdd numbers, so numeric order matches date order;
			// text shorter than eight characters or with non-digits throws.
			if(Integer.valueOf(itemDate.substring(0, 8)) > Integer.valueOf(date))
			{
				Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_daol.this, kind);
				showLock();
				showToast((String)getText(R.string.purchased));
			}
		}

		@Override
		public void onWholeQuery(ItemAuth[] itemAuth) {
			Log.i("onWholeQuery", "***********");
			String strOut="";
			// Each returned product id maps to its step, and ids matching none of the five are
			// skipped; the locks refresh once after the loop.
			for(int i=0, n=itemAuth.length;i<n;i++){
				strOut+= itemAuth[i].pId+" : "+itemAuth[i].pName+"\n";
				
				if (itemAuth[i].pId.equals(PID_STEP2)){
					Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_daol.this, 2);
				}
				else if (itemAuth[i].pId.equals(PID_STEP3)){
					Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_daol.this, 3);
				}
				else if (itemAuth[i].pId.equals(PID_STEP4)){
					Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_daol.this, 4);
				}
				else if (itemAuth[i].pId.equals(PID_STEP5)){
					Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_daol.this, 5);
				}
				else if (itemAuth[i].pId.equals(PID_STEP6)){
					Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_daol.this, 6);
				}
			}
			Log.i("onWholeQuery", strOut);

			showLock();
		}

		@Override
		public Boolean onItemQueryComplete() {
			// Always returns true.
			return true;
		}

		@Override
		public void onDlgAutoPurchaseInfoCancel() {
			Log.i("", "onDlgAutoPurchaseInfoCancel()");
		}

		@Override
		public void onDlgError() {
			Log.i("onDlgError", "*********************************");
		}

		@Override
		public void onDlgPurchaseCancel() {
	    	Log.i("onDlgPurchaseCancel", "*********************************");
		}

		@Override
		public void onError(int errID, int detailID) {
	    	Log.i("onError", "*********************************");
	    	Log.i("onError", errID+"   "+detailID);
	    	switch(errID){			
				case 2002:				//아이템 정보 조회 시 오류
	    			Log.i("onError", "HND_ERR_ITEMQUERY");
	    			
	    			// Detail 15 is treated as an earlier purchase of the current step, so it is
	    			// recorded and unlocked rather than reported as a failure.
	    			if(detailID==15){
	        			Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_daol.this, kind);
	        			showLock();
	                    showToast("이미 구매하신 상품입니다.");
	                }
	                else if(detailID==8){
	                	showToast("어플 한도 초과");
	                }
	                else if(detailID==9){
	                	showToast("판매중지");
	                }
	                else if(errID==2011){
	                	showToast("SKT 회원아님");
	                }
	                else{
	                	showToast("구매 실패");
	                }
	    			break;
	    			
				case 2007:						//가입 여부 체크 오류
					if(detailID==4){		//가입안된 회원
		    			// showExDialog indexes with kind minus 2, so kind must already be between
		    			// 2 and 6 when this arrives.
		    			SpeakingEnglishIntroActivity_daol.this.showExDialog(kind);
					}
					break;
	    	}
		}

		@Override
		public void onPurchaseDismiss() {
			Log.i("", "onPurchaseDismiss()");
		}

		@Override
		public void onJoinDialogCancel() {
			Log.i("", "onJoinDialogCancel()");
		}

		public void  showToast(String str){
			Toast toast=Toast.makeText(SpeakingEnglishIntroActivity_daol.this, str, Toast.LENGTH_LONG);
			toast.show();
		}

	};
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(Utils.isTablet(this)){
        	setContentView(R.layout.tablet_intro);
        } else {
            setContentView(R.layout.intro);
        }
        
        // finish only schedules closing the activity, so the rest of onCreate still runs after it.
        checkArm();
       
        // Steps 2 to 6 are stored as purchased before any lock refresh, so the showLock call in
        // onResume hides all five lock icons.
        allUnlock();
               
        initFlurry();       
        initConfig();        
        // showLock reads these fields, and onResume calls it right after onCreate, so they must be
        // bound here first.
        initLock(); 
        showHint();
        
        ImageView kakao = (ImageView)findViewById(R.id.kakao);
        // Only some layouts contain this button, hence the null check; the level, facebook and
        // otherapp views are used unchecked, so both layouts must contain them.
        if(kakao != null){
        	kakao.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				try {
    					Utils.sendUrlLink(SpeakingEnglishIntroActivity_daol.this);
    				} catch (PackageManager.NameNotFoundException e) {
    					e.printStackTrace();
    				}
    			}
    		});
	    }
        level1 = (ImageView)findViewById(R.id.level1);
        // Level 1 has its own listener, needs no purchase and leaves kind unchanged.
        level1.setOnClickListener(new View.OnClickListener(){
            
            public void onClick(View v){
            	Flurry.log(Flurry.INTRO, Flurry.STEP1);
            	DataManager.getInstance().setLevel(1);
                startActivity(new Intent(getApplicationContext(), SpeakingMainActivity.class));
            }
        });
        level2 = (ImageView)findViewById(R.id.level2);
        level2.setOnClickListener(this);
        level3 = (ImageView)findViewById(R.id.level3);
        level3.setOnClickListener(this);
        level4 = (ImageView)findViewById(R.id.level4);
        level4.setOnClickListener(this);
        level5 = (ImageView)findViewById(R.id.level5);
        level5.setOnClickListener(this);
        level6 = (ImageView)findViewById(R.id.level6);
        level6.setOnClickListener(this);
        facebook=(ImageView)findViewById(R.id.facebook);
        facebook.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Flurry.log(Flurry.INTRO, Flurry.FACEBOOK);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String)getText(R.string.help_url))));
			}
		});
        
        otherapp = (ImageView)findViewById(R.id.otherapp);
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        otherapp.setVisibility(View.INVISIBLE);
    }
    
    private void checkArm(){
    	// The activity is finished when any one of model, brand or product, after trimming,
    	// differs from its expected string.
    	if(Build.MODEL.trim().toString().equals("AM818RC")==false || 
    			Build.BRAND.trim().toString().equals("rk30sdk")==false ||
    			Build.PRODUCT.trim().toString().equals("rk30sdk")==false) {
    		finish();
    	}
    }
    
    private void initLock(){
    	imgIntroLockStep2 = (ImageView)findViewById(R.id.imgIntroLockStep2);    	
    	imgIntroLockStep3 = (ImageView)findViewById(R.id.imgIntroLockStep3);    	
    	imgIntroLockStep4 = (ImageView)findViewById(R.id.imgIntroLockStep4);    	
    	imgIntroLockStep5 = (ImageView)findViewById(R.id.imgIntroLockStep5);    	
    	imgIntroLockStep6 = (ImageView)findViewById(R.id.imgIntroLockStep6);    	    	
    }
    
    private void allUnlock() {
    	Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_daol.this, 2);
		Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_daol.this, 3);
		Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_daol.this, 4);
		Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_daol.this, 5);
		Utils.putCompletedPurchase(SpeakingEnglishIntroActivity_daol.this, 6);
	}
    
    private void initFlurry(){
    	
	    FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }
    
    private void showHint(){
    }

    @Override
	protected void onDestroy() {
		// Closes the analytics session opened by initFlurry in onCreate.
		FlurryAgent.onEndSession(this);
		super.onDestroy();
	}

    private void initPurchase(){
    	Log.i("", "initPurchase()");
    	ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        // 와이파이
        NetworkInfo ni =  cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean wifiAvailable = ni.isAvailable();
        boolean wifiConnected = ni.isConnected();


        // 모바일네트워크
        ni =  cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean mobileAvailable = ni.isAvailable();
        boolean mobileConnected = ni.isConnected();
        
        if ((wifiAvailable && wifiConnected)
                || (mobileAvailable && mobileConnected)) {
            Log.i("", "initPurchase()");
            sendItemWholeAuth();
	    }
    }
    
    private boolean isFirstSendItemWholeAuth() {
    	boolean isFirst = false;
		String SendItemWholeAuthTrueFalse=Utils.readConfig(this, "isSendItemWholeAuth");
		if(	(SendItemWholeAuthTrueFalse==null) || (SendItemWholeAuthTrueFalse.equals("true")==false) ){
			isFirst = true;
		}else{
			isFirst = false;
		}
		
		return isFirst;
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("", "onResume()");
		// Refreshes the locks whenever the screen returns, picking up purchases recorded while it
		// was hidden.
		showLock();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onCreate already initializes the library through initConfig, so on first launch
		// initialization runs twice.
		initIAPLib();
	}

	private void initIAPLib() {
		IAPLibSetting setting = new IAPLibSetting();
        setting.AppID = AppID; //필수
        setting.BP_IP = BP_IP;
        setting.BP_Port=BP_Port;
        // The listener is how every purchase result reaches this activity.
        setting.ClientListener = mClientListener;	//필수
        
        // Any exception from initialization is ignored, and the screen keeps running with no
        // message.
        try 
        {
        	IAPLibInit(setting);
        }
        catch (Exception e) 
        {
        }
	}	

	private void initConfig() {
    	Utils.setDeviceInch(this);
    	// Fixes the screen to portrait on every device.
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		initIAPLib();
	}

	/**
     * Button Click listener
     * @param v View
     */
    public void onClick(View v) {
		// Each level button maps to its step number; level 1 is not routed through here.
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
    
	private void goStep(int kind) {
		Log.i("", "goStep() - kind : " + kind);
		Flurry.log(Flurry.INTRO, Flurry.STEP + kind);
    	// Stored before opening the screen so purchase callbacks that arrive later record this
    	// step.
    	this.kind = kind;
    	
        DataManager dm = DataManager.getInstance();
        dm.setLevel(kind);
        // The level screen opens without checking the stored purchase state.
        startActivity(new Intent(getApplicationContext(), SpeakingMainActivity.class));
	}

	/**
     * Purchase item
     * @param kind step number
     */
    private void showExDialog(final int kind) {
    	Flurry.log(Flurry.INTRO, Flurry.POPUP_PURCHASE);
    	
        final String[] showMessage = {
        		(String)getText(R.string.purchase_setp2),
        		(String)getText(R.string.purchase_setp3),
        		(String)getText(R.string.purchase_setp4),
        		(String)getText(R.string.purchase_setp5),
        		(String)getText(R.string.purchase_setp6),
        };
        
        AlertDialog.Builder builder = null;
        builder = new AlertDialog.Builder(this);

        builder.setTitle(getText(R.string.payments));
        // kind 3 gives index 1, choosing purchase_setp3 here and PID_STEP3 below; a kind outside 2
        // to 6 throws ArrayIndexOutOfBoundsException.
        builder.setMessage(showMessage[kind-2]);
        
        builder.setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Flurry.log(Flurry.INTRO, Flurry.POPUP_PURCHASE, Flurry.POPUP_OK);
				// Only the OK button starts the purchase flow; cancel just logs.
				popPurchaseDlg(purshase[kind-2], null, null, null);
				
			}
        	
        });
        builder.setNegativeButton(getText(R.string.cancel), new DialogInterface.OnClickListener(){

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

			if (networkOperatorName.equals("SKTelecom")) { // market site 접속
				
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.setClassName("com.skt.skaf.A000Z00040","com.skt.skaf.A000Z00040.A000Z00040");				    	  
				intent.setAction("COLLAB_ACTION");				    	  
				intent.putExtra("com.skt.skaf.COL.URI", "SEARCH_ACTION/0/홍길동Teacher".getBytes());						
				intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");				
				startActivity(intent);					  
				
			}else if(networkOperatorName.equals("olleh")){
				
				Intent intent = new Intent(Intent.ACTION_VIEW);
			    intent.setType("vnd.kt.olleh.storefront/search.kt.olleh.storefront");
			    intent.putExtra("N_ID", "A");
			    intent.putExtra("KEYWORD","홍길동Teacher");
			    startActivity(intent);			    
			    	
			} else {
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse("market://search?q=GILDONG+HONG"));
				startActivity(intent);
			}
		} catch (Exception e) {
			Intent intent = new Intent(
					"android.intent.action.VIEW");
			intent.setData(Uri.parse("market://search?q=GILDONG+HONG"));
			startActivity(intent);
		}
	}

	public void showToast(Context context, String msg){
    	Toast toast=Toast.makeText(context, msg, Toast.LENGTH_LONG);
		toast.show();
    }

	/**
	 * Each lock icon is hidden once its step is stored as purchased; nothing makes a hidden icon
	 * visible again while the activity lives.
	 */
	private void showLock(){
    	
    	if(Utils.getPurchase(this, 2)==true){
    		imgIntroLockStep2.setVisibility(View.GONE);
    	}
    	
    	if(Utils.getPurchase(this, 3)==true){
    		imgIntroLockStep3.setVisibility(View.GONE);
    	}
    	
    	if(Utils.getPurchase(this, 4)==true){
    		imgIntroLockStep4.setVisibility(View.GONE);
    	}
    	if(Utils.getPurchase(this, 5)==true){
    		imgIntroLockStep5.setVisibility(View.GONE);
    	}
    	if(Utils.getPurchase(this, 6)==true){
    		imgIntroLockStep6.setVisibility(View.GONE);
    	}
	}

}
