/*
 * Holds a two-level subscription news list as three lists that start empty, so the getters return
 * a usable list unless a setter has been passed null.
 */
package com.fenberex.app.weme.domain.weme;

import java.util.ArrayList;
import java.util.List;

public class ChangeSubscriptionNewsGroupInfo {
	/**
	 * 一级目录
	 */
	private List<String> from = new ArrayList<String>();
	/**
	 * 二级目录是否选择
	 */
	private List<Boolean> isChose = new ArrayList<Boolean>();
	/**
	 * 二级目录
	 */
	private List<List<ChangeSubscriptionNewsInfo>> RESULT = new ArrayList<List<ChangeSubscriptionNewsInfo>>();

	/**
	 * The getters return the live lists, so adding through them changes this object; nothing here
	 * keeps from, isChose and RESULT at equal lengths.
	 */
	public List<String> getFrom() {
		return from;
	}

	public List<Boolean> getIsChose() {
		return isChose;
	}

	public List<List<ChangeSubscriptionNewsInfo>> getRESULT() {
		return RESULT;
	}

	public void setFrom(List<String> from) {
		this.from = from;
	}

	public void setIsChose(List<Boolean> isChose) {
		this.isChose = isChose;
	}

	public void setRESULT(List<List<ChangeSubscriptionNewsInfo>> rESULT) {
		RESULT = rESULT;
	}

}
