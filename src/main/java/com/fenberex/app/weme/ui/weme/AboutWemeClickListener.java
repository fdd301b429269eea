/*
 * Click handler that opens WebAggrementActivity from AboutWemeActivity through
 * ObjectUtils.startActivity. It ignores the clicked view, so one instance can serve any number of
 * views.
 */
package com.fenberex.app.weme.ui.weme;

import android.view.View;

import com.fenberex.app.weme.ui.login.activity.WebAggrementActivity;
import com.welberix.app.dc.util.ObjectUtils;

class AboutWemeClickListener implements View.OnClickListener{
	final AboutWemeActivity activity;

	AboutWemeClickListener(AboutWemeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		ObjectUtils.startActivity(activity, WebAggrementActivity.class);
	}

}
