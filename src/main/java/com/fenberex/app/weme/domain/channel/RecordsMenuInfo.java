/*
 * Mutable menu record for an account whose int id field carries afinal's @Id annotation. Every
 * other field is a string except customType, and each is read and written through a plain getter
 * and setter with no checks.
 */
package com.fenberex.app.weme.domain.channel;

import net.tsz.afinal.annotation.sqlite.Id;

public class RecordsMenuInfo {
	private String accountID;

	private String actionType;
	private String briefIntro;
	private String codeMenu;
	private int customType;
	private String defineLogo;
	private String defineName;
	/**
	 * id is the only field carrying @Id. Renaming or retyping it changes which field that
	 * annotation applies to.
	 */
	@Id
	private int id;
	private String isSystem;

	public String getAccountID() {
		return accountID;
	}

	public String getActionType() {
		return actionType;
	}

	public String getBriefIntro() {
		return briefIntro;
	}

	public String getCodeMenu() {
		return codeMenu;
	}

	/**
	 * customType is the only int besides id, so it defaults to 0 rather than null when never set.
	 */
	public int getCustomType() {
		return customType;
	}

	public String getDefineLogo() {
		return defineLogo;
	}

	public String getDefineName() {
		return defineName;
	}

	public int getId() {
		return id;
	}

	public String getIsSystem() {
		return isSystem;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setBriefIntro(String briefIntro) {
		this.briefIntro = briefIntro;
	}

	public void setCodeMenu(String codeMenu) {
		this.codeMenu = codeMenu;
	}

	public void setCustomType(int customType) {
		this.customType = customType;
	}

	public void setDefineLogo(String defineLogo) {
		this.defineLogo = defineLogo;
	}

	public void setDefineName(String defineName) {
		this.defineName = defineName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsSystem(String isSystem) {
		this.isSystem = isSystem;
	}
}
