/*
 * Dialog button handler that opens LoginActivity, closes the dialog and then finishes
 * BindPhoneActivity so it is not left on the back stack.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.DialogInterface;
import android.content.Intent;

class OpenLoginListener implements android.content.DialogInterface.OnClickListener {

	final BindPhoneActivity activity;

    OpenLoginListener(BindPhoneActivity bindphoneactivity) {
        activity = bindphoneactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //启动登录页面
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        dialog.dismiss();
        activity.finish();
    }
}
