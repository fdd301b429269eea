/*
 * Handles taps in ChannelMemberActivity's member list when choosing who receives the channel.
 * Tapping one's own entry shows a toast that refuses the transfer. Tapping any other member opens
 * a confirmation dialog whose confirm button passes the row position to TransferConfirmListener.
 */
package com.fenberex.app.weme.ui.channel;

import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;
import com.fenberex.app.weme.utils.ToastUtils;

class MemberItemClickListener implements AdapterView.OnItemClickListener {
	
	final ChannelMemberActivity activity;
	
	MemberItemClickListener(ChannelMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows are offset by one from members, so tapping position 1 compares against members
		// index 0.
		if (App.getInstance().getUserInfo().accountID.equals(activity.members.get(position - 1).accountID)) {
			ToastUtils.showShort(activity.getApplicationContext(), "主人，不能转给自己哦");
		}else{
			new CustomDialog.Builder(activity).setTitle("确定要转移给该伙伴？")
			.setPositiveButton("确定", new TransferConfirmListener(this, position))
			.setNegativeButton("取消", new CancelClickListener(this))
			.create().show();
		}
	}

}
