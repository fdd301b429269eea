/*
 * Handles taps on home banners: the tapped banner's remark decides between opening a share menu
 * and handing its url to whatever app handles ACTION_VIEW.
 */
package com.fenberex.app.weme.ui.home.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.weme.domain.more.AppInfo;
import com.fenberex.app.weme.utils.ImageFileUtil;
import com.fenberex.app.weme.utils.SharePopup;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.List;

/**
 * 横幅点击：与应用列表相同，remark 为 "3" 时分享，否则打开链接
 */
class BannerItemClickListener implements AdapterView.OnItemClickListener {
	final HomeAppsFragment fragment;
	final List<AppInfo> banners;

	BannerItemClickListener(HomeAppsFragment fragment, List<AppInfo> banners) {
		this.fragment = fragment;
		this.banners = banners;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppInfo banner = banners.get(position);
		// A banner entry that ObjectUtils reports as empty is ignored, and nothing opens.
		if (ObjectUtils.isEmpty(banner)) {
			return;
		}
		if ("3".equals(banner.remark)) {
			ImageFileUtil.ensureDir(fragment.context);
			// The share menu gets a fixed image path, the banner url and the remark; ensureDir
			// runs first with the fragment's context.
			SharePopup.getInstance().showShareMenu(fragment.context, view, "sdcard/xx.png", banner.url, banner.remark);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(banner.getUrl()));
			fragment.startActivity(intent);
		}
	}
}
