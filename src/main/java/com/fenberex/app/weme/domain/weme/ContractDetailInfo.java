/*
 * Plain bean for the user's deposit contract: the deposit amount, the monthly return amount, the
 * number of return months, a remark and a qualifying mileage, with accessors that do no checks or
 * math.
 */
package com.fenberex.app.weme.domain.weme;

/**
 * The terms of the user's deposit contract, stored per accountID.
 */
public class ContractDetailInfo {

	private int id;
	private String accountID;
	/**
	 * Amounts and month counts are strings, so totals need parsing first; "50" times "12" gives
	 * 600 only after converting both.
	 */
	private String depositAmount;
	private String monthReturnDepositAmount;
	private String remark;
	private String returnTotalMonth;
	/**
	 * Unlike the amounts, this is an int and reads 0 when unset.
	 */
	private int qualifiedMileage;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAccountID() {
		return accountID;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public String getDepositAmount() {
		return depositAmount;
	}

	public void setDepositAmount(String depositAmount) {
		this.depositAmount = depositAmount;
	}

	public String getMonthReturnDepositAmount() {
		return monthReturnDepositAmount;
	}

	public void setMonthReturnDepositAmount(String monthReturnDepositAmount) {
		this.monthReturnDepositAmount = monthReturnDepositAmount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReturnTotalMonth() {
		return returnTotalMonth;
	}

	public void setReturnTotalMonth(String returnTotalMonth) {
		this.returnTotalMonth = returnTotalMonth;
	}

	public int getQualifiedMileage() {
		return qualifiedMileage;
	}

	public void setQualifiedMileage(int qualifiedMileage) {
		this.qualifiedMileage = qualifiedMileage;
	}
}
