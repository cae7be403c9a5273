/*
 * Shows the main menu for the current course level and sells and unlocks the higher levels.
 * onCreate picks a layout, attaches a list player to the main list image and registers the
 * purchase listener through initConfig. It also wires each button: the four skill buttons open
 * SampleTabWidgetActivity on tab 0–3, and the upgrade button calls goStep with the nextLevel that
 * initDynamicView derived from DataManager's level. goStep either downloads missing content packs
 * through Downloader, switches the level and restarts this activity, or opens a purchase dialog.
 * The field kind is shared state: it is set before a purchase starts and read later by the
 * listener callbacks to record which level was bought.
 */
package com.zalretix.speaking.main.inapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLib;
import com.feelingk.iap.IAPLibSetting;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;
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

/**
 * The activity extends IAPActivity, which supplies IAPLibInit and popPurchaseDlg.
 */
public class SpeakingMainActivity_skt extends IAPActivity {

  /**
   * The player is stopped on pause, on back, before each skill screen opens and before a level
   * switch, so its audio never outlives the menu.
   */
  private ListeningListPlayer listeningListPlayer;

  private ImageView 
  mainlist, title, listening, recording, text, dictation, facebook, otherapp;
  private ImageButton back;

  /**
   * Holds the level offered by the upgrade button, from 2 to 6. It is 0 at level 6, and the click
   * switch has no case for 0, so a tap then does nothing.
   */
  private int nextLevel;

  private String AppID    = "YOUR_TSTORE_APP_ID";

  /**
   * Product IDs for levels 2 to 6. showExDialog indexes them by step minus 2, so their order must
   * match the purchase_setp messages.
   */
  private String PID_STEP2 = "0900547530"; 
  private String PID_STEP3 = "0900547539"; 
  private String PID_STEP4 = "0900547540"; 
  private String PID_STEP5 = "0900547541"; 
  private String PID_STEP6 = "0900547543";

  /**
   * Passed unchanged into IAPLibSetting by initConfig.
   */
  private String BP_IP	= null;
  private int 	 BP_Port	= 0;

  /**
   * The level currently being bought or unlocked. Purchase callbacks arrive after goStep or
   * showExDialog returns, so they record whichever level was selected last.
   */
  private int kind;

  @Override 
  protected void onPause() {
    super.onPause();
    // Stops playback when the screen leaves the foreground, including when a skill screen is
    // started on top.
    listeningListPlayer.stop();
  }


  @Override
  public void onBackPressed() {
    super.onBackPressed();
    listeningListPlayer.stop();
  }

  @Override
  public void onCreate( Bundle icicle ) {
    super.onCreate( icicle );
    if( Utils.isTablet(this) ) {
      setContentView( R.layout.tablet_speakingmain );
    } else {
      setContentView( R.layout.speakingmain );
    }

    mainlist = (ImageView) findViewById( R.id.btn_mainlist );
    // Must be created before any click listener or onPause can reach it, since every one of them
    // calls into it without a null check.
    this.listeningListPlayer = new ListeningListPlayer( SpeakingMainActivity_skt.this, mainlist );

    mainlist.setOnClickListener( new OnClickListener() {
      public void onClick( View v ) {
        listeningListPlayer.play(); 
      } 
    });

    setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );

    // Must run before the upgrade button is tapped, because that listener reads the nextLevel set
    // here.
    this.initDynamicView();
    // Registers mClientListener with the purchase library. Purchase results are only delivered
    // after this call.
    initConfig();

    this.showHint();

    ImageView kakao = (ImageView) findViewById( R.id.kakao );
    // The layout may lack this view, so the listener is attached only when it is found.
    if( kakao != null ) {
      kakao.setOnClickListener( new OnClickListener() {  
        public void onClick( View v ) {  
          try {
            Utils.sendUrlLink( SpeakingMainActivity_skt.this );
          } catch( NameNotFoundException e ) {
            e.printStackTrace();
          }
        }  
      });
    }

    ImageView imgMainStepNumber = (ImageView) findViewById( R.id.imgMainStepNumber );
    // Levels outside 1–6 keep whatever image the layout declares.
    if( imgMainStepNumber != null ) {
      int currentLevel = DataManager.getInstance().getLevel();
      switch( currentLevel ) {
        case 1: imgMainStepNumber.setImageResource( R.drawable.main_listening_l1 ); break;
        case 2: imgMainStepNumber.setImageResource( R.drawable.main_listening_l2 ); break;
        case 3: imgMainStepNumber.setImageResource( R.drawable.main_listening_l3 ); break;
        case 4: imgMainStepNumber.setImageResource( R.drawable.main_listening_l4 ); break;
        case 5: imgMainStepNumber.setImageResource( R.drawable.main_listening_l5 ); break;
        case 6: imgMainStepNumber.setImageResource( R.drawable.main_listening_l6 ); break;
      }
    }

