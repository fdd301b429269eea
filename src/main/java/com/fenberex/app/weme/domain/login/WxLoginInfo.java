/*
 * Plain holder of six private string fields, read and written only through getters and setters.
 * The two is-prefixed values and the two times are also strings, so parsing or comparing them
 * falls to callers. No field has an initializer, so each stays null until it is set.
 */
package com.fenberex.app.weme.domain.login;

public class WxLoginInfo {

	private String accountID;
	private String isHasFenberexAccount;
	private String isNew;
	private String lastLoginTime;
	private String nickname;
	private String registerTime;
	public String getAccountID() {
		return accountID;
	}
	public String getIsHasFenberexAccount() {
		return isHasFenberexAccount;
	}
	public String getIsNew() {
		return isNew;
	}
	public String getLastLoginTime() {
		return lastLoginTime;
	}
	public String getNickname() {
		return nickname;
	}
	public String getRegisterTime() {
		return registerTime;
	}
	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}
	public void setIsHasFenberexAccount(String isHasFenberexAccount) {
		this.isHasFenberexAccount = isHasFenberexAccount;
	}
	public void setIsNew(String isNew) {
		this.isNew = isNew;
	}
	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setRegisterTime(String registerTime) {
		this.registerTime = registerTime;
	}
}
