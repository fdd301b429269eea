/*
 * Writes a new IMEI onto the app-wide cached user and persists it with UserDao on a background
 * thread. It then passes the IMEI back to BoundImeiActivity on the UI thread for display.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.domain.login.UserInfo;

class BoundImeiSaveThread extends Thread {

    final BoundImeiActivity activity;
    final String imei;

    BoundImeiSaveThread(BoundImeiActivity activity, String imei) {
        this.activity = activity;
        this.imei = imei;
    }

    @Override
    public void run() {
        UserInfo user = App.getInstance().getUserInfo();
        // This changes the shared App user object in place, so the rest of the app sees the new
        // IMEI as soon as this line runs, before the database update.
        user.imei = imei;
        UserDao dbObj = new UserDao(
                activity);
        dbObj.updateUser(user);
        // The saved IMEI is then shown: its QR code, or the input form once unbound.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showImei(imei);
            }
        });
    }
}
