package com.fenberex.app.weme.ui.login.activity;

import android.view.View;

/**
 * 标题栏图标：关闭申请连线界面
 */
class ApplyOnLineClickListener implements View.OnClickListener {

	final ApplyOnLineActivity activity;

	ApplyOnLineClickListener(ApplyOnLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
