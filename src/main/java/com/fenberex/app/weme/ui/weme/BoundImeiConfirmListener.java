/*
 * Dialog confirm button: dismisses the dialog first, then starts the IMEI query on
 * BoundImeiActivity.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.DialogInterface;

class BoundImeiConfirmListener implements DialogInterface.OnClickListener {

    final BoundImeiActivity activity;

    BoundImeiConfirmListener(BoundImeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.queryImei();
    }
}
