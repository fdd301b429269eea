/*
 * Holds one visited city's name and its first arrival time, both as unparsed text, with accessors
 * that add no checks.
 */
package com.fenberex.app.weme.domain.rank;

/**
 * A city the user has been to.
 */
public class RankCityInfo {

	private String cityName;
	private String firstArriveTime;

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getFirstArriveTime() {
		return firstArriveTime;
	}

	public void setFirstArriveTime(String firstArriveTime) {
		this.firstArriveTime = firstArriveTime;
	}
}
