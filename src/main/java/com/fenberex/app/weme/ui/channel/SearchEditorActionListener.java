/*
 * On the keyboard's Go action, hides the soft keyboard if it is active and asks
 * GroupChannelActivity to show filtered groups. Returning true marks the action as handled. Any
 * other action returns false, so the default handling still runs.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener
{
    final GroupChannelActivity activity;

    SearchEditorActionListener(GroupChannelActivity activ)
    {
        activity = activ;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        boolean flag = false;

        if (actionId == EditorInfo.IME_ACTION_GO)
        {
            InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive())
            {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            activity.showFilteredGroups();

            flag = true;
        }

        return flag;
    }
}
