/*
 * Forwards each fix the location client delivers straight to LocationCache.handleLocation, which
 * stores it.
 */
package com.fenberex.app.weme.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class LocationReceiver implements  BDLocationListener {
    final LocationCache locationCache;

    LocationReceiver(LocationCache locationCache) {
        this.locationCache = locationCache;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        this.locationCache.handleLocation(location);
    }
}
