/*
 * Handles replies for the home screen's account request chain, chosen by step. At step 0, a code-0
 * reply has its IMEI checked; model and brand are copied into the app's user and saved, then step
 * becomes 2 and user details are requested. Step 2 stores the parsed details and sets step to 3.
 * Nonzero codes and network failures show an error toast.
 */
package com.fenberex.app.weme.ui.home;

import android.text.TextUtils;

import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.LogUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

class HomeRequestCallback extends HttpCallback {
	final HomeActivity activity;
	int step = 0;
	/**
	 * 0:绑定
	 * 1:加入频道
	 * 2:获取用户详细
	 * 3:获取消息列表
	 */

	HomeRequestCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		int retCode = ErrorCodeUtils.parseErrorCode(content);
		if (retCode == 0) {
			UserInfo userInfo;
			switch (this.step) {
				case 0:
					LogUtils.log(content);
					UserInfo user = ResponseParser.parseUserInfo(content);
					String imeiStr = user.imei;
					// Example: null, "", "0" or a 14-digit value all show the bind prompt; only a
					// 15-character value other than "0" is stored.
					if (TextUtils.isEmpty(imeiStr) || "0".equals(imeiStr) || 15 != imeiStr.length()) {
						this.activity.showBindDialog();
					} else {
						userInfo = App.getInstance().getUserInfo();
						userInfo.imei = imeiStr;
						userInfo.isThirdModel = user.isThirdModel;
						userInfo.brandType = user.brandType;

						this.activity.userStore.updateUser(userInfo);
					}
					// This runs whether or not the IMEI was valid, so in the valid case the user
					// is saved twice.
					userInfo = App.getInstance().getUserInfo();
					userInfo.isThirdModel = user.isThirdModel;
					userInfo.brandType = user.brandType;

					this.activity.userStore.updateUser(userInfo);
					// Set before the request so that its reply is read as user details.
					this.activity.callback.step = 2;

					AccountApi.getUserInfo(this.activity, userInfo.accountID, this.activity.callback);

					break;
				case 1:
					ToastUtils.showShort(this.activity.getApplicationContext(), "加入频道成功");
					break;
				case 2:
					//保存到本地数据库
					this.activity.detailInfo = ResponseParser.parseMyDetailInfo(content);
					MyDetailDao myDetailDao = new MyDetailDao(this.activity);
					myDetailDao.saveOrUpdateMyDetail(this.activity.detailInfo);

					// No request is sent after this, so nothing here triggers a step 3 reply.
					this.activity.callback.step = 3;
					break;
				case 3:
					if (ObjectUtils.isNull(ResponseParser.parseMyMessageList(content))){

					}
					break;
				default:
					break;
			}
		} else {
			ToastUtils.showShort(this.activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(retCode, content));
		}
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		// Every failure reports the message for code 11, whatever statusCode is. The content is
		// logged only at step 0.
		ToastUtils.showShort(this.activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
		if (this.step == 0) {
			LogUtils.log(content);
		}
	}
}
