/*
 * Holds a position as strings with a city code and name. The constructor's cityCode is stored as
 * gpsMapId, which toString labels cityCode.
 */
package com.fenberex.app.weme.utils;

/**
 * 缓存的定位信息。gpsMapId 为百度地图的城市编号（cityCode）。
 */
public class LocationInfo {
	public String lat;
	public String lon;
	public String gpsMapId;
	public String cityName;

	public LocationInfo(String lat, String lon, String cityCode, String cityName) {
		this.lat = lat;
		this.lon = lon;
		this.gpsMapId = cityCode;
		this.cityName = cityName;
	}

	@Override
	public String toString() {
		return "lat=" + lat + ", lon=" + lon + ", cityCode=" + gpsMapId + ", city=" + cityName;
	}
}
