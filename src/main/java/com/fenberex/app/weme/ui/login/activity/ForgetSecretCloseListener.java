/*
 * Closes the activity it was given whenever the view it listens on is clicked.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.view.View;

import com.fenberex.app.weme.ui.base.BaseActivity;

class ForgetSecretCloseListener implements View.OnClickListener {

	final BaseActivity activity;
	
	ForgetSecretCloseListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// The clicked view is ignored.
		activity.finish();
	}
}
