/*
 * One list row that inflates the my_row layout into itself and shows a Data's category. It swaps
 * its trailing icon between a speaker and a next arrow to mark the row being played. setData must
 * get a non-null Data, because it reads the category straight away.
 */
package com.zalretix.speaking.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ListeningListItemView extends LinearLayout {
	Data mItem;
	
	Context mContext;
	TextView category;
	ImageView next;
	
	public ListeningListItemView(Context context) {
	    super(context);
	    
	    mContext = context;
	    LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View view = layoutInflater.inflate(R.layout.my_row, this);
	    
	    category = (TextView)view.findViewById(R.id.category);
	    next = (ImageView)view.findViewById(R.id.next);
	}

	public void setData(Data item) {
	    mItem = item;
	    category.setText(mItem.category);
	}
	
	
	/**
	 * true shows the speaker icon and false the next-arrow icon.
	 */
	public void setPlaying(boolean isPlaying) {
		if( isPlaying ){
			next.setImageResource(R.drawable.list_icon_speaker);
	    }else{
	    	next.setImageResource(R.drawable.list_icon_next);
	    }
	}
	
}
