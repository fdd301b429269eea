/*
 * Turns a WeChat authorization message into an account request or an error toast; when what is 1,
 * msg.obj must be a WxInfo.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.os.Handler;
import android.os.Message;

import com.fenberex.app.weme.domain.login.WxInfo;
import com.fenberex.app.weme.ui.login.api.CreateAccountApi;

/**
 * 微信授权结果：what 1 带 WxInfo，用 unionid 创建或取得账号（LoginFlowCallback 第 1 步）；what 2 授权无结果
 */
class LoginWxHandler extends Handler {

	final LoginActivity activity;

	LoginWxHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			WxInfo wxInfo = (WxInfo) msg.obj;
			CreateAccountApi.createAccountId(activity, wxInfo.unionId, "5", wxInfo.nickName,
					new LoginFlowCallback(activity, 1));
			break;
		case 2:
			// With no authorization result, the loading dialog is closed and an error toast is
			// shown; any other what value is ignored.
			activity.dismissLoadingDialog();
			activity.showToast("微信登录需要授权出错");
			break;
		}
	}
}
