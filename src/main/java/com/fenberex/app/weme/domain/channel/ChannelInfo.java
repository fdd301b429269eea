package com.fenberex.app.weme.domain.channel;

import java.io.Serializable;

/**
 * Every field is a public string, so numeric values such as capacity and number must be parsed by
 * callers.
 */
public class ChannelInfo implements Serializable{
	private static final long serialVersionUID = 5294453371469020400L;
	public String name;
	public String keyWords;
	public String logoURL;
	public String introduction;
	public String catalogID;
	public String createTime;
	public String capacity;
	public String number;
	public String// 公开标志
			openType;
	public String isVerify;
	public String catalogName;
	public String accountID;
	public String inviteUniqueCode;
	public String adminName;
	public String cityCode;
	public String cityName;
}
