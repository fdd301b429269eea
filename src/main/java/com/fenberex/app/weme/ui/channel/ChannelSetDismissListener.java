/*
 * Click listener for a ChannelSetActivity dialog; whichever button it is bound to, the click only
 * dismisses that dialog and changes nothing else.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;

class ChannelSetDismissListener implements DialogInterface.OnClickListener {
	
	final ChannelSetActivity activity;
	
	ChannelSetDismissListener(ChannelSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {//对话框的点击事件
		dialog.dismiss();
	}
	
}
