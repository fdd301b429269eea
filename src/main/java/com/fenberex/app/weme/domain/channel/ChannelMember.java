package com.fenberex.app.weme.domain.channel;

/**
 * A member of a channel. talkStatus is 1 (may talk) or 2 (muted).
 */
public class ChannelMember {

	public String accountID;
	public String gender;
	public String isAllowedOpinion;
	public String isFriend;
	public String isVerifyOpinion;
	public String nickname;
	public String online;
	public String role;
	public String userArea;
	public String userHeadName;
	public int talkStatus;

	public void setTalkStatus(int talkStatus) {
		this.talkStatus = talkStatus;
	}
}
