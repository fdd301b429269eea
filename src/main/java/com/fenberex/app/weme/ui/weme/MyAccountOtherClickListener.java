/*
 * A second MyAccountActivity click handler with the same behaviour: it only shows a
 * not-yet-available toast and ignores the clicked view.
 */
package com.fenberex.app.weme.ui.weme;

import android.view.View;

class MyAccountOtherClickListener implements View.OnClickListener{
	final MyAccountActivity activity;
	MyAccountOtherClickListener(MyAccountActivity activity){
		this.activity = activity;		
	}
	@Override
	public void onClick(View v) {
		activity.showToast("主人，暂未开放哦");
	}

}
