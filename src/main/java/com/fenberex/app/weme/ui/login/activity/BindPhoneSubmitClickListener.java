/*
 * Holds only the owning activity. Each click goes straight to the activity's static dispatcher, so
 * all submit logic stays in BindPhoneActivity.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.view.View;

/**
 * Forwards the submit click, with its view, to confirmUnbind.
 */
class BindPhoneSubmitClickListener implements android.view.View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneSubmitClickListener(BindPhoneActivity bindphoneactivity) {
        activity = bindphoneactivity;
    }

    @Override
    public void onClick(View v) {
    	BindPhoneActivity.dispatchConfirmUnbind(activity, v);
    }
}
