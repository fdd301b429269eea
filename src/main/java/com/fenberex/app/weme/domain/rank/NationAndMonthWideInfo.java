/*
 * Plain bean for one ranked user in a nation or month ranking. It carries the owner link
 * (accountID, userID), the ranking type, where the user comes from (fType, fromChannel) and
 * display data such as nickname, area, grade, title and head name. Every method is a bare accessor
 * with no checks, so nulls and any int value pass through unchanged.
 */
package com.fenberex.app.weme.domain.rank;

/**
 * A ranked user, stored per userID (the owner) and type. fType tells where the user comes
 * from: 1 a friend, 4 a + channel, 5 a ++ channel.
 */
public class NationAndMonthWideInfo {

	/**
	 * Local record id; as an int it reads 0 until set.
	 */
	private int id;
	private String accountID;
	private String userID;
	private int type;
	/**
	 * The accessors are getFType and setFType with a capital F, so JavaBeans introspection names
	 * this property FType, not fType.
	 */
	private int fType;
	private String fromChannel;
	/**
	 * gender is a String here, while TaskDetailInfo keeps it as an int, so copying between the two
	 * needs a conversion.
	 */
	private String gender;
	private String grade;
	private String title;
	private int isAllowedOpinion;
	/**
	 * Integer rather than int, so it can be null when the value is absent, unlike
	 * isAllowedOpinion, which falls back to 0.
	 */
	private Integer isVerifyOpinion;
	private String itemValue;
	private String nickName;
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

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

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

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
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
