/*
 * Holds one contract record as a Serializable bean with eighteen public String fields and matching
 * accessors. It can be built empty and filled field by field, or filled in one call through the
 * seventeen-argument constructor. The setters only assign, so writing a public field has the same
 * effect, and toString prints the stored values.
 */
package com.fenberex.app.weme.domain.weme;

import java.io.Serializable;

public class ContractInfo implements Serializable{
	
	/**
	 * All fields are public Strings; amounts, times and the autoWithdraw flag are text too, so
	 * callers parse them and must allow for null.
	 */
	public String updateTime;
	public String newestDepositYear;	
	public String returnType;
	/**
	 * autoWithdraw is a String, not a boolean, so its values are compared as text.
	 */
	public String autoWithdraw;
	public String accountID;
	public String allowWithdrawTime;
	public String changedAmount;
	public String changedType;
	public String remark;	
	public String depositType;	
	public String withdrawDepositAmount;	
	public String createTime;
	public String imeiBeforeExchanged;
	public String newestDepositMonth;
	public String imei;
	/**
	 * totalDepositAmount, withdrawDepositAmount, changedAmount and frozenDepositAmount are
	 * separate Strings; nothing here keeps them consistent with each other.
	 */
	public String totalDepositAmount;
	public String returnIndexMonth;
	/**
	 * Declared last, and set only through setFrozenDepositAmount or direct field access.
	 */
	public String frozenDepositAmount;
	
	/**
	 * The parameters follow the field declaration order from updateTime to returnIndexMonth and
	 * are all Strings, so the compiler cannot catch two arguments passed in swapped positions.
	 * frozenDepositAmount is not among them and stays null until it is set separately.
	 */
	public ContractInfo(String updateTime, String newestDepositYear,
			String returnType, String autoWithdraw, String accountID,
			String allowWithdrawTime, String changedAmount, String changedType,
			String remark, String depositType, String withdrawDepositAmount,
			String createTime, String imeiBeforeExchanged,
			String newestDepositMonth, String imei, String totalDepositAmount,
			String returnIndexMonth) {
		// super() targets Object and adds nothing; the assignments below copy each argument
		// unchanged, null included.
		super();
		this.updateTime = updateTime;
		this.newestDepositYear = newestDepositYear;
		this.returnType = returnType;
		this.autoWithdraw = autoWithdraw;
		this.accountID = accountID;
		this.allowWithdrawTime = allowWithdrawTime;
		this.changedAmount = changedAmount;
		this.changedType = changedType;
		this.remark = remark;
		this.depositType = depositType;
		this.withdrawDepositAmount = withdrawDepositAmount;
		this.createTime = createTime;
		this.imeiBeforeExchanged = imeiBeforeExchanged;
		this.newestDepositMonth = newestDepositMonth;
		this.imei = imei;
		this.totalDepositAmount = totalDepositAmount;
		this.returnIndexMonth = returnIndexMonth;
	}
	
	/**
	 * Leaves every field null, for callers that fill the object through setters or the public
	 * fields.
	 */
	public ContractInfo(){
		
	}
	public String getAccountID() {
		return accountID;
	}
	public String getAllowWithdrawTime() {
		return allowWithdrawTime;
	}
	public String getAutoWithdraw() {
		return autoWithdraw;
	}
	public String getChangedAmount() {
		return changedAmount;
	}
	public String getChangedType() {
		return changedType;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getDepositType() {
		return depositType;
	}
	public String getFrozenDepositAmount() {
		return frozenDepositAmount;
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
	public String getTotalDepositAmount() {
		return totalDepositAmount;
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
	public void setAllowWithdrawTime(String allowWithdrawTime) {
		this.allowWithdrawTime = allowWithdrawTime;
	}
	public void setAutoWithdraw(String autoWithdraw) {
		this.autoWithdraw = autoWithdraw;
	}
	public void setChangedAmount(String changedAmount) {
		this.changedAmount = changedAmount;
	}
	public void setChangedType(String changedType) {
		this.changedType = changedType;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setDepositType(String depositType) {
		this.depositType = depositType;
	}
	public void setFrozenDepositAmount(String frozenDepositAmount) {
		this.frozenDepositAmount = frozenDepositAmount;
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
	public void setTotalDepositAmount(String totalDepositAmount) {
		this.totalDepositAmount = totalDepositAmount;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public void setWithdrawDepositAmount(String withdrawDepositAmount) {
		this.withdrawDepositAmount = withdrawDepositAmount;
	}
	@Override
	public String toString() {
		// Concatenates the seventeen constructor fields in declaration order. A null field prints
		// as the word null, so new ContractInfo().toString() begins with "ContractInfo
		// [updateTime=null, newestDepositYear=null". frozenDepositAmount does not appear in the
		// output.
		return "ContractInfo [updateTime=" + updateTime
				+ ", newestDepositYear=" + newestDepositYear + ", returnType="
				+ returnType + ", autoWithdraw=" + autoWithdraw + ", accountID="
				+ accountID + ", allowWithdrawTime=" + allowWithdrawTime
				+ ", changedAmount=" + changedAmount + ", changedType="
				+ changedType + ", remark=" + remark + ", depositType="
				+ depositType + ", withdrawDepositAmount="
				+ withdrawDepositAmount + ", createTime=" + createTime
				+ ", imeiBeforeExchanged=" + imeiBeforeExchanged
				+ ", newestDepositMonth=" + newestDepositMonth + ", imei="
				+ imei + ", totalDepositAmount=" + totalDepositAmount
				+ ", returnIndexMonth=" + returnIndexMonth + "]";
	}
	
	
	
}
