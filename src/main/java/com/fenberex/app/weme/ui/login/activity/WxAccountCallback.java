/*
 * Handles replies to three requests from WXAcoountActivity, selected by actionType. Action 0 sends
 * a verification code and disables the submit button, action 3 checks that the number is free
 * before binding, and action 1 completes the binding. On success, action 1 moves the start record
 * to mode 3, updates the cached detail mobile and opens CompletePersonInfoActivity with isWx set.
 * The loading dialog spans each request.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 微信账号绑定手机号相关请求的回调
 * 
 */
class WxAccountCallback extends HttpCallback {

	final WXAcoountActivity activity;
	public WxAccountCallback(WXAcoountActivity wxAcoountActivity,int actionType) {
		activity=wxAcoountActivity;
		this.actionType = actionType;
	}
	/**
	 * The constructor overwrites the default 0. Only 0, 1 and 3 are handled; any other value does
	 * nothing.
	 */
	int actionType = 0;

	@Override
	public void onStart() {
		activity.showLoadingDialog();
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		int code = ErrorCodeUtils.parseErrorCode(content);
		if(code == 0) {
			switch (actionType) {
			case 0:
				ToastUtils.showShort(activity.getApplicationContext(), "验证码已发送");
				// The button is greyed and unclickable from here on, and message 60 is sent to the
				// activity's handler.
				activity.submitButton.setBackgroundColor(Color.GRAY);
				activity.submitButton.setClickable(false);
				activity.handler.sendEmptyMessage(60);
				break;
			case 1:
				activity.startInfo.mode = 3;
				activity.startInfoManager.clearAndSaveStart(activity.startInfo);
				activity.showToast("绑定成功");
				MyDetailInfo myInfo =  App.getMyDetailInfo();
				if (myInfo != null) {
					myInfo.mobile = activity.phone;
				}				   
				Intent it = new Intent(activity, CompletePersonInfoActivity.class);
				it.putExtra("isWx", true);
				activity.startActivity(it);
				activity.finish();
				break;
			case 3:

				   // Both start at -1, so a missing or unparsable RESULT counts as taken and shows
				   // the registered dialog instead of binding.
				   int ismatch = -1;
				   int isbind = -1;
				   try {
					JSONObject jsonObject = JSON.parseObject(content).getJSONObject("RESULT");
					ismatch = jsonObject.getIntValue("ismatch");
					isbind = jsonObject.getIntValue("isbind");						
				} catch (Exception e) {
				}
				   if (ismatch == 0 && isbind == 0) {
					   activity.submitBindPhone();
				   } else {
					   activity.showPhoneRegisteredDialog();
				   }
				break;

			default:
				break;
			}
		} else {
			switch (actionType) {
			case 0:
				// A failed code send is treated as an already-registered number, and the server
				// message is shown as well.
				activity.showPhoneRegisteredDialog();
				ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(code, content));
				break;
			case 1:
				// 22007 gets its own wrong-code toast; other codes show the server message.
				if(code == 22007)
					activity.showToast("验证码错误");
				else
					ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(code, content));
				break;
			case 3:
				ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(code, content));
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onFailure(int errorCode, String errorMessage, Throwable throwable) {
		super.onFailure(errorCode, errorMessage, throwable);
		// Only action 0 disabled the button, so only its failure makes it clickable again.
		if(0 == actionType) {
			activity.submitButton.setClickable(true);
		}
		activity.showToast("onFailure:" + errorMessage);
	}

	@Override
	public void onFinish() {
		activity.dismissLoadingDialog();
	}
}