    back = (ImageButton) findViewById( R.id.btnBack );
    back.setOnClickListener( new OnClickListener() {  
      public void onClick( View v ) {
        Flurry.log( Flurry.MAIN, Flurry.BACK );
        finish();
      }
    });

    // 리스닝
    listening = (ImageView) findViewById( R.id.listening );
    listening.setOnClickListener( new OnClickListener() { 
      public void onClick( View v ) {
        Flurry.log( Flurry.MAIN, Flurry.LISTENING );
        listeningListPlayer.stop();
        // The tab index picks the skill: 0 listening, 1 speaking, 2 reading, 3 writing, matching
        // the four buttons below.
        Intent intent = new Intent( getApplicationContext(), SampleTabWidgetActivity.class );
        intent.putExtra( "tabIndex", 0 );
        startActivity( intent );
      }
    });

    // 스피킹
    recording = (ImageView) findViewById( R.id.recording );
    recording.setOnClickListener( new OnClickListener() { 
      public void onClick( View v ) {
        Flurry.log( Flurry.MAIN, Flurry.SPEAKING );
        listeningListPlayer.stop();
        Intent intent = new Intent( getApplicationContext(), SampleTabWidgetActivity.class );
        intent.putExtra( "tabIndex", 1 );
        startActivity( intent );
      }
    });

    // 리딩
    text = (ImageView) findViewById( R.id.text );
    text.setOnClickListener( new OnClickListener() { 
      public void onClick( View v ) {
        Flurry.log( Flurry.MAIN, Flurry.READING );
        listeningListPlayer.stop();
        Intent intent = new Intent( getApplicationContext(), SampleTabWidgetActivity.class );
        intent.putExtra( "tabIndex", 2 );
        startActivity( intent );
      }
    });

    // 라이팅
    dictation = (ImageView) findViewById( R.id.dictation );
    dictation.setOnClickListener( new OnClickListener() { 
      public void onClick( View v ) {
        Flurry.log( Flurry.MAIN, Flurry.WRITING );
        listeningListPlayer.stop();
        Intent intent = new Intent( getApplicationContext(), SampleTabWidgetActivity.class );
        intent.putExtra( "tabIndex", 3 );
        startActivity( intent );
      }
    });


    // 페이스북
    facebook = (ImageView) findViewById( R.id.facebook );  
    facebook.setOnClickListener( new OnClickListener() { 
      public void onClick( View v ) {
        Flurry.log( Flurry.MAIN, Flurry.FACEBOOK );
        // Opens the help URL from resources in whatever app handles VIEW for that link.
        Intent intent = new Intent( "android.intent.action.VIEW", 
            Uri.parse( (String) getText( R.string.help_url ) ) );
        startActivity( intent );   
      }
    });

