/*
 * Plain container of text and image view references for a member row, with no constructor or logic
 * of its own.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the row views of AnchorListAdapter.
 */
class MemberInfoHolder {
    TextView nicknameView;
    TextView areaView;
    TextView roleView;
    TextView genderView;
    ImageView muteIconView;
    TextView accountView;
    TextView addFriendView;
    ImageView avatarView;
}
