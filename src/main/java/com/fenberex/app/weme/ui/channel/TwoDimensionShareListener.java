/*
 * Share button handler that saves the QR bitmap through the activity's saveBitmap and builds a
 * share link from the invite content and the channel name. It then opens SharePopup with the
 * activity's savePath, that link and a fixed title.
 */
package com.fenberex.app.weme.ui.channel;

import android.view.View;

import com.fenberex.app.weme.utils.SharePopup;

import java.net.URLEncoder;

/**
 * Saves the QR code image and opens the share menu.
 */
class TwoDimensionShareListener implements View.OnClickListener{
	
	final TwoDimensionCodeActivity activity;
	
	TwoDimensionShareListener(TwoDimensionCodeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
	
		activity.saveBitmap(activity.qrBitmap);
		// The channel name is URL-encoded with the platform default charset by the one-argument
		// URLEncoder.encode, while qrContent is appended as is.
		String url = "http://open.channel-share.example/channelQRCode?inviteUniqueCode=" + activity.qrContent + "&channelName=" + URLEncoder.encode(activity.nameView.getText().toString().trim());
		String title = "\u5c0f\u4f19\u4f34\u4eec\uff0c\u6211\u6b63\u5728\u4f7f\u7528WEME\u7fa4\u804a\u9891\u9053\uff0c\u626b\u4e00\u626b\u52a0\u5165\u8fdb\u6765\u548c\u6211\u4e00\u8d77\u804a\u5929\u5427~";
		SharePopup.getInstance().showShareMenu(activity, activity.contentView,
				activity.savePath,url,title);
		
		
	}
}
