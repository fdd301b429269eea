/*
 * On a dialog button press, closes that dialog and opens a second CustomDialog holding an input
 * box. Its confirm button goes to PasswordConfirmClickListener along with the box's EditText, and
 * its cancel button only dismisses it.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;

class ChannelNameDialogListener implements DialogInterface.OnClickListener
{
    final GroupChannelDetailActivity activity;
    
    ChannelNameDialogListener(GroupChannelDetailActivity activ)
    {
        activity = activ;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        View pwdView = LayoutInflater.from(activity).inflate(R.layout.com_lay_input_box, null);
        // The EditText with id password is handed to the confirm listener, which reads the typed
        // text only when confirm is pressed.
        EditText etPwd = (EditText)pwdView.findViewById(R.id.password);
        CustomDialog adialog = new CustomDialog.Builder(activity)
        .setTitle("")
        .setContentView(pwdView)
        .setPositiveButton("确定", new PasswordConfirmClickListener (this, etPwd))
        .setNegativeButton("取消", new ChannelNameCancelListener(this))
        .create();
        adialog.show();
    }
}
