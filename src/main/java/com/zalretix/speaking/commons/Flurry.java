/*
 * Sends analytics events through FlurryAgent, the Flurry Android SDK. The public static strings
 * name screens, buttons and list entries that callers pass as the view, item and action arguments.
 * Their values, not their field names, are what reach Flurry. Each log call sends one event named
 * after the view, carrying a single parameter that maps the item to the action.
 */
package com.zalretix.speaking.commons;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class Flurry {
	/**
	 * These fields are not final, so any class can reassign one, and later log calls would then
	 * send the new value.
	 */
	public static String START = "START";
	public static String INTRO = "INTRO";
	public static String MAIN = "MAIN";
	public static String LISTENING = "LISTENING";
	public static String SPEAKING = "SPEAKING";
	public static String READING = "READING";
	public static String WRITING = "WRITING";
	public static String STEP = "STEP";
	public static String STEP1 = "STEP1";
	public static String STEP2 = "STEP2";
	public static String STEP3 = "STEP3";
	public static String STEP4 = "STEP4";
	public static String STEP5 = "STEP5";
	public static String STEP6 = "STEP6";
	public static String OTHER_APP = "OTHER_APP";
	public static String FACEBOOK = "FACEBOOK";

	/**
	 * From here on some values differ from their field names: POPUP_PURCHASE sends PURCHASE, and
	 * CATEGORY_FORWARD sends CATEGORI_FORWARD, so editing a value changes what analytics records.
	 */
	public static String POPUP_PURCHASE = "PURCHASE";
	public static String POPUP_DOWNLOAD = "DOWNLOAD";
	public static String CATEGORY_FORWARD = "CATEGORI_FORWARD";
	public static String CATEGORY_BACK = "CATEGORI_BACK";
	public static String PLAY_FORWARD = "PLAY_FORWARD";
	public static String PLAY_BACK = "PLAY_BACK";
	public static String PLAY = "PLAY";
	public static String PAUSE = "PAUSE";
	public static String RECORDING = "RECORDING";
	public static String RECORDING_STOP = "RECORDING_STOP";
	public static String REPEAT_ONE = "REPEAT_ONE";
	public static String REPEAT_ALL = "REPEAT_ALL";
	public static String REPEAT_NONE = "REPEAT_NONE";
	public static String TEXT = "TEXT";
	public static String REPEATE = "REPEATE";
	public static String BACK = "BACK";
	public static String CATEGORY_LIST = "CATEGORY_LIST";

	public static String ALL_PLAY = "ALL_PLAY";
	public static String ALL_PLAY_STOP = "ALL_PLAY_STOP";

	public static String CATEGORY = "CATEGORY";
	public static String CATEGORY1 = "CATEGORY1";
	public static String CATEGORY2 = "CATEGORY2";
	public static String CATEGORY3 = "CATEGORY3";
	public static String CATEGORY4 = "CATEGORY4";
	public static String CATEGORY5 = "CATEGORY5";
	public static String CATEGORY6 = "CATEGORY6";
	public static String CATEGORY7 = "CATEGORY7";
	public static String CATEGORY8 = "CATEGORY8";
	public static String CATEGORY9 = "CATEGORY9";
	public static String CATEGORY10 = "CATEGORY10";

	public static String POPUP_OK = "POPUP_OK";
	public static String POPUP_CANCEL = "POPUP_CANCEL";

	public static String SENTENCE = "SENTENCE";
	public static String SENTENCE1 = "SENTENCE1";
	public static String SENTENCE2 = "SENTENCE2";
	public static String SENTENCE3 = "SENTENCE3";
	public static String SENTENCE4 = "SENTENCE4";
	public static String SENTENCE5 = "SENTENCE5";
	public static String SENTENCE6 = "SENTENCE6";
	public static String SENTENCE7 = "SENTENCE7";
	public static String SENTENCE8 = "SENTENCE8";
	public static String SENTENCE9 = "SENTENCE9";
	public static String SENTENCE10 = "SENTENCE10";
	public static String SENTENCE11 = "SENTENCE11";
	public static String SENTENCE12 = "SENTENCE12";
	public static String SENTENCE13 = "SENTENCE13";
	public static String SENTENCE14 = "SENTENCE14";
	public static String SENTENCE15 = "SENTENCE15";
	
	/**
	 * Builds a fresh map on every call, so each event carries exactly one parameter. For example,
	 * log(SPEAKING, RECORDING, RECORDING_STOP) sends event "SPEAKING" with {"RECORDING":
	 * "RECORDING_STOP"}.
	 */
	static public void log(String view, String item, String action){
			Map<String, String> articleParams = new HashMap<String, String>(); 
			articleParams.put(item, action);
		FlurryAgent.logEvent(view, articleParams);
	}
	
	/**
	 * Delegates with an empty item, so the event's single parameter has the empty string as its
	 * key and the action as its value.
	 */
	static public void log(String view, String action){
		log(view,"",action);
	}
}
