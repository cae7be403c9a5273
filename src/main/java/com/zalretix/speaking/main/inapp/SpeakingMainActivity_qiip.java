/*
 * Shows the main menu for the current study level, sends its buttons to the four study tabs, and
 * moves the user on to the next level once that level is bought and its content is on disk. The
 * level comes from DataManager, and initDynamicView derives nextLevel and the next-step button
 * image from it. Tapping next-step calls goStep, which takes one of three paths: it asks IABLib to
 * verify the purchase, downloads and unzips missing content through Downloader, or restarts this
 * activity at the new level. IABLib answers through onIABPostExecute, which records completed
 * purchases or opens the payment dialog. mIAB is created in onStart and released in onStop, so
 * every purchase call relies on the activity being started.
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
 *  Main Activity for InApp
 */
public class SpeakingMainActivity_qiip extends Activity implements IABListener{
	
	/**
	 * Passed as the first argument to every IABLib call in this class.
	 */
	private boolean devMode = false;			// true:test false:real
	private IABLib mIAB = null;
	private String APP_ID = "YOUR_APP_ID";
	private String PID_STEP2 = "0000005651";
	private String PID_STEP3 = "0000005144";
	private String PID_STEP4 = "0000005145";
	private String PID_STEP5 = "0000005146";
	private String PID_STEP6 = "0000005652";	
	/**
	 * Indexed by step minus two: step 2 uses index 0 and step 6 uses index 4, so only steps 2 to 6
	 * have a product here.
	 */
	final String[] purshase = {PID_STEP2,PID_STEP3,PID_STEP4, PID_STEP5, PID_STEP6};
	
	private final int DIALOG_DOWNLOAD_PROGRESS = 1;
	
	private ImageView otherapp;// step
	private ImageButton back;
	private ImageView mainlist;
	private ImageView listening;// listening
	private ImageView recording;// recording
	private ImageView text;// text
	private ImageView dictation;// dictation
	private ImageView facebook;		
	private ImageView title;
	
	/**
	 * Level the next-step button leads to, set by initDynamicView. It is 0 at level 6, where the
	 * button is hidden.
	 */
	private int nextLevel;//다음레벨
	/**
	 * Step last passed to goStep or showExDialog. onIABPostExecute reads it to know which step a
	 * purchase result or payment dialog concerns.
	 */
	private int kind;
	
	private ListeningListPlayer listeningListPlayer;

	private ProgressDialog progressDialog;

