/*
 * Saves a fetched travel list through TravelDao on a separate thread, under the current account
 * ID. ZuJiTravelCallback starts it, and its activity serves as the dao's context.
 */
package com.fenberex.app.weme.ui.rank;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.weme.TravelDao;

import java.util.List;

/**
 * 存储行程的子线程
 * 
 *
 */
class TravelSaveThread extends Thread {

	final ZuJiTravelCallback owner;
	final List travelList;
	
	TravelSaveThread(ZuJiTravelCallback owner, List travelList) {
		super();
		this.owner = owner;
		this.travelList = travelList;
	}

	@Override
	public void run() {
		super.run();
		TravelDao dao = new TravelDao(owner.activity);
		dao.saveTravels(travelList, App.getInstance().getUserInfo().accountID);
	}

}
