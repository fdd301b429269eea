/*
 * On a dialog button press, opens ChannelMemberActivity for the current channel via
 * startActivityForResult with request code 5, then dismisses the dialog. It passes the channel
 * info's account ID and number plus fixed flag extras. If channelInfo or either value is empty,
 * the dialog is only dismissed.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;
import android.content.Intent;

import com.welberix.app.dc.util.ObjectUtils;

class MemberListOpenListener implements DialogInterface.OnClickListener
{
    final GroupChannelDetailActivity activity;

    MemberListOpenListener(GroupChannelDetailActivity activ)
    {
        activity = activ;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    	if(!ObjectUtils.isEmpty(activity.channelInfo)){
			if(!ObjectUtils.isEmpty(activity.channelInfo.getAccountID()) 
					&& !ObjectUtils.isEmpty(activity.channelInfo.getNumber())){
				Intent intent = new Intent(activity, ChannelMemberActivity.class);
				intent.putExtra("accountID", activity.channelInfo.getAccountID());
				intent.putExtra("channelNumber", activity.channelInfo.getNumber());
				intent.putExtra("infotType", "2");
				intent.putExtra("FLAG", "1");
				intent.putExtra("zhuanyi", "1");
				activity.startActivityForResult(intent, 5);
			}
		}

        dialog.dismiss();

    }
}
