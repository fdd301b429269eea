package com.fenberex.app.weme.domain.login;

/**
 * The WeChat user a third party login returned.
 */
public class WxInfo {

	public String unionId;
	public String nickName;
	public String headImageUrl;
	public String province;

	public WxInfo(String unionId, String nickName, String headImageUrl, String province) {
		this.unionId = unionId;
		this.nickName = nickName;
		this.headImageUrl = headImageUrl;
		this.province = province;
	}
}
