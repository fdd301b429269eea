/*
 * Holds one contract history record as a Serializable bean: account ID, current and prior IMEI,
 * changed amount and type, frozen and withdrawn amounts, newest deposit month and year, return
 * data, remark and update time. Every data field is a public String with a matching getter and
 * setter, while id is a private int. The setters only assign, so writing a public field directly
 * has the same effect as calling its setter.
 */
package com.fenberex.app.weme.domain.weme;

import java.io.Serializable;

public class ContractHistoryInfo implements Serializable{
	/**
	 * Fixed serial version; keep it while the field set stays compatible so that saved records
	 * still deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The only private field; an int that reads 0 until setId runs.
	 */
	private int id;
	
	public String accountID;

	public String changedAmount;

	public String changedType;
	
	/**
	 * Amounts are Strings, so arithmetic on them needs parsing and a null check.
	 */
	public String frozenDepositAmount;
	
	public String imei;

	public String imeiBeforeExchanged;
	
	/**
	 * Month and year are held as two separate Strings; combining them into a date is left to
	 * callers.
	 */
	public String newestDepositMonth;

	public String newestDepositYear;
	
	public String remark;

	public String returnIndexMonth;

	public String returnType;
	
	public String updateTime;	
	
	public String withdrawDepositAmount;

	public String getAccountID() {
		return accountID;
	}

	public String getChangedAmount() {
		return changedAmount;
	}

	public String getChangedType() {
		return changedType;
	}

	public String getFrozenDepositAmount() {
		return frozenDepositAmount;
	}

	public int getId() {
		return id;
	}

	public String getImei() {
		return imei;
	}

	public String getImeiBeforeExchanged() {
		return imeiBeforeExchanged;
	}

	public String getNewestDepositMonth() {
		return newestDepositMonth;
	}

	public String getNewestDepositYear() {
		return newestDepositYear;
	}

	public String getRemark() {
		return remark;
	}

	public String getReturnIndexMonth() {
		return returnIndexMonth;
	}

	public String getReturnType() {
		return returnType;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getWithdrawDepositAmount() {
		return withdrawDepositAmount;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public void setChangedAmount(String changedAmount) {
		this.changedAmount = changedAmount;
	}

	public void setChangedType(String changedType) {
		this.changedType = changedType;
	}

	public void setFrozenDepositAmount(String frozenDepositAmount) {
		this.frozenDepositAmount = frozenDepositAmount;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setImeiBeforeExchanged(String imeiBeforeExchanged) {
		this.imeiBeforeExchanged = imeiBeforeExchanged;
	}

	public void setNewestDepositMonth(String newestDepositMonth) {
		this.newestDepositMonth = newestDepositMonth;
	}

	public void setNewestDepositYear(String newestDepositYear) {
		this.newestDepositYear = newestDepositYear;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setReturnIndexMonth(String returnIndexMonth) {
		this.returnIndexMonth = returnIndexMonth;
	}

	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setWithdrawDepositAmount(String withdrawDepositAmount) {
		this.withdrawDepositAmount = withdrawDepositAmount;
	}

}
