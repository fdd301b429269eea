/*
 * Receives group-collapse events from the news list. Its handler takes no action, so collapsing
 * only changes the list's own display.
 */
package com.fenberex.app.weme.ui.weme;

import android.widget.ExpandableListView;

/**
 * 订阅资讯折叠监听事件
 *
 */
class SubscriptionNewsCollapseListener
        implements ExpandableListView.OnGroupCollapseListener {

    final SubscriptionNewsActivity activity;

    SubscriptionNewsCollapseListener(SubscriptionNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {

    }
}
