/*
 * Holds one phone contact's data for a friend list. Every field except userAccountID is public, so
 * code can set values directly or through the setters, which do nothing beyond assignment. The
 * flags isFriend, isAllowedOpinion and isVerifyOpinion are strings, so callers compare text rather
 * than booleans.
 */
package com.fenberex.app.weme.domain.channel;

/**
 * A phone contact who may be a friend, stored per userAccountID (the owner).
 */
public class ContactFriendsInfo {

	/**
	 * Public even though it also has a getter and setter; it reads 0 until set.
	 */
	public int id;
	/**
	 * Distinct from userAccountID below; swapping the two would file the row under the wrong
	 * owner.
	 */
	public String accountID;
	public String gender;
	public String mobile;
	public String isAllowedOpinion;
	public String isFriend;
	public String isVerifyOpinion;
	public String nickName;
	public String phoneName;
	public String userHeadName;
	/**
	 * The only private field, so it can be reached only through getUserAccountID and
	 * setUserAccountID.
	 */
	private String userAccountID;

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

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getIsAllowedOpinion() {
		return isAllowedOpinion;
	}

	public void setIsAllowedOpinion(String isAllowedOpinion) {
		this.isAllowedOpinion = isAllowedOpinion;
	}

	public String getIsFriend() {
		return isFriend;
	}

	public void setIsFriend(String isFriend) {
		this.isFriend = isFriend;
	}

	public String getIsVerifyOpinion() {
		return isVerifyOpinion;
	}

	public void setIsVerifyOpinion(String isVerifyOpinion) {
		this.isVerifyOpinion = isVerifyOpinion;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPhoneName() {
		return phoneName;
	}

	public void setPhoneName(String phoneName) {
		this.phoneName = phoneName;
	}

	public String getUserHeadName() {
		return userHeadName;
	}

	public void setUserHeadName(String userHeadName) {
		this.userHeadName = userHeadName;
	}

	public String getUserAccountID() {
		return userAccountID;
	}

	public void setUserAccountID(String userAccountID) {
		this.userAccountID = userAccountID;
	}
}
