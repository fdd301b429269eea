/*
 * Writes the latitude and longitude of each fix the location manager reports into the GpsInfo held
 * by App. The provider and status callbacks do nothing, so disabling a provider leaves the last
 * coordinates in place.
 */
package com.fenberex.app.weme.application;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.welberix.app.dc.domain.GpsInfo;

/**
 * Keeps app.gpsInfo on the latest fix that the location manager reports.
 */
class AppLocationListener implements LocationListener {
	final App app;

	AppLocationListener(App app) {
		this.app = app;
	}

	@Override
	public void onLocationChanged(Location location) {
		GpsInfo gpsInfo = app.getGpsInfo();
		gpsInfo.setLat(location.getLatitude());
		gpsInfo.setLon(location.getLongitude());
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
