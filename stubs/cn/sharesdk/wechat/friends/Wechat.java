// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat: the name of that platform.
package cn.sharesdk.wechat.friends;

public class Wechat {
	public static final String NAME = "Wechat";
}
