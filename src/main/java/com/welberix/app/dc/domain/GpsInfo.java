/*
 * Mutable latitude and longitude pair of doubles, both 0.0 until set.
 */
package com.welberix.app.dc.domain;

/**
 * Description 当前位置（纬度、经度）
 * 
 */
public class GpsInfo {
	private double lat;
	private double lon;

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}
}
