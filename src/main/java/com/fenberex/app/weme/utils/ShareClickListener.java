/*
 * Handles clicks on the popup that ShareHelper.showShareMenu builds. Each platform button id maps
 * to a ShareSDK platform name, and the stored payload goes to ShareHelper.shareToPlatform. The
 * popup is dismissed after every click, including ids without a case such as share_to_other, which
 * only closes the menu.
 */
package com.fenberex.app.weme.utils;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenberex.app.weme.R;

import java.io.Serializable;

final class ShareClickListener implements OnClickListener {

	final Context context;
    /**
     * The payload is passed on unchanged; shareToPlatform acts only on MyAccountInfo or
     * MyMessageInfo.
     */
    final Serializable serializable;
    final PopupWindow popupWindow;

    ShareClickListener(Context context, Serializable serializable, PopupWindow popupWindow) {
        this.context = context;
        this.serializable = serializable;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
    	switch (v.getId()) {
		case R.id.share_to_tsina:
			ShareHelper.shareToPlatform(context, SinaWeibo.NAME, serializable);
			break;
		case R.id.share_to_weixin:
			ShareHelper.shareToPlatform(context, Wechat.NAME, serializable);
			break;
		case R.id.share_to_weixin_friend:
			ShareHelper.shareToPlatform(context, WechatMoments.NAME, serializable);
			break;
		case R.id.share_to_qq:
			ShareHelper.shareToPlatform(context, QQ.NAME, serializable);
			break;
		default:
			break;
		}
		popupWindow.dismiss();
    }
}
