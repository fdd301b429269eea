/*
 * On a tap of a row button, hands the tapped note's file URL, the button, the context and the row
 * view to AudioPlayer.toggleButtonPlayback.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.view.View;
import android.widget.Button;

import com.fenberex.app.weme.domain.weme.VoiceNotepadInfo;
import com.fenberex.app.weme.ui.weme.util.AudioPlayer;

class VoiceNotepadPlayListener implements View.OnClickListener {
	final VoiceNotepadAdapter adapter;
    final int position;
    final View itemView;

    VoiceNotepadPlayListener(VoiceNotepadAdapter adapter, int position,View itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Looks the note up at click time, so after replaceNotes the note now at that position is
        // used.
        VoiceNotepadInfo voiceNotepadInfo = adapter.notepadList.get(position);
        AudioPlayer.toggleButtonPlayback(voiceNotepadInfo.getFileURL(), (Button)v, adapter.context, itemView);
    }
}
