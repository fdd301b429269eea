/*
 * Share button on the dialog shown after a channel is created. It saves the QR bitmap, opens the
 * share menu, and then closes the dialog. The menu receives the QR image path, a link built from
 * the channel's uniqueCode and URL-encoded name, and a fixed invitation text.
 */
package com.fenberex.app.weme.ui.channel;

import android.app.Dialog;
import android.view.View;

import com.fenberex.app.weme.utils.SharePopup;
import com.fenberex.app.weme.utils.UrlUtils;

class ShareClickListener implements View.OnClickListener {
	final CreateChannelActivity activity;
	final Dialog dialog;

	ShareClickListener(CreateChannelActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.saveAvatarBitmap(activity.qrBitmap);
		SharePopup.getInstance().showShareMenu(activity,
				activity.contentView, activity.qrImagePath,
				"http://open.channel-share.example/channelQRCode?inviteUniqueCode="
						+ activity.channelInfo.uniqueCode + "&channelName="
						+ UrlUtils.encode(activity.nameEdit.getText().toString().trim()),
				"小伙伴们，我正在使用WEME群聊频道，扫一扫加入进来和我一起聊天吧~");
		dialog.dismiss();
	}
}
