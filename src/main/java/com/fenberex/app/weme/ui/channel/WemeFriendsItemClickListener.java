/*
 * Item click handler for the friend list that passes the clicked friend to ChatActivity as a
 * Serializable "friend" extra.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenberex.app.weme.domain.channel.WemeFriendListInfo;
import com.welberix.app.dc.util.CommonUtils;

/**
 * Opens the chat with the clicked friend.
 */
class WemeFriendsItemClickListener implements AdapterView.OnItemClickListener{
	
	final WemeFriendsActivity activity;
	
	WemeFriendsItemClickListener(WemeFriendsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position 0 is the list header
		if (null != activity.friends && position > 0) {
			// Position 1 reads friends entry 0. Clicks at position 0, clicks made before the
			// friends list is loaded and null entries all do nothing.
			WemeFriendListInfo friend = activity.friends.get(position-1);
			if(!CommonUtils.isNull(friend)){
				Intent intent = new Intent(activity, ChatActivity.class);
				Bundle bundle = new Bundle();
				// The whole record travels in the Bundle, so WemeFriendListInfo must stay
				// Serializable.
				bundle.putSerializable("friend", friend);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}
		}
		
	}

}
