/*
 * Saves the function-set message list for the current account on a background thread, started by
 * FunctionSetCallback after a non-empty list loads. The DAO is built from the callback's activity.
 */
package com.fenberex.app.weme.ui.weme;

import java.util.List;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.weme.FunctionSetMsgDao;

class ListSyncThread extends Thread {

	final FunctionSetCallback callback;
	
	final List list;
	
	ListSyncThread(FunctionSetCallback callback, List list) {
		
		this.callback = callback;
		this.list = list;
	}
	
	@Override
	public void run() {
		super.run();
		
		FunctionSetMsgDao dao = new FunctionSetMsgDao(callback.activity);
		dao.saveFunctionSetMsgs(list, App.getInstance().getUserInfo().accountID);
	}
}
