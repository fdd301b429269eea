/*
 * Handles a click on one OptionListAdapter row and picks the action by row position. Position 0
 * opens ApplyOnLineActivity with FROM set to FAMILY, 1 opens LoginActivity, and any other position
 * does nothing. Both actions finish the adapter's context, which must be a FamilyActivity or the
 * cast throws ClassCastException.
 */
package com.fenberex.app.weme.ui.login.adapter;

import android.content.Intent;
import android.view.View;

import com.fenberex.app.weme.ui.login.activity.ApplyOnLineActivity;
import com.fenberex.app.weme.ui.login.activity.FamilyActivity;
import com.fenberex.app.weme.ui.login.activity.LoginActivity;

class OptionClickListener implements View.OnClickListener {

    final int position;
    final OptionListAdapter adapter;

    OptionClickListener(OptionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only the position is checked, not the item, so the order of rows in the list decides
        // which screen opens.
        switch (position) {
        // 申请连线
        case 0:
            adapter.context.startActivity(new Intent(adapter.context, ApplyOnLineActivity.class).putExtra("FROM", "FAMILY"));
            ((FamilyActivity) adapter.context).finish();
            break;
        // 登录
        case 1:
            ((FamilyActivity) adapter.context).finish();
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
            break;
        }
    }
}
