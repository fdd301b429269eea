/*
 * Reads fields from JSON text returned by the server and turns numeric error codes into
 * user-facing Chinese messages. parseErrorCode gives an int code that falls back to -100,
 * getErrorMessage switches on such an int, and getMessageType and getResult each pull one string
 * field. All methods are static and share no state, so they can be called in any order.
 * getErrorMessage calls getResult only from its own catch block.
 */
package com.fenberex.app.weme.utils;

import com.welberix.app.dc.util.ObjectUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 错误信息接口
 */
public class ErrorCodeUtils {

	/**
	 * 解析返回数据中的错误码，"ME"前缀会被去掉；取不到时返回-100
	 */
	public static int parseErrorCode(String response) {
		// Sentinel kept whenever parsing fails. That covers text that is not JSON, a missing
		// "ERRORCODE" key (getString throws JSONException), or a code that is not numeric.
		int errorcode = -100;
		try {
			JSONObject object = new JSONObject(response);
			String errorCode = object.getString("ERRORCODE");
			if (!ObjectUtils.isEmpty(errorCode)) {
				// "0" is matched as a string before any numeric conversion and gives the same 0
				// that Integer.valueOf("0") would.
				if ("0".equals(errorCode)) {
					errorcode = 0;
				} else {
					if (errorCode.startsWith("ME")) {
						// Drops exactly two characters, so "ME18008" becomes "18008" and then the
						// int 18008.
						errorCode = errorCode.substring(2);
						// A value that is not numeric after the prefix, such as "MEx", makes
						// Integer.valueOf throw NumberFormatException, and the catch below turns
						// that into the -100 result.
						errorcode = Integer.valueOf(errorCode);
					} else {
						// Codes without the prefix are parsed as they are, so "1004" gives 1004.
						// Text like "E1", or digits beyond the int range, throws
						// NumberFormatException and leaves -100.
						errorcode = Integer.valueOf(errorCode);
					}
				}
			}
		} catch (JSONException e) {
			// The exception is only logged; errorcode was never reassigned, so the method still
			// returns -100.
			e.printStackTrace();
		} catch (NumberFormatException e) {
			// Same fallback as above. Neither exception reaches the caller.
			e.printStackTrace();
		}
		return errorcode;
	}

