/*
 * Dialog button handler for CompletePersonInfoActivity that closes the dialog it is attached to
 * and does nothing else, whatever the button index.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.DialogInterface;

class CompleteInfoDialogCloseListener implements android.content.DialogInterface.OnClickListener {
	
	final CompletePersonInfoActivity activity;

    CompleteInfoDialogCloseListener(CompletePersonInfoActivity completepersoninfoactivity) {
        activity = completepersoninfoactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
