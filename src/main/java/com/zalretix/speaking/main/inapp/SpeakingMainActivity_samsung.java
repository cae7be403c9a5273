/*
 * Main menu for the current course level; it also sells and installs the higher levels through the
 * Plasma in-app purchase library. onCreate picks a layout, wires the four section buttons to open
 * SampleTabWidgetActivity at a tab index, and calls initDynamicView to derive nextLevel from
 * DataManager's stored level. Tapping the next-level button calls goStep. For an unpaid level it
 * shows a purchase dialog. For a paid level it checks the cache directory for ten chunk files and
 * runs the Downloader task if any are missing. Plasma callbacks record completed purchases through
 * Utils.putCompletedPurchase, and the ListeningListPlayer is stopped whenever the screen is left
 * or a section is opened.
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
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
import java.util.Locale;

/**
 * Registered as its own PlasmaListener in initPurchase, so purchase results arrive through the
 * callback methods below.
 */
public class SpeakingMainActivity_samsung extends Activity implements PlasmaListener {
    
    // Developer Flag. If you test app version, must set DEVELOPER_FLAG value to 1.
    private static final int DEVELOPER_FLAG = 0;
    
    private Plasma __plasma;
    /**
     * Post-incremented on every purchase request, so the first request uses 0 and each later one
     * gets a new id; the callbacks never compare it.
     */
    private int __transactionId = 0;
    
    // Store In-App management
    // Write your ITEM_GROUP_ID below.
    private String __ITEM_GROUP_ID = "100000030941";
    
    // Write your PID_STEP2~6.
    private String PID_STEP2 = "000000060880";
    private String PID_STEP3 = "000000060879";
    private String PID_STEP4 = "000000060883";
    private String PID_STEP5 = "000000060882";
    private String PID_STEP6 = "000000060881";

    private ImageButton back;
    private ImageView facebook;
    private ImageView title, otherapp;
    private ImageView listening, recording, text, dictation;
    /**
     * Holds the level offered by the otherapp button, from 2 to 6, or 0 at level 6; it also stays
     * 0 if the stored level is outside 1..6.
     */
    private int nextLevel;
    /**
     * Created in onCreateDialog and then updated by Downloader.onProgressUpdate, so it exists only
     * after the download dialog has been shown.
     */
    private ProgressDialog progressDialog;

    private final int DIALOG_DOWNLOAD_PROGRESS = 1;
    /**
     * File names are appended to this string by plain concatenation, so they land inside the
     * directory only if the string ends in a separator.
     */
    private final String DOWNLOAD_DIRECTORY = Utils.getCacheDir();
    private ImageView mainlist;
	
	private ListeningListPlayer listeningListPlayer;

    @Override
    protected void onPause() {
    	super.onPause();
    	// Stops list playback so audio does not keep playing after the screen loses focus.
    	listeningListPlayer.stop();
    }

    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    	listeningListPlayer.stop();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tablets get a separate layout; both must define every id looked up below except kakao,
        // which is null-checked.
        if (Utils.isTablet(this)) {
            setContentView(R.layout.tablet_speakingmain);
        } else {
            setContentView(R.layout.speakingmain);
        }
        
        mainlist = (ImageView) findViewById(R.id.btn_mainlist);
        
		// The player is created before any listener and before onPause can run, because onPause,
		// onBackPressed and the section buttons call stop() on it unconditionally.
		listeningListPlayer = new ListeningListPlayer(this, mainlist);
		
