/*
 * Cancel-button handler for the input dialog built by ChannelNameDialogListener; it only dismisses
 * the dialog. The parent reference is never read.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;

class ChannelNameCancelListener implements DialogInterface.OnClickListener
{
    final ChannelNameDialogListener parent;
    
    ChannelNameCancelListener(ChannelNameDialogListener father)
    {
        parent = father;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
