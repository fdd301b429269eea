/*
 * Resolves a tapped child row to its news item through activity.groups, the same grouping given to
 * the adapter. It then toggles audio playback of that item's URL, passing the row view along.
 * Returning true marks the click as consumed.
 */
package com.fenberex.app.weme.ui.weme;

import android.view.View;
import android.widget.ExpandableListView;

import com.fenberex.app.weme.domain.weme.SubscriptionNewsGroupInfo;
import com.fenberex.app.weme.domain.weme.SubscriptionNewsInfo;
import com.fenberex.app.weme.ui.weme.util.AudioPlayer;

class SubscriptionNewsChildClickListener
        implements ExpandableListView.OnChildClickListener {

    final SubscriptionNewsActivity activity;

    SubscriptionNewsChildClickListener(SubscriptionNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view,
                                int groupPosition, int childPosition, long id) {
        // groupPosition and childPosition index straight into activity.groups, so that list must
        // match what the adapter currently displays.
        SubscriptionNewsGroupInfo groupInfo = activity.groups
                .get(groupPosition);
        SubscriptionNewsInfo newsInfo = groupInfo
                .getList().get(childPosition);
        AudioPlayer.togglePlayback(
                newsInfo.getNewsURL(), view, activity);
        return true;
    }
}
