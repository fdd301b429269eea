/*
 * Relays two broadcast actions to the channel home fragment it was built with. The group-channel
 * action switches the mode layouts and re-requests the group list, and the bind-view action binds
 * a chosen key channel. The fragment registers it in onCreate and unregisters it in onDestroy.
 */
package com.fenberex.app.weme.ui.channel.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenberex.app.weme.domain.channel.GroupListInfo;

class ChannelActionReceiver extends BroadcastReceiver {

	final ChannelHomeFragment fragment;

	ChannelActionReceiver(ChannelHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action != null) {
			if (action.equals(ChannelHomeFragment.actionGroupChannel)) {
				fragment.updateThirdModelViews();
				fragment.loadUserKeys();
			} else if (action.equals(ChannelHomeFragment.actionBindView)) {
				// The bind-view action name is also the extra key for the type string, and the
				// GroupListInfo is read under its class's simple name. Binding happens only when
				// both extras are present.
				String type = intent.getStringExtra(ChannelHomeFragment.actionBindView);
				if (!TextUtils.isEmpty(type)) {
					GroupListInfo groupInfo = (GroupListInfo) intent.getSerializableExtra(GroupListInfo.class.getSimpleName());
					if (groupInfo != null) {
						fragment.bindKeyChannel(type, groupInfo);
					}
				}
			}
		}
	}
}
