/*
 * Click listener that opens HomeActivity from BindPhoneActivity without finishing it, so back
 * still returns to the binding screen.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.Intent;
import android.view.View;

import com.fenberex.app.weme.ui.home.HomeActivity;

class OpenHomeListener implements android.view.View.OnClickListener {

	final BindPhoneActivity activity;

	OpenHomeListener(BindPhoneActivity bindphoneactivity) {
		activity = bindphoneactivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HomeActivity.class);
		activity.startActivity(intent);
	}

}
