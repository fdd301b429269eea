/*
 * Click handler that passes every click to GetDepositActivity.goToHistory, whichever view was
 * clicked.
 */
package com.fenberex.app.weme.ui.weme;

import android.view.View;

class GetDepositClickListener implements View.OnClickListener{
	final GetDepositActivity activity;

	GetDepositClickListener(GetDepositActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.goToHistory();
		
	}

}
