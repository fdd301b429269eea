/*
 * Confirms a channel transfer from GroupChannelDetailActivity once two checks pass: the typed
 * password matches the logged-in user's stored password, and activity.checkTransfer() returns
 * true. It then calls WeMeApi.transferSecretChannel, with a ChannelActionCallback of type 0
 * handling the reply.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;
import android.widget.EditText;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.welberix.app.dc.util.ObjectUtils;

class PasswordConfirmListener implements DialogInterface.OnClickListener
{
    final GroupChannelDetailActivity activity;

    final EditText passwordInput;

    PasswordConfirmListener(GroupChannelDetailActivity activ, EditText et)
    {
        activity = activ;
        passwordInput = et;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        String password = passwordInput.getText().toString();

        // The checks run in order: an empty password, a mismatch, then checkTransfer. The first
        // two show a toast. On any failure the dialog stays open so the user can try again.
        if (ObjectUtils.isEmpty(password))
        {
            activity.showToast("密码不能为空");
        }
        else if (!password.equals(App.getInstance().getUserInfo().passWord))
        {
            activity.showToast("");
        }
        else if (activity.checkTransfer())
        {
            ChannelActionCallback channelActionCallback = new ChannelActionCallback(
                activity, 0);
            WeMeApi.transferSecretChannel(activity, App.getInstance()
                .getUserInfo().accountID, password, activity.channelNumber,
                activity.targetAccountID, App.getInstance().getUserInfo().nickName,
                activity.targetNickName, activity.channelInfo.getName(), channelActionCallback);

            // Only a request that was actually sent closes the dialog.
            dialog.dismiss();
        }
        
    }

}
