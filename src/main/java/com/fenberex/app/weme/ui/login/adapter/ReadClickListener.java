/*
 * Click handler for a right-side, type 2 message row. It toggles playback through VoicePlayer on
 * the right play button, then marks the message as no longer new. It then removes the message
 * through the adapter's DAO and re-sorts and redraws the adapter's current list.
 */
package com.fenberex.app.weme.ui.login.adapter;

import android.view.View;

import com.fenberex.app.weme.domain.login.FamilyMessageInfo;
import com.fenberex.app.weme.ui.login.utils.VoicePlayer;

class ReadClickListener implements View.OnClickListener {

    final FamilyMessageInfo message;
    final MessageViewHolder holder;
    final FamilyMessageAdapter adapter;

    ReadClickListener(FamilyMessageAdapter adapter, FamilyMessageInfo message, MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // 开启播放
        VoicePlayer.togglePlayback(message.getMediaUrl(), holder.rightPlayButton, false);

        // The flag is cleared before setMessages, so the redrawn row hides the unplayed icon.
        message.setNewMessage(0);
        // 处理此未读记录对象并刷新列表
        adapter.dao.removeMessage(message);
        // Passing the adapter's own list re-sorts it in place and calls notifyDataSetChanged; the
        // message itself stays in that in-memory list.
        adapter.setMessages(adapter.messages);
    }
}
