/*
 * Main menu screen for one learning level, which a maintainer reaches through the shared
 * DataManager level. onCreate picks a tablet or phone layout, locks portrait, and sets the title
 * and next-step button from that level and the locale. It then wires each image button to another
 * activity, the help URL or the next step. goStep writes a new level into DataManager and
 * relaunches this activity, so initDynamicView runs again against the new value. Billing dialogs
 * come through the Activity's managed-dialog hooks via onCreateDialog.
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
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalretix.speaking.commons.Flurry;
import com.zalretix.speaking.commons.HintHelper;
import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.main.DataManager;
import com.zalretix.speaking.main.ListeningListActivity;
import com.zalretix.speaking.main.R;
import com.zalretix.speaking.main.SampleTabWidgetActivity;

import java.util.Locale;

public class SpeakingMainActivity extends Activity {
	private static final String DB_INITIALIZED = "db_initialized";	
	private static final int DIALOG_CANNOT_CONNECT_ID = 1;
	private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;
	
	private String PID_STEP2 = "step2";
	private String PID_STEP3 = "step3";
	private String PID_STEP4 = "step4";
	private String PID_STEP5 = "step5";	
	private String PID_STEP6 = "step6";


		
	/**
	 * Instance initializers run in textual order, so the PID_STEP fields above are already
	 * assigned when this array is built; the entry for step n sits at index n - 2.
	 */
	final String[] purshase = { PID_STEP2, PID_STEP3, PID_STEP4, PID_STEP5, PID_STEP6 }; 
	
	private Handler mHandler;	
	private ProgressDialog dialog;	
	private ImageButton back;
	private ImageView mainlist, listening, recording, dictation, facebook, title;
	/**
	 * Step the otherapp button leads to: 2 to 6, or 0 once level 6 hides the button. Only
	 * initDynamicView sets it, so that call must come before the click listener can act.
	 */
	private int nextLevel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Whichever layout is chosen must provide every id looked up below without a null check.
		if (Utils.isTablet(this))
			setContentView(R.layout.tablet_speakingmain);
		else
			setContentView(R.layout.speakingmain);

		// Only the kakao view may be missing from a layout; the other lookups below are
		// dereferenced directly.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);		
		
		// set level-dependent title and step button images
		initDynamicView();
		
		initConfig();
		showHint();
		
		ImageView kakao = (ImageView) findViewById(R.id.kakao);
		if (kakao != null) {
			kakao.setOnClickListener(new OnClickListener() {			
				@Override
				public void onClick(View v) {
					// sendUrlLink declares NameNotFoundException, which is caught and printed so
					// the click cannot crash the activity.
					try {
						Utils.sendUrlLink(SpeakingMainActivity.this);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
			});
		}
		
		mainlist = (ImageView) findViewById(R.id.btn_mainlist);
		mainlist.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.CATEGORY_LIST);
				Intent i = new Intent(getApplicationContext(), ListeningListActivity.class);
				i.putExtra("title", getText(R.string.all_listening_title));
				startActivity(i);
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
				Intent i = new Intent(getApplicationContext(), SampleTabWidgetActivity.class);
				// tabIndex picks the tab to open in SampleTabWidgetActivity: 0 for listening, 1
				// for recording, 2 for text, 3 for dictation.
				i.putExtra("tabIndex", 0);
				startActivity(i);
			}
		});
		
		recording = (ImageView) findViewById(R.id.recording);
		recording.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Flurry.log(Flurry.MAIN, Flurry.SPEAKING);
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
				// Opens help_url in whichever app handles ACTION_VIEW for that Uri.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) getText(R.string.help_url))));
			}
		});
		
		otherapp = (ImageView) findViewById(R.id.otherapp);
		otherapp.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Any nextLevel outside 2 to 6, including 0 at level 6, matches no case, so the
				// click does nothing. For example, at level 3 nextLevel is 4 and the click calls
				// goStep(4).
				switch(nextLevel) {
				case 2: goStep(2); break;
				case 3: goStep(3); break;
				case 4: goStep(4); break;
				case 5: goStep(5); break;
				case 6: goStep(6); break;				
				}			
			}
		});
	}
	
	private void showHint()
	{
		HintHelper.showHint(this, HintHelper.HINT_MAIN);
	}
	
	
	/**
	 * Both views are assigned in initDynamicView, and otherapp is looked up again in onCreate
	 * before its listener is set.
	 */
	private ImageView otherapp;
	private ImageView text;
	
    private void initDynamicView()
    {
		title = (ImageView) findViewById(R.id.title);
		otherapp = (ImageView) findViewById(R.id.otherapp);		
		
		
		// For languages other than Korean, the title image comes from the layout. For Korean, a
		// per-level title replaces it. Both branches point the button at level + 1.
		Locale l = Locale.getDefault();
		if( l.getLanguage().equals("ko") == false ) {
			// A level outside 1 to 6 matches no case, leaving the layout's button image and
			// nextLevel at 0.
			switch(DataManager.getInstance().getLevel())
	    	{
	    	case 1: otherapp.setImageResource(R.drawable.btn_2step_2x); nextLevel = 2; break;
	    	case 2: otherapp.setImageResource(R.drawable.btn_3step_2x); nextLevel = 3; break;
	    	case 3: otherapp.setImageResource(R.drawable.btn_4step_2x); nextLevel = 4; break;
	    	case 4: otherapp.setImageResource(R.drawable.btn_5step_2x);	nextLevel = 5; break;
	    	case 5: otherapp.setImageResource(R.drawable.btn_6step_2x); nextLevel = 6; break;
			case 6: otherapp.setVisibility(View.INVISIBLE);		nextLevel = 0; break;
	    	}			
		} else {
			switch(DataManager.getInstance().getLevel())
	    	{
	    	case 1: title.setImageResource(R.drawable.main_title01);
			 	otherapp.setImageResource(R.drawable.btn_2step_2x);		nextLevel = 2; break;
	    	case 2: title.setImageResource(R.drawable.main_title02);
				otherapp.setImageResource(R.drawable.btn_3step_2x);		nextLevel = 3; break;
	    	case 3: title.setImageResource(R.drawable.main_title03);
			 	otherapp.setImageResource(R.drawable.btn_4step_2x);		nextLevel = 4; break;
	    	case 4: title.setImageResource(R.drawable.main_title04);
			 	otherapp.setImageResource(R.drawable.btn_5step_2x);		nextLevel = 5; break;
	    	case 5: title.setImageResource(R.drawable.main_title05);
			 	otherapp.setImageResource(R.drawable.btn_6step_2x);		nextLevel = 6; break;
			case 6: title.setImageResource(R.drawable.main_title06);
			 	otherapp.setVisibility(View.INVISIBLE);		nextLevel = 0; break;
	    	}
		}
    }

	public void showToast(Context context, String messsage) {
		Toast toast = Toast.makeText(context, messsage, Toast.LENGTH_LONG);
		toast.show();
	}
	
    private void goStep(int s)
    {
    	Flurry.log(Flurry.MAIN, Flurry.STEP + s);
    	
        	// The level is stored on the DataManager singleton so the new instance reads it in
        	// initDynamicView. finish removes this instance, so pressing back does not return to
        	// the previous level's screen.
        	DataManager dm = DataManager.getInstance();
        	dm.setLevel(s);
    		Intent i = new Intent(getApplicationContext(), SpeakingMainActivity.class);
    		startActivity(i);
    		finish();
    }
    
    private int kind;
    
    /**
     * kind is a step number from 2 to 6 and indexes showMessage at kind - 2. For kind 3 that is
     * index 1, the step-3 text. A value outside that range throws ArrayIndexOutOfBoundsException.
     */
    private void showExDialog(int kind) {  	
    	this.kind = kind;
    	String[] showMessage = new String[] {(String) getText(R.string.purchase_setp2_1000), 
    		(String) getText(R.string.purchase_setp3_1000), 
    		(String) getText(R.string.purchase_setp4_1000), 
    		(String) getText(R.string.purchase_setp5_1000), 
    		(String) getText(R.string.purchase_setp6_1000)};
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(SpeakingMainActivity.this);
    	builder.setTitle(getText(R.string.payments));
    	builder.setMessage(showMessage[kind - 2]);
    	
    	// Both buttons only log an event, and the builder's default handling dismisses the dialog.
    	builder.setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Flurry.log(Flurry.MAIN, Flurry.POPUP_OK);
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
	
	/**
	 * Creates the Handler, then reads the database flag from this activity's private preferences.
	 */
	private void initConfig()
	{		
		onIniteBilling();
		restoreDatabase();
	}
	
    private void restoreDatabase() {
        getPreferences(MODE_PRIVATE).getBoolean(DB_INITIALIZED, false);
    }
	   
    // billing
    private void onIniteBilling()
    {
    	// Built inside onCreate on the main thread, so the Handler is bound to the main looper.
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
	
	///////////////////////////////////////////////////////
	@Override
	protected Dialog onCreateDialog(int id) {
		// DIALOG_BILLING_NOT_SUPPORTED_ID is the only id this switch handles; any other id returns
		// null.
		Dialog dialog;
		switch (id) {
		case DIALOG_BILLING_NOT_SUPPORTED_ID:
			dialog = createDialog(R.string.payments,
					R.string.billing_not_supported_message);
			break;
		default:
			dialog = null;
			break;
		}
		return dialog;
	}
	
	/**
	 * Builds a non-cancelable warning dialog. OK has a null listener and just dismisses it. Learn
	 * more opens help_url, parsed once into a final Uri so the anonymous listener can capture it.
	 */
	private Dialog createDialog(int titleId, int messageId) {
		String helpUrl = getString(R.string.help_url);
		final Uri helpUri = Uri.parse(helpUrl);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(titleId)
				.setIcon(
						android.R.drawable.stat_sys_warning)
				.setMessage(messageId).setCancelable(false).setPositiveButton(
						android.R.string.ok, null)
				.setNegativeButton(R.string.learn_more,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(Intent.ACTION_VIEW,
										helpUri);
								startActivity(intent);
							}
						});
		return builder.create();
	}
	
	///////////////billing end	
}
