/*
 * Has no setters, so every value is filled by writing the public fields. catalogID, createTime,
 * capacity and cityCode have no getters either, so they are read and written only as fields.
 */
package com.fenberex.app.weme.domain.channel;

import java.io.Serializable;

/**
 * Every field is a public string, so numeric values such as capacity and number must be parsed by
 * callers. isJoined and bindKey describe the asking user's link to the channel.
 */
public class GroupDetailInfo implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized copies readable after compatible edits. Changing
	 * it makes previously serialized instances fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 5294453371469020400L;
	public String name;
	public String keyWords;
	public String logoURL;
	public String introduction;
	public String catalogID;
	public String createTime;
	public String capacity;
	public String number;
	public String// 公开标志
			openType;
	public String isVerify;
	public String catalogName;
	public String accountID;
	public String inviteUniqueCode;
	public String adminName;
	public String cityCode;
	public String cityName;
	public String bindKey;
	public String isJoined;
	public String onlineCount;
	public String userCount;

	public String getAccountID() {
		return accountID;
	}

	public String getAdminName() {
		return adminName;
	}

	public String getBindKey() {
		return bindKey;
	}

	public String getCatalogName() {
		return catalogName;
	}

	public String getCityName() {
		return cityName;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getInviteUniqueCode() {
		return inviteUniqueCode;
	}

	public String getIsJoined() {
		return isJoined;
	}

	public String getIsVerify() {
		return isVerify;
	}

	public String getKeyWords() {
		return keyWords;
	}

	public String getLogoURL() {
		return logoURL;
	}

	public String getName() {
		return name;
	}

	public String getNumber() {
		return number;
	}

	public String getOnlineCount() {
		return onlineCount;
	}

	public String getOpenType() {
		return openType;
	}

	public String getUserCount() {
		return userCount;
	}
}
