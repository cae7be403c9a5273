/*
 * An activity with no layout of its own. It records level 1 in the DataManager singleton, launches
 * SpeakingMainActivity_google and finishes at once.
 */
package com.zalretix.speaking.main.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalretix.speaking.main.DataManager;

/**
 * The Google build's start: it has no level chooser, so it chooses the free level 1 (as every
 * intro's level-1 button does) and opens the main menu.
 */
public class SpeakingEnglishIntroActivity_google extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The level is set before startActivity, so it is already in place when the main menu
		// opens.
		DataManager.getInstance().setLevel(1);
		startActivity(new Intent(getApplicationContext(), SpeakingMainActivity_google.class));
		finish();
	}
}
