/*
 * Holds one anchor channel row for a list: public strings for its content, plus private id,
 * accountID and anType that the public fields cannot reach. Unlike AnchorDetailInfo it is not
 * Serializable, so it cannot go into an Intent as a Serializable extra.
 */
package com.fenberex.app.weme.domain.channel;

/**
 * An anchor (star) channel in a list, stored per accountID and anType.
 */
public class AnchorListInfo {

	public String catalogName;
	public String chiefAnnouncerName;
	public String introduction;
	public String logoURL;
	public String name;
	public String number;
	public String userCount;
	/**
	 * Stays 0 until setId runs; none of the public fields carries a key of its own.
	 */
	private int id;
	private String accountID;
	/**
	 * A plain int with no range check in this class; it reads 0 until setAnType runs.
	 */
	private int anType;

	public String getCatalogName() {
		return catalogName;
	}

	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}

	public String getChiefAnnouncerName() {
		return chiefAnnouncerName;
	}

	public void setChiefAnnouncerName(String chiefAnnouncerName) {
		this.chiefAnnouncerName = chiefAnnouncerName;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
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

	public int getAnType() {
		return anType;
	}

	public void setAnType(int anType) {
		this.anType = anType;
	}
}
