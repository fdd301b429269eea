/*
 * View click listener that closes the dialog given to the constructor. It accepts any
 * BaseActivity, so any screen deriving from it can use it.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.app.Dialog;
import android.view.View;

import com.fenberex.app.weme.ui.base.BaseActivity;

class DismissDialogClickListener
    implements android.view.View.OnClickListener
{

    final BaseActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(BaseActivity applyonlineactivity, Dialog dialog1)
    {
        activity = applyonlineactivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
