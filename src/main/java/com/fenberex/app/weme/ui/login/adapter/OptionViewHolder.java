/*
 * Caches the title and icon views of one OptionListAdapter row between recycles.
 */
package com.fenberex.app.weme.ui.login.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OptionViewHolder {
    TextView titleText;
    ImageView iconView;
}
