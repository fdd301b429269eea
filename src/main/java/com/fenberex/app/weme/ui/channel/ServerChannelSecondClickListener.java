/*
 * Responds to a click on the main server-channel screen by showing the reset-key dialog from
 * ComplaintKeyDialogs; it changes no state itself.
 */
package com.fenberex.app.weme.ui.channel;

import android.view.View;

import com.fenberex.app.weme.ui.channel.dialog.ComplaintKeyDialogs;

class ServerChannelSecondClickListener implements View.OnClickListener {

    final ServerChannelMainActivity activity;

    ServerChannelSecondClickListener(ServerChannelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ComplaintKeyDialogs.showResetKeyDialog(activity);
    }
}