        mainlist.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				listeningListPlayer.play();
			}
		});
        
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // initDynamicView must run before the otherapp button can be tapped, since its listener
        // reads nextLevel; initPurchase creates __plasma, which the purchase dialog relies on.
        initDynamicView();
        initPurchase();
        
        showHint();
   
        ImageView kakao = (ImageView)findViewById(R.id.kakao);
        // The listener is attached only when this view exists in the chosen layout.
        if (kakao != null) kakao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Utils.sendUrlLink(SpeakingMainActivity_samsung.this);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        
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
                // Playback stops before the tab activity opens; tabIndex 0 to 3 picks the
                // listening, speaking, reading or writing tab, matching the logged event.
                listeningListPlayer.stop();
                Intent i = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
                i.putExtra("tabIndex", 0);
                startActivity(i);
            }
        });

        recording = (ImageView) findViewById(R.id.recording);
        recording.setOnClickListener(new OnClickListener() {
            @Override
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
            @Override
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
                // The help URL comes from a string resource and opens in whatever app handles
                // ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String)getText(R.string.help_url))) );
            }
        });

        otherapp = (ImageView) findViewById(R.id.otherapp);
        otherapp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only 2 to 6 reach goStep; nextLevel 0, set at level 6 where the button is
                // hidden, falls through and does nothing.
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

    }

    private void showHint() {
        HintHelper.showHint(this, HintHelper.HINT_MAIN);
    }

    /**
     * @Method Name : initPurchase
     * @Description : Set developer flag and set listener
     */
    private void initPurchase() {

        // Initialize Plasma managed object
        __plasma = new Plasma(__ITEM_GROUP_ID, this);

        // Set listeners
        __plasma.setPlasmaListener(this);

        // Developer Flag. If you test app version, must set DEVELOPER_FLAG value to 1.
        // Set developer flag
        __plasma.setDeveloperFlag(DEVELOPER_FLAG);

    }

    /**
     * Maps the stored level to the next level. For example, level 3 shows the 4-step button image
     * and sets nextLevel to 4. At level 6 the button is hidden instead. Only the Korean branch
     * also swaps the title image per level; other languages keep the layout's default title.
     */
    private void initDynamicView() {

        title = (ImageView) findViewById(R.id.title);
        otherapp = (ImageView) findViewById(R.id.otherapp);
        Locale locale = Locale.getDefault();
        // The check uses only the language code, so any Korean locale takes the second branch
        // whatever its country.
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

    public void showToast(Context context, String text)
    {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.show();
    }

    private int kind;

    /**
     * Routes a request for a higher level. If Utils.getPurchase reports it paid, goStep either
     * downloads missing content or switches to that level; otherwise it offers the purchase. A
     * successful purchase or download does not switch level by itself, so the user taps again to
     * go on.
     */
    private void goStep(int kind) {
        this.kind = kind;
        if (Utils.getPurchase(this, kind)) {
            // 이미 결제만 완료 되었으면, 다운로드 후 이동

            Flurry.log(Flurry.MAIN, Flurry.STEP + kind);
            listeningListPlayer.stop();
            // mkdirs ensures the directory exists on first use; list() can still return null,
            // which leaves the name list empty and forces a download.
            File downloadDirectory = new File(DOWNLOAD_DIRECTORY);
            downloadDirectory.mkdirs();

            String[] filenames = downloadDirectory.list();
            ArrayList<String> filenameList = new ArrayList<String>();
            if (filenames != null) {
                for (String filename : filenames) {
                    filenameList.add(filename);
                }
            }

            // Each level owns 150 items in ten files of 15. For kind 3, first is 301 and last is
            // 315, so the expected names run from b3_301_315 through b3_436_450 in steps of 15.
            int first = (kind - 1) * 150 + 1;
            int last = first + 14;

            // 파일이 하나라도 없다면 다시 다운로드 한다.
            if (!filenameList.contains("b"+ kind +"_"+ first +"_"+ last)
                    || !filenameList.contains("b"+ kind +"_"+ (first+15) +"_"+ (last+15))
                    || !filenameList.contains("b"+ kind +"_"+ (first+30) +"_"+ (last+30))
                    || !filenameList.contains("b"+ kind +"_"+ (first+45) +"_"+ (last+45))
                    || !filenameList.contains("b"+ kind +"_"+ (first+60) +"_"+ (last+60))
                    || !filenameList.contains("b"+ kind +"_"+ (first+75) +"_"+ (last+75))
                    || !filenameList.contains("b"+ kind +"_"+ (first+90) +"_"+ (last+90))
                    || !filenameList.contains("b"+ kind +"_"+ (first+105) +"_"+ (last+105))
                    || !filenameList.contains("b"+ kind +"_"+ (first+120) +"_"+ (last+120))
                    || !filenameList.contains("b"+ kind +"_"+ (first+135) +"_"+ (last+135)) ) {

                // Any single missing chunk triggers a download of the whole level archive.
                doDownlond(kind);

            } else {

                // With all chunks present, the level is saved, and then this activity restarts
                // itself and finishes, so the new instance's onCreate rebuilds the title and
                // button from the new level.
                DataManager dm = DataManager.getInstance();
                dm.setLevel(kind);
                startActivity(new Intent(this.getApplicationContext(), SpeakingMainActivity_samsung.class));
                this.finish();

            }
        } else {
            Flurry.log(Flurry.MAIN, Flurry.POPUP_PURCHASE);
            // Unpaid levels only show the purchase prompt; no download starts until a later tap
            // after the purchase has been recorded.
            showExDialog(kind);
        }
    }

    /*
     * 
     * In-App 결제를 위한 메서드
     * 
     */
    private void showExDialog(final int kind) {
        this.kind = kind;
        // The message and product-id arrays run in parallel and are indexed by kind minus 2, so
        // kind 2 uses index 0 and kind 6 uses index 4.
        final String showMessage[] = { 
            (String)getText(R.string.purchase_setp2), 
            (String)getText(R.string.purchase_setp3),
            (String)getText(R.string.purchase_setp4), 
            (String)getText(R.string.purchase_setp5), 
            (String)getText(R.string.purchase_setp6)
        };
        final String purshase[] = { PID_STEP2, PID_STEP3, PID_STEP4, PID_STEP5, PID_STEP6 };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getText(R.string.payments));
        builder.setMessage(showMessage[kind-2]);
        // Confirming sends the purchase request for the chosen product id with the next
        // transaction id; the outcome arrives later in onPurchaseItemFinished.
        builder.setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Flurry.log(Flurry.MAIN, Flurry.POPUP_OK);
                
                // 결제
                __plasma.requestPurchaseItem(__transactionId++, purshase[kind-2]);
            }

        });
        builder.setNegativeButton(getText(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Flurry.log(Flurry.MAIN, Flurry.POPUP_CANCEL);
            }
        });
        builder.show();
    }

    @Override
	public void onItemInformationListReceived(int transactionId, int statusCode,
			ArrayList<ItemInformation> purchasedItemInformationList) {
		
	}

    /**
     * Status 0 is treated as success. The returned item id is matched against the five product ids
     * and the matching level is stored as purchased. Other statuses and unknown ids leave the
     * stored state unchanged, and nothing is downloaded here.
     */
    @Override
    public void onPurchaseItemFinished(int transactionId, int statusCode, PurchasedItemInformation purchasedItemInformation) {
        // 결제 완료 후 처리되는 부분
        if ( statusCode == 0 ) {
            // 결제 완료 시 처리

            if ( purchasedItemInformation.getItemId().equals( PID_STEP2 ) ) {
                Utils.putCompletedPurchase(this, 2);
            } else if ( purchasedItemInformation.getItemId().equals( PID_STEP3 ) ) {
                Utils.putCompletedPurchase(this, 3);
            } else if ( purchasedItemInformation.getItemId().equals( PID_STEP4 ) ) {
                Utils.putCompletedPurchase(this, 4);
            } else if ( purchasedItemInformation.getItemId().equals( PID_STEP5 ) ) {
                Utils.putCompletedPurchase(this, 5);
            } else if ( purchasedItemInformation.getItemId().equals( PID_STEP6 ) ) {
                Utils.putCompletedPurchase(this, 6);
            }
        }
    }

    @Override
    public void onPurchaseItemInitialized(int transactionId, int statusCode, PurchaseTicket purchaseTicket) {

    }

	@Override
	public void onPurchasedItemInformationListReceived(int transactionId,
			int statusCode,
			ArrayList<PurchasedItemInformation> purchasedItemInformationList) {

		Log.i("", "onPurchasedItemInformationListReceived()");

		// Only status 0 is acted on. The loop applies the same id-to-level mapping as
		// onPurchaseItemFinished to every listed item, so a level already stored is simply
		// recorded again.
		switch( statusCode ) {
			case 0:
    			String itemId;
				for( int index = 0; index < purchasedItemInformationList.size(); index++ ) {
					itemId = purchasedItemInformationList.get( index ).getItemId();
					Log.i("", "itemId : " + itemId);

		            if ( itemId.equals( PID_STEP2 ) ) {
		                Utils.putCompletedPurchase(this, 2);
		            } else if ( itemId.equals( PID_STEP3 ) ) {
		                Utils.putCompletedPurchase(this, 3);
		            } else if ( itemId.equals( PID_STEP4 ) ) {
		                Utils.putCompletedPurchase(this, 4);
		            } else if ( itemId.equals( PID_STEP5 ) ) {
		                Utils.putCompletedPurchase(this, 5);
		            } else if ( itemId.equals( PID_STEP6 ) ) {
		                Utils.putCompletedPurchase(this, 6);
		            }
				}

				break;
		}
	}

    /**
     * Downloads one level archive into the cache directory, unpacks it there and removes the
     * archive. It reports null on success or the exception text on failure to onPostExecute.
     */
    class Downloader extends AsyncTask<String, String, String> {
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // showDialog makes the activity call onCreateDialog, which builds and stores
            // progressDialog before any progress update can reach it.
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        @Override
        protected String doInBackground(String... url) {

            File downloadDirectory = new File(DOWNLOAD_DIRECTORY);
            // The archive always uses the same temp.zip name, so a new download overwrites any
            // leftover file from an earlier attempt.
            File downloadFile = new File(DOWNLOAD_DIRECTORY + "temp.zip");
            downloadDirectory.mkdirs();

            try {
                URL _url = new URL(url[0]);
                URLConnection conection = _url.openConnection();
                conection.connect();
                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = conection.getContentLength();
                // getContentLength returns -1 when the server sends no length; progress is then
                // never published and the bar stays at zero.
                Log.d("Downloader", "length : " + lenghtOfFile);

                // download the file
                InputStream input = new BufferedInputStream(_url.openStream());
                OutputStream output = new FileOutputStream(downloadFile);

                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    if (lenghtOfFile > 0) {
                        // The percentage uses the long total to avoid overflow. For example,
                        // 512000 of 1024000 bytes publishes "50".
                        publishProgress("" + (int) (total * 100 / lenghtOfFile));
                    }
                    // writing data to file
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

            } catch (Exception e) {
                e.printStackTrace();
                // Any network or file error ends the task early with the exception text, which
                // onPostExecute treats as failure.
                return e.toString();
            }

            try {
                // The archive is deleted only after unzip succeeds; if unzip throws, temp.zip
                // stays in the directory until the next download overwrites it.
                Utils.unzip(downloadFile, downloadDirectory, false);
                downloadFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
                return e.toString();
            }

            // null signals success to onPostExecute.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            Log.d("Downloader", progress[0]);
            // Each published string is a whole-number percentage from doInBackground, so parseInt
            // always gets a valid integer.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String error) {
            // The dialog is dismissed on both success and failure; only a failure adds the network
            // error toast.
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            if (error != null) {
                Toast.makeText(SpeakingMainActivity_samsung.this, getText(R.string.network_access_error), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds the download dialog when showDialog is called and stores it in progressDialog for
     * progress updates; any other id gets no dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case DIALOG_DOWNLOAD_PROGRESS:
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Downloading... ");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The dialog cannot be cancelled by the user, so it stays up until onPostExecute
            // dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            return progressDialog;
        default:
            return null;
        }
    }

    /**
     * Starts a Downloader only when Utils.isNetworkConnected is true; otherwise it shows the same
     * network error toast as a failed download.
     */
    private void doDownlond(int step) {

        if (Utils.isNetworkConnected(this)) {

            // The archive URL is the download_url resource followed by step, the level number and
            // _new.zip, so level 4 becomes ...step4_new.zip.
            String url = getText(R.string.download_url) + "step" + step + "_new.zip";

            new Downloader().execute(url);

        } else {

            Toast.makeText(this, getText(R.string.network_access_error), Toast.LENGTH_LONG).show();

        }
    }
}
