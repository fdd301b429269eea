package com.fenberex.app.weme.ui.channel;

import android.view.View;

/**
 * Opens the dialog for clearing the key channel.
 */
class SetKeyChannelConfirmListener implements View.OnClickListener{
	
	final SetKeyChannelActivity activity;
	
	SetKeyChannelConfirmListener(SetKeyChannelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showClearDialog();
		
	}
}
