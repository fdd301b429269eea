/*
 * Shows a bottom popup of share targets and turns the chosen target plus a payload into a ShareSDK
 * share. showShareMenu hides buttons for apps that are not installed and wires every button to one
 * ShareClickListener, which calls shareToPlatform. shareToPlatform copies the title, text, link
 * and image from a MyAccountInfo or MyMessageInfo into a OnekeyShare. Any other payload type is
 * ignored.
 */
package com.fenberex.app.weme.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.weme.MyAccountInfo;
import com.fenberex.app.weme.domain.weme.MyMessageInfo;

import java.io.Serializable;

import com.fenberex.app.onekeyshare.OnekeyShare;

public class ShareHelper {

	public static void showShareMenu(Context context, View anchor, Serializable serializable) {
		View contentView = View.inflate(context, R.layout.share_popup_menu, null);
		// The Weibo button is hidden in every case. Its listener is still attached below, so it
		// would work if made visible.
		contentView.findViewById(R.id.share_to_tsina).setVisibility(View.GONE);
		// The WeChat and Moments buttons share one package check; QQ has its own.
		if (!WemeUtils.isPackageInstalled(context, "com.tencent.mm")) {
			contentView.findViewById(R.id.share_to_weixin).setVisibility(View.GONE);
			contentView.findViewById(R.id.share_to_weixin_friend).setVisibility(View.GONE);
		}
		if (!WemeUtils.isPackageInstalled(context, "com.tencent.mobileqq")) {
			contentView.findViewById(R.id.share_to_qq).setVisibility(View.GONE);
		}
		// The popup spans the full screen width, and its height wraps the layout.
		int width = ScreenUtils.getScreenSize(context).width;
		PopupWindow popupWindow = new PopupWindow(contentView, width, LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		ShareClickListener listener = new ShareClickListener(context, serializable, popupWindow);
		contentView.findViewById(R.id.share_to_tsina).setOnClickListener(listener);
		contentView.findViewById(R.id.share_to_weixin).setOnClickListener(listener);
		contentView.findViewById(R.id.share_to_weixin_friend).setOnClickListener(listener);
		contentView.findViewById(R.id.share_to_qq).setOnClickListener(listener);
		contentView.findViewById(R.id.share_to_other).setOnClickListener(listener);
		// Shown at the bottom of the window that holds anchor, offset by 10 pixels on each axis.
		popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 10, 10);
	}

	public static void shareToPlatform(Context context, String platName, Serializable serializable) {
		if (serializable instanceof MyAccountInfo) {
			// The SDK is initialized on every share call, before the OnekeyShare is built.
			ShareSDK.initSDK(context);
			OnekeyShare oksp = new OnekeyShare();
			// For Weibo, SSO authorization is disabled, and further down no image is attached.
			if (platName.equals(SinaWeibo.NAME)) {
				oksp.disableSSOWhenAuthorize();
			}
			oksp.setPlatform(platName);
			String title = ((MyAccountInfo) serializable).getTitle();
			if (!TextUtils.isEmpty(title)) {
				oksp.setTitle(title);
			}
			String content = ((MyAccountInfo) serializable).getContent();
			if (!TextUtils.isEmpty(content)) {
				oksp.setText(content);
			}
			String shareUrl = ((MyAccountInfo) serializable).getShareUrl();
			// The same link serves as both title link and content link. Empty fields are left
			// unset.
			if (!TextUtils.isEmpty(shareUrl)) {
				oksp.setTitleUrl(shareUrl);
				oksp.setUrl(shareUrl);
			}
			if (!platName.equals(SinaWeibo.NAME)) {
				String image = ((MyAccountInfo) serializable).getShareImage();
				if (!TextUtils.isEmpty(image)) {
					oksp.setImageUrl(image);
				}
			}
			oksp.setSilent(true);
			oksp.show(context);
		} else if (serializable instanceof MyMessageInfo) {
			ShareSDK.initSDK(context);
			OnekeyShare oksp = new OnekeyShare();
			if (platName.equals(SinaWeibo.NAME)) {
				oksp.disableSSOWhenAuthorize();
			}
			oksp.setPlatform(platName);
			String shareTitle = ((MyMessageInfo) serializable).getShareTitle();
			if (!TextUtils.isEmpty(shareTitle)) {
				oksp.setTitle(shareTitle);
			}
			String shareContent = ((MyMessageInfo) serializable).getShareContent();
			if (!TextUtils.isEmpty(shareContent)) {
				oksp.setText(shareContent);
			}
			String shareUrl = ((MyMessageInfo) serializable).getShareUrl();
			if (!TextUtils.isEmpty(shareUrl)) {
				oksp.setTitleUrl(shareUrl);
				oksp.setUrl(shareUrl);
			}
			if (!platName.equals(SinaWeibo.NAME)) {
				String shareImage = ((MyMessageInfo) serializable).getShareImage();
				if (!TextUtils.isEmpty(shareImage)) {
					oksp.setImageUrl(shareImage);
				}
			}
			oksp.setSilent(true);
			oksp.show(context);
		}
	}
}
