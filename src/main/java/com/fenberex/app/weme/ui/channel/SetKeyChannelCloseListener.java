/*
 * Click handler that finishes the key channel activity it holds, closing that screen on any click.
 */
package com.fenberex.app.weme.ui.channel;

import android.view.View;

/**
 * Closes the key channel screen.
 */
class SetKeyChannelCloseListener implements View.OnClickListener{
	
	final SetKeyChannelActivity activity;
	
	SetKeyChannelCloseListener(SetKeyChannelActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
}
}
