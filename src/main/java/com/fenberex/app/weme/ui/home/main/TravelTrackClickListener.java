/*
 * Opens TravelTrackActivity from the fragment's context when the travel-track view is tapped;
 * bindListeners attaches it to that view.
 */
package com.fenberex.app.weme.ui.home.main;

import android.view.View;
import android.view.View.OnClickListener;

import com.fenberex.app.weme.ui.weme.TravelTrackActivity;
import com.welberix.app.dc.util.ObjectUtils;

class TravelTrackClickListener implements OnClickListener {

	final RankHomeFragment fragment;

	TravelTrackClickListener(RankHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ObjectUtils.startActivity(fragment.context, TravelTrackActivity.class);
	}
}
