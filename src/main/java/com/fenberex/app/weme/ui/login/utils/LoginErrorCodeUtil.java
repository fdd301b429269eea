/*
 * Turns a login error code into a message for the user. The code's first two characters are
 * dropped and the rest is parsed as a number that picks a fixed text. An empty, unparsable or
 * unmatched code falls back to the message ErrorCodeUtil reads from the response content.
 */
package com.fenberex.app.weme.ui.login.utils;

import com.fenberex.app.weme.utils.ErrorCodeUtil;
import com.welberix.app.dc.util.DCGeneralUtil;

/**
 * 错误码
 */
public class LoginErrorCodeUtil {
	
	/**
	 * 错误信息处理
	 * @param errorCode
	 * @param content
	 * @return
	 */
	public static String getError(String errorCode,String content){
		String value = null;
		//判断错误码是否为空
		if(DCGeneralUtil.isNull(errorCode)){
			//为空，则从返回内容中获取错误信息
			value = ErrorCodeUtil.getErrorCode(content);
		}else{
			//不为空，处理错误码
			try {
				// For example "XX18063" leaves "18063", which selects the password text. A code
				// under two characters long, or a non-numeric rest, throws here and reaches the
				// fallback.
				String string = errorCode.substring(2);
				int parseInt = Integer.valueOf(string);
				switch (parseInt) {
				case 18008:
					return "亲，该账号密码错误，请重新输入！";
				case 18063:
					return "亲，密码错误";
				case 18003:
				case 18061:
					return "亲，用户名不存在！";
				case 18060:
					return "accountID被停止服务";
				case 1019:
					return "sign is not match";
				case 530:
					return "系统内部错误";
				case 531:
					return "参数错误";
				case 18059:
					return "IMEI已经被绑定";
				case 18031:
					return "IMEI不存在";
				case 514:
					return "appKey error";
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			//未知错误码或截取字符串出错时，从返回内容中获取错误信息
			value = ErrorCodeUtil.getErrorCode(content);
			// Only this branch supplies a default. An empty errorCode returns the lookup result
			// unchanged.
			if(DCGeneralUtil.isNull(value)){
				value = "错误信息数据为空";
			}
		}
		return value;
	}
}
