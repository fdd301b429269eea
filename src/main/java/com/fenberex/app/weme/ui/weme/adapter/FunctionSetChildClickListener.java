/*
 * Toggles one subscription item between "1" and "0" when its check icon is tapped. The icon is
 * swapped at once, then setGroups is called so counts, group flags and the activity's list are
 * refreshed and the list redraws.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.view.View;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.weme.FuncitionSetMsgInfo;
import com.fenberex.app.weme.ui.weme.FunctionSetActivity;
import com.welberix.app.dc.util.LogUtils;

class FunctionSetChildClickListener implements android.view.View.OnClickListener {
	final FunctionSetAdapter adapter;
    final FuncitionSetMsgInfo msgInfo;
    final FunctionSetChildHolder holder;

    FunctionSetChildClickListener(FunctionSetAdapter functionSetAdapterl, FuncitionSetMsgInfo msgInfo,
    		FunctionSetChildHolder holder) {
        adapter = functionSetAdapterl;
        this.msgInfo = msgInfo;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
    	String select = msgInfo.getSelected();	
    	// A value other than "1" or "0" matches neither branch, so the tap then changes nothing.
    	if("1".equals(select)){
    		// Setting the icon directly gives immediate feedback; the redraw from setGroups later
    		// rebinds it from the new value.
    		holder.checkView.setImageDrawable(adapter.context.getResources()
    				.getDrawable(R.drawable.message_no_selected));
    		msgInfo.setSelected("0");
    		// Only the deselect branch logs the item, through LogUtils.log.
    		LogUtils.log(msgInfo.toString());
    		((FunctionSetActivity)adapter.context).groups = adapter.groups;
    		// Passing the adapter's own list back runs the recompute, activity sync and redraw
    		// without swapping data.
    		adapter.setGroups(adapter.groups);
    	}
    	else if("0".equals(select)){
    		holder.checkView.setImageDrawable(adapter.context.getResources()
    				.getDrawable(R.drawable.message_selected));
    		msgInfo.setSelected("1");
    		((FunctionSetActivity)adapter.context).groups = adapter.groups;
    		adapter.setGroups(adapter.groups);
    	}
    }
}
