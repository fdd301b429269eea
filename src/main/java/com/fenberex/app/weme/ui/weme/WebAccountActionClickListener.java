/*
 * Opens the share menu for the activity's current account by passing the tapped view and
 * activity.account to ShareHelper.showShareMenu.
 */
package com.fenberex.app.weme.ui.weme;

import android.view.View;

import com.fenberex.app.weme.utils.ShareHelper;

class WebAccountActionClickListener implements
        View.OnClickListener {

    final WebAccountActivity activity;

    WebAccountActionClickListener(WebAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShareHelper.showShareMenu(activity, view, activity.account);
    }
}
