package com.fenberex.app.weme.domain.weme;

import java.io.Serializable;

/**
 * A task message; ruleType, counted from 1, picks the task tab.
 */
public class MyTaskMessageInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int ruleType;

	public int getRuleType() {
		return ruleType;
	}

	public void setRuleType(int ruleType) {
		this.ruleType = ruleType;
	}
}
