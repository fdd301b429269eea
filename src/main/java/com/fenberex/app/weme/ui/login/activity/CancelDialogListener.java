/*
 * Dialog button handler for BindPhoneActivity whose only effect is to close the dialog, whichever
 * button was pressed.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {

	final BindPhoneActivity activity;

    CancelDialogListener(BindPhoneActivity bindphoneactivity) {
        activity = bindphoneactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
