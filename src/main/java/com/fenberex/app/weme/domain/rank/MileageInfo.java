/*
 * Holds mileage data as an int id plus two lists, one of date strings and one of Double mileage
 * sums; the class only stores what its setters are given and does not check that the two lists
 * have the same length.
 */
package com.fenberex.app.weme.domain.rank;

import java.util.List;

/**
 * 里程 实体类
 * 
 */
public class MileageInfo {

	private List<String> dateTime;

	private int id;

	private List<Double> sumMileage;

	public List<String> getDateTime() {
		return dateTime;
	}

	public int getId() {
		return id;
	}

	public List<Double> getSumMileage() {
		return sumMileage;
	}

	public void setDateTime(List<String> dateTime) {
		this.dateTime = dateTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSumMileage(List<Double> sumMileage) {
		this.sumMileage = sumMileage;
	}

}
