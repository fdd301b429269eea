/*
 * About screen. It sets a centered back-arrow title and shows the app name followed by the
 * installed version name. Clicks on the user-guide row go to AboutWemeClickListener, which is
 * given this activity.
 */
package com.fenberex.app.weme.ui.weme;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.utils.WemeUtils;

public class AboutWemeActivity extends BaseActivity {

    @Override
    protected void bindListeners() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle state) {
        titleBar.setTitleText("关于微密");
        titleBar.setLogo(getResources().getDrawable(R.drawable.arrow));
        // 17 is Android's Gravity.CENTER, passed for both title bar gravity arguments.
        titleBar.setTitleBarGravity(17, 17);

        ((TextView) findView(R.id.about_weme_versionname_textview))
                .setText("微密" + WemeUtils.getAppVersionName(this));
        rootView.findViewById(R.id.about_weme_ripple_userguide_linearlayout)
                .setOnClickListener(new AboutWemeClickListener(this));
    }

    @Override
    protected View createContentView() {
        return mInflater.inflate(R.layout.about_weme, null);
    }

}
