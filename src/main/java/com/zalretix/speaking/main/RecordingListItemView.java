/*
 * One list row that shows a recording category. The constructor inflates the row layout into this
 * LinearLayout and looks up its child views, and setData writes the item's category into the text
 * view.
 */
package com.zalretix.speaking.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RecordingListItemView extends LinearLayout {
	Context mContext;
	RecordingListItem mItem;
	TextView category;
	ImageView next;

	public RecordingListItemView(Context context) {
		super(context);
		mContext = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With this as the root, the layout is attached to this view, so the lookups below search
		// the row itself.
		View v = inflater.inflate(R.layout.recordinglistview, this);

		category = (TextView) v.findViewById(R.id.category);
		next = (ImageView) v.findViewById(R.id.next);

	}

	public void setData(RecordingListItem item) {
		mItem = item;
		category.setText(mItem.getCategory());
	

	}
}
