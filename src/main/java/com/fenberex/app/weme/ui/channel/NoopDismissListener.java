/*
 * Dialog button handler for GroupChannelDetailActivity that only dismisses the dialog. The stored
 * activity reference is never read.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;

class NoopDismissListener implements DialogInterface.OnClickListener
{
    final GroupChannelDetailActivity activity;
    
    NoopDismissListener(GroupChannelDetailActivity activ)
    {
        activity = activ;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
