/*
 * Shares a screenshot of ZuJiActivity's top layout. The view is first saved as an image file, and
 * that path is then passed with a fixed message to the share menu anchored on contentView.
 */
package com.fenberex.app.weme.ui.rank;

import android.view.View;

import com.fenberex.app.weme.utils.ImageFileUtil;
import com.fenberex.app.weme.utils.SharePopup;

class ZuJiShareClickListener implements View.OnClickListener {

	final ZuJiActivity activity;
	
	ZuJiShareClickListener(ZuJiActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// 截图并分享图片
		String picPath = "sdcard/zuji.png";
		ImageFileUtil.saveViewAsImage(activity.topLayout, picPath);
		SharePopup.getInstance().showShareMenuWithFlag(activity, activity.contentView,
				picPath, true, "朋友们，快来看看我去过的城市、热点和我的轨迹吧，是不是比你们多啊？哈哈");
	}

}
