/*
 * Shows a screen-wide popup of share targets at the bottom of the window and hands the chosen
 * target to OnekeyShare. Each showShare overload stores the image path, activity and optional
 * text, link or isUrl setting in instance fields. It then inflates the popup and registers this
 * object as click listener on five views. onClick maps the clicked id to a platform name, share()
 * builds the request from the stored fields, and the popup is dismissed after any click.
 */
package com.fenberex.app.weme.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenberex.app.onekeyshare.OnekeyShare;
import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.DCActivity;
import com.welberix.app.dc.util.DCStrUtil;

public class ShareUtil implements View.OnClickListener{

	private PopupWindow popupWindow;
	/**
	 * Every showShare casts its Context to DCActivity, so any other Context throws
	 * ClassCastException; share() later shows OnekeyShare on this activity.
	 */
	private DCActivity context;
	private View popView;
	/**
	 * Local image file path; when empty, no image is attached.
	 */
	private String path = null;
	/**
	 * Default link, replaced only by the overload taking sharepath.
	 */
	private String sharepath = "http://www.share-site.example/";
	/**
	 * Default share text; each overload taking text replaces it only with a non-empty value.
	 */
	private String shareText = "#微密#快来下载微密成为一名道客，分享自己的榜单吧";
	/**
	 * When true, share() leaves out both link fields.
	 */
	private boolean isUrl = false;

	private ShareUtil() {

	}

	/**
	 * Returns a new instance on each call, so the defaults and isUrl start fresh for every share.
	 */
	public static ShareUtil getShareManager() {
		return new ShareUtil();
	}
	
	/**
	 * 分享
	 * @param context
	 * @param view
	 * @param path 分享图片本地路径
	 */
	public void showShare(Context context, View view,String path){
		this.path = path;
		this. context = (DCActivity) context;
		popView = View.inflate(context, R.layout.home_ranktab_pop_share, null);
		// The popup spans the full display width; its height wraps the layout.
		int mScreenWidth = ((DCActivity) context).getWindowManager().getDefaultDisplay().getWidth();
		popupWindow = new PopupWindow(popView, mScreenWidth,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popView.findViewById(R.id.share_sina).setOnClickListener(this);
		popView.findViewById(R.id.share_weixin_friends).setOnClickListener(this);
		popView.findViewById(R.id.share_wechatzone).setOnClickListener(this);
		popView.findViewById(R.id.share_QQzone).setOnClickListener(this);
		popView.findViewById(R.id.cancel_shareTv).setOnClickListener(this);
		// Anchored to the window holding view, at the bottom, with 10-pixel offsets.
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 10, 10);
	}
	
	/**
	 * 广播分享
	 * @param context
	 * @param view
	 * @param path 分享图片本地路径
	 * @param sharepath 链接地址
	 * @param shareText 分享文字
	 */
	public void showShare(Context context, View view,String path,String sharepath,String shareText){
		this.path = path;
		this. context = (DCActivity) context;
		
		// Empty arguments keep the defaults set in the field initialisers.
		if(!DCStrUtil.isEmpty(sharepath))
			this.sharepath = sharepath;
		if(!DCStrUtil.isEmpty(shareText))
			this.shareText = shareText;
		
		popView = View.inflate(context, R.layout.home_ranktab_pop_share, null);
		int mScreenWidth = ((DCActivity) context).getWindowManager().getDefaultDisplay().getWidth();
		popupWindow = new PopupWindow(popView, mScreenWidth,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popView.findViewById(R.id.share_sina).setOnClickListener(this);
		popView.findViewById(R.id.share_weixin_friends).setOnClickListener(this);
		popView.findViewById(R.id.share_wechatzone).setOnClickListener(this);
		popView.findViewById(R.id.share_QQzone).setOnClickListener(this);
		popView.findViewById(R.id.cancel_shareTv).setOnClickListener(this);
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 10, 10);
	}
	
	/**
	 * 广播分享
	 * @param context
	 * @param view
	 * @param path 分享图片本地路径
	 * @param isUrl  已url的形式分享
	 * @param shareText 分享文字
	 */
	public void showShare(Context context, View view,String path,boolean isUrl,String shareText){
		this.path = path;
		this. context = (DCActivity) context;
		
		// Only this overload sets isUrl; the others leave it as it is, false on a fresh instance.
		this.isUrl = isUrl;
		if(!DCStrUtil.isEmpty(shareText))
			this.shareText = shareText;
		popView = View.inflate(context, R.layout.home_ranktab_pop_share, null);
		int mScreenWidth = ((DCActivity) context).getWindowManager().getDefaultDisplay().getWidth();
		popupWindow = new PopupWindow(popView, mScreenWidth,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popView.findViewById(R.id.share_sina).setOnClickListener(this);
		popView.findViewById(R.id.share_weixin_friends).setOnClickListener(this);
		popView.findViewById(R.id.share_wechatzone).setOnClickListener(this);
		popView.findViewById(R.id.share_QQzone).setOnClickListener(this);
		popView.findViewById(R.id.cancel_shareTv).setOnClickListener(this);
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 10, 10);
	}
	
	@Override
	public void onClick(View v) {
		// The cancel view and any unknown id fall to default: nothing is shared, but the popup is
		// still dismissed below.
		switch (v.getId()) {
		case R.id.share_sina:
			share(SinaWeibo.NAME);
			break;
		case R.id.share_weixin_friends:
			share(Wechat.NAME);
			break;
		case R.id.share_wechatzone:
			share(WechatMoments.NAME);
			break;
		case R.id.share_QQzone:
			share(QQ.NAME);
			break;
		default:
			break;
		}
		popupWindow.dismiss();
	}
    
	//分享
		private void share(String address){
			
			// Title and notification text are fixed; the stored text is always set, and the image
			// only when path is non-empty.
			OnekeyShare oks = new OnekeyShare();
	        oks.setPlatform(address);
	        oks.setTitle("道客快分享");
	        //分享text
	        oks.setText(shareText);
	        //分享图片
	        if(!DCStrUtil.isEmpty(path))
	        	oks.setImagePath(path);
	        
	        // With isUrl false, the same link is set as both the url and the title url.
	        if(!isUrl){
	        	//链接，分享到手机端需要
	        	oks.setUrl(sharepath);
	        	//分享到网页端需要
	        	oks.setTitleUrl(sharepath);
	        }

	        oks.setNotification(R.drawable.ic_launcher, "道客快分享");
	        
	         //启动分享GUI
			oks.setSilent(true);
			// The request is shown on the activity stored by the last showShare call, so showShare
			// must run before any click reaches here.
			oks.show(context);
    		
    	}
}
