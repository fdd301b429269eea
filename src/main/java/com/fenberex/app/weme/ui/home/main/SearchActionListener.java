/*
 * Turns the keyboard's search action on the channel search box into a search. It hides the soft
 * keyboard, runs host.search with the host's current searchType and reports the event as handled.
 * Any other editor action returns false and is left to default handling.
 */
package com.fenberex.app.weme.ui.home.main;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class SearchActionListener implements OnEditorActionListener {
	final HomeChannelFragment host;
	
	SearchActionListener(HomeChannelFragment host) {
		this.host = host;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean ret = false;
		if(actionId==EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			}
			//点击发送按钮
			host.search(host.searchType);
			ret = true;
		}
		return ret;
	}
}
