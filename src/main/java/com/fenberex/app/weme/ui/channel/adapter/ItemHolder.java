/*
 * Holds the title, subtitle, time and avatar views of one row, plus the RecordsMenuAdapter it was
 * built with.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
    TextView titleView;
    TextView subtitleView;
    TextView timeView;
    ImageView avatar;
    final RecordsMenuAdapter adapter;

    ItemHolder(RecordsMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
