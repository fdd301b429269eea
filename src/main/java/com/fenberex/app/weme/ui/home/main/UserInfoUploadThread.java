/*
 * Saves a profile to the local detail table on its own thread, first stamping it with the
 * logged-in account ID. The DAO is built from the fragment's activity, reached through the
 * handler's owner.
 */
package com.fenberex.app.weme.ui.home.main;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;

class UserInfoUploadThread extends Thread {
	final ContactResponseHandler handler;
	final MyDetailInfo detail;

	UserInfoUploadThread(ContactResponseHandler handler, MyDetailInfo detail) {
		this.handler = handler;
		this.detail = detail;
	}

	@Override
	public void run() {
		MyDetailDao myDetailDao = new MyDetailDao(handler.owner.getActivity());
		detail.accountID = App.getInstance().getUserInfo()
				.accountID;
		myDetailDao.saveOrUpdateMyDetail(detail);
	}
}
