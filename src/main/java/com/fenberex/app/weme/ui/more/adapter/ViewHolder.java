/*
 * Per-row cache of the three child views of a list_item_show_app row, filled once when the row is
 * inflated and attached to the row as its tag.
 */
package com.fenberex.app.weme.ui.more.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    final AppInfoAdapter adapter;
    TextView descriptionView;
    TextView titleView;
    ImageView iconView;

    ViewHolder(AppInfoAdapter adapter) {
        this.adapter = adapter;
    }
}
