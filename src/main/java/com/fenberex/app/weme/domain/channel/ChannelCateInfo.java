/*
 * Holds one channel category: public name, number and logoURL strings, plus private id, accountID
 * and type. number stays a string and is not checked here.
 */
package com.fenberex.app.weme.domain.channel;

import java.io.Serializable;

/**
 * A channel category, stored per accountID and type.
 */
public class ChannelCateInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name;
	public String number;
	public String logoURL;
	private int id;
	private String accountID;
	/**
	 * An int with no range check; it reads 0 until setType runs.
	 */
	private int type;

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

	public String getLogoURL() {
		return logoURL;
	}

	public void setLogoURL(String logoURL) {
		this.logoURL = logoURL;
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
