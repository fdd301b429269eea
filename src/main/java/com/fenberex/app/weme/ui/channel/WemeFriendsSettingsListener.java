/*
 * Click handler that starts FriendSetActivity from the friends screen through
 * CommonUtils.startActivity, passing no extras.
 */
package com.fenberex.app.weme.ui.channel;

import android.view.View;

import com.welberix.app.dc.util.CommonUtils;

/**
 * Opens the friend settings screen.
 */
class WemeFriendsSettingsListener implements View.OnClickListener{

	final WemeFriendsActivity activity;
	
	WemeFriendsSettingsListener(WemeFriendsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		CommonUtils.startActivity(activity, FriendSetActivity.class);
		
	}
}
