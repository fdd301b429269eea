/*
 * Bundles one ranking result: the ranked entries in rank and the user's own entry in myRankInfo,
 * alongside a private id. Both references start null, so readers must handle a missing list or a
 * missing own rank. Unlike the channel list classes, it is not Serializable.
 */
package com.fenberex.app.weme.domain.rank;

import java.util.List;

/**
 * A nation or month ranking: the ranked users and the user's own place, stored per accountID and type.
 */
public class NationAndMonthDetailInfo {

	private int id;
	private String accountID;
	private int type;
	private List<NationAndMonthWideInfo> rank;
	private NationAndMonthRankInfo myRankInfo;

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

	public List<NationAndMonthWideInfo> getRank() {
		return rank;
	}

	public void setRank(List<NationAndMonthWideInfo> rank) {
		this.rank = rank;
	}

	public NationAndMonthRankInfo getMyRankInfo() {
		return myRankInfo;
	}

	public void setMyRankInfo(NationAndMonthRankInfo myRankInfo) {
		this.myRankInfo = myRankInfo;
	}
}
