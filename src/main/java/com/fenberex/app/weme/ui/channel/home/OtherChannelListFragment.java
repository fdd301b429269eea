/*
 * Reuses the anchor-channel list screen's view, tap handling and callback, and swaps only the
 * request so the list shows channels the signed-in user follows.
 */
package com.fenberex.app.weme.ui.channel.home;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;

/**
 * 我的频道“其他频道”页：用户关注的主播频道
 */
public class OtherChannelListFragment extends ThirdModelChannelFragment {

	@Override
	public void loadData() {
		WeMeApi.getUserFollowListMicroChannel(context, App.getInstance().getUserInfo().accountID, "1", "20",
				new AnchorListCallback());
	}
}
