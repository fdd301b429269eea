/*
 * Handles a tap on a group's select-all icon. It flips the group's chosen flag and sets every
 * child's isSub string to match it. It then asks the adapter to push the shared data to the
 * activity and redraw.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.view.View;

class ChangeSubscriptionGroupClickListener implements android.view.View.OnClickListener {
    final ChangeSubscriptionNewsAdapter adapter;
    final int groupPosition;
    /**
     * Chosen flag captured when the row was bound. onClick flips from this snapshot, not from the
     * current list state, and the redraw after the click rebinds a fresh one.
     */
    final Boolean selectedFlag;

    ChangeSubscriptionGroupClickListener(ChangeSubscriptionNewsAdapter changeSubscriptionNewsAdapter, 
    		int groupPostion, Boolean selectedFlag) {
        adapter = changeSubscriptionNewsAdapter;
        this.groupPosition = groupPostion;
        this.selectedFlag = selectedFlag;
    }

    public void onClick(View view) {
        int count = 0;
        // An empty group runs neither loop and only has its flag flipped.
        count = adapter.groupInfo.getRESULT().get(groupPosition).size();
        if (selectedFlag) {
            adapter.groupInfo.getIsChose().set(groupPosition, false);
            for (int i = 0; i < count; i++) {
            	adapter.groupInfo.getRESULT().get(groupPosition).get(i).setIsSub("false");
            }
        }
        else {
            adapter.groupInfo.getIsChose().set(groupPosition, true);
            for (int i = 0; i < count; i++) {
            	adapter.groupInfo.getRESULT().get(groupPosition).get(i).setIsSub("true");
            }
        }
        // 推送并更新页面的数据
        adapter.pushGroupToActivity();
    }
}
