/*
 * On click, sends FunctionSetActivity's current selection to the server for the logged-in account.
 * It uses a mode 1 FunctionSetCallback, so the reply is shown as a save confirmation.
 */
package com.fenberex.app.weme.ui.weme;

import android.view.View;

import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;

/**
 * 功能设置点击监听
 */
class FunctionSetClickListener implements View.OnClickListener {

	final FunctionSetActivity activity;
	
	FunctionSetClickListener(FunctionSetActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		FunctionSetCallback callback = new FunctionSetCallback(activity, 1);
		AccountApi.setSubscribeMsg(activity, App.getInstance().getUserInfo().accountID, 
				activity.buildSelectionParam(), callback);
	}
}
