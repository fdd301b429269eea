/*
 * Stores one family message row in the afinal table named familyMessageInfo and sorts rows newest
 * first by createTime. The ten-argument constructor fills every field except the two nickname
 * fields, which are set afterwards through their setters. toString prints all twelve fields.
 */
package com.fenberex.app.weme.domain.login;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

// "familyMessageInfo"为表名
@Table(name = "familyMessageInfo")
public class FamilyMessageInfo implements Serializable, Comparable<FamilyMessageInfo> {

	private int id;
	private String messageType;//消息类型
	private String receiveAccount;//接收用户的accountID
	private int accountType;//消息的发送者类型
	private String phoneImei;//消息的发送者的IMEI
	private String mediaUrl;//语音，图片路径
	private int createTime;//消息创建时间
	private String mediaLength;//语音长度 
	private String receiveNickName;
	private String phoneNickName;
	private int newMessage;//是否为最新的一条消息
	private int sendStatus;//发送状态

	public FamilyMessageInfo() {
		super();
	}

	/**
	 * receiveNickName and phoneNickName are absent from the parameters, so they stay null until
	 * setReceiveNickName or setPhoneNickName is called.
	 */
	public FamilyMessageInfo(int id, String messageType, String receiveAccount, int accountType, String phoneImei,
			String mediaUrl, int createTime, String mediaLength, int newMessage, int sendStatus) {
		super();
		this.id = id;
		this.messageType = messageType;
		this.receiveAccount = receiveAccount;
		this.accountType = accountType;
		this.phoneImei = phoneImei;
		this.mediaUrl = mediaUrl;
		this.createTime = createTime;
		this.mediaLength = mediaLength;
		this.newMessage = newMessage;
		this.sendStatus = sendStatus;
	}

	/**
	 * Subtracts this createTime from the other's, giving descending order. For this 100 and
	 * another 250 the result is 150, so this message sorts after the newer one. Equal times give
	 * 0, and no other field breaks the tie.
	 */
	@Override
	public int compareTo(FamilyMessageInfo another) {
		return another.getCreateTime() - this.getCreateTime();
	}

	public int getAccountType() {
		return accountType;
	}

	public int getCreateTime() {
		return createTime;
	}

	public int getId() {
		return id;
	}

	public String getMediaLength() {
		return mediaLength;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

	public String getMessageType() {
		return messageType;
	}

	public int getNewMessage() {
		return newMessage;
	}

	public String getPhoneImei() {
		return phoneImei;
	}

	public String getPhoneNickName() {
		return phoneNickName;
	}

	public String getReceiveAccount() {
		return receiveAccount;
	}

	public String getReceiveNickName() {
		return receiveNickName;
	}

	public int getSendStatus() {
		return sendStatus;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	/**
	 * createTime is an int stored exactly as given, with no unit conversion in this class.
	 */
	public void setCreateTime(int createTime) {
		this.createTime = createTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMediaLength(String mediaLength) {
		this.mediaLength = mediaLength;
	}

	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public void setNewMessage(int newMessage) {
		this.newMessage = newMessage;
	}

	public void setPhoneImei(String phoneImei) {
		this.phoneImei = phoneImei;
	}

	public void setPhoneNickName(String phoneNickName) {
		this.phoneNickName = phoneNickName;
	}

	public void setReceiveAccount(String receiveAccount) {
		this.receiveAccount = receiveAccount;
	}

	public void setReceiveNickName(String receiveNickName) {
		this.receiveNickName = receiveNickName;
	}

	public void setSendStatus(int sendStatus) {
		this.sendStatus = sendStatus;
	}

	/**
	 * Covers all twelve fields, including the two nicknames the constructor does not set.
	 */
	@Override
	public String toString() {
		return "FamilyMessageInfo [id=" + id + ", messageType=" + messageType + ", receiveAccount=" + receiveAccount
				+ ", accountType=" + accountType + ", phoneImei=" + phoneImei + ", mediaUrl=" + mediaUrl
				+ ", createTime=" + createTime + ", mediaLength=" + mediaLength + ", receiveNickName="
				+ receiveNickName + ", phoneNickName=" + phoneNickName + ", newMessage=" + newMessage + ", sendStatus="
				+ sendStatus + "]";
	}

}
