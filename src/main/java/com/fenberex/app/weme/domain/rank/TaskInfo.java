/*
 * Plain bean for one task: id, type, the receiveStatus code, a rewardID, the rochell value and a
 * rule name. RankTaskInfo holds a list of these.
 */
package com.fenberex.app.weme.domain.rank;

/**
 * A task and its reward. receiveStatus -1 not done, 0 to claim, 1 claimed.
 */
public class TaskInfo {

	private int id;
	private int type;
	/**
	 * As an int this reads 0 when unset, which is the to-claim code, so a missing value can't be
	 * told from a claimable task.
	 */
	private int receiveStatus;
	private String rewardID;
	private String rochell;
	private String ruleName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getReceiveStatus() {
		return receiveStatus;
	}

	public void setReceiveStatus(int receiveStatus) {
		this.receiveStatus = receiveStatus;
	}

	public String getRewardID() {
		return rewardID;
	}

	public void setRewardID(String rewardID) {
		this.rewardID = rewardID;
	}

	public String getRochell() {
		return rochell;
	}

	public void setRochell(String rochell) {
		this.rochell = rochell;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}
}
