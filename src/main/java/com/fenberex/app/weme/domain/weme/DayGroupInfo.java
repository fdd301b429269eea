/*
 * Groups one day's trips: a date String, a trackSize String and the list of TravelInfo. These are
 * set all at once by the three-argument constructor or one by one through the setters.
 */
package com.fenberex.app.weme.domain.weme;

import java.io.Serializable;
import java.util.List;

public class DayGroupInfo implements Serializable {
	private String Date;

	private String trackSize;
	
	private List<TravelInfo> travelInfos;
	
	public DayGroupInfo(String Date, String trackSize,List<TravelInfo> travelInfos) {
		// The parameter Date hides the field of the same name, so this. is required here; without
		// it the field would stay null.
		this.Date = Date;
		this.trackSize = trackSize;
		this.travelInfos = travelInfos;
	}

	public DayGroupInfo() {

	}

	public String getDate() {
		return Date;
	}

	public String getTrackSize() {
		return trackSize;
	}

	public List<TravelInfo> getTravelInfos() {
		return travelInfos;
	}

	public void setDate(String date) {
		Date = date;
	}

	public void setTrackSize(String trackSize) {
		this.trackSize = trackSize;
	}

	public void setTravelInfos(List<TravelInfo> travelInfos) {
		this.travelInfos = travelInfos;
	}

	@Override
	public String toString() {
		// Prints the list through its own toString, which in turn prints each TravelInfo;
		// trackSize is shown as stored, not derived from the list size.
		return "DayGroupInfo [Date=" + Date + " , trackSize = "+ trackSize+ ",travelInfos=" + travelInfos + "]";
	}

	
}
