package com.fenberex.app.weme.domain.weme;

/**
 * 用户信息的流量信息子信息
 */
public class UserFlowInfo {
	/**
	 * 流量总额信息
	 */
	public String sum_data;
	/**
	 * 流量总额单位
	 */
	public String unit;
	/**
	 * 流量阀值
	 */
	public String threshold;
}
