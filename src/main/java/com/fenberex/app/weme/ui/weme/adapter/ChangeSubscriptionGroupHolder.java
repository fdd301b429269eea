/*
 * Caches the name, count, arrow and select-all views of one group header row, for reuse by
 * ChangeSubscriptionNewsAdapter.getGroupView.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChangeSubscriptionGroupHolder {
    TextView groupNameView, countView;
    ImageView arrowView, checkView;
	final ChangeSubscriptionNewsAdapter adapter;

    ChangeSubscriptionGroupHolder(ChangeSubscriptionNewsAdapter changeSubscriptionNewsAdapter) {
        adapter = changeSubscriptionNewsAdapter;
    }
}
