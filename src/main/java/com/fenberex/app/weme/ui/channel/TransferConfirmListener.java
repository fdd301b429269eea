/*
 * Confirm button of the member-transfer dialog. When the member at position - 1 has both an
 * account ID and a nickname, it returns them with the channel number as result 0 and closes
 * ChannelMemberActivity. Otherwise it shows a toast that the member is unsuitable, and the dialog
 * stays open.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;

class TransferConfirmListener implements DialogInterface.OnClickListener {
	
	final MemberItemClickListener owner;
	final int position;
	
	TransferConfirmListener(MemberItemClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!ObjectUtils.isEmpty(owner.activity.members.get(position - 1).accountID) && !ObjectUtils.isEmpty(owner.activity.members.get(position - 1).nickname)) {
			Intent intent = new Intent(owner.activity, GroupChannelDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("receiverAccountID", owner.activity.members.get(position - 1).accountID);
			// The channel number is read from a static field on ChannelMemberActivity, not from
			// the member row.
			bundle.putString("channelNumber", ChannelMemberActivity.channelNumber);
			bundle.putString("receiverAccountNickName", owner.activity.members.get(position - 1).nickname);
			intent.putExtras(bundle);
			owner.activity.setResult(0, intent);
			owner.activity.finish();
			dialog.dismiss();
		} else {
			ToastUtils.showShort(owner.activity.getApplicationContext(), "主人，这个家伙不太靠谱，换个伙伴吧");
		}
	}
	
}
