/*
 * Shows the start screen for dictation, whose single image button opens Dictation2Activity. onStop
 * hands that button to Utils.recycleImage and onRestart sets its drawable back, so the image is in
 * place again before the screen is shown once more.
 */
package com.zalretix.speaking.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.zalretix.speaking.commons.Utils;

public class DictationBeforeActivity extends Activity {
	private static final String TAG = "DictationBeforeActivity";
	private ImageView btnDictationBeforeStart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "onCreate()");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dictation_before);
		btnDictationBeforeStart = (ImageView) findViewById(R.id.btnDictationBeforeStart);
		btnDictationBeforeStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This screen stays on the back stack, so going back from dictation returns here.
				Intent i = new Intent(DictationBeforeActivity.this, Dictation2Activity.class);
				startActivity(i);
			}
		});
	}

	@Override
	protected void onStop() {
		Log.i(TAG, "onStop()");
		super.onStop();
		Utils.recycleImage(btnDictationBeforeStart);
		System.gc();
	}

	@Override
	protected void onRestart() {
		Log.i(TAG, "onRestart()");
		super.onRestart();
		btnDictationBeforeStart.setImageResource(R.drawable.write_start);
	}
}
