/*
 * Confirm handler for the category picker dialog. It reads the wheel's current index, shows that
 * category's name in the given TextView, stores the category's number on the activity and then
 * dismisses the dialog.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;
import android.widget.TextView;

import com.fenberex.app.weme.domain.channel.ChannelCateInfo;

import java.util.List;

class CategorySelectListener implements DialogInterface.OnClickListener {
	final CreateChannelActivity activity;
	final List list;
	final TextView textView;

	CategorySelectListener(CreateChannelActivity activity, List list,
			TextView textView) {
		this.activity = activity;
		this.list = list;
		this.textView = textView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With a null list nothing is selected, but the dialog still closes.
		if (list != null) {
			// The wheel index is used directly as a list index, so the wheel must show this same
			// list in the same order.
			int index = activity.categoryWheel.getCurrentItem();
			String cateName = ((ChannelCateInfo) list.get(index)).name;
			// The category number goes into selectedCounty, which CreateChannelSubmitListener
			// later passes to applySecretChannel.
			activity.selectedCounty = ((ChannelCateInfo) list.get(index)).number;

			textView.setText(null);
			textView.setText(cateName);
		}
		dialog.dismiss();
	}
}
