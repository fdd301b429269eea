/*
 * Describes one recorded trip for an account: distances, duration, speeds, start and end times,
 * cities, road names, coordinates and a set of grade scores, held as a Serializable bean. The
 * afinal @Table annotation binds the class to a SQLite table named travelInfo for that library's
 * database layer. Every value except the int id is a String, so numbers, coordinates and times are
 * parsed, if at all, by the code that uses them, and the accessors only copy references in and
 * out.
 */
package com.fenberex.app.weme.domain.weme;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 行程
 */
@Table(name = "travelInfo")
public class TravelInfo implements Serializable {
	
	/**
	 * Stream identifier for Java serialization; keeping it fixed lets previously serialized trips
	 * still deserialize after compatible field changes.
	 */
	private static final long serialVersionUID = 2822219620374957686L;

	/**
	 * Defaults to 0 and is distinct from travelID, which is text; the two are set separately and
	 * nothing links them.
	 */
	private int id;

	private String accountID; //账户标识
	private String travelID; //行程ID
	/**
	 * sumMileage and actualMileage are two separate distance values; no code here relates them or
	 * fixes their units.
	 */
	private String sumMileage;//总里程
	private String actualMileage;//定位里程
	/**
	 * totalTime is stored on its own and is not computed from startTime and endTime, so the three
	 * can disagree if set inconsistently.
	 */
	private String totalTime;//时长
	private String averageSpeed;//平均速度
	private String maximumSpeed;//最大速度
	private String startTime;//开始时间
	private String endTime;//结束时间
	private String startCityCode; //开始城市编码
	private String startCityName;//开始城市名称
	private String endCityCode;//终点城市编码
	private String endCityName;//终点城市名称
	/**
	 * Each end of the trip has its own longitude and latitude Strings; a caller building a point
	 * must pair startLongitude with startLatitude and endLongitude with endLatitude, since the
	 * fields are not declared in pair order.
	 */
	private String startLongitude;//开始经度
	private String endLongitude;//终点经度
	private String startLatitude;//开始纬度
	private String endLatitude; //终点纬度
	/**
	 * A flag kept as a String rather than a boolean, so callers compare its text; its accessors
	 * are named getIsSpeedGrade and setIsSpeedGrade, giving a String bean property called
	 * isSpeedGrade.
	 */
	private String isSpeedGrade;//是否测评车速
	/**
	 * The grade fields are independent Strings; no code here derives travelGrade from the
	 * individual indices or checks their range.
	 */
	private String travelGrade;//行程分数
	private String habitGrade;//驾驶行为指数
	private String speedGrade;//车速指数
	private String timeGrade;//行程时间指数
	private String cityGrade;//都市指数
	private String roadInfoGrade;//环境指数
	private String gsensorGrade;//冲撞指数
	private String startRoadName;//起点路名
	private String endRoadName;//终点路名

	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getAccountID() {
		return accountID;
	}
	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}
	public String getTravelID() {
		return travelID;
	}
	public void setTravelID(String travelID) {
		this.travelID = travelID;
	}
	public String getSumMileage() {
		return sumMileage;
	}
	public void setSumMileage(String sumMileage) {
		this.sumMileage = sumMileage;
	}
	public String getActualMileage() {
		return actualMileage;
	}
	public void setActualMileage(String actualMileage) {
		this.actualMileage = actualMileage;
	}
	public String getTotalTime() {
		return totalTime;
	}
	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}
	public String getAverageSpeed() {
		return averageSpeed;
	}
	public void setAverageSpeed(String averageSpeed) {
		this.averageSpeed = averageSpeed;
	}
	public String getMaximumSpeed() {
		return maximumSpeed;
	}
	public void setMaximumSpeed(String maximumSpeed) {
		this.maximumSpeed = maximumSpeed;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getStartCityCode() {
		return startCityCode;
	}
	public void setStartCityCode(String startCityCode) {
		this.startCityCode = startCityCode;
	}
	public String getStartCityName() {
		return startCityName;
	}
	public void setStartCityName(String startCityName) {
		this.startCityName = startCityName;
	}
	public String getEndCityCode() {
		return endCityCode;
	}
	public void setEndCityCode(String endCityCode) {
		this.endCityCode = endCityCode;
	}
	public String getEndCityName() {
		return endCityName;
	}
	public void setEndCityName(String endCityName) {
		this.endCityName = endCityName;
	}
	public String getStartLongitude() {
		return startLongitude;
	}
	public void setStartLongitude(String startLongitude) {
		this.startLongitude = startLongitude;
	}
	public String getEndLongitude() {
		return endLongitude;
	}
	public void setEndLongitude(String endLongitude) {
		this.endLongitude = endLongitude;
	}
	public String getStartLatitude() {
		return startLatitude;
	}
	public void setStartLatitude(String startLatitude) {
		this.startLatitude = startLatitude;
	}
	public String getEndLatitude() {
		return endLatitude;
	}
	public void setEndLatitude(String endLatitude) {
		this.endLatitude = endLatitude;
	}
	public String getTravelGrade() {
		return travelGrade;
	}
	public void setTravelGrade(String travelGrade) {
		this.travelGrade = travelGrade;
	}
	public String getHabitGrade() {
		return habitGrade;
	}
	public void setHabitGrade(String habitGrade) {
		this.habitGrade = habitGrade;
	}
	public String getSpeedGrade() {
		return speedGrade;
	}
	public void setSpeedGrade(String speedGrade) {
		this.speedGrade = speedGrade;
	}
	public String getTimeGrade() {
		return timeGrade;
	}
	public void setTimeGrade(String timeGrade) {
		this.timeGrade = timeGrade;
	}
	public String getCityGrade() {
		return cityGrade;
	}
	public void setCityGrade(String cityGrade) {
		this.cityGrade = cityGrade;
	}
	public String getRoadInfoGrade() {
		return roadInfoGrade;
	}
	public void setRoadInfoGrade(String roadInfoGrade) {
		this.roadInfoGrade = roadInfoGrade;
	}
	public String getGsensorGrade() {
		return gsensorGrade;
	}
	public void setGsensorGrade(String gsensorGrade) {
		this.gsensorGrade = gsensorGrade;
	}
	public String getStartRoadName() {
		return startRoadName;
	}
	public void setStartRoadName(String startRoadName) {
		this.startRoadName = startRoadName;
	}
	public String getEndRoadName() {
		return endRoadName;
	}
	public void setEndRoadName(String endRoadName) {
		this.endRoadName = endRoadName;
	}
	/**
	 * Declared last, out of field order, but it reads the same isSpeedGrade field and follows the
	 * same copy-only pattern as the other accessors.
	 */
	public String getIsSpeedGrade() {
		return isSpeedGrade;
	}
	public void setIsSpeedGrade(String isSpeedGrade) {
		this.isSpeedGrade = isSpeedGrade;
	}
	
	
}
