/*
 * Serializable record of one app entry; AppListInfo holds these in both of its lists. The id
 * carries afinal's @Id primary-key annotation. accountID and the int type are private and
 * reachable only through accessors, while url, appName, markType, remark and picUrl are public
 * fields that also have accessors.
 */
package com.fenberex.app.weme.domain.more;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;

public class AppInfo implements Serializable {

	/**
	 * Kept fixed so serialized instances, including those inside a serialized AppListInfo, still
	 * deserialize after compatible edits to this class.
	 */
	private static final long serialVersionUID = -5178094531388341414L;
	@Id
	private int id;
	private String accountID;
	public String url;
	public String appName;
	public String markType;
	private int type;
	public String remark;
	public String picUrl;

	public String getAccountID() {
		return accountID;
	}

	public String getAppName() {
		return appName;
	}

	public int getId() {
		return id;
	}

	public String getMarkType() {
		return markType;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getRemark() {
		return remark;
	}

	public int getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMarkType(String markType) {
		this.markType = markType;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
