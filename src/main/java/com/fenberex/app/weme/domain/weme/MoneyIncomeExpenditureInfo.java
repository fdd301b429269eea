/*
 * Holds one money movement record: the changed amount and its status, the balance before and
 * after, the account, withdrawal account, receipt number, remark, transaction type and update
 * time. Values go in and out through plain getters and setters with no validation, and toString
 * renders them for logs.
 */
package com.fenberex.app.weme.domain.weme;

public class MoneyIncomeExpenditureInfo {

	private int id;
	/**
	 * changedAmount is a boxed Float, so it is null until set and carries float rounding, while
	 * both balances are Strings; nothing here checks that the after balance equals the before
	 * balance plus this amount.
	 */
	private Float changedAmount;// 变化金额
	private String amountStatus;// 出入账信息
	private String amountBeforeChanged;// 变化前金额
	private String withdrawAccount;// 提现账号
	private String accountID;// 账户标识
	private String receiptID;// 单据号
	private String remark;// 备注
	private String moneyTyp;// 交易类型
	private String amountAfterChanged;// 变化后金额
	/**
	 * updateTime is a boxed Integer, so it stays null until set; no unit or conversion is applied
	 * here.
	 */
	private Integer updateTime;// 更新时间
	
	
	
	public String getAccountID() {
		return accountID;
	}
	public String getAmountAfterChanged() {
		return amountAfterChanged;
	}
	public String getAmountBeforeChanged() {
		return amountBeforeChanged;
	}
	public String getAmountStatus() {
		return amountStatus;
	}
	public Float getChangedAmount() {
		return changedAmount;
	}
	public int getId() {
		return id;
	}
	public String getMoneyTyp() {
		return moneyTyp;
	}
	public String getReceiptID() {
		return receiptID;
	}
	public String getRemark() {
		return remark;
	}
	public Integer getUpdateTime() {
		return updateTime;
	}
	public String getWithdrawAccount() {
		return withdrawAccount;
	}
	
	
	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}
	public void setAmountAfterChanged(String amountAfterChanged) {
		this.amountAfterChanged = amountAfterChanged;
	}
	public void setAmountBeforeChanged(String amountBeforeChanged) {
		this.amountBeforeChanged = amountBeforeChanged;
	}
	public void setAmountStatus(String amountStatus) {
		this.amountStatus = amountStatus;
	}
	public void setChangedAmount(Float changedAmount) {
		this.changedAmount = changedAmount;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setMoneyTyp(String moneyTyp) {
		this.moneyTyp = moneyTyp;
	}
	public void setReceiptID(String receiptID) {
		this.receiptID = receiptID;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setUpdateTime(Integer updateTime) {
		this.updateTime = updateTime;
	}
	public void setWithdrawAccount(String withdrawAccount) {
		this.withdrawAccount = withdrawAccount;
	}
	
	@Override
	public String toString() {
		// Output starts with the label MoneyIncomeExpenditure and lists every field except id and
		// accountID; unset fields print as the text null through string concatenation.
		return "MoneyIncomeExpenditure [changedAmount=" + changedAmount
				+ ", amountStatus=" + amountStatus + ", amountBeforeChanged="
				+ amountBeforeChanged + ", withdrawAccount=" + withdrawAccount
				+ ", receiptID=" + receiptID + ", remark=" + remark
				+ ", moneyTyp=" + moneyTyp + ", amountAfterChanged="
				+ amountAfterChanged + ", updateTime=" + updateTime + "]";
	}
	
	
	
	
	
}
