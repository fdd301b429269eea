/*
 * Forwards share-button taps to the fragment's shareCallback, and does nothing when
 * setShareCallback has not supplied one.
 */
package com.fenberex.app.weme.ui.home.main;

import android.view.View;
import android.view.View.OnClickListener;

class ShareClickListener implements OnClickListener {

	final RankHomeFragment fragment;

	ShareClickListener(RankHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.shareCallback != null) {
			fragment.shareCallback.onShare();
		}
	}
}
