/*
 * Shows a long Toast hint picked by kind, with the writing hint tied to the device language.
 */
package com.zalretix.speaking.commons;

import android.content.Context;
import android.widget.Toast;

import com.zalretix.speaking.main.R;

import java.util.Locale;

public class HintHelper {
	
	public static int HINT_MAIN = 1;
	public static int HINT_SPEAKING = 2;
	public static int HINT_WRITING = 3;
	
	/**
	 * Only when the default locale's language is Korean does HINT_WRITING show a toast. HINT_MAIN
	 * and HINT_SPEAKING show theirs in every locale. Any other kind shows nothing.
	 */
	public static void showHint(Context context, int kind){
		Locale locale = Locale.getDefault();

		if(locale.getLanguage().equals(Locale.KOREA.getLanguage())){
			if(HINT_WRITING == kind ){
				Toast.makeText(context, context.getText(R.string.hint_writing), Toast.LENGTH_LONG).show();
			}
		}
		
		if(HINT_MAIN == kind ){
			Toast.makeText(context, context.getText(R.string.hint_main), Toast.LENGTH_LONG).show();
		}else if(HINT_SPEAKING == kind){
			Toast.makeText(context, context.getText(R.string.hint_speaking), Toast.LENGTH_LONG).show();
		}
	}

}
