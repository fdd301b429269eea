/*
 * Opens the detail screen for a tapped row on the more-category screen. A channelFlag of "1" opens
 * a group detail with flag "3", and "2" opens an anchor detail; neither waits for a result.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welberix.app.dc.util.ObjectUtils;

class MoreCategoryItemClickListener implements AdapterView.OnItemClickListener {

    final MoreCategoryActivity activity;

    MoreCategoryItemClickListener(MoreCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if ("1".equals(activity.channelFlag)) {
            // The position is offset by one, so tapping position 2 reads groupList.get(1). An
            // empty list or empty number opens nothing, and any other flag ignores taps.
            if (!ObjectUtils.isEmpty(activity.groupList) && !
                    ObjectUtils.isEmpty(activity.groupList.get(position - 1).number)) {
                Intent intent = new Intent(activity, GroupChannelDetailActivity.class);
                intent.putExtra("channelNumber", activity.groupList.get(position - 1).number);
                intent.putExtra("flag", "3");
                activity.startActivity(intent);
            }
        } else if ("2".equals(activity.channelFlag)) {
            if (!ObjectUtils.isEmpty(activity.anchorList) && !
                    ObjectUtils.isEmpty(activity.anchorList.get(position - 1).number)) {
                Intent intent = new Intent(activity, StarChannelDetailActivity.class);
                // Anchor details take the number under the key channelNum, not channelNumber.
                intent.putExtra("channelNum", activity.anchorList.get(position - 1).number);
                activity.startActivity(intent);
            }
        }
    }

}
