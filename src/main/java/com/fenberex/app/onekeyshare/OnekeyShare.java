/*
 * Collects share content into one ShareSDK ShareParams through its setters. show then looks up the
 * chosen platform, applies the SSO switch and shares those params with this object as listener.
 * Each of the three result callbacks maps to a fixed message, which notify posts to the status bar
 * only when setNotification supplied a title.
 */
package com.fenberex.app.onekeyshare;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 一键分享：收集分享内容，交给选定的平台（setPlatform）发出；
 * 设了 setNotification 时在通知栏报告结果。
 */
public class OnekeyShare implements PlatformActionListener {

	/**
	 * The setters write straight into this object, so they can run in any order before show, and
	 * every later show call reuses the same params.
	 */
	private final Platform.ShareParams params = new Platform.ShareParams();
	private String platform;
	private boolean silent;
	private boolean disableSSO;
	private int notifyIcon;
	private String notifyTitle;
	private Context context;

	public void setTitle(String title) {
		params.setTitle(title);
	}

	public void setTitleUrl(String titleUrl) {
		params.setTitleUrl(titleUrl);
	}

	public void setText(String text) {
		params.setText(text);
	}

	public void setImagePath(String imagePath) {
		params.setImagePath(imagePath);
	}

	public void setImageUrl(String imageUrl) {
		params.setImageUrl(imageUrl);
	}

	public void setUrl(String url) {
		params.setUrl(url);
	}

	/** 直接分享，不显示编辑页 */
	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setNotification(int icon, String title) {
		this.notifyIcon = icon;
		this.notifyTitle = title;
	}

	/** 授权时不走客户端 SSO */
	public void disableSSOWhenAuthorize() {
		this.disableSSO = true;
	}

	/**
	 * 分享到选定的平台；没有选平台时不分享
	 */
	public void show(Context context) {
		// Stored before the platform check so that notify has a context whenever a share result
		// arrives. The application context keeps this listener from holding an Activity.
		this.context = context.getApplicationContext();
		if (platform == null) {
			return;
		}
		ShareSDK.initSDK(context);
		Platform plat = ShareSDK.getPlatform(context, platform);
		plat.SSOSetting(disableSSO);
		plat.setPlatformActionListener(this);
		plat.share(params);
	}

	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
		notify("分享成功");
	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {
		notify("分享失败");
	}

	@Override
	public void onCancel(Platform plat, int action) {
		notify("分享已取消");
	}

	@SuppressWarnings("deprecation")
	private void notify(String text) {
		if (notifyTitle == null) {
			return;
		}
		// The icon doubles as the notification ID, so a newer result replaces an earlier one
		// posted with the same icon instead of stacking.
		Notification n = new Notification.Builder(context).setSmallIcon(notifyIcon).setContentTitle(notifyTitle)
				.setContentText(text).setAutoCancel(true).getNotification();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notifyIcon, n);
	}
}
