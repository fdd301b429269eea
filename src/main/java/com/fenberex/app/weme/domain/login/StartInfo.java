package com.fenberex.app.weme.domain.login;

/**
 * How the app last started: mode 1 account, 2 device, 3 and 4 third party login;
 * status 0 to 2 the device application; first 1 after a login. The table name is the class name.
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
