/*
 * One reading list row showing a sentence in Korean and English with a speaker icon. The
 * constructor picks a tablet or phone layout, inflates it into this LinearLayout and finds the
 * child views. setData fills in the two texts, and setPlaying swaps the icon.
 */
package com.zalretix.speaking.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalretix.speaking.commons.Utils;

public class TextItemView extends LinearLayout  {
	Context mContext;
	PlayItem mItem;
	TextView kortext;
	TextView engtext;
	ImageView icon;
	
	public TextItemView(Context context) {
		super(context);
		mContext = context;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v;
		// Both the tablet layout and the phone layout must define the engtext, kortext and
		// listiconnext ids, since the lookups below follow either branch.
		if(Utils.isTablet(context)) {
			v = inflater.inflate(R.layout.tablet_textview, this);
		} else {
			v= inflater.inflate(R.layout.textview, this);
		}
		engtext = (TextView) v.findViewById(R.id.engtext);
		kortext = (TextView) v.findViewById(R.id.kortext);
		icon = (ImageView) v.findViewById(R.id.listiconnext);
	}

	public void setData(PlayItem item) {
		mItem = item;
		kortext.setText(mItem.kortext);
		engtext.setText(mItem.engtext);
	}

	public void setPlaying(boolean isPlaying) {
		// TextAdapter calls this for every row it draws, so a reused view always loses an old
		// highlight.
		if(isPlaying)
			icon.setImageResource(R.drawable.list_icon_speaker_2x);
		else
			icon.setImageResource(R.drawable.list_icon_speaker_before_2x);
	}
}
