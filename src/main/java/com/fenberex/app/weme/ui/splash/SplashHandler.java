/*
 * Main-thread handler for the splash screen: a message whose what is 0 makes the activity decide
 * where to launch, and other codes are ignored.
 */
package com.fenberex.app.weme.ui.splash;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.decideLaunch();
                break;
        }
    }
}
