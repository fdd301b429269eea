/*
 * Caches the title and check views of one child row, so ChangeSubscriptionNewsAdapter.getChildView
 * can rebind a recycled row without looking them up again.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChangeSubscriptionChildHolder {
	final ChangeSubscriptionNewsAdapter adapter;
    TextView titleView;
    ImageView checkView;

    ChangeSubscriptionChildHolder(ChangeSubscriptionNewsAdapter changeSubscriptionNewsAdapter) {
        adapter = changeSubscriptionNewsAdapter;
    }
}
