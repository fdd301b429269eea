/*
 * Holds one function-setting entry for an account: catalog id and name, sub-item index, name and
 * intro, a selected value and a local int id. Every field except id is a String with a plain
 * getter and setter. The class is Serializable with a fixed version of 1.
 */
package com.fenberex.app.weme.domain.weme;

import java.io.Serializable;

public class FuncitionSetMsgInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private String accountID;

	private String catalogID;

	private String catalogName;

	private String intro;

	/**
	 * selected is text, not a boolean, so callers compare its String value and must handle null.
	 */
	private String selected;

	private String subIdx;

	private String subName;

	public String getAccountID() {
		return accountID;
	}

	public String getCatalogID() {
		return catalogID;
	}

	public String getCatalogName() {
		return catalogName;
	}

	public int getId() {
		return id;
	}

	public String getIntro() {
		return intro;
	}

	public String getSelected() {
		return selected;
	}

	public String getSubIdx() {
		return subIdx;
	}

	public String getSubName() {
		return subName;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public void setCatalogID(String catalogID) {
		this.catalogID = catalogID;
	}

	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public void setSubIdx(String subIdx) {
		this.subIdx = subIdx;
	}

	public void setSubName(String subName) {
		this.subName = subName;
	}

}