	/**
	 * 获取错误信息
	 */
	public static String getErrorMessage(int errorcode,String message) {
		try {
			// Every case except the pass-through group replaces the caller's message, so the
			// argument matters only for codes 600, 601, 602 and 900, or in the catch path.
			switch (errorcode) {
			case 11:// 网络请求失败
				message = "网络请求失败";
				break;
			case 12:// 数据解析异常
				message = "数据解析异常";
				break;
			// These four codes fall through to 900's break and return the incoming message
			// unchanged, even when it is null.
			case 600:
			case 601:
			case 602:
			case 900:// 保留传入的信息
				break;

			// Codes are not in numeric order. The 1001–1026 group sits near the end of the switch,
			// and the order has no effect on matching.
			case 2001:// 没有轨迹信息
				message = "主人，你还没有轨迹信息，记得开车使用微密噢";
				break;
			case 18002:// 用户名已经存在
				message = "用户名已经存在";
				break;
			case 18003:// 用户名不存在！
				message = "亲，用户名不存在！";
				break;
			case 18004:// 系统数据出错
				message = "系统数据出错";
				break;
			case 18005:// 输入字段不存在
				message = "输入字段不存在";
				break;
			case 18006:// IMEI没有绑定
				message = "IMEI没有绑定";
				break;
			case 18007:// 新浪认证访问令牌过期
				message = "新浪认证访问令牌过期";
				break;
			case 18008:// 密码错误
				message = "亲，该账号密码错误，请重新输入！";
				break;
			case 18009:// 默认配置不存在
				message = "默认配置不存在";
				break;
			case 18010:// 【第三方账户】【第三方账户不存在】
				message = "第三方账户不存在";
				break;
			case 18011:// 【第三方账户】【第三方账户已经存在】
				message = "第三方账户已经存在";
				break;
			case 18012:// MIRRTALK没有账户ID
				message = "mirrtalk没有账户ID";
				break;
			case 18013:// 不能删除该用户
				message = "不能删除该用户";
				break;
			case 18014:// 该用户不在这个组
				message = "该用户不在这个组";
				break;
			case 18015:// 帐户余额不足
				message = "帐户余额不足";
				break;
			case 18016: // 用户没有设置密码
				message = "没有道客密码";
				break;
			// The cases from here to 18025 have no trailing comments. The gaps between them, for
			// example 18022 to 18024, reach the default branch.
			case 18017:
				message = "提取金额大于申请金额";
				break;
			case 18018:
				message = "该用户没有钱";
				break;
			case 18019:
				message = "押金类型有效,不允许更改。";
				break;
			case 18020:
				message = "没有权利收回押金";
				break;
			case 18021:
				message = "没有权利交换";
				break;
			case 18025:
				message = "删除成员太多了";
				break;

			case 18030:// 【IMEI 】【IMEI号已经存在】
				message = "IMEI号已经存在";
				break;
			case 18031:// 【IMEI 】【IMEI号不存在】
				message = "IMEI号不存在";
				break;
			case 18032:// 【IMEI 】【IMEI非法】
				message = "IMEI号非法";
				break;
			case 18033:// 不能提款
				message = "不能提款";
				break;
			case 18034:// 没有押金密码
				message = "没有押金密码";
				break;
			case 18035:// 押金密码不匹配
				message = "押金密码不匹配";
				break;
			case 18036:// 【用户余额】【用户没有支付定金】
				message = "用户没有支付定金";
				break;
			case 18037:// 申请总额大于可用金额
				message = "申请总额大于可用金额";
				break;
			case 18038:// 不是提款时间
				message = "不是提款时间";
				break;
			case 18039:// WECODE不存在
				message = "WECODE不存在";
				break;
			case 18040:// WECODE过期
				message = "WECODE过期";
				break;
			case 18041:// 用户没有申请退出合约
				message = "用户没有申请退出合约";
				break;
			case 18042:// 用户没有申请交换mirrtalk设备
				message = "用户没有申请交换mirrtalk设备";
				break;

			// 18043 has no case, so it gets the generic default message rather than a specific
			// one.
			case 18044:// 奖金类型不存在
				message = "奖金类型不存在";
				break;
			case 18045:// 奖金类型不可用
				message = "奖金类型不可用";
				break;
			case 18046:// 押金类型非法
				message = "押金类型非法";
				break;
			case 18047:// 押金类型不可用
				message = "押金类型不可用";
				break;
			case 18048:// 输入押金金额不匹配给定的押金金额
				message = "输入押金金额不匹配给定的押金金额";
				break;
			case 18049:// 该用户存在相同的奖金类型
				message = "该用户存在相同的奖金类型";
				break;
			case 18050:// WECODE已经过期
				message = "WECODE已经过期";
				break;
			case 18051:// 业务ID不存在
				message = "业务ID不存在";
				break;
			case 18052:// 分组已存在
				message = "分组已存在";
				break;
			case 18053:// accountID已存在
				message = "accountID已存在 ";
				break;
			case 18054:// 分组ID不存在
				message = "分组ID不存在";
				break;
			case 18055:// 无效的分组ID
				message = "无效的分组ID";
				break;
			case 18056:// 申请的账户ID不是该组成员
				message = "申请的账户ID不是该组成员";
				break;
			case 18057:// 申请人没有删除的权利
				message = "申请人没有删除的权利";
				break;
			case 18058:// 删除的账户ID不是该组成员
				message = "删除的账户ID不是该组成员";
				break;
			case 18059:// IMEI号已被绑定
				message = "IMEI号已被绑定";
				break;
			case 18060:// 该账户ID停止服务
				message = "该账户ID停止服务";
				break;
			case 18061:// 亲，用户名不存在！
				message = "亲，用户名不存在！";
				break;
			case 18062:// 该用户名停止服务
				message = "该用户名停止服务";
				break;
			case 18063:// 亲，密码错误
				message = "亲，密码错误";
				break;
			case 18064:// 该用户已经在该组
				message = "该用户已经在该组";
				break;
			case 18065:// 该用户没有被授权
				message = "该用户没有被授权";
				break;
			case 18066:// 该用户授权过期
				message = "该用户授权过期";
				break;
			case 18067:// IMEI号已经被用
				message = "IMEI号已经被用";
				break;
			case 18068:// 您申请连线的道客账户不正确
				message = "您申请连线的道客账户不正确";
				break;
			case 18069:// 重定向url不匹配
				message = "重定向url不匹配";
				break;
			case 18070:// 授权码不存在
				message = "授权码不存在";
				break;
			case 18071:// 授权码过期
				message = "授权码过期";
				break;
			case 18072:// 更新令牌不存在
				message = "更新令牌不存在";
				break;
			case 18073:// 更新令牌过期
				message = "更新令牌过期";
				break;
			case 18074:// appkey不存在
				message = "appkey不存在";
				break;
			case 18075:// 不允许创建组
				message = "不允许创建组";
				break;
			case 18076:// 开发者信息等待审核
				message = "开发者信息等待审核";
				break;
			// 18077 is skipped between 18076 and 18078 and falls to the default.
			case 18078:// 开发者信息审核通过
				message = "开发者信息审核通过";
				break;
			case 18079:// 开发者没有注册
				message = "开发者没有注册 ";
				break;
			case 18080:// 网站不存在
				message = "网站不存在";
				break;
			case 18081:// 用户必须在线
				message = "用户必须在线";
				break;
			case 18082:// 该appley没有业务信息
				message = "该appley没有业务信息";
				break;
			case 18083:// IMEI不匹配当前appKey
				message = "IMEI不匹配当前appKey ";
				break;
			case 18084:// 该app不能使用
				message = "该app不能使用";
				break;
			case 18085:// 该开发者没有被认证
				message = "该开发者没有被认证";
				break;
			case 18086:// 该app不存在
				message = "该app不存在";
				break;
			case 18087:// 客户端appkey不存在
				message = "客户端appkey不存在";
				break;
			case 18088:// 客户端appkey不可用
				message = "客户端appkey不可用";
				break;
			case 18089:// 没有这个申请
				message = "没有这个申请";
				break;
			// 18090 has no case and falls to the default.
			case 18091:// 用户未设置+键的操作
				message = "用户未设置+键的操作";
				break;
			case 18092:// 当前临时频道不是直播模式
				message = "当前临时频道不是直播模式";
				break;
			case 18093:// 该管理员没有业务组
				message = "该管理员没有业务组";
				break;
			case 18094:// 该用户没有分享点
				message = "该用户没有分享点";
				break;
			case 18095:// 多个相同的分享点记录
				message = "多个相同的分享点记录";
				break;
			case 18096:// 分享点已经得到
				message = "分享点已经得到";
				break;
			case 18097:// 分享坐标超时
				message = "分享坐标超时";
				break;
			case 18098:// 用户的分享点必须大于0
				message = "用户的分享点必须大于0";
				break;
			case 18099:// 用户的等级超过范围
				message = "用户的等级超过范围 ";
				break;
			case 18100:// 分享点已经分发
				message = "分享点已经分发";
				break;
			case 18101:// 该用户没有增长的信息
				message = "该用户没有增长的信息";
				break;
			case 18104:// 当前用户申请的频道已经被审核通过
				message = "当前用户申请的频道已经被审核通过";
				break;
			case 18105:// 当前用户重复提交相同的数据
				message = "当前用户重复提交相同的数据";
				break;
			case 18106:// 您已经申请了三个微频道,已经不能继续申请
				message = "您已经申请了三个微频道,已经不能继续申请";
				break;
			case 18107:// 平台认证唯一码错误错误
				message = "平台认证唯一码错误错误";
				break;
			case 18108:// 有效的邀请码太多,需要先删除一些无效的
				message = "有效的邀请码太多,需要先删除一些无效的";
				break;
			case 18109:// 当前频道编码错误
				message = "当前频道编码错误";
				break;
			case 18110:// 平台认证key错误
				message = "平台认证key错误";
				break;

			// The 183xx group is separate from the 181xx group. The codes between 18110 and 18301
			// are unlisted and take the default.
			case 18301:// 您之前从未关注过
				message = "之前从未关注过";
				break;
			case 18302:// 您禁止关注自己创建的微频道
				message = "禁止关注自己创建的微频道";
				break;
			case 18303:// 您当前已经是关注状态,不需要再关注
				message = "当前已经是关注状态,不需要再关注";
				break;

			case 18304:// 您当前已经是取消关注状态,请不要继续操作取消关注
				message = "当前已经是取消关注状态,请不要继续操作取消关注";
				break;
			case 18305:// 密频道不能管理自己
				message = "密频道不能管理自己";
				break;
			case 18306:// 你不是密频道管理员
				message = "你不是密频道管理员";
				break;
			case 18311:// 当前频道已绑定关联键，退出请先解绑
				message = "当前频道已绑定关联键，退出请先解绑";
				break;

			// Only 18502 is handled in the 185xx range.
			case 18502:// 该用户申请提现不到10元
				message = "该用户申请提现不到10元";
				break;

			
			// 18801–18803 form their own small group. Other 188xx codes reach the default.
			case 18801:// 当前状态不允许预入库操作
				message = "当前状态不允许预入库操作";
			    break;
			    
			case 18802:// 没有接收到开机信息
				message = "没有收到开机信息";
				break;
			case 18803:// 没有接受到GPS信息
				message = "没有接受到GPS信息";
				break;
			// 22007 is the only code handled above 18803.
			case 22007:// 验证码超时
				message = "验证码超时，请重新获取";
				break;

			// Several messages here differ in wording from their trailing comments. For example,
			// 1024 says the parameter is empty, not that it is incorrect.
			case 1001:// 服务错误
				message = "服务错误";
				break;
			case 1002:// 无效的appKey
				message = "appKey不正确";
				break;
			case 1003:// 访问令牌不匹配
				message = "访问令牌不匹配";
				break;
			case 1004:// accessToken过期
				message = "访问令牌过期";
				break;
			case 1005:// accessToken与当前用户不匹配 
				message = "访问令牌与当前用户不匹配 ";
				break;
			case 1019:// 签名错误
				message = "签名不匹配";
				break;
			case 1020:// mysql数据库不可用
				message = "访问mysql数据库失败";
				break;
			case 1021:// redis数据库不可用
				message = "访问redis失败";
				break;
			case 1022:// 系统错误
				message = "系统出错";
				break;
			case 1023:// 无效参数
				message = "参数错误";
				break;
			case 1024:// 网络请求参数不正确
				message = "网络请求参数为空";
				break;
			case 1025:// 网络请求失败
				message = "网络请求失败";
				break;
			case 1026:// 服务器繁忙
				message = "服务器繁忙";
				break;
			default:
				// Any unlisted code ends here, including the -100 and 0 from parseErrorCode. Each
				// gets the same text as codes 11 and 1025.
				message = "网络请求失败";
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The incoming message is treated as a JSON document and its "RESULT" field is read.
			// Plain text makes getResult return null, which the next check replaces with the
			// generic text.
			message =getResult(message);
			if (ObjectUtils.isEmpty(message)) {
				message = "网络请求失败";
			}
		}

		return message;

	}
	/**
	 * Returns the string stored under "messageType", or null when the text cannot be parsed or the
	 * key is missing. Only JSONException is caught here, while getResult catches every Exception.
	 */
	public static String getMessageType(String response) {
		String messageType = null;
		try {
			JSONObject object = new JSONObject(response);
			// getString throws for a missing key, so the null set above is what the caller gets in
			// that case.
			messageType = object.getString("messageType");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return messageType;
	}
	/**
	 * Returns the "RESULT" string or null. Catching Exception means any failure in parsing or
	 * lookup ends in null instead of an exception. getErrorMessage depends on this in its fallback
	 * path.
	 */
	public static String getResult(String response) {
		String result = null;
		try {
			JSONObject object = new JSONObject(response);
			result = object.getString("RESULT");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