	/**
	 * Shared by goStep's file check and by Downloader. Downloader appends "temp.zip" to this
	 * string directly, with no separator added.
	 */
	private final String DOWNLOAD_DIRECTORY = Utils.getCacheDir();
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stops list playback whenever the menu leaves the foreground, including when a study tab
		// or a new level is started.
		listeningListPlayer.stop();
	}
	
	@Override
	public void onBackPressed() {// Back 버튼 시 재생 중지
		super.onBackPressed();
		listeningListPlayer.stop();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if ( Utils.isTablet(this) ) {
			setContentView(R.layout.tablet_speakingmain);
		} else {
		    setContentView(R.layout.speakingmain);
		}

		mainlist = (ImageView) findViewById(R.id.btn_mainlist);
		// The player is given the mainlist view and starts playing when that view is tapped.
		listeningListPlayer = new ListeningListPlayer(this, mainlist);
		mainlist.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listeningListPlayer.play();
			}
		});

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Must run after setContentView, because it looks up views. It must also run before the
		// next-step button can be tapped, since that handler switches on the nextLevel value set
		// here.
		initDynamicView();				//초기화 동적화면 설정함수.
		initConfig();
		showHint();
			
		ImageView imgMainStepNumber = (ImageView) findViewById(R.id.imgMainStepNumber);
		if( imgMainStepNumber != null )
		{
			// Levels 1 to 6 each pick a badge image. Any other value leaves the image from the
			// layout.
			int level = DataManager.getInstance().getLevel();
			switch( level ) {
			case 1:
				imgMainStepNumber.setImageResource(R.drawable.main_listening_l1);				
				break;			
			case 2:
				imgMainStepNumber.setImageResource(R.drawable.main_listening_l2);				
				break;
			case 3:
				imgMainStepNumber.setImageResource(R.drawable.main_listening_l3);				
				break;
			case 4:
				imgMainStepNumber.setImageResource(R.drawable.main_listening_l4);	
			    break;
			case 5:
				imgMainStepNumber.setImageResource(R.drawable.main_listening_l5);	
			    break;
			case 6:
				imgMainStepNumber.setImageResource(R.drawable.main_listening_l6);	
			    break;
			};
		}
		back = (ImageButton) findViewById(R.id.btnBack);	// Back
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.BACK);
				finish();
			}
		});

		listening = (ImageView) findViewById(R.id.listening);	// Listening 버튼
		listening.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.LISTENING);
				listeningListPlayer.stop();
				// All four study buttons open the same tab activity and differ only in tabIndex 0
				// to 3. Each stops playback first so audio does not run on under the new screen.
				Intent Secondintent = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
				Secondintent.putExtra("tabIndex", 0);
				startActivity(Secondintent);
			}
		});

		recording = (ImageView) findViewById(R.id.recording);	// recording 버튼
		recording.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.SPEAKING);
				listeningListPlayer.stop();
				Intent Secondintent = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
				Secondintent.putExtra("tabIndex", 1);
				startActivity(Secondintent);
			}
		});

		text = (ImageView) findViewById(R.id.text);	// text 버튼
		text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.READING);
				listeningListPlayer.stop();
				Intent Secondintent = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
				Secondintent.putExtra("tabIndex", 2);
				startActivity(Secondintent);
			}
		});

		dictation = (ImageView) findViewById(R.id.dictation);	// Dictation 버튼
		dictation.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.WRITING);
				listeningListPlayer.stop();
				Intent Secondintent = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
				Secondintent.putExtra("tabIndex", 3);
				startActivity(Secondintent);
			}
		});
		
		facebook = (ImageView) findViewById(R.id.facebook);	// 페이스북 버튼
		facebook.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.FACEBOOK);
				// The target address comes from a string resource and is opened with a view
				// intent.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) getText(R.string.help_url)));
				startActivity(intent);
			}
		});
		
		otherapp = (ImageView)findViewById(R.id.otherapp);//다음 step 버튼
		otherapp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only values 2 to 6 act. The value 0 set at level 6 does nothing, which matches
				// the hidden button.
				switch(nextLevel){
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
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 신규 접속자를 위한 helper 표시.
	 */
	private void showHint() {
		HintHelper.showHint(this, HintHelper.HINT_MAIN);
	}
	
	/**
	 * 동적으로 변경되는 화면 설정함수.(ex: 언어에 따라)
	 */
	private void initDynamicView() {		
		title = (ImageView)findViewById(R.id.title);
		otherapp = (ImageView) findViewById(R.id.otherapp);
						
		Locale locale = Locale.getDefault();// locale로 한국인지 외국인지 구분한다.

		// In every locale the next-step image and nextLevel are set. Only when the language is
		// "ko" is the title image also replaced; otherwise the layout's title stays.
		if (!locale.getLanguage().equals("ko")) {
			switch( DataManager.getInstance().getLevel() ){			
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
				// The last level has no next step, so the button is hidden and nextLevel becomes
				// 0.
				otherapp.setVisibility(View.INVISIBLE);
				nextLevel = 0;
				break;
			};			
	     }else{
	    	    switch( DataManager.getInstance().getLevel() ){	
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
	    	    };	    	    
	     }
			
		
	}

	/**
	 * Toast!
	 */
	public void showToast(Context context,String message) {
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		toast.show();
	}

	private void goStep(int kind) {
		this.kind = kind;
		// A step already recorded as purchased skips the store check and goes straight to the
		// content check.
		if (Utils.getPurchase(this, kind)) {
			listeningListPlayer.stop();
			File downloadDirectory = new File(DOWNLOAD_DIRECTORY); 
			downloadDirectory.mkdirs(); // 지정한 경로에 있는 모든 디렉토리 생성한다.			
			// list() can return null, for example when the directory cannot be read. That case is
			// treated as an empty folder, which leads to a download.
			String[] filenames = downloadDirectory.list();
			ArrayList<String> filenameList = new ArrayList<String>();
			if (filenames != null) {
				for (String filename : filenames) {
					filenameList.add(filename);
				}
			}
			
			// Each step owns 150 items in blocks of 15. For kind 3, first is 301 and last is 315,
			// so the names checked are b3_301_315, b3_316_330, up to b3_436_450.
			int first = (kind-1) * 150 + 1;
			int last = first + 14;
			
			// All ten block files must be present. If even one is missing, the whole step zip is
			// downloaded again.
			if (filenameList.contains("b" + kind + "_" + first + "_" + last) 
					&& filenameList.contains("b" + kind + "_" + (first+15) + "_" + (last+15)) 
					&& filenameList.contains("b" + kind + "_" + (first+30) + "_" + (last+30)) 
					&& filenameList.contains("b" + kind + "_" + (first+45) + "_" + (last+45)) 
					&& filenameList.contains("b" + kind + "_" + (first+60) + "_" + (last+60)) 
					&& filenameList.contains("b" + kind + "_" + (first+75) + "_" + (last+75)) 
					&& filenameList.contains("b" + kind + "_" + (first+90) + "_" + (last+90))
					&& filenameList.contains("b" + kind + "_" + (first+105) + "_" + (last+105))
					&& filenameList.contains("b" + kind + "_" + (first+120) + "_" + (last+120))
					&& filenameList.contains("b" + kind + "_" + (first+135) + "_" + (last+135))) {
			
				DataManager dm = DataManager.getInstance();
				// The level is stored before the new instance starts, because that instance reads
				// it in onCreate to choose images and nextLevel.
				dm.setLevel(kind);
				startActivity(new Intent(getApplicationContext(),SpeakingMainActivity_qiip.class));
				
			} else {
				doDownlond(kind);
			}
		} else {
			Log.i("","goStep() - mIAB.authOneItem()");
			// For a step not recorded as purchased, IABLib is asked to verify the matching
			// product; for example, kind 2 uses purshase[0]. The answer arrives in
			// onIABPostExecute with api "authOneItem".
			mIAB.authOneItem(devMode, APP_ID, purshase[kind-2]);
		}
	}

	
	/***
	 * 패키지 결제 도움말 표시
	 * @param kind
	 */
    private void showExDialog(int kind) {
    	// Stores kind for onIABPostExecute. The message and product below are both chosen by
    	// nextLevel minus two, so nextLevel must be between 2 and 6 when this runs.
    	this.kind = kind;
		String[] showMessage = {(String)getText(R.string.purchase_setp2),(String)getText(R.string.purchase_setp3),(String)getText(R.string.purchase_setp4), (String)getText(R.string.purchase_setp5),(String)getText(R.string.purchase_setp6) };
		String[] purshase = {PID_STEP2,PID_STEP3,PID_STEP4,PID_STEP5,PID_STEP6};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setTitle(getText(R.string.payments));
		builder.setMessage(showMessage[nextLevel-2]);
		builder.setPositiveButton( getText(R.string.ok), 
								   new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Flurry.log(Flurry.MAIN, Flurry.POPUP_OK);					
					// The purchase answer comes back through onIABPostExecute with api
					// "purchaseItem". Cancel only logs.
					mIAB.purchaseItem(devMode, APP_ID, purshase[nextLevel-2]);
				}
			});
		
		builder.setNegativeButton(getText(R.string.cancel),new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Flurry.log(Flurry.MAIN, Flurry.POPUP_CANCEL);
							}
						});
		builder.show();
	}

	

	private void initConfig() {
	}




	/**
	 *	IAB 초기화
	 */
	private void initIAPLib() {				
		// A new IABLib is built on each onStart, with this activity as both context and listener.
		mIAB = new IABLib(this, this);
	}
	
	
	/**
	 * Activity 시작 시 IABLib를 초기화합니다.
	 */
	protected void onStart() {
		super.onStart();
		initIAPLib();
	}
	
	/**
	 * Activity가 onStop 상태가 될 때 IABLib에 connect되었던 Service를 release 해줍니다.
	 */
	protected void onStop() {
		super.onStop();
		// Pairs with onStart, so mIAB is released whenever the activity stops and rebuilt when it
		// starts again.
		mIAB.releaseIAB();
	}

	protected void onRestart() {
		super.onRestart();
	}

	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_DOWNLOAD_PROGRESS:
			// The dialog is kept in progressDialog so onProgressUpdate can set its percentage. It
			// is not cancelable, so the user waits until onPostExecute dismisses it.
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
	
	private void doDownlond(int kind) {
		
		 if ( Utils.isNetworkConnected(this) ) {		
			// The file name is built from the step; for kind 4 it is the download_url resource
			// followed by "step4_new.zip". Without a network connection, only the error toast is
			// shown.
			String url = getText(R.string.download_url) + "step" + kind + "_new.zip";
			Downloader download = new Downloader();
			download.execute(url);
        } else {
		    Toast.makeText(this, getText(R.string.network_access_error), Toast.LENGTH_LONG).show();
        }
	}

	class Downloader extends AsyncTask<String, String, String> {

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		   	// Runs on the UI thread before doInBackground, so the progress dialog exists before
		   	// the first progress update.
		   	showDialog(DIALOG_DOWNLOAD_PROGRESS);	 
		}

		@Override
		protected String doInBackground(String... aurl) {

			String DOWNLOAD_DESTINATION = DOWNLOAD_DIRECTORY + "temp.zip";

			File downloadDirectory = new File(DOWNLOAD_DIRECTORY);
			File downloadFile = new File(DOWNLOAD_DESTINATION);

			downloadDirectory.mkdirs();

			try {

				URL url = new URL(aurl[0]);
				URLConnection conection = url.openConnection();
				conection.connect();

				// getContentLength gives -1 when the server sends no length. In that case the loop
				// below skips progress updates.
				int lenghtOfFile = conection.getContentLength(); // 파일 크기 응답
																	// 받음
				Log.d("Downloader", "length : " + lenghtOfFile);

				InputStream input = new BufferedInputStream(url.openStream());

				OutputStream output = new FileOutputStream(downloadFile);

				byte data[] = new byte[1024];
				long total = 0;
				int count;

				while ((count = input.read(data)) != -1) {
					total += count;

					// Percent is computed on the long total, so total times 100 cannot overflow.
					// For example, 512 bytes of 2048 gives 25.
					if (lenghtOfFile > 0) {
						publishProgress("" + (int) ((total * 100) / lenghtOfFile)); // 진행바
																						// 표시
					}

					output.write(data, 0, count); // 파일 다운로드
				}
				output.flush();
				output.close();
				input.close();				
				
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure returns the exception text. A non-null result is what onPostExecute
				// treats as an error.
				return e.toString();
			}

            try {
                // Unpacks into the same directory that goStep checks for the b<kind>_ block files.
                // The temporary zip is deleted only after unzip succeeds.
                Utils.unzip(downloadFile, downloadDirectory, false);                         //압축 해제
                downloadFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
                return e.toString();
            }
			
			// Null tells onPostExecute that both the download and the unzip succeeded.
			return null;
		}

		protected void onProgressUpdate(String... progress) {
			Log.d("Downloader", progress[0]);
			// Progress arrives as a percent string from doInBackground and is parsed back to an
			// int for the bar.
			progressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String error) {
		   	// The dialog is dismissed on both outcomes before the result is checked.
		   	dismissDialog(DIALOG_DOWNLOAD_PROGRESS); 			
		   	
		   	if (error != null) {
		   		Toast.makeText(SpeakingMainActivity_qiip.this, getText(R.string.network_access_error), Toast.LENGTH_LONG).show();
		   	} else {
	   			// On success goStep runs again, so the file check repeats and, with the blocks now
	   			// present, that level is started.
	   			goStep(nextLevel);
		   	}
		}
	}

	public void onIABPreExecute() {
	}

	public void onIABPostExecute(Object response) {
		
		// The response is read as rows of strings. The first row holds the api name, result code
		// and status code, and the second row is read only on success.
		ArrayList<ArrayList<String>> curResult = (ArrayList<ArrayList<String>>)response;
		Log.i("","onIABPostExecute() arg0 : "+curResult);

		if(curResult != null) {
			
			int totalRow = curResult.size();
			
			ArrayList<String> firstRow = curResult.get(0);
			
			String api = firstRow.get(0);		// purchaseItem,authOneItem,authItems
			int resultCode = Integer.parseInt(firstRow.get(1));
			int statusCode = Integer.parseInt(firstRow.get(2));			

			Log.i("","onIABPostExecute() resultCode statusCode : "+resultCode+"  "+statusCode);
			
			// Both this branch and the next open the payment dialog for the step stored in kind.
			if ( statusCode == 4 ){		// 미구매 아이템		
				showExDialog(kind);

			} else if ( resultCode == 1 && statusCode == 13 ){ //아웃앱으로 접근했을 경우
				showExDialog(kind);

			} else if ( resultCode == 0 && statusCode == 0){		// Success 와 Ok 에 대한 처리 
				
				ArrayList<String> secondRow = curResult.get(1);
								
				if ( "purchaseItem".equals(api) ) {	// 개별구매 결과
					Log.i("","onIABPostExecute() api purchaseItem : "+api);
					// Records the step held in kind as purchased, so the next goStep for it passes
					// Utils.getPurchase.
					Utils.putCompletedPurchase(this, kind);

				} else if ( "authOneItem".equals(api) ) {	// 개별구매 인증 결과
					Log.i("","onIABPostExecute() api authOneItem : "+api);
					
					try {
						// The first eight characters of the fourth field are read as a yyyyMMdd
						// number and compared with today's date in the same format. Equal or
						// earlier values record nextLevel as purchased.
						String endDate = secondRow.get(3);
						
						String itemDate = new String(endDate);
						String format = "yyyyMMdd";
						SimpleDateFormat simpleDateFormat  = new  SimpleDateFormat (format, Locale.KOREA) ;
						
						String date;

						Date to = new Date();
						date = simpleDateFormat.format(to);
						
						if (Integer.valueOf(itemDate.substring(0, 8)) <= Integer.valueOf(date)) {
							Utils.putCompletedPurchase(this, nextLevel);
						}				
						
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if ( "authItems".equals(api) ) {	// 정액,정량, 개별구매 복원

					Log.i("","onIABPostExecute() api authItems : "+api);
					    // The product id in the second row is matched against the five step ids.
					    // An id that matches none records nothing.
					    String pId = secondRow.get(0);

					for ( int i = 0; i < totalRow; i++ ) {
							
							if ( pId.equals(PID_STEP2) ){							
								Utils.putCompletedPurchase(this,2);							
							} else if ( pId.equals(PID_STEP3) ){
								Utils.putCompletedPurchase(this, 3);
							} else if ( pId.equals(PID_STEP4) ){
								Utils.putCompletedPurchase(this, 4);														
							} else if ( pId.equals(PID_STEP5) ){
								Utils.putCompletedPurchase(this, 5);								
							} else if ( pId.equals(PID_STEP6) ){
								Utils.putCompletedPurchase(this, 6);								
							} 
					}

				}									
			}

		}
	}
	
	/**
	 * Same as the two-argument showToast, but uses this activity as the context.
	 */
	public void showToast(String message) {
		Toast toast = Toast.makeText(this, message,Toast.LENGTH_LONG);
		toast.show();
	}
  
}
