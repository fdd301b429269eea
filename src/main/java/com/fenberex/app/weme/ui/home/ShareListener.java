/*
 * Forwards the rank page's share callback to HomeActivity.share; HomeActivity.initFragments sets
 * it on RankHomeFragment.
 */
package com.fenberex.app.weme.ui.home;

import com.fenberex.app.weme.ui.home.main.ShareCallback;

class ShareListener implements ShareCallback {
	final HomeActivity activity;

	ShareListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShare() {
		activity.share();
	}
}
