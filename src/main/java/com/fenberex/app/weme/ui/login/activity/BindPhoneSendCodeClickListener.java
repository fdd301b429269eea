/*
 * Holds only the owning activity. Each click goes straight to the activity's static dispatcher, so
 * all send-code logic stays in BindPhoneActivity.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.view.View;

/**
 * Forwards the send-code click, with its view, to unbindPhone.
 */
class BindPhoneSendCodeClickListener implements android.view.View.OnClickListener {

    final BindPhoneActivity activity;

    BindPhoneSendCodeClickListener(BindPhoneActivity bindphoneactivity) {
        activity = bindphoneactivity;
    }

    @Override
    public void onClick(View v) {
		BindPhoneActivity.dispatchUnbindPhone(activity, v);
    }
}
