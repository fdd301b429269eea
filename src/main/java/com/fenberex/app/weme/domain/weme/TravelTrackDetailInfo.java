/*
 * Holds one track point's start latitude, longitude and time, all as text, and orders points by
 * their start time string.
 */
package com.fenberex.app.weme.domain.weme;

/**
 * A point of a trip track. The natural order is by start time.
 */
public class TravelTrackDetailInfo implements Comparable<TravelTrackDetailInfo> {

	private String startLatitude;
	private String startLongitude;
	private String startTime;

	public String getStartLatitude() {
		return startLatitude;
	}

	public void setStartLatitude(String startLatitude) {
		this.startLatitude = startLatitude;
	}

	public String getStartLongitude() {
		return startLongitude;
	}

	public void setStartLongitude(String startLongitude) {
		this.startLongitude = startLongitude;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	@Override
	public int compareTo(TravelTrackDetailInfo another) {
		// String.valueOf turns a null time into "null". The compare works on text, so "09:30"
		// comes before "10:00" but "9:30" sorts after it, which means every time needs one
		// fixed-width format.
		return String.valueOf(startTime).compareTo(String.valueOf(another.startTime));
	}
}
