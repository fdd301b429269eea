/*
 * Holds one account's driving-grade detail as a Serializable bean. Most measures are Strings, and
 * seven of them have a float companion whose name ends in Star. Each Star float is set separately
 * from its String partner, and nothing here converts one into the other, so a caller that sets
 * only the String leaves the Star at 0.0. The id field is the afinal SQLite key, so instances can
 * be stored and reloaded through that library.
 */
package com.fenberex.app.weme.domain.rank;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;

/**
 * 我的驾驶等级的详细信息的实体类
 * 
 */
public class RankDetailInfo implements Serializable {

	/**
	 * Fixed at 1. Java serialization compares this value when it reads a saved instance, so keep
	 * it unchanged while the set of fields stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	private int id;

	private String accountID;

	/**
	 * Numeric-looking measures like this one are Strings, so code that sorts or adds them must
	 * parse them first and must handle null, which is the value until the setter runs.
	 */
	private String addMileageSum;

	/**
	 * Star companion of addMileageSum; because it is a float primitive, it reads 0.0 rather than
	 * null when never set.
	 */
	private float addMileageSumStar;

	private String closeIndex;

	private String driverCityNum;

	private String driverDays;

	private String driverDaysMonth;

	private String driverGrade;

	private String driverHotNum;

	private String driverLocusNum;

	private String driverMileageSum;

	private String environmentalIndex;

	/**
	 * grade, gradeTitle and driverGrade are three independent Strings; setting one does not update
	 * the others.
	 */
	private String grade;

	private String gradeTitle;

	private String influenceIndex;

	private String interactIndex;

	private String mePoint;

	private String meetIndex;

	private String mileageCostTime;

	/**
	 * Pairs with mileageCostTime; the float star fields below follow the same pattern for mePoint,
	 * driverDaysMonth, driverGrade, taskIndex and environmentalIndex.
	 */
	private float mileageCostTimeStar;

	private float mePointStar;

	private float driverDaysMonthStar;

	private float driverGradeStar;

	private float taskIndexStar;

	private float environmentalIndexStar;

	private String taskIndex;

	/**
	 * Both rankings are Strings stored as given, so any ordering by rank has to parse them.
	 */
	private String monthRanking;

	private String allRanking;

	/**
	 * rochelle and nextGradeRochelle are kept as separate Strings; nothing in the class relates
	 * them to each other or to grade.
	 */
	private String rochelle;

	private String nextGradeRochelle;

	public String getAccountID() {
		return accountID;
	}

	public String getAddMileageSum() {
		return addMileageSum;
	}

	public float getAddMileageSumStar() {
		return addMileageSumStar;
	}

	public String getAllRanking() {
		return allRanking;
	}

	public String getCloseIndex() {
		return closeIndex;
	}

	public String getDriverCityNum() {
		return driverCityNum;
	}

	public String getDriverDays() {
		return driverDays;
	}

	public String getDriverDaysMonth() {
		return driverDaysMonth;
	}

	public float getDriverDaysMonthStar() {
		return driverDaysMonthStar;
	}

	public String getDriverGrade() {
		return driverGrade;
	}

	public float getDriverGradeStar() {
		return driverGradeStar;
	}

	public String getDriverHotNum() {
		return driverHotNum;
	}

	public String getDriverLocusNum() {
		return driverLocusNum;
	}

	public String getDriverMileageSum() {
		return driverMileageSum;
	}

	public String getEnvironmentalIndex() {
		return environmentalIndex;
	}

	public float getEnvironmentalIndexStar() {
		return environmentalIndexStar;
	}

	public String getGrade() {
		return grade;
	}

	public String getGradeTitle() {
		return gradeTitle;
	}

	public int getId() {
		return id;
	}

	public String getInfluenceIndex() {
		return influenceIndex;
	}

	public String getInteractIndex() {
		return interactIndex;
	}

	public String getMePoint() {
		return mePoint;
	}

