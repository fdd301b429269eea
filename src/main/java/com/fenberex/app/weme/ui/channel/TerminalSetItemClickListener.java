/*
 * Reacts to a tap on a group row in WemeTerminalSetActivity. With no intent extras it opens the
 * group's detail screen. When the screen was opened with a "set" extra, it asks the server to bind
 * that group to the + key (set 1, action "4") or the ++ key (set 2, action "5"), with
 * TerminalSetCallback handling the reply.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.welberix.app.dc.util.ObjectUtils;

class TerminalSetItemClickListener implements AdapterView.OnItemClickListener {
	
	final WemeTerminalSetActivity activity;
	
	TerminalSetItemClickListener(WemeTerminalSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows are offset by one, so tapping position 1 selects groupList index 0.
		if (!ObjectUtils.isEmpty(activity.groupList) && !ObjectUtils.isEmpty(activity.groupList.get(position - 1))) {
			activity.selectedGroup = activity.groupList.get(position - 1);
		}
		if (activity.getIntent().getExtras() == null){
			Intent intent = new Intent(activity, GroupChannelDetailActivity.class);
			intent.putExtra("flag", "2");
			intent.putExtra("channelNumber", activity.groupList.get(position - 1).number);
			activity.startActivity(intent);
		}else{
			// Integer.parseInt throws on a missing or non-numeric "set"; values other than 1 and 2
			// send no request.
			activity.setType = Integer.parseInt(activity.getIntent().getExtras().getString("set"));
			if (activity.setType == 1) {
				TerminalSetCallback callback = new TerminalSetCallback(activity, 2);
				WeMeApi.setOnlyOneUserkeyInfo(activity, App.getInstance().getUserInfo().accountID, "10", "4", activity.groupList.get(position - 1).number, callback);
				
			}else if (activity.setType == 2) {
				TerminalSetCallback callback = new TerminalSetCallback(activity, 3);
				WeMeApi.setOnlyOneUserkeyInfo(activity, App.getInstance().getUserInfo().accountID, "10", "5", activity.groupList.get(position - 1).number, callback);
			}
		}
	}
	
}
