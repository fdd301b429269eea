// Stand-in for Baidu Location's com.baidu.location.BDLocation: a location fix.
package com.baidu.location;

public class BDLocation {
	/**
	 * No setters exist, so these stay 0.0 and null.
	 */
	private double latitude;
	private double longitude;
	private String cityCode;
	private String city;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getCity() {
		return city;
	}
}
