/*
 * Handles taps on the list of joined group channels. It records the tapped group as
 * activity.currentGroup. When the activity's intent has no extras, it also opens that group's
 * detail screen with flag "2" and starts it for a result under request code 2.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

/**
 * 我加入的群频道的ListView item的listener
 */
class JoinedChannelItemClickListener implements AdapterView.OnItemClickListener {

    final IJoinedChannelActivity activity;

    JoinedChannelItemClickListener(IJoinedChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing happens, and no toast is shown, when the list is empty or the network is down.
        if (!ObjectUtils.isEmpty(activity.groupList)) {
            if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
                // currentGroup is set before the extras check, so it changes even when no screen
                // opens; position 1 maps to groupList.get(0).
                activity.currentGroup = (GroupListInfo) activity.groupList.get(position - 1);
                Bundle myBundle = activity.getIntent().getExtras();
                if (myBundle == null) {
                    //没有bundle是单纯的进入
                    Intent intent = new Intent(activity, GroupChannelDetailActivity.class);
                    intent.putExtra("flag", "2");
                    intent.putExtra("position", "" + (position - 1));
                    intent.putExtra("iJoinedChannelNumber", ((GroupListInfo) activity.groupList.get(position - 1)).number);
                    activity.startActivityForResult(intent, 2);
                } else {
                    ToastUtils.showShort(activity.getApplicationContext(), "主人，网络不给力呢");
                }
            }
        }
    }

}
