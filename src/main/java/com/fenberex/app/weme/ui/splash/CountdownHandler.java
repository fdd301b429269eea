/*
 * Runs the ad countdown one tick per message: while seconds remain it shows the number, decrements
 * it and posts the next tick a second later, and at zero it opens HomeActivity and finishes the
 * activity.
 */
package com.fenberex.app.weme.ui.splash;

import android.os.Handler;
import android.os.Message;

import com.welberix.app.dc.util.ObjectUtils;
import com.fenberex.app.weme.ui.home.HomeActivity;

class CountdownHandler extends Handler {

    final AdvertiseActivity activity;

    CountdownHandler(AdvertiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        if (activity.countdownSeconds > 0) {

            // For example, starting at 3 shows 3, 2 and 1 a second apart, and the fourth tick goes
            // home.
            activity.countdownText.setText("" + activity.countdownSeconds);

            activity.countdownSeconds--;

            activity.countdownHandler.sendMessageDelayed(
                    activity.countdownHandler.obtainMessage(0), 1000);
        } else {
            ObjectUtils.jump(activity, HomeActivity.class);
            activity.finish();
            return;
        }
    }
}
