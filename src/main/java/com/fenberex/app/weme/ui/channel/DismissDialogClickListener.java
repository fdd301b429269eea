/*
 * Click listener that dismisses the dialog given to its constructor and does nothing else.
 */
package com.fenberex.app.weme.ui.channel;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final GroupChannelDetailActivity activity;
	final Dialog dialog;

	DismissDialogClickListener(GroupChannelDetailActivity activity, Dialog arg3)
	{
		this.activity = activity;
		this.dialog = arg3;
	}

	public void onClick(View v){
		this.dialog.dismiss();
	}
}
