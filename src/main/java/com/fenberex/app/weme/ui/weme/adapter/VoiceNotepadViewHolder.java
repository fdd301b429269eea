/*
 * Caches the city name, last time, remark, icon and button views of one voice note row for reuse
 * by VoiceNotepadAdapter.getView.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class VoiceNotepadViewHolder {
    TextView cityNameView;
    TextView lastTimeView;
    ImageView iconView;
    Button actionButton;
    final VoiceNotepadAdapter adapter;
    TextView remarkView;

    VoiceNotepadViewHolder(VoiceNotepadAdapter voiceNotepadAdapter) {
        this.adapter = voiceNotepadAdapter;
    }
}
