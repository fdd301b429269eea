/*
 * Serializable login record holding credentials, account id, login time, a nested GpsInfo and an
 * _id. Three constructors add fields step by step: first credentials and account id, then login
 * time, then location. Any field left out stays null. toString hides the password.
 */
package com.fenberex.app.weme.domain.login;

import java.io.Serializable;

public class LoginInfo implements Serializable
{
	private static final long serialVersionUID = -814707761594425429L;
	public String password;
	public String username;
	public String loginAccountID;
	public String loginTime;
	/**
	 * GpsInfo is itself Serializable, so serializing a LoginInfo also writes the nested location.
	 */
	public GpsInfo gpsInfo;
	public LoginInfo()
	{
		super();
	}
	
	/**
	 * _id is set only through set_id or direct access; no constructor takes it, and toString
	 * leaves it out.
	 */
	public  int _id;
	
	public LoginInfo(String password, String username, String loginAccountID)
	{
		super();
		this.password = password;
		this.username = username;
		this.loginAccountID = loginAccountID;
	}
	
	public LoginInfo(String password, String username, String loginAccountID,
			String loginTime) {
		super();
		this.password = password;
		this.username = username;
		this.loginAccountID = loginAccountID;
		this.loginTime = loginTime;
	}

	public LoginInfo(String password, String username, String loginAccountID,
			String loginTime, GpsInfo gpsInfo) {
		super();
		this.password = password;
		this.username = username;
		this.loginAccountID = loginAccountID;
		this.loginTime = loginTime;
		this.gpsInfo = gpsInfo;
	}

	public GpsInfo getGpsInfo() {
		return gpsInfo;
	}


	public String getLoginAccountID() {
		return loginAccountID;
	}


	public String getLoginTime() {
		return loginTime;
	}


	public String getPassword() {
		return password;
	}


	public String getUsername() {
		return username;
	}
	 public int get_id()
	   {
	     return _id;
	   }


	public void setGpsInfo(GpsInfo gpsInfo) {
		this.gpsInfo = gpsInfo;
	}


	public void setLoginAccountID(String loginAccountID) {
		this.loginAccountID = loginAccountID;
	}


	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}


	public void setPassword(String password) {
		this.password = password;
	}


	public void setUsername(String username) {
		this.username = username;
	}
	public void set_id(int _id)
	  {
	    this._id = _id;
	  }

	/**
	 * Prints six asterisks in place of a non-null password and the literal null when it is unset.
	 * gpsInfo is expanded through GpsInfo.toString.
	 */
	@Override
	public String toString() {
		return "LoginInfo [password=" + (password == null ? null : "******") + ", username=" + username
				+ ", loginAccountID=" + loginAccountID + ", loginTime="
				+ loginTime + ", gpsInfo=" + gpsInfo + "]";
	}
}
