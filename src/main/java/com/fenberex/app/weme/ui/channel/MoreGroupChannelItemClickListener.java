/*
 * Opens the group detail screen, with flag "3", for the tapped row of the more-group list. The row
 * is read from the adapter's own groups rather than from an activity list.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.welberix.app.dc.util.ObjectUtils;

class MoreGroupChannelItemClickListener implements AdapterView.OnItemClickListener {

    final MoreGroupChannelActivity activity;

    MoreGroupChannelItemClickListener(MoreGroupChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position is offset by one, so position 1 reads getGroups().get(0); a row with an
        // empty number opens nothing.
        if (ObjectUtils.isEmpty(((GroupListInfo) activity.groupAdapter.getGroups().get(position - 1)).number)) {
            return;
        }
        Intent intent = new Intent(activity, GroupChannelDetailActivity.class);
        intent.putExtra("channelNumber", ((GroupListInfo) activity.groupAdapter.getGroups().get(position - 1)).number);
        intent.putExtra("flag", "3");
        activity.startActivity(intent);

    }

}
