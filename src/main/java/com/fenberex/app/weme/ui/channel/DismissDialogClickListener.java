package com.fenberex.app.weme.ui.channel;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final GroupChannelDetailActivity activity;
	final Dialog dialog;

	DismissDialogClickListener(GroupChannelDetailActivity paramDialog, Dialog arg3)
	{
		this.activity = paramDialog;
		this.dialog = arg3;
	}

	public void onClick(View paramView){
		this.dialog.dismiss();
	}
}
