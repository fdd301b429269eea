/*
 * Screen whose body layout is inflated through the base-class template. Only initData does work
 * here: it sets the title text and a close logo, and adds a centered white text view on the right
 * of the title bar.
 */
package com.fenberex.app.weme.ui.channel;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.DCBaseActivity;

/**
 * 分享路况界面
 */
public class ShareRoadConditionActivity extends DCBaseActivity {

	@Override
	protected View setView() {
		// The layout is inflated with no parent. mInflater and mTitleBar come from the inherited
		// activity.
		return mInflater.inflate(R.layout.channel_act_shareroadcondition, null);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initData() {
		mTitleBar.setTitleText("分享路况");
		mTitleBar.setLogo(getResources().getDrawable(R.drawable.com_title_close));
		TextView rightTitleTv = new TextView(this);
		rightTitleTv.setText("关联吐槽键");
		// setPadding takes raw pixels, so this gap is 10 px and does not scale with screen
		// density.
		rightTitleTv.setPadding(10, 10, 10, 10);
		rightTitleTv.setGravity(Gravity.CENTER);
		rightTitleTv.setTextColor(getResources().getColor(R.color.com_white));
		mTitleBar.addRightView(rightTitleTv);
		mTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
	}
}
