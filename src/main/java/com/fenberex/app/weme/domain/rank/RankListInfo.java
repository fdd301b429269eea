/*
 * Bundles one rank list: its accountID and type, the rule text, the ranked users as TaskDetailInfo
 * entries and the user's own RankInfo. The list is stored and returned as the same reference, so
 * later edits to it by a caller show through.
 */
package com.fenberex.app.weme.domain.rank;

import java.util.List;

/**
 * A rank list: the ranked users, the user's own rank and the rule text "A|B".
 */
public class RankListInfo {

	private int id;
	private String accountID;
	private int type;
	private String rankRuleText;
	/**
	 * Stays null until setRank is called; no empty default is created.
	 */
	private List<TaskDetailInfo> rank;
	private RankInfo myRankInfo;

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

	public String getRankRuleText() {
		return rankRuleText;
	}

	public void setRankRuleText(String rankRuleText) {
		this.rankRuleText = rankRuleText;
	}

	public List<TaskDetailInfo> getRank() {
		return rank;
	}

	public void setRank(List<TaskDetailInfo> rank) {
		this.rank = rank;
	}

	public RankInfo getMyRankInfo() {
		return myRankInfo;
	}

	public void setMyRankInfo(RankInfo myRankInfo) {
		this.myRankInfo = myRankInfo;
	}
}
