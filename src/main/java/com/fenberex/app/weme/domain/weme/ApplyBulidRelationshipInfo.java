/*
 * Carries one relationship application: the applicant's nickname, gender and area, the channel
 * name, the application code and the verification text. All six fields are Strings that stay null
 * until their setters run. The class has only the default constructor and does not implement
 * Serializable.
 */
package com.fenberex.app.weme.domain.weme;

public class ApplyBulidRelationshipInfo {

	/**
	 * 用户昵称
	 */
	private String accountNickName;
	/**
	 * 申请编码
	 */
	private String applyIdx;
	/**
	 * 频道名称
	 */
	private String channelName;
	/**
	 * 用户性别
	 */
	private String gender;
	/**
	 * 用户区域
	 */
	private String userArea;
	/**
	 * 验证信息
	 */
	private String verifyMessage;

	public String getAccountNickName() {
		return accountNickName;
	}

	/**
	 * The application code is a String, so compare it with equals, not ==.
	 */
	public String getApplyIdx() {
		return applyIdx;
	}

	public String getChannelName() {
		return channelName;
	}

	public String getGender() {
		return gender;
	}

	public String getUserArea() {
		return userArea;
	}

	public String getVerifyMessage() {
		return verifyMessage;
	}

	public void setAccountNickName(String accountNickName) {
		this.accountNickName = accountNickName;
	}

	public void setApplyIdx(String applyIdx) {
		this.applyIdx = applyIdx;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setUserArea(String userArea) {
		this.userArea = userArea;
	}

	public void setVerifyMessage(String verifyMessage) {
		this.verifyMessage = verifyMessage;
	}

}
