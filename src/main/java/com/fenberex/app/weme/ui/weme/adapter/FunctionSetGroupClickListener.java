/*
 * Toggles a whole group based on its current selected flag. Every child is set to "0" when the
 * group was selected and to "1" otherwise, then setGroups recomputes the counts and redraws.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.view.View;

import com.fenberex.app.weme.domain.weme.FuncitionSetMsgInfo;

import java.util.List;

class FunctionSetGroupClickListener implements android.view.View.OnClickListener {
	final FunctionSetAdapter adapter;
    final int groupPosition;

    FunctionSetGroupClickListener(FunctionSetAdapter functionSetAdapter, int groupPosition) {
        adapter = functionSetAdapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View view) {
    	// Reads the live flag at click time, as recomputeSelection last left it.
    	boolean select = adapter.groups.get(groupPosition).isSelected();
    	if(select){
    		adapter.groups.get(groupPosition).setSelected(false);
    		List<FuncitionSetMsgInfo> msgInfos = adapter.groups.get(groupPosition).getSubscribeMsgInfos();
    		for(FuncitionSetMsgInfo msg : msgInfos){
    			msg.setSelected("0");
    		}
    	}
    	else {
    		adapter.groups.get(groupPosition).setSelected(true);
    		List<FuncitionSetMsgInfo> msgInfos = adapter.groups.get(groupPosition).getSubscribeMsgInfos();
    		for(FuncitionSetMsgInfo msg : msgInfos){
    			msg.setSelected("1");
    		}
		}
    	// setGroups recomputes the group flag from the children, so the flag ends up matching the
    	// values just written, even for an empty group.
    	adapter.setGroups(adapter.groups);
    }
}
