/*
 * Caches the avatar and name views of one account row and keeps a reference to its
 * MyAccountAdapter.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MyAccountViewHolder {
    ImageView avatarView;
    TextView nameView;
    final MyAccountAdapter adapter;

    MyAccountViewHolder(MyAccountAdapter myAccountAdapter) {
        this.adapter = myAccountAdapter;
    }
}
