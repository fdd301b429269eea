/*
 * A share menu that keeps its share content on the instance between opening the popup and the
 * user's click. A show method stores the activity, image, link and text, inflates the menu and
 * registers this object on every button. onClick then calls shareTo, which builds a OnekeyShare
 * from those stored fields. A show method must run before any click, since it sets both the popup
 * and the activity. getInstance returns a new object each time, so separate menus share no state.
 */
package com.fenberex.app.weme.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.DCActivity;
import com.welberix.app.dc.util.StringUtils;

import com.fenberex.app.onekeyshare.OnekeyShare;

public class SharePopup implements OnClickListener{

	private DCActivity activity;
	private View contentView;
	private PopupWindow popupWindow;

	/**
	 * These defaults are used when a show method receives an empty value. shareUrl is sent unless
	 * noShareUrl is true.
	 */
	private String imageUrl = null;
	private String shareUrl = "http://www.share-default.example/";		//默认的分享url
	private String shareText = "#微密#快来下载微密成为一名路友，分享自己的榜单吧";
	/**
	 * Set only by showShareMenuWithFlag and never reset. Once true, it also drops the link from
	 * later showShareMenu calls on the same instance.
	 */
	private boolean noShareUrl = false;

	private SharePopup() {
	}

	public static SharePopup getInstance() {
		return new SharePopup();
	}
	/**
	 * 分享给其他平台
	 * @param platName
	 */
	private void shareTo(final String platName) {
		OnekeyShare oksp = new OnekeyShare();
		if (platName.equals(SinaWeibo.NAME)) {
			oksp.disableSSOWhenAuthorize();
		}
		oksp.setPlatform(platName);
		// The title is fixed; only the text, image and link vary with the caller.
		oksp.setTitle("路友快分享");
		oksp.setText(shareText);
		if (!StringUtils.isEmpty(imageUrl)) {
			oksp.setImageUrl(imageUrl);
		}
		if (!noShareUrl) {
			oksp.setTitleUrl(shareUrl);
			oksp.setUrl(shareUrl);
		}
		oksp.setSilent(true);

		// 启动分享GUI
		oksp.show(activity);
	}

	/**
	 * 显示分享的菜单
	 * @param context
	 * @param father
	 * @param shareUrl
	 */
	public void showShareMenu(Context context, View father, String imageUrl, String shareUrl, String shareText) {
		// imageUrl is stored as given, even when empty; shareTo skips an empty one.
		this.imageUrl = imageUrl;
		// The context must be a DCActivity, otherwise this cast throws ClassCastException.
		this.activity = (DCActivity)context;
		// An empty argument keeps the current value, either the default or one set by an earlier
		// call on this instance.
		if (!StringUtils.isEmpty(shareUrl)) {
			this.shareUrl = shareUrl;
		}
		if (!StringUtils.isEmpty(shareText)) {
			this.shareText = shareText;
		}
		contentView = View.inflate(context, R.layout.share_popup_menu, null);
		contentView.findViewById(R.id.share_to_tsina).setVisibility(View.GONE);
		if (!WemeUtils.isPackageInstalled(context, "com.tencent.mm")) {
			contentView.findViewById(R.id.share_to_weixin).setVisibility(View.GONE);
			contentView.findViewById(R.id.share_to_weixin_friend).setVisibility(View.GONE);
		}
		if (!WemeUtils.isPackageInstalled(context, "com.tencent.mobileqq")) {
			contentView.findViewById(R.id.share_to_qq).setVisibility(View.GONE);
		}
		int width = ScreenUtils.getScreenSize(context).width;
		popupWindow = new PopupWindow(contentView, width, LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		contentView.findViewById(R.id.share_to_tsina).setOnClickListener(this);
		contentView.findViewById(R.id.share_to_weixin).setOnClickListener(this);
		contentView.findViewById(R.id.share_to_weixin_friend).setOnClickListener(this);
		contentView.findViewById(R.id.share_to_qq).setOnClickListener(this);
		contentView.findViewById(R.id.share_to_other).setOnClickListener(this);

		popupWindow.showAtLocation(father, Gravity.BOTTOM, 10, 10);
	}

	/**
	 * 显示分享的菜单
	 * @param context
	 * @param father
	 */
	public void showShareMenuWithFlag(Context context, View father, String imageUrl, boolean flag, String shareText) {
		this.imageUrl = imageUrl;
		this.activity = (DCActivity)context;
		this.noShareUrl = flag;
		if (!StringUtils.isEmpty(shareText)) {
			this.shareText = shareText;
		}
		// Unlike showShareMenu, this variant hides no buttons, so Weibo and buttons for
		// uninstalled apps stay visible.
		contentView = View.inflate(context, R.layout.share_popup_menu, null);
		int width = ScreenUtils.getScreenSize(context).width;
		popupWindow = new PopupWindow(contentView, width,
									  LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		contentView.findViewById(R.id.share_to_tsina).setOnClickListener(this);
		contentView.findViewById(R.id.share_to_weixin).setOnClickListener(this);
		contentView.findViewById(R.id.share_to_weixin_friend).setOnClickListener(this);
		contentView.findViewById(R.id.share_to_qq).setOnClickListener(this);
		contentView.findViewById(R.id.share_to_other).setOnClickListener(this);

		popupWindow.showAtLocation(father, Gravity.BOTTOM, 10, 10);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_to_tsina:
			shareTo(SinaWeibo.NAME);
			break;
		case R.id.share_to_weixin:
			shareTo(Wechat.NAME);
			break;
		case R.id.share_to_weixin_friend:
			shareTo(WechatMoments.NAME);
			break;
		case R.id.share_to_qq:
			shareTo(QQ.NAME);
			break;
		default:
			break;
		}
		// Dismissed after every click, including share_to_other, which has no case.
		popupWindow.dismiss();
	}
}
