/*
 * Plain bean for the user's own entry in a nation or month ranking: a record id, the owning
 * accountID, the ranking type, and the rochelle, nextRochelle and present values, all kept as
 * text, with accessors that only get and set.
 */
package com.fenberex.app.weme.domain.rank;

/**
 * The user's own place in a nation or month ranking.
 */
public class NationAndMonthRankInfo {

	private int id;
	private String accountID;
	private int type;
	/**
	 * rochelle, nextRochelle and present are strings, so any arithmetic on them needs parsing
	 * first.
	 */
	private String rochelle;
	private String nextRochelle;
	private String present;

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

	public String getRochelle() {
		return rochelle;
	}

	public void setRochelle(String rochelle) {
		this.rochelle = rochelle;
	}

	public String getNextRochelle() {
		return nextRochelle;
	}

	public void setNextRochelle(String nextRochelle) {
		this.nextRochelle = nextRochelle;
	}

	public String getPresent() {
		return present;
	}

	public void setPresent(String present) {
		this.present = present;
	}
}
