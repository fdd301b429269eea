package com.fenberex.app.weme.domain.login;

/**
 * How the app starts next time: mode 1 account login, 2 online application (status 1 waiting,
 * 2 approved), otherwise WeChat login with unionid; first 0 opens the login page. The table name
 * is the class name.
 */
public class StartInfo {

	public int id;
	public int mode;
	public int status;
	public int first;
	public String unionid;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getFirst() {
		return first;
	}

	public void setFirst(int first) {
		this.first = first;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}
}
