/*
 * Opens the user's channel list screen from the home add-channel popup, then dismisses the popup
 * it was built with.
 */
package com.fenberex.app.weme.ui.home.main;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.fenberex.app.weme.ui.weme.MyChannelActivity;
import com.welberix.app.dc.util.ObjectUtils;

class MyChannelClickListener implements OnClickListener{
	final HomeChannelFragment host;
	final PopupWindow popup;
	
	MyChannelClickListener(HomeChannelFragment host,PopupWindow popup) {
		this.host = host;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		ObjectUtils.startActivity(host.context, MyChannelActivity.class);
		popup.dismiss();
	}
}
