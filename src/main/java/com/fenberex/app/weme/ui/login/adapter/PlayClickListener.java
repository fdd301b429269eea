/*
 * Click handler for a left-side, type 1 message row. It toggles playback of the message's media
 * URL through VoicePlayer, passing the row's left play button and true.
 */
package com.fenberex.app.weme.ui.login.adapter;

import android.view.View;

import com.fenberex.app.weme.domain.login.FamilyMessageInfo;
import com.fenberex.app.weme.ui.login.utils.VoicePlayer;

class PlayClickListener implements View.OnClickListener {

    final FamilyMessageInfo message;
    /**
     * Holder captured when the row was bound; the same holder is reused if its row view is later
     * recycled for another message.
     */
    final MessageViewHolder holder;
    final FamilyMessageAdapter adapter;

    PlayClickListener(FamilyMessageAdapter adapter, FamilyMessageInfo message, MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // 开启播放
        VoicePlayer.togglePlayback(message.getMediaUrl(), holder.leftPlayButton, true);
    }
}
