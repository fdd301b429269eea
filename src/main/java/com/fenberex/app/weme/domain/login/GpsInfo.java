/*
 * Mutable location snapshot holding coordinates, motion data, provider, and administrative names
 * and codes, filled by one of two constructors.
 */
package com.fenberex.app.weme.domain.login;

import java.io.Serializable;

public class GpsInfo implements Serializable
{
	public long time;
	public double lon;
	public double lat;
	public int bearing;
	public int speed;
	public int altitude;
	public String provider;
	public String cityName;
	public String cityCode;
	public String countyName;
	public String countyCode;	
	public String provinceName;
	public String provinceCode;	
	
	public String formatAddress;

	public GpsInfo()
	{
		super();
	}
	
	/**
	 * Fills only position, motion and provider; the city, county, province and address fields stay
	 * null.
	 */
	public GpsInfo(long time, double lon, double lat, int bearing, int speed,
			int altitude, String provider) {
		super();
		this.time = time;
		this.lon = lon;
		this.lat = lat;
		this.bearing = bearing;
		this.speed = speed;
		this.altitude = altitude;
		this.provider = provider;
	}

	/**
	 * Takes lat before lon, the reverse of the seven-argument constructor. It leaves time, motion,
	 * provider and every code field at their defaults.
	 */
	public GpsInfo(double lat, double lon, String cityName, String provinceName, String countyName) {
		super();
		this.lat = lat;
		this.lon = lon;
		this.cityName = cityName;
		this.provinceName = provinceName;
		this.countyName = countyName;
		
	}
	
	/**
	 * Prints every field, listing province before county rather than in declaration order.
	 */
	@Override
	public String toString()
	{
		return "GpsInfo [time=" + time + ", lon=" + lon + ", lat=" + lat
				+ ", bearing=" + bearing + ", speed=" + speed + ", altitude="
				+ altitude + ", provider=" + provider + ", cityName="
				+ cityName + ", cityCode=" + cityCode + ", provinceName="
				+ provinceName + ", provinceCode=" + provinceCode
				+ ", countyName=" + countyName + ", countyCode=" + countyCode
				+ ", formatAddress=" + formatAddress + "]";
	}
}
