/*
 * Holds one channel row for a list: public strings for its content, including inviteUniqueCode and
 * cityName, plus private id, accountID and type that tie the row to an account. Unlike
 * AnchorListInfo it implements Serializable, so a row can be handed to another screen whole.
 */
package com.fenberex.app.weme.domain.channel;

import java.io.Serializable;

/**
 * A channel in a list, stored per accountID and type.
 */
public class GroupListInfo implements Serializable {

	/**
	 * Left at 1L, so adding fields does not change the stream version. Older serialized rows still
	 * load, with the new fields at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	public String catalogName;
	public String cityName;
	public String introduction;
	public String inviteUniqueCode;
	public String logoURL;
	public String name;
	public String number;
	public String userCount;
	/**
	 * Private like accountID and type, so only the setters can change these three.
	 */
	private int id;
	private String accountID;
	private int type;

	public String getCatalogName() {
		return catalogName;
	}

	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getInviteUniqueCode() {
		return inviteUniqueCode;
	}

	public void setInviteUniqueCode(String inviteUniqueCode) {
		this.inviteUniqueCode = inviteUniqueCode;
	}

	public String getLogoURL() {
		return logoURL;
	}

	public void setLogoURL(String logoURL) {
		this.logoURL = logoURL;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getUserCount() {
		return userCount;
	}

	public void setUserCount(String userCount) {
		this.userCount = userCount;
	}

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
}
