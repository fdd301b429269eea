/*
 * Checks the join-request form of AddChannelActivity on click. If the checks pass, it sends a join
 * request for a secret channel through WeMeApi, and an AddChannelCallback handles the reply. The
 * checks run in order: a non-empty verification message, then a loaded profile that has a gender,
 * then network availability. Any failed check shows a short toast, and nothing is sent.
 */
package com.fenberex.app.weme.ui.channel;

import android.view.View;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

class AddChannelSubmitListener implements View.OnClickListener
{
    final AddChannelActivity activity;

    AddChannelSubmitListener(AddChannelActivity activ)
    {
        activity = activ;
    }

    @Override
    public void onClick(View v)
    {
        // The message text is read again when the request is built, so the text sent is whatever
        // was in the box at click time.
        if (ObjectUtils.isEmpty(activity.messageEdit.getText().toString()))
        {
            ToastUtils.showShort(activity.getApplicationContext(), "主人，验证信息不能为空哦");
        }
        else if (activity.myDetail != null && !ObjectUtils.isEmpty(activity.myDetail.gender))
        {
            if (NetworkUtils.isNetworkAvailable(activity))
            {
                // The sender's nickname and account ID come from the application-wide user info.
                // The remaining arguments come from fields held by the activity.
                AddChannelCallback addChannelCallback = new AddChannelCallback(activity);
                WeMeApi.pushJoinSecretChannelMessage(activity, activity.applicantAccountID, activity.messageEdit.getText().toString(), 
                        activity.channelName, App.getInstance().getUserInfo().nickName, 
                        App.getInstance().getUserInfo().accountID, activity.applyIndex, 
                        activity.adminName, activity.userArea, activity.myDetail.gender, addChannelCallback);
            }
            else
            {
                ToastUtils.showShort(activity.getApplicationContext(), "");
            }
        }
        else
        {
            ToastUtils.showShort(activity.getApplicationContext(), "主人，性别不详呢");
        }
    }
}
