/*
 * Closes the splash activity, reached through the update dialog listener and its task, when the
 * exit button of the forced-update dialog is pressed.
 */
package com.fenberex.app.weme.ui.splash;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final UpdateDialogListener dialogListener;

    ExitClickListener(UpdateDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogListener.updateListener.task.activity
                .finish();
    }
}
