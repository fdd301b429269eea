/*
 * Holds one friend for the friend list: public accountID, gender, nickName, userArea and
 * userHeadName strings, plus a private id. It is Serializable with serialVersionUID 1L, so a
 * friend can be passed between screens.
 */
package com.fenberex.app.weme.domain.channel;

import java.io.Serializable;

/**
 * A friend in the friend list.
 */
public class WemeFriendListInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String accountID;
	public String gender;
	public String nickName;
	public String userArea;
	public String userHeadName;
	/**
	 * The only private field; no constructor sets it, so it reads 0 until setId runs.
	 */
	private int id;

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

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
