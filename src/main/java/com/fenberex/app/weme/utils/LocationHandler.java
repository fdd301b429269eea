/*
 * Maps the message codes LocationCache sends to its start and stop methods: codes 0 and 1 start
 * the location client, codes 2 and 3 stop it, and any other code does nothing.
 */
package com.fenberex.app.weme.utils;

import android.os.Handler;
import android.os.Message;

class LocationHandler extends Handler {
    final LocationCache locationCache;

    LocationHandler(LocationCache locationCache) {
        this.locationCache = locationCache;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            locationCache.startLocation();
        } else if (msg.what == 2) {
            locationCache.stopLocation();
        } else if (msg.what == 3) {
            locationCache.stopLocation();
        } else if (msg.what == 0) {
            locationCache.startLocation();
        }
    }
    
}
