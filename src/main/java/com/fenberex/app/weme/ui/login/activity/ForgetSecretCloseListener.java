package com.fenberex.app.weme.ui.login.activity;

import android.view.View;

class ForgetSecretCloseListener implements View.OnClickListener {

	final LoginForgetSecretActivity activity;
	
	ForgetSecretCloseListener(LoginForgetSecretActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
