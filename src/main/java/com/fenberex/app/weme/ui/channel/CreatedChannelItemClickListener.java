/*
 * Opens the group detail screen for a tapped row of the user's created group channels, passing the
 * channel number, the row index and flag "1", and starts it for a result under request code 1.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

/**
 * 我创建的群频道的ListView item的listener
 */
class CreatedChannelItemClickListener implements AdapterView.OnItemClickListener {

    final ICreatedChannelActivity activity;

    CreatedChannelItemClickListener(ICreatedChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The network is checked first; without it only a toast appears and nothing is read from
        // the list.
        if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
            // The list index is the click position minus one, so tapping position 3 reads
            // groupList.get(2); a row whose number is empty opens nothing.
            if (!ObjectUtils.isEmpty(activity.groupList) &&
                    !ObjectUtils.isEmpty(((GroupListInfo) activity.groupList.get(position - 1)).number)) {
                Intent intent = new Intent(activity, GroupChannelDetailActivity.class);
                intent.putExtra("iCreatedChannelNumber", ((GroupListInfo) activity.groupList.get(position - 1)).number);
                // The index is sent as a String extra, so the receiving screen has to read it as a
                // string.
                intent.putExtra("position", "" + (position - 1));
                intent.putExtra("flag", "1");
                activity.startActivityForResult(intent, 1);
            }
        } else {
            ToastUtils.showShort(activity.getApplicationContext(), "主人 网络不给力。。");
        }
    }

}
