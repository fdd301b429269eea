/*
 * Wraps the MoneyDetailInfo list as RESULT. It starts null, so callers must check it before
 * iterating.
 */
package com.fenberex.app.weme.domain.weme;

import java.util.List;

public class MoneyDetailGroupInfo {
	
	/**
	 * 订单详情集合
	 */
	private List<MoneyDetailInfo> RESULT;

	public List<MoneyDetailInfo> getRESULT() {
		return RESULT;
	}

	public void setRESULT(List<MoneyDetailInfo> rESULT) {
		RESULT = rESULT;
	}
	
	

}
