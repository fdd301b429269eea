/*
 * Responds to a click on the main server-channel screen by showing the bound-notice dialog from
 * ComplaintKeyDialogs; it changes no state.
 */
package com.fenberex.app.weme.ui.channel;

import android.view.View;

import com.fenberex.app.weme.ui.channel.dialog.ComplaintKeyDialogs;

class ServerChannelFirstClickListener implements View.OnClickListener {

    final ServerChannelMainActivity activity;

    ServerChannelFirstClickListener(ServerChannelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ComplaintKeyDialogs.showBoundNotice(activity);
    }
}
