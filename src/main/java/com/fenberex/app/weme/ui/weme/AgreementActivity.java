/*
 * Screen that shows the software license and service agreement from a fixed layout; it sets up
 * only the title bar and adds no listeners or state.
 */
package com.fenberex.app.weme.ui.weme;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.DCBaseActivity;

public class AgreementActivity extends DCBaseActivity{

	@Override
	protected View setView() {
		// Inflating with a null root means the layout's top-level layout parameters have no parent
		// to apply to.
		return mInflater.inflate(R.layout.weme_act_agreement, null);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initData() {
		mTitleBar.setTitleText("微米软件许可及服务协议");
		// The close drawable stands in as the logo.
		mTitleBar.setLogo(getResources().getDrawable(
				R.drawable.com_title_close));
		mTitleBar.setTitleBarGravity(Gravity.CENTER,
				Gravity.CENTER);
	}

}
