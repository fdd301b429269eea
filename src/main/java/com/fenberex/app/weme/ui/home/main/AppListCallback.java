/*
 * Receives the app-list response that HomeAppsFragment.loadApps requests and writes the parsed
 * results straight into that fragment's fields. On error code 0 it replaces the app list,
 * refreshes the list adapter and caches the apps as type 2. It then parses banners from the same
 * response, caches them as type 1, and lets showApps rebuild the dots and gallery listeners.
 */
package com.fenberex.app.weme.ui.home.main;

import android.util.Log;
import android.view.View;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.more.MoreApi;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

class AppListCallback extends HttpCallback {
	final HomeAppsFragment fragment;

	AppListCallback(HomeAppsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, String responseStr) {
		super.onSuccess(statusCode, responseStr);
		int errorCode = ErrorCodeUtils.parseErrorCode(responseStr);
		if (errorCode == 0) {
			fragment.apps = MoreApi.parseAppList(responseStr);
			Log.d("applist", String.valueOf(fragment.apps));
			if (!ObjectUtils.isEmpty(fragment.apps)) {
				fragment.listAdapter.setData(fragment.apps);
				fragment.dbHelper.saveAppInfos(fragment.apps, 2);
			// Banners are parsed only when the app list is non-empty, so a response with banners
			// but no apps leaves the gallery on its earlier data.
			fragment.banners = MoreApi.parseAdList(responseStr);
				if (!ObjectUtils.isEmpty(fragment.banners)) {
					fragment.galleryAdapter.setData(fragment.banners);
					fragment.dbHelper.saveAppInfos(fragment.banners, 1);
					fragment.showApps(fragment.banners);
				}
			}
		} else if (-1 == errorCode) {
			// Error code -1 swaps in a default banner background, hides the empty view and
			// attaches a long-click handler to the banner.
			fragment.banner.setBackgroundResource(R.drawable.bottom_bg_default);
			fragment.emptyView.setVisibility(View.GONE);
			fragment.banner.setOnLongClickListener(new BannerLongClickListener(this));
		}
	}

	@Override
	public void onFailure(int statusCode, String responseStr, Throwable e) {
		super.onFailure(statusCode, responseStr, e);
		// Every transport failure shows the message mapped to code 11, whatever the status code or
		// exception.
		ToastUtils.showShort(fragment.context.getApplicationContext(),
				ErrorCodeUtils.getErrorMessage(11, null));
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}
}
