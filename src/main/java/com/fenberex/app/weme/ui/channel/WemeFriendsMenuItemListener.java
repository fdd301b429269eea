/*
 * Swipe menu handler for the friend list. Index 0 sends WeMeApi.removeUserFriend for the row's
 * account with a FriendListCallback of type 2; index 1 opens ReportActivity with that account ID
 * under "friendsAccountID". Both skip an empty list or an empty account ID.
 */
package com.fenberex.app.weme.ui.channel;

import android.os.Bundle;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.api.WeMeApi;
import com.welberix.app.dc.util.CommonUtils;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

/**
 * Handles the swipe menu: index 0 removes the friend, index 1 opens the report screen.
 */
class WemeFriendsMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener{
	
	final WemeFriendsActivity activity;
	
	WemeFriendsMenuItemListener(WemeFriendsActivity activity){
		this.activity = activity;
	}
	
	
	
	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		activity.friendTotal = position;
		switch (index) {
		case 0:
			if (!CommonUtils.isEmptyList(activity.friends)) {
				// Unlike the item click listener, position here indexes friends directly, with no
				// offset of one.
				if (!CommonUtils.isEmpty(activity.friends.get(position).accountID)) {
					FriendListCallback callback = new FriendListCallback(
							activity, 2);
					WeMeApi.removeUserFriend(activity, App.getInstance().getUserInfo().accountID, 
							activity.friends.get(position).accountID, callback);
				}
			}
			break;
		case 1:
			if (!CommonUtils.isEmptyList(activity.friends)) {
				if (!CommonUtils.isEmpty(activity.friends.get(position).accountID)) {
					Bundle bundle = new Bundle();
					bundle.putString("friendsAccountID", activity.friends.get(position).accountID);
					CommonUtils.startActivityWithBundle(activity, ReportActivity.class, bundle);
					
				}
			}
			
			break;

		default:
			break;
		}
		// In the swipe menu library, returning false closes the menu after the click.
		return false;
	}

}
