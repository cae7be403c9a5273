/*
 * A list row that inflates the textlistview layout into itself and shows the category text of the
 * TextListItem handed to setData, which may be called again when the row is reused.
 */
package com.zalretix.speaking.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextListItemView extends LinearLayout {
	Context mContext;
	TextListItem mItem;
	TextView category;
	ImageView next;
	
	public TextListItemView(Context context) {
		super(context);
		
		mContext = context;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the layout to this row, so the returned view is the
		// row itself and the lookups below search inside it.
		View view = inflater.inflate(R.layout.textlistview, this);
		category = (TextView)view.findViewById(R.id.category);
		next = (ImageView)view.findViewById(R.id.next);
	}
	
	public void setData(TextListItem item){
		mItem = item;
		category.setText(mItem.getCategory());
	}
}
