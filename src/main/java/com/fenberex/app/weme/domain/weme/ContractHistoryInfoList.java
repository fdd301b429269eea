/*
 * Wraps a list of ContractHistoryInfo under RESULT. The list is null until setRESULT runs, and the
 * getter returns that same list.
 */
package com.fenberex.app.weme.domain.weme;

import java.util.List;

public class ContractHistoryInfoList {

	private List<ContractHistoryInfo> RESULT;

	public List<ContractHistoryInfo> getRESULT() {
		return RESULT;
	}

	public void setRESULT(List<ContractHistoryInfo> rESULT) {
		RESULT = rESULT;
	}

}
