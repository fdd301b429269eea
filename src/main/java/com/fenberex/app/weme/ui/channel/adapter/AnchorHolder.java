/*
 * Caches the avatar, name, fan-count and host views of one anchor row.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AnchorHolder {
    ImageView avatarView;
    TextView nameView;
    TextView fansView;
    TextView hostView;
}
