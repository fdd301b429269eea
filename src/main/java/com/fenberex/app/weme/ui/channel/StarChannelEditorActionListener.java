/*
 * Editor action handler for the search field that hides the soft keyboard and runs the activity's
 * search on the Go action.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Hides the keyboard and starts the search when the IME action is pressed.
 */
class StarChannelEditorActionListener implements TextView.OnEditorActionListener{
	
	final StarChannelActivity activity;
	
	StarChannelEditorActionListener(StarChannelActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only IME_ACTION_GO starts a search, so the field's IME options must request Go for this
		// to fire.
		if(actionId == EditorInfo.IME_ACTION_GO){
			
			InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if(imm.isActive()){
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			}
			
			activity.search();
			// Returning true consumes the Go action; any other action returns false so default
			// handling still applies.
			return true;
			
		}
		
		
		return false;
	}

}
