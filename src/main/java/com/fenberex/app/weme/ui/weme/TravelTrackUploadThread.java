/*
 * Saves a list of travel records to the local database under the current account ID, on a
 * background thread. The callback's activity serves as the DAO context.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.weme.TravelDao;

import java.util.List;

/**
 * 在后台线程中处理旅程列表
 *
 */
class TravelTrackUploadThread extends Thread {

    final TravelTrackCallback callback;
    /**
     * A raw List handed straight to TravelDao.saveTravels. TravelTrackCallback passes the parsed
     * List of TravelInfo.
     */
    final List tracks;

    TravelTrackUploadThread(TravelTrackCallback callback, List tracks) {
        this.callback = callback;
        this.tracks = tracks;
    }

    @Override
    public void run() {
        super.run();
        TravelDao sync = new TravelDao(
                callback.activity);
        sync.saveTravels(tracks, App.getInstance().getUserInfo().accountID);
    }
}
