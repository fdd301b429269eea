/*
 * On long press, reloads the app list through the callback's fragment and returns true so the
 * press is consumed and no ordinary click follows.
 */
package com.fenberex.app.weme.ui.home.main;

import android.view.View;

/**
 * 列表加载失败（错误码 -1）后长按横幅重新加载
 */
class BannerLongClickListener implements View.OnLongClickListener {
	final AppListCallback callback;

	BannerLongClickListener(AppListCallback callback) {
		this.callback = callback;
	}

	@Override
	public boolean onLongClick(View v) {
		callback.fragment.loadApps();
		return true;
	}
}
