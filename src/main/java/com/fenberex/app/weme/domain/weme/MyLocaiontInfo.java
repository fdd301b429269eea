/*
 * Plain bean for one position fix: latitude, longitude, altitude, direction and speed as text,
 * plus GPSTime.
 */
package com.fenberex.app.weme.domain.weme;

/**
 * The car's last position; GPSTime in seconds.
 */
public class MyLocaiontInfo {

	private String latitude;
	private String longitude;
	private String altitude;
	private String direction;
	private String speed;
	/**
	 * A boxed Long, so it can be null, and unboxing a null into a long throws
	 * NullPointerException. Seconds must be multiplied by 1000 for Java milliseconds, e.g. 1
	 * becomes 1000.
	 */
	private Long GPSTime;

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getAltitude() {
		return altitude;
	}

	public void setAltitude(String altitude) {
		this.altitude = altitude;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getSpeed() {
		return speed;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public Long getGPSTime() {
		return GPSTime;
	}

	public void setGPSTime(Long GPSTime) {
		this.GPSTime = GPSTime;
	}
}
