/*
 * Timer task that sets up the Umeng update agent: defaults first, then update checks enabled on
 * any network and full rather than delta packages. It then registers an UpdateListener to receive
 * the result.
 */
package com.fenberex.app.weme.ui.splash;

import com.umeng.update.UmengUpdateAgent;

import java.util.TimerTask;

class UpdateCheckTask extends TimerTask {
    final SplashActivity activity;

    UpdateCheckTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UmengUpdateAgent.setDefault();
        UmengUpdateAgent.setUpdateCheckConfig(true);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setDeltaUpdate(false);

        // The listener keeps this task so it can reach the splash activity.
        UmengUpdateAgent.setUpdateListener(new UpdateListener(this));
    }
}
