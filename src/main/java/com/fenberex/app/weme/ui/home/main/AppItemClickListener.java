/*
 * Handles taps on the home app list by looking up the tapped entry in the fragment's apps list. An
 * entry whose remark is "3" opens a share menu anchored on the tapped row; any other entry's URL
 * goes into an ACTION_VIEW intent so the system chooses what opens it.
 */
package com.fenberex.app.weme.ui.home.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.weme.utils.ImageFileUtil;
import com.fenberex.app.weme.utils.SharePopup;
import com.welberix.app.dc.util.ObjectUtils;

class AppItemClickListener implements AdapterView.OnItemClickListener {
	final HomeAppsFragment fragment;

	AppItemClickListener(HomeAppsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Nothing happens until a list has loaded and the tapped position holds a non-null entry,
		// so no field of an absent entry is read.
		if (!ObjectUtils.isEmpty(fragment.apps) && !ObjectUtils.isEmpty((Object) fragment.apps.get(position))) {
			if("3".equals(fragment.apps.get(position).remark)){
				ImageFileUtil.ensureDir(fragment.context);
				SharePopup.getInstance().showShareMenu(fragment.context, view, "sdcard/xx.png", fragment.apps.get(position).url, fragment.apps.get(position).remark);
			}else{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(fragment.apps.get(position).getUrl()));
				fragment.startActivity(intent);
			}
		}
	}
}
