/*
 * Starts the QR scanning screen with request code 4 through the hosting HomeActivity, so the
 * result goes to that activity, then closes the popup. host.context must be a HomeActivity or the
 * cast fails.
 */
package com.fenberex.app.weme.ui.home.main;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.fenberex.app.weme.ui.home.HomeActivity;

import google.zxing.client.android.CaptureActivity;

class ScanClickListener implements OnClickListener{
	final HomeChannelFragment host;
	final PopupWindow popup;
	
	ScanClickListener(HomeChannelFragment host,PopupWindow popup){
		this.host = host;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		((HomeActivity)host.context).startActivityForResult(new Intent(host.context, CaptureActivity.class), 4);
		popup.dismiss();
	}
}
