/*
 * Keeps one friend row's views so rebinding skips lookups, plus a back-reference to its
 * FriendListAdapter.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FriendViewHolder {
    TextView areaView;
    TextView nickNameView;
    ImageView avatarView;
    ImageView genderIcon;
    final FriendListAdapter adapter;

    FriendViewHolder(FriendListAdapter adapter) {
        this.adapter = adapter;
    }
}
