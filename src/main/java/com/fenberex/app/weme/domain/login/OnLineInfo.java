/*
 * Stores one row in the afinal table named onLineInfo, holding a receiving account, a sending
 * phone and their nicknames. The six-argument constructor fills id, receiveAccount, accountType,
 * phoneImei and both message nicknames. nickname, accountID and receiveIMEI are filled later
 * through their setters. toString reports only the constructor's six fields.
 */
package com.fenberex.app.weme.domain.login;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

// "onLineInfo"为表名
@Table(name = "onLineInfo")
public class OnLineInfo implements Serializable{
	
	private int id;
	private String receiveAccount;	//账号ID(消息接收者)
	private int accountType;	//账号类型
	private String phoneImei;   //发送者的IMEI
	private String phoneNickName; //发送者的昵称
	private String receiveNickName;	
	private String nickname; // 用户的昵称。
	/**
	 * accountID is separate from receiveAccount; nothing in this class copies one into the other
	 * or keeps them in step.
	 */
	private String accountID;
	private String receiveIMEI;//设备号
	
	
	public OnLineInfo() {
		super();
	}


	/**
	 * Leaves nickname, accountID and receiveIMEI null, so readers of those getters must allow for
	 * null after construction.
	 */
	public OnLineInfo(int id, String receiveAccount, int accountType, String phoneImei, String phoneNickName,
			String receiveNickName) {
		super();
		this.id = id;
		this.receiveAccount = receiveAccount;
		this.accountType = accountType;
		this.phoneImei = phoneImei;
		this.phoneNickName = phoneNickName;
		this.receiveNickName = receiveNickName;
	}


	


	public String getAccountID() {
		return accountID;
	}


	public int getAccountType() {
		return accountType;
	}


	public int getId() {
		return id;
	}


	public String getNickname() {
		return nickname;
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


	public String getReceiveIMEI() {
		return receiveIMEI;
	}


	public String getReceiveNickName() {
		return receiveNickName;
	}


	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}


	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}


	public void setId(int id) {
		this.id = id;
	}


	public void setNickname(String nickname) {
		this.nickname = nickname;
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


	public void setReceiveIMEI(String receiveIMEI) {
		this.receiveIMEI = receiveIMEI;
	}


	public void setReceiveNickName(String receiveNickName) {
		this.receiveNickName = receiveNickName;
	}


	/**
	 * Omits nickname, accountID and receiveIMEI, so a printed instance does not show them even
	 * when they are set.
	 */
	@Override
	public String toString() {
		return "OnLineInfo [id=" + id + ", receiveAccount=" + receiveAccount + ", accountType=" + accountType
				+ ", phoneImei=" + phoneImei + ", phoneNickName=" + phoneNickName + ", receiveNickName="
				+ receiveNickName + "]";
	}
	
	

}
