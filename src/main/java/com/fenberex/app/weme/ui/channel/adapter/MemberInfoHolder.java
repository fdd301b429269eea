package com.fenberex.app.weme.ui.channel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds six row views; the shown code never assigns them.
 */
class MemberInfoHolder {
    TextView nicknameView;
    TextView areaView;
    TextView roleView;
    TextView accountView;
    TextView addFriendView;
    ImageView avatarView;
}
