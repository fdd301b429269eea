/*
 * Dialog button handler that closes the dialog and takes no other action.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.DialogInterface;

class BoundImeiDismissListener implements DialogInterface.OnClickListener {

    final BoundImeiActivity activity;

    BoundImeiDismissListener(BoundImeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