	public float getMePointStar() {
		return mePointStar;
	}

	public String getMeetIndex() {
		return meetIndex;
	}

	public String getMileageCostTime() {
		return mileageCostTime;
	}

	/**
	 * @Description:单位公里花费时间转换的星值。
	 */ 
	public float getMileageCostTimeStar() {
		return mileageCostTimeStar;
	}

	public String getMonthRanking() {
		return monthRanking;
	}

	public String getNextGradeRochelle() {
		return nextGradeRochelle;
	}

	public String getRochelle() {
		return rochelle;
	}

	public String getTaskIndex() {
		return taskIndex;
	}

	public float getTaskIndexStar() {
		return taskIndexStar;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public void setAddMileageSum(String addMileageSum) {
		this.addMileageSum = addMileageSum;
	}

	public void setAddMileageSumStar(float addMileageSumStar) {
		this.addMileageSumStar = addMileageSumStar;
	}

	public void setAllRanking(String allRanking) {
		this.allRanking = allRanking;
	}

	public void setCloseIndex(String closeIndex) {
		this.closeIndex = closeIndex;
	}

	public void setDriverCityNum(String driverCityNum) {
		this.driverCityNum = driverCityNum;
	}

	public void setDriverDays(String driverDays) {
		this.driverDays = driverDays;
	}

	public void setDriverDaysMonth(String driverDaysMonth) {
		this.driverDaysMonth = driverDaysMonth;
	}

	public void setDriverDaysMonthStar(float driverDaysMonthStar) {
		this.driverDaysMonthStar = driverDaysMonthStar;
	}

	public void setDriverGrade(String driverGrade) {
		this.driverGrade = driverGrade;
	}

	public void setDriverGradeStar(float driverGradeStar) {
		this.driverGradeStar = driverGradeStar;
	}

	public void setDriverHotNum(String driverHotNum) {
		this.driverHotNum = driverHotNum;
	}

	public void setDriverLocusNum(String driverLocusNum) {
		this.driverLocusNum = driverLocusNum;
	}

	public void setDriverMileageSum(String driverMileageSum) {
		this.driverMileageSum = driverMileageSum;
	}

	public void setEnvironmentalIndex(String environmentalIndex) {
		this.environmentalIndex = environmentalIndex;
	}

	public void setEnvironmentalIndexStar(float environmentalIndexStar) {
		this.environmentalIndexStar = environmentalIndexStar;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setGradeTitle(String gradeTitle) {
		this.gradeTitle = gradeTitle;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInfluenceIndex(String influenceIndex) {
		this.influenceIndex = influenceIndex;
	}

	public void setInteractIndex(String interactIndex) {
		this.interactIndex = interactIndex;
	}

	public void setMePoint(String mePoint) {
		this.mePoint = mePoint;
	}

	public void setMePointStar(float mePointStar) {
		this.mePointStar = mePointStar;
	}

	public void setMeetIndex(String meetIndex) {
		this.meetIndex = meetIndex;
	}

	public void setMileageCostTime(String mileageCostTime) {
		this.mileageCostTime = mileageCostTime;
	}

	public void setMileageCostTimeStar(float mileageCostTimeStar) {
		this.mileageCostTimeStar = mileageCostTimeStar;
	}

	public void setMonthRanking(String monthRanking) {
		this.monthRanking = monthRanking;
	}

	public void setNextGradeRochelle(String nextGradeRochelle) {
		this.nextGradeRochelle = nextGradeRochelle;
	}

	public void setRochelle(String rochelle) {
		this.rochelle = rochelle;
	}

	public void setTaskIndex(String taskIndex) {
		this.taskIndex = taskIndex;
	}

	public void setTaskIndexStar(float taskIndexStar) {
		this.taskIndexStar = taskIndexStar;
	}

	/**
	 * Static accessor that returns the constant 1. Serialization reads the serialVersionUID field
	 * itself and never calls this method.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
