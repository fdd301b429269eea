/*
 * Opens the anchor detail screen for a tapped followed anchor, passing its number and row index,
 * and starts it for a result under request code 1.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

class MyAttentionChannelItemClickListener implements AdapterView.OnItemClickListener {

    final MyAttentionChannelActivity activity;

    MyAttentionChannelItemClickListener(MyAttentionChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Without network only a toast appears; with an empty anchorList nothing happens.
        if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
            if (!ObjectUtils.isEmpty(activity.anchorList)) {
                Intent intent = new Intent(activity, StarChannelDetailActivity.class);
                // The position is offset by one, so position 2 reads anchorList.get(1) and sends
                // "1" as the position string.
                intent.putExtra("channelNum", ((AnchorListInfo) activity.anchorList.get(position - 1)).number);
                intent.putExtra("position", "" + (position - 1));
                activity.startActivityForResult(intent, 1);
            }
        } else {
            ToastUtils.showShort(activity.getApplicationContext(), "主人 ，没有网络哦");
        }
    }

}
