/*
 * Plain bean for one ranked user in a rank list. It carries the owner's userAccountID, the list
 * type, where the user comes from (fType, fromChannel) and display data, including a float star
 * and an int gender. RankListInfo holds these in its rank list. Its shape mirrors
 * NationAndMonthWideInfo, but gender is an int here and star is added.
 */
package com.fenberex.app.weme.domain.rank;

/**
 * A ranked user of a rank list, stored per userAccountID (the owner) and type. fType tells where
 * the user comes from: 1 a friend, 4 a + channel, 5 a ++ channel.
 */
public class TaskDetailInfo {

	private int id;
	private String accountID;
	private String userAccountID;
	private int type;
	/**
	 * Two accessor pairs reach this one field, getfType/setfType and getFType/setFType, so a write
	 * through either name is seen by both; check which name each reader uses before removing
	 * either pair.
	 */
	private int fType;
	private String fromChannel;
	private int gender;
	private String grade;
	private String title;
	private int isAllowedOpinion;
	/**
	 * Integer, so it can stay null when absent, whereas the int isAllowedOpinion falls back to 0.
	 */
	private Integer isVerifyOpinion;
	private String itemValue;
	private String nickName;
	/**
	 * A float, matching star in RankInfo and RankConfigInfo.
	 */
	private float star;
	private String userArea;
	private String userHeadName;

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

	public String getUserAccountID() {
		return userAccountID;
	}

	public void setUserAccountID(String userAccountID) {
		this.userAccountID = userAccountID;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * JavaBeans introspection names this lowercase-f pair's property fType, while the capital-F
	 * pair below yields FType.
	 */
	public int getfType() {
		return fType;
	}

	public void setfType(int fType) {
		this.fType = fType;
	}

	/** The names FinalDb reads and writes fType under. */
	public int getFType() {
		return fType;
	}

	public void setFType(int fType) {
		this.fType = fType;
	}

	public String getFromChannel() {
		return fromChannel;
	}

	public void setFromChannel(String fromChannel) {
		this.fromChannel = fromChannel;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getIsAllowedOpinion() {
		return isAllowedOpinion;
	}

	public void setIsAllowedOpinion(int isAllowedOpinion) {
		this.isAllowedOpinion = isAllowedOpinion;
	}

	public Integer getIsVerifyOpinion() {
		return isVerifyOpinion;
	}

	public void setIsVerifyOpinion(Integer isVerifyOpinion) {
		this.isVerifyOpinion = isVerifyOpinion;
	}

	public String getItemValue() {
		return itemValue;
	}

	public void setItemValue(String itemValue) {
		this.itemValue = itemValue;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public float getStar() {
		return star;
	}

	public void setStar(float star) {
		this.star = star;
	}

	public String getUserArea() {
		return userArea;
	}

	public void setUserArea(String userArea) {
		this.userArea = userArea;
	}

	public String getUserHeadName() {
		return userHeadName;
	}

	public void setUserHeadName(String userHeadName) {
		this.userHeadName = userHeadName;
	}
}