    // 단계업그레이드 
    otherapp = (ImageView) findViewById( R.id.otherapp );  
    otherapp.setOnClickListener( new OnClickListener() { 
      public void onClick( View v ) {
        // Only values 2–6 reach goStep, so the 0 set for the top level is ignored here.
        switch( nextLevel ) {
          case 2: goStep(2); break;
          case 3: goStep(3); break;
          case 4: goStep(4); break;
          case 5: goStep(5); break;
          case 6: goStep(6); break;
        }
      }
    });
  }

  /**
   * The upgrade button always shows the next level, for example level 3 gives btn_4step_2x and
   * nextLevel 4. Only Korean locales also replace the title image; other languages keep the title
   * from the layout.
   */
  private void initDynamicView() {
    title = (ImageView) findViewById( R.id.title );
    otherapp = (ImageView) findViewById( R.id.otherapp );  

    Locale current = Locale.getDefault();
    String language = current.getLanguage();

    if( !language.equals( "ko" ) ) {
      switch( DataManager.getInstance().getLevel() ) {
        case 1:
          otherapp.setImageResource( R.drawable.btn_2step_2x );
          nextLevel = 2;
          break;
        case 2:
          otherapp.setImageResource( R.drawable.btn_3step_2x );
          nextLevel = 3;
          break;
        case 3:
          otherapp.setImageResource( R.drawable.btn_4step_2x );
          nextLevel = 4;
          break;
        case 4:
          otherapp.setImageResource( R.drawable.btn_5step_2x );
          nextLevel = 5;
          break;
        case 5:
          otherapp.setImageResource( R.drawable.btn_6step_2x );
          nextLevel = 6;
          break;
        case 6:
          // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift at
          // the top level.
          otherapp.setVisibility( View.INVISIBLE );
          nextLevel = 0;
          break;
      }
      return;
    }

    switch( DataManager.getInstance().getLevel() ) {
      case 1:
        title.setImageResource( R.drawable.main_title01 );
        otherapp.setImageResource( R.drawable.btn_2step_2x );
        nextLevel = 2;
        break;
      case 2:
        title.setImageResource( R.drawable.main_title02 );
        otherapp.setImageResource( R.drawable.btn_3step_2x );
        nextLevel = 3;
        break;
      case 3:
        title.setImageResource( R.drawable.main_title03 );
        otherapp.setImageResource( R.drawable.btn_4step_2x );
        nextLevel = 4;
        break;
      case 4:
        title.setImageResource( R.drawable.main_title04 );
        otherapp.setImageResource( R.drawable.btn_5step_2x );
        nextLevel = 5;
        break;
      case 5:
        title.setImageResource( R.drawable.main_title05 );
        otherapp.setImageResource( R.drawable.btn_6step_2x );
        nextLevel = 6;
        break;
      case 6:
        title.setImageResource( R.drawable.main_title06 );
        otherapp.setVisibility( View.INVISIBLE );
        nextLevel = 0;
        break;
    }
  }

  /**
   * The main hint is shown only when the device language is Korean.
   */
  private void showHint() {
    Locale current = Locale.getDefault();
    String language = current.getLanguage();
    if( language.equals( "ko" ) ) {
      HintHelper.showHint( this, HintHelper.HINT_MAIN );
    }
  }

  // 인앱 결제 결과 리스너
  IAPLib.OnClientListener mClientListener = new IAPLib.OnClientListener() { 
    public Boolean onItemQueryComplete() {

      return true; 
    } 

    // Records the purchase for the level in kind, so the next goStep for that level takes the
    // unlocked path instead of the dialog.
    public void onItemPurchaseComplete() {
      Utils.putCompletedPurchase( SpeakingMainActivity_skt.this, kind );  
    }

    public void onWholeQuery( ItemAuth[] ItemAuth ) { 

    }

    public void onItemAuthInfo( ItemAuthInfo iteminfo ) { 

    }

    public void onItemUseQuery( ItemUse ItemUse ) { 

    }

    public void onDlgError() { 

    }

    public void onJoinDialogCancel() { 

    }

    public void onDlgAutoPurchaseInfoCancel() {

    }

    public void onDlgPurchaseCancel() { 

    }

    public void onPurchaseDismiss() { 

    }

    // Only error 2002 is handled. Status 15 means the item was already bought and is recorded like
    // a success; statuses 8 and 9 and all others show a message only.
    public void onError( int iErrID, 	int iNetStatus ) { 
      switch( iErrID ) {
        case 2002:
          if( iNetStatus == 15 ) {	// 이미구매
            Utils.putCompletedPurchase( SpeakingMainActivity_skt.this, kind );
            showToast( "이미 구매하신 상품입니다." );
          } 

          else if( iNetStatus == 8 ) {
            showToast( "어플 한도 초과" );
          }

          else if( iNetStatus == 9 ) {
            showToast( "판매중지" );
          }

          else if( iErrID == 2011 ) { // 비회원
            showToast( "SKT 회원아님" );
          }

          else {
            showToast( "구매 실패" );
          }
          break;
      }
    }

    // Shows a long toast on this activity for the error cases above.
    public void showToast( String str ) {
      Toast toast = Toast.makeText( SpeakingMainActivity_skt.this, str , Toast.LENGTH_LONG );
      toast.show();		
    }

  };

  public void showToast( Context context,  String str ) {
    Toast toast = Toast.makeText( context, str , Toast.LENGTH_LONG );
    toast.show();		
  }


  /**
   * Example for kind 2: first = 151 and last = 165, so the check needs b2_151_165, b2_166_180, and
   * so on up to b2_286_300. These are ten packs of 15 items covering the 150 items of the level.
   * If any pack is missing, the level is downloaded; otherwise the level is switched.
   */
  private void goStep( int kind ) {

    this.kind = kind;

    // Only levels already recorded as purchased go on to the file check; others get the purchase
    // dialog.
    if( Utils.getPurchase( this, kind ) ) {
      listeningListPlayer.stop();

      File file = new File( DOWNLOAD_DIRECTORY );
      // Creates the cache directory first. list() can still return null, and that case is handled
      // below as an empty list.
      file.mkdirs();
      String[] names = file.list();

      ArrayList< String > nameList = new ArrayList< String >();
      if( names != null ) {
        for( int i = 0 ; i < names.length; i++ ) {
          nameList.add( names[ i ] );
        }
      }

      int level = kind;
      final int basis = 150;
      int first = ( level - 1 ) * basis + 1;
      int last = first + 14;

      if(    !nameList.contains( "b" + level + "_" + first + "_" + last ) 
          || !nameList.contains( "b" + level + "_" + ( first + 15 ) + "_" + ( last + 15 ) )
          || !nameList.contains( "b" + level + "_" + ( first + 30 ) + "_" + ( last + 30 ) )    
          || !nameList.contains( "b" + level + "_" + ( first + 45 ) + "_" + ( last + 45 ) )    
          || !nameList.contains( "b" + level + "_" + ( first + 60 ) + "_" + ( last + 60 ) )    
          || !nameList.contains( "b" + level + "_" + ( first + 75 ) + "_" + ( last + 75 ) )    
          || !nameList.contains( "b" + level + "_" + ( first + 90 ) + "_" + ( last + 90 ) )    
          || !nameList.contains( "b" + level + "_" + ( first + 105 ) + "_" + ( last + 105 ) )
          || !nameList.contains( "b" + level + "_" + ( first + 120 ) + "_" + ( last + 120 ) )
          || !nameList.contains( "b" + level + "_" + ( first + 135 ) + "_" + ( last + 135 ) ) ) {
        // The download does not change the level itself; a later tap finds every pack present and
        // switches then.
        doDownlond(kind);  
      }

      else {
        DataManager dm = DataManager.getInstance();
        // Stores the new level before the restart, so the new instance's onCreate and
        // initDynamicView build the screen for it.
        dm.setLevel( kind );
        startActivity( new Intent( getApplicationContext(), SpeakingMainActivity_skt.class ) );
        // Closes the current instance so that only the restarted screen stays on the back stack.
        finish();
      }
    }

    else {
      Flurry.log( Flurry.MAIN, Flurry.POPUP_PURCHASE );
      showExDialog( kind );
    }

  }

  /**
   * step must be 2–6 because it indexes both arrays by step minus 2. For example, step 4 gives
   * index 2, which selects the purchase_setp4 message and PID_STEP4.
   */
  private void showExDialog( final int step ) {
    // Sets kind again so the listener records the level shown in this dialog.
    this.kind = step;

    String[] showMessage = new String[] { ( String ) getText( R.string.purchase_setp2 ), 
        ( String ) getText( R.string.purchase_setp3 ), 
        ( String ) getText( R.string.purchase_setp4 ), 
        ( String ) getText( R.string.purchase_setp5 ), 
        ( String ) getText( R.string.purchase_setp6 ) };	  	  

    final String[] purshase   = new String[] { PID_STEP2,
        PID_STEP3,
        PID_STEP4,
        PID_STEP5,
        PID_STEP6  };

    AlertDialog.Builder builder = new AlertDialog.Builder( this );
    builder.setTitle( getText( R.string.payments ) );
    builder.setMessage( showMessage[ step - 2 ] );
    builder.setPositiveButton( getText( R.string.ok ), new DialogInterface.OnClickListener() {
      public void onClick( DialogInterface dialog, int which ) {
        Flurry.log( Flurry.MAIN, Flurry.POPUP_OK );
        // Starts the library's purchase flow for the chosen product; its outcome arrives later
        // through mClientListener.
        popPurchaseDlg( purshase[ 
                                  step- 2 ], null, null, null );
      }
    });
    builder.setNegativeButton( getText( R.string.cancel ), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        Flurry.log( Flurry.MAIN, Flurry.POPUP_CANCEL );
      }
    });
    builder.show();
  }


  /**
   * Builds the library settings and hands over the listener. Any exception from IAPLibInit is
   * swallowed, so the menu still opens but purchases cannot report back.
   */
  private void initConfig() {	IAPLibSetting config = new IAPLibSetting();
  config.AppID = AppID;
  config.BP_IP = BP_IP;
  config.BP_Port = BP_Port;
  config.ClientListener = mClientListener; 

  try {
    IAPLibInit( config );
  }
  catch( Exception e ) {}

  }


  /** Code that needs to support the download progress dialog. */

  private final int DIALOG_DOWNLOAD_PROGRESS = 1;

  /**
   * File names are appended to this path by plain concatenation, as in temp.zip, so the path is
   * expected to end with a separator.
   */
  private final String DOWNLOAD_DIRECTORY = Utils.getCacheDir();

  private ProgressDialog progressDialog;

  @Override
  protected Dialog onCreateDialog( int id ) {
    switch ( id ) {
      case DIALOG_DOWNLOAD_PROGRESS:
        progressDialog = new ProgressDialog( this );
        progressDialog.setMessage( "Downloading... " );
        progressDialog.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
        progressDialog.setCancelable( false );
        progressDialog.show();
        return progressDialog;
      default:
        return null;
    }
  }

  private void doDownlond( int level ) {
    if( Utils.isNetworkConnected( this ) ) {
      // For example, level 3 requests the download_url string followed by step3_new.zip.
      String url = getText( R.string.download_url ) + "step" + level + "_new.zip";
      new Downloader().execute( url );
    }

    // network 연결이 안되어 있으면 toast를 사용하여 메시지 제공  
    else {
      // Without a connection no task is started and only the error toast appears.
      Toast.makeText( this, getText( R.string.network_access_error ), Toast.LENGTH_LONG ).show();
    }
  }

  /**
   * Takes the URL as input, reports progress as percent strings and returns null on success or the
   * exception text on failure.
   */
  class Downloader extends AsyncTask< String, String, String > {
    @Override
    protected void onCancelled() {
      super.onCancelled();
    }

    @Override 
    protected void onPreExecute() {
      super.onPreExecute(); 
      // Runs on the UI thread before the background work, so the dialog is up before any progress
      // arrives.
      showDialog( DIALOG_DOWNLOAD_PROGRESS );
    }

    @Override
    protected String doInBackground( String ... params ) {
      File dir = new File( DOWNLOAD_DIRECTORY );    	  
      File file = new File( DOWNLOAD_DIRECTORY + "temp.zip" );
      dir.mkdirs();

      int count;
      try {
        URL url = new URL( params[ 0 ] );
        URLConnection conexion = url.openConnection();
        conexion.connect();
        // The length can be -1 when the server does not send one. In that case no progress is
        // published and the bar stays at 0.
        int lenghtOfFile = conexion.getContentLength();
        Log.d( "Downloader", "length : " + lenghtOfFile );

        InputStream input = new BufferedInputStream( url.openStream() );
        OutputStream output = new FileOutputStream( file );

        byte data[] = new byte[ 1024 ];
        long total = 0;

        while ( ( count = input.read( data ) ) != -1 ) {
          total += count;
          if( lenghtOfFile > 0 ) {
            // The value is a percent. For example, 512000 bytes out of 1024000 gives 50; total is
            // a long, so total * 100 does not overflow for large files.
            publishProgress( "" + ( int ) ( ( total * 100 ) / lenghtOfFile ) );
          }
          output.write( data, 0, count );
        }

        output.flush();
        output.close();
        input.close();
      } 

      catch( Exception e ) {
        e.printStackTrace();
        // The exception text becomes the result, which makes onPostExecute show the network error
        // toast.
        return e.toString();
      }

      try {
        // Extracts the archive into the cache directory where goStep looks for the packs, then
        // removes the temporary zip.
        Utils.unzip( file, dir, false );
        file.delete();
      } catch( Exception e ) {
        e.printStackTrace();
        // Extraction failures are reported the same way as download failures.
        return e.toString();
      }

      return null;
    }

    @Override
    protected void onProgressUpdate( String... progress ) {
      Log.d( "Downloader", progress[ 0 ] );
      // Converts the percent string back to an int for the bar, which uses the default range of
      // 0–100.
      progressDialog.setProgress( Integer.parseInt( progress[ 0 ] ) );
    }

    @Override
    protected void onPostExecute( String error ) {
      // Dismisses the dialog whether or not the task succeeded; only failures add a toast.
      dismissDialog( DIALOG_DOWNLOAD_PROGRESS );
      if( error != null ) {
        Toast.makeText( SpeakingMainActivity_skt.this, getText( R.string.network_access_error ), Toast.LENGTH_LONG ).show();
      }
    }
  }
}
