/*
 * Reads fields out of JSON response strings and turns numeric server error codes into fixed
 * Chinese user messages. getErrorCode, getPushType and getErrorSrcResult each parse their argument
 * afresh and pull one string key (ERRORCODE, messageType, RESULT), returning null when parsing or
 * lookup fails. getIntErrorCode turns ERRORCODE into an int after dropping an "ME" prefix, and
 * that int is the form the int overload of getError switches on. The String overload of getError
 * instead expects the prefixed code and falls back on the RESULT text of the response. Nothing is
 * stored between calls, so the methods may be called in any order.
 */
package com.fenberex.app.weme.utils;

import com.welberix.app.dc.util.DCGeneralUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and there are no fields, so the class is used without an instance.
 */
public class ErrorCodeUtil {

	/**
	 * Returns the ERRORCODE value as text, or null when info is not a JSON object or has no such
	 * key; the JSONException is printed, not rethrown.
	 */
	public static String getErrorCode(String info) {
		String errorCode = null;
		try {
			JSONObject json = new JSONObject(info);
			errorCode = json.getString("ERRORCODE");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return errorCode;
	}
	
	/**
	 * Example results: "0" gives 0, "ME1004" gives 1004 and "18002" gives 18002. Malformed JSON, a
	 * missing key or a remainder that is not a number (for example "MEX1") leaves the -100
	 * sentinel.
	 */
	public static int getIntErrorCode(String info) {
		// -100 matches no case in getError(int, String), so that method maps it to its default
		// message.
		int code = -100;
		try {
			JSONObject json = new JSONObject(info);
			String errorCode = json.getString("ERRORCODE");
			// An ERRORCODE that DCGeneralUtil.isNull rejects skips conversion and keeps -100.
			if (!DCGeneralUtil.isNull(errorCode)) {
				if ("0".equals(errorCode)) {
					code = 0;
				} else {
					// Only the exact prefix "ME" is removed. Any other leading letters reach
					// Integer.valueOf and throw NumberFormatException, which the catch below turns
					// into -100.
					if (errorCode.startsWith("ME")) {
						// The Integer is unboxed into the int. A value outside int range also
						// throws NumberFormatException and leaves code at -100.
						code = Integer.valueOf(errorCode.substring(2));
					} else {
						code = Integer.valueOf(errorCode);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * Follows the same pattern as getErrorCode but reads messageType, and returns null on any
	 * JSONException.
	 */
	public static String getPushType(String info) {
		String type = null;
		try {
			JSONObject json = new JSONObject(info);
			type = json.getString("messageType");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return type;
	}

	/**
	 * Catches every Exception, not only JSONException, so any failure while parsing or reading the
	 * key yields null instead of propagating.
	 */
	public static String getErrorSrcResult(String json) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			// This is the text that getError(String, String) falls back on when it cannot map a
			// code.
			result = jsonObject.getString("RESULT");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Maps a prefixed code string such as "ME18002" to a message. When DCGeneralUtil.isNull
	 * rejects errorCode, it returns the RESULT of data directly. That early return skips the
	 * empty-message substitute at the end, so this path can return null.
	 */
	public static String getError(String errorCode, String data) {
		if (DCGeneralUtil.isNull(errorCode)) {
			return getErrorSrcResult(data);
		}
		// A code shorter than two characters (StringIndexOutOfBoundsException) and a remainder
		// that is not a number (NumberFormatException) are both caught by the broad catch below.
		// Either way, control falls through to the RESULT fallback.
		try {
			// skip the two-character prefix (e.g. "ME") before the numeric code
			int newErrorCode = Integer.valueOf(errorCode.substring(2));
			// The prefix is removed by position, not by matching: "ME1004" gives 1004, while an
			// unprefixed "18002" gives "002", i.e. 2, which hits no case. This table lacks codes
			// the int overload handles, such as 1001, 1022, 1023, 2001, 18311 and 22007. Some
			// shared codes (1002, 18003, 18008, 18059, 18061, 18063, 18068, 18109) carry different
			// text here, so edits to one table do not carry over to the other.
			switch (newErrorCode) {
				case 1002 : {
					return "不是正确的appKey";
				}
				case 1003 : {
					return "访问令牌不匹配";
				}
				case 1004 : {
					return "访问令牌过期";
				}
				case 1005 : {
					return "访问令牌与当前用户不匹配 ";
				}
				case 1019 : {
					return "签名不匹配";
				}
				case 1020 : {
					return "访问mysql数据库失败";
				}
				case 1021 : {
					return "访问redis失败";
				}
				case 1024 : {
					return "网络请求参数为空";
				}
				case 1025 : {
					return "网络请求失败";
				}
				case 1026 : {
					return "服务器繁忙";
				}
				case 18002 : {
					return "用户名已经存在";
				}
				case 18003 : {
					return "新浪认证不存在";
				}
				case 18004 : {
					return "系统数据出错";
				}
				case 18005 : {
					return "输入字段不存在";
				}
				case 18006 : {
					return "IMEI没有绑定";
				}
				case 18007 : {
					return "新浪认证访问令牌过期";
				}
				case 18008 : {
					return "mirrtalk设备没开机";
				}
				case 18009 : {
					return "默认配置不存在";
				}
				case 18010 : {
					return "第三方账户不存在";
				}
				case 18011 : {
					return "第三方账户已经存在";
				}
				case 18012 : {
					return "mirrtalk没有账户ID";
				}
				case 18013 : {
					return "不能删除该用户";
				}
				case 18014 : {
					return "该用户不在这个组";
				}
				case 18015 : {
					return "帐户余额不足";
				}
				case 18016 : {
					return "没有道客密码";
				}
				case 18017 : {
					return "提取金额大于申请金额";
				}
				case 18018 : {
					return "该用户没有钱";
				}
				case 18019 : {
					return "押金类型有效,不允许更改。";
				}
				case 18020 : {
					return "没有权利收回押金";
				}
				case 18021 : {
					return "没有权利交换";
				}
				case 18025 : {
					return "删除成员太多了";
				}
				case 18030 : {
					return "IMEI号已经存在";
				}
				case 18031 : {
					return "IMEI号不存在";
				}
				case 18032 : {
					return "IMEI号非法";
				}
				case 18033 : {
					return "不能提款";
				}
				case 18034 : {
					return "没有押金密码";
				}
				case 18035 : {
					return "押金密码不匹配";
				}
				case 18036 : {
					return "用户没有支付定金";
				}
				case 18037 : {
					return "申请总额大于可用金额";
				}
				case 18038 : {
					return "不是提款时间";
				}
				case 18039 : {
					return "WECODE不存在";
				}
				case 18040 : {
					return "WECODE过期";
				}
				case 18041 : {
					return "用户没有申请退出合约";
				}
				case 18042 : {
					return "用户没有申请交换mirrtalk设备";
				}
				case 18044 : {
					return "奖金类型不存在";
				}
				case 18045 : {
					return "奖金类型不可用";
				}
				case 18046 : {
					return "押金类型非法";
				}
				case 18047 : {
					return "押金类型不可用";
				}
				case 18048 : {
					return "输入押金金额不匹配给定的押金金额";
				}
				case 18049 : {
					return "该用户存在相同的奖金类型";
				}
				case 18050 : {
					return "WECODE已经过期";
				}
				case 18051 : {
					return "业务ID不存在";
				}
				case 18052 : {
					return "分组已存在";
				}
				case 18053 : {
					return "accountID已存在 ";
				}
				case 18054 : {
					return "分组ID不存在";
				}
				case 18055 : {
					return "无效的分组ID";
				}
				case 18056 : {
					return "申请的账户ID不是该组成员";
				}
				case 18057 : {
					return "申请人没有删除的权利";
				}
				case 18058 : {
					return "删除的账户ID不是该组成员";
				}
				case 18059 : {
					return "IMEI号没有绑定";
				}
				case 18060 : {
					return "该账户ID停止服务";
				}
				case 18061 : {
					return "用户名不存在";
				}
				case 18062 : {
					return "该用户名停止服务";
				}
				case 18063 : {
					return "密码不匹配";
				}
				case 18064 : {
					return "该用户已经在该组";
				}
				case 18065 : {
					return "该用户没有被授权";
				}
				case 18066 : {
					return "该用户授权过期";
				}
				case 18067 : {
					return "IMEI号已经被用";
				}
				case 18068 : {
					return "用户手机号没有被授权";
				}
				case 18069 : {
					return "重定向url不匹配";
				}
				case 18070 : {
					return "授权码不存在";
				}
				case 18071 : {
					return "授权码过期";
				}
				case 18072 : {
					return "更新令牌不存在";
				}
				case 18073 : {
					return "更新令牌过期";
				}
				case 18074 : {
					return "appkey不存在";
				}
				case 18075 : {
					return "不允许创建组";
				}
				case 18076 : {
					return "开发者信息等待审核";
				}
				case 18078 : {
					return "开发者信息审核通过";
				}
				case 18079 : {
					return "开发者没有注册 ";
				}
				case 18080 : {
					return "网站不存在";
				}
				case 18081 : {
					return "用户必须在线";
				}
				case 18082 : {
					return "该appley没有业务信息";
				}
				case 18083 : {
					return "IMEI不匹配当前appKey ";
				}
				case 18084 : {
					return "该app不能使用";
				}
				case 18085 : {
					return "该开发者没有被认证";
				}
				case 18086 : {
					return "该app不存在";
				}
				case 18087 : {
					return "客户端appkey不存在";
				}
				case 18088 : {
					return "客户端appkey不可用";
				}
				case 18089 : {
					return "没有这个申请";
				}
				case 18091 : {
					return "用户未设置+键的操作";
				}
				case 18092 : {
					return "当前临时频道不是直播模式";
				}
				case 18093 : {
					return "该管理员没有业务组";
				}
				case 18094 : {
					return "该用户没有分享点";
				}
				case 18095 : {
					return "多个相同的分享点记录";
				}
				case 18096 : {
					return "分享点已经得到";
				}
				case 18097 : {
					return "分享坐标超时";
				}
				case 18098 : {
					return "用户的分享点必须大于0";
				}
				case 18099 : {
					return "用户的等级超过范围 ";
				}
				case 18100 : {
					return "分享点已经分发";
				}
				case 18101 : {
					return "该用户没有增长的信息";
				}
				case 18104 : {
					return "当前用户申请的频道已经被审核通过";
				}
				case 18105 : {
					return "当前用户重复提交相同的数据";
				}
				case 18106 : {
					return "您已经申请了三个微频道,已经不能继续申请";
				}
				case 18107 : {
					return "平台认证唯一码错误错误";
				}
				case 18108 : {
					return "有效的邀请码太多,需要先删除一些无效的";
				}
				case 18109 : {
					return "频道号出错";
				} 
				case 18110 : { 
					return "平台认证key错误"; 
				}
				case 18301 : {
					return "之前从未关注过";
				}
				case 18302 : {
					return "禁止关注自己创建的微频道";
				}
				case 18303 : {
					return "当前已经是关注状态,不需要再关注";
				}
				case 18304 : {
					return "当前已经是取消关注状态,请不要继续操作取消关注";
				}
				case 18305 : {
					return "密频道不能管理自己";
				}
				case 18306 : {
					return "你不是密频道管理员";
				}
				case 18502 : {
					return "该用户申请提现不到10元";
				}
				case 18801 : {
					return "当前状态不允许预入库操作";
				}
				case 18802 : {
					return "没有收到开机信息";
				}
				case 18803 : {
					return "没有接受到GPS信息";
				}

				// Unlisted codes break out of the switch and use the RESULT fallback below rather
				// than a fixed message.
				default :
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Reached for unknown codes and for codes that failed to parse. data is parsed again here,
		// independently of errorCode.
		String errorMsg = getErrorSrcResult(data);
		// A RESULT that DCGeneralUtil.isNull rejects is replaced by a fixed message, so on this
		// path the caller gets either RESULT or that message.
		if (DCGeneralUtil.isNull(errorMsg)) {
			return "错误信息数据为空";
		} else {
			return errorMsg;
		}
	}

	// TODO ：将所有的错误信息列举...
	public static String getError(int errorCode, String data) {
		// Maps an int code, such as one from getIntErrorCode, and never parses data as JSON. The
		// initial and default text is the same as for codes 11 and 1025, so -100 and any unlisted
		// code produce that message.
		String result = "网络请求失败";
		switch (errorCode) {
			// Codes 600, 601, 602 and 900 pass data through unchanged, so the caller gets back
			// whatever string it supplied, null included, rather than a table entry.
			case 600 : {
				result = data;
				break;
			}
			case 601 : {
				result = data;
				break;
			}
			case 602 : {
				result = data;
				break;
			}
			case 900 : {
				result = data;
				break;
			}
			case 11 : {
				result = "网络请求失败";
				break;
			}
			case 12 : {
				result = "数据解析异常";
				break;
			}
			case 1001 : {
				result = "好友已存在";
				break;
			}
			case 1002 : {
				result = "appKey不正确";
				break;
			}
			case 1003 : {
				result = "访问令牌不匹配";
				break;
			}
			case 1004 : {
				result = "访问令牌过期";
				break;
			}
			case 1005 : {
				result = "访问令牌与当前用户不匹配 ";
				break;
			}
			case 1019 : {
				result = "签名不匹配";
				break;
			}
			case 1020 : {
				result = "访问mysql数据库失败";
				break;
			}
			case 1021 : {
				result = "访问redis失败";
				break;
			}
			case 1022 : {
				result = "系统出错";
				break;
			}
			case 1023 : {
				result = "参数错误";
				break;
			}
			case 1024 : {
				result = "网络请求参数为空";
				break;
			}
			case 1025 : {
				result = "网络请求失败";
				break;
			}
			case 1026 : {
				result = "服务器繁忙";
				break;
			}
			case 2001 : {
				result = "主人，你还没有轨迹信息，记得开车使用微密噢";
				break;
			}
			case 18002 : {
				result = "用户名已经存在";
				break;
			}
			case 18003 : {
				result = "亲，用户名不存在！";
				break;
			}
			case 18004 : {
				result = "系统数据出错";
				break;
			}
			case 18005 : {
				result = "输入字段不存在";
				break;
			}
			case 18006 : {
				result = "IMEI没有绑定";
				break;
			}
			case 18007 : {
				result = "新浪认证访问令牌过期";
				break;
			}
			case 18008 : {
				result = "亲，该账号密码错误，请重新输入！";
				break;
			}
			case 18009 : {
				result = "默认配置不存在";
				break;
			}
			case 18010 : {
				result = "第三方账户不存在";
				break;
			}
			case 18011 : {
				result = "第三方账户已经存在";
				break;
			}
			case 18012 : {
				result = "mirrtalk没有账户ID";
				break;
			}
			case 18013 : {
				result = "不能删除该用户";
				break;
			}
			case 18014 : {
				result = "该用户不在这个组";
				break;
			}
			case 18015 : {
				result = "帐户余额不足";
				break;
			}
			case 18016 : {
				result = "没有道客密码";
				break;
			}
			case 18017 : {
				result = "提取金额大于申请金额";
				break;
			}
			case 18018 : {
				result = "该用户没有钱";
				break;
			}
			case 18019 : {
				result = "押金类型有效,不允许更改。";
				break;
			}
			case 18020 : {
				result = "没有权利收回押金";
				break;
			}
			case 18021 : {
				result = "没有权利交换";
				break;
			}
			case 18025 : {
				result = "删除成员太多了";
				break;
			}
			case 18030 : {
				result = "IMEI号已经存在";
				break;
			}
			case 18031 : {
				result = "IMEI号不存在";
				break;
			}
			case 18032 : {
				result = "IMEI号非法";
				break;
			}
			case 18033 : {
				result = "不能提款";
				break;
			}
			case 18034 : {
				result = "没有押金密码";
				break;
			}
			case 18035 : {
				result = "押金密码不匹配";
				break;
			}
			case 18036 : {
				result = "用户没有支付定金";
				break;
			}
			case 18037 : {
				result = "申请总额大于可用金额";
				break;
			}
			case 18038 : {
				result = "不是提款时间";
				break;
			}
			case 18039 : {
				result = "WECODE不存在";
				break;
			}
			case 18040 : {
				result = "WECODE过期";
				break;
			}
			case 18041 : {
				result = "用户没有申请退出合约";
				break;
			}
			case 18042 : {
				result = "用户没有申请交换mirrtalk设备";
				break;
			}
			case 18044 : {
				result = "奖金类型不存在";
				break;
			}
			case 18045 : {
				result = "奖金类型不可用";
				break;
			}
			case 18046 : {
				result = "押金类型非法";
				break;
			}
			case 18047 : {
				result = "押金类型不可用";
				break;
			}
			case 18048 : {
				result = "输入押金金额不匹配给定的押金金额";
				break;
			}
			case 18049 : {
				result = "该用户存在相同的奖金类型";
				break;
			}
			case 18050 : {
				result = "WECODE已经过期";
				break;
			}
			case 18051 : {
				result = "业务ID不存在";
				break;
			}
			case 18052 : {
				result = "分组已存在";
				break;
			}
			case 18053 : {
				result = "accountID已存在 ";
				break;
			}
			case 18054 : {
				result = "分组ID不存在";
				break;
			}
			case 18055 : {
				result = "无效的分组ID";
				break;
			}
			case 18056 : {
				result = "申请的账户ID不是该组成员";
				break;
			}
			case 18057 : {
				result = "申请人没有删除的权利";
				break;
			}
			case 18058 : {
				result = "删除的账户ID不是该组成员";
				break;
			}
			case 18059 : {
				result = "IMEI号已被绑定";
				break;
			}
			case 18060 : {
				result = "该账户ID停止服务";
				break;
			}
			case 18061 : {
				result = "亲，用户名不存在！";
				break;
			}
			case 18062 : {
				result = "该用户名停止服务";
				break;
			}
			case 18063 : {
				result = "亲，密码错误";
				break;
			}
			case 18064 : {
				result = "该用户已经在该组";
				break;
			}
			case 18065 : {
				result = "该用户没有被授权";
				break;
			}
			case 18066 : {
				result = "该用户授权过期";
				break;
			}
			case 18067 : {
				result = "IMEI号已经被用";
				break;
			}
			case 18068 : {
				result = "您申请连线的道客账户不正确";
				break;
			}
			case 18069 : {
				result = "重定向url不匹配";
				break;
			}
			case 18070 : {
				result = "授权码不存在";
				break;
			}
			case 18071 : {
				result = "授权码过期";
				break;
			}
			case 18072 : {
				result = "更新令牌不存在";
				break;
			}
			case 18073 : {
				result = "更新令牌过期";
				break;
			}
			case 18074 : {
				result = "appkey不存在";
				break;
			}
			case 18075 : {
				result = "不允许创建组";
				break;
			}
			case 18076 : {
				result = "开发者信息等待审核";
				break;
			}
			case 18078 : {
				result = "开发者信息审核通过";
				break;
			}
			case 18079 : {
				result = "开发者没有注册 ";
				break;
			}
			case 18080 : {
				result = "网站不存在";
				break;
			}
			case 18081 : {
				result = "用户必须在线";
				break;
			}
			case 18082 : {
				result = "该appley没有业务信息";
				break;
			}
			case 18083 : {
				result = "IMEI不匹配当前appKey ";
				break;
			}
			case 18084 : {
				result = "该app不能使用";
				break;
			}
			case 18085 : {
				result = "该开发者没有被认证";
				break;
			}
			case 18086 : {
				result = "该app不存在";
				break;
			}
			case 18087 : {
				result = "客户端appkey不存在";
				break;
			}
			case 18088 : {
				result = "客户端appkey不可用";
				break;
			}
			case 18089 : {
				result = "没有这个申请";
				break;
			}
			case 18091 : {
				result = "用户未设置+键的操作";
				break;
			}
			case 18092 : {
				result = "当前临时频道不是直播模式";
				break;
			}
			case 18093 : {
				result = "该管理员没有业务组";
				break;
			}
			case 18094 : {
				result = "该用户没有分享点";
				break;
			}
			case 18095 : {
				result = "多个相同的分享点记录";
				break;
			}
			case 18096 : {
				result = "分享点已经得到";
				break;
			}
			case 18097 : {
				result = "分享坐标超时";
				break;
			}
			case 18098 : {
				result = "用户的分享点必须大于0";
				break;
			}
			case 18099 : {
				result = "用户的等级超过范围 ";
				break;
			}
			case 18100 : {
				result = "分享点已经分发";
				break;
			}
			case 18101 : {
				result = "该用户没有增长的信息";
				break;
			}
			case 18104 : {
				result = "当前用户申请的频道已经被审核通过";
				break;
			}
			case 18105 : {
				result = "当前用户重复提交相同的数据";
				break;
			}
			case 18106 : {
				result = "您已经申请了三个微频道,已经不能继续申请";
				break;
			}
			case 18107 : {
				result = "平台认证唯一码错误错误";
				break;
			}
			case 18108 : {
				result = "有效的邀请码太多,需要先删除一些无效的";
				break;
			}
			case 18109 : {
				result = "当前频道编码错误";
				break;
			} 
			case 18110 : { 
				result = "平台认证key错误"; 
				break; 
			}
			case 18301 : {
				result = "之前从未关注过";
				break;
			}
			case 18302 : {
				result = "禁止关注自己创建的微频道";
				break;
			}
			case 18303 : {
				result = "当前已经是关注状态,不需要再关注";
				break;
			}
			case 18304 : {
				result = "当前已经是取消关注状态,请不要继续操作取消关注";
				break;
			}
			case 18305 : {
				result = "密频道不能管理自己";
				break;
			}
			case 18306 : {
				result = "你不是密频道管理员";
				break;
			}
			// 18311 and 22007 appear only in this overload, so the String overload sends them to
			// its RESULT fallback instead.
			case 18311 : {
				result = "当前频道已绑定关联键，退出请先解绑";
				break;
			}
			case 18502 : {
				result = "该用户申请提现不到10元";
				break;
			}
			case 18801 : {
				result = "当前状态不允许预入库操作";
				break;
			}
			case 18802 : {
				result = "没有收到开机信息";
				break;
			}
			case 18803 : {
				result = "没有接受到GPS信息";
				break;
			}
			case 22007 :{
				result = "验证码超时，请重新获取";
				break;
			}
			default :
				// Covers -100 from getIntErrorCode as well as any code missing from the table
				// above.
				result = "网络请求失败";
				break;
		};
		return result;
	}
}
