/*
 * Writes one contract detail to the local database on a background thread, started by
 * ContractDetailCallback after the detail is shown. It looks up a cached record by the current
 * user's account ID, inserts the info when none exists, and otherwise updates the existing record.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.weme.ContractDetailDao;
import com.fenberex.app.weme.domain.weme.ContractDetailInfo;

class ContractSaveThread extends Thread {

	final ContractDetailCallback callback;
	
	final ContractDetailInfo info;
	
	ContractSaveThread(ContractDetailCallback callback, ContractDetailInfo info) {
		this.callback = callback;
		this.info = info;
	}
	
	@Override
	public void run() {
		super.run();
		
		ContractDetailDao dao = new ContractDetailDao(callback.activity);
		
		ContractDetailInfo cachedInfo = dao.getContractDetail(
				App.getInstance().getUserInfo().accountID);
		if(cachedInfo == null) {
			
			dao.saveContractDetail(info);
		}
		else {
			
			dao.updateContractDetail(info);
		}
	}
}
