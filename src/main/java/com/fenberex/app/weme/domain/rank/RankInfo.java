/*
 * Plain bean for the user's own standing in one rank list. It holds star and grade as numbers, a
 * title, and the progress values mileageSum, itemValue, restRule, completedTask, totalTravelCount,
 * distanceTask and precent as text. RankListInfo holds one of these as myRankInfo beside its list
 * of ranked users.
 */
package com.fenberex.app.weme.domain.rank;

/**
 * The user's own rank in a rank list, stored per accountID and type.
 */
public class RankInfo {

	private int id;
	private String accountID;
	private int type;
	/**
	 * Numeric fields read 0 and 0.0f when a source omits them, so an unset grade can't be told
	 * from a real 0.
	 */
	private float star;
	private int grade;
	private String title;
	/**
	 * The progress values from here down are strings, so sorting or summing them needs parsing; a
	 * text compare would put "10" before "9".
	 */
	private String mileageSum;
	private String itemValue;
	private String restRule;
	private String completedTask;
	private String totalTravelCount;
	private String distanceTask;
	private String precent;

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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public float getStar() {
		return star;
	}

	public void setStar(float star) {
		this.star = star;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMileageSum() {
		return mileageSum;
	}

	public void setMileageSum(String mileageSum) {
		this.mileageSum = mileageSum;
	}

	public String getItemValue() {
		return itemValue;
	}

	public void setItemValue(String itemValue) {
		this.itemValue = itemValue;
	}

	public String getRestRule() {
		return restRule;
	}

	public void setRestRule(String restRule) {
		this.restRule = restRule;
	}

	public String getCompletedTask() {
		return completedTask;
	}

	public void setCompletedTask(String completedTask) {
		this.completedTask = completedTask;
	}

	public String getTotalTravelCount() {
		return totalTravelCount;
	}

	public void setTotalTravelCount(String totalTravelCount) {
		this.totalTravelCount = totalTravelCount;
	}

	public String getDistanceTask() {
		return distanceTask;
	}

	public void setDistanceTask(String distanceTask) {
		this.distanceTask = distanceTask;
	}

	public String getPrecent() {
		return precent;
	}

	public void setPrecent(String precent) {
		this.precent = precent;
	}
}
