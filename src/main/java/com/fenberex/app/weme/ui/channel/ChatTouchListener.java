/*
 * Hides the soft keyboard whenever the chat view is touched, and returns false so the touch still
 * reaches the view's own handling, such as scrolling.
 */
package com.fenberex.app.weme.ui.channel;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {
	
	final ChatActivity activity;
	
	ChatTouchListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.hideKeyboard();
		return false;
	}
	
}
