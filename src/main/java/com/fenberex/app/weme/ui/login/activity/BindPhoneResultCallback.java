/*
 * Handles the three phone-binding requests of BindPhoneActivity, with the action passed in
 * choosing the branch. Action 1 starts the SMS countdown, action 2 asks for an SMS code only if
 * the number is free, and action 3 applies the bind result. A successful bind updates the stored
 * mobile number, then either sends the new number back or opens HomeActivity. Non-zero codes 1001
 * and 18917 get fixed toasts; others get the server message.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.ui.home.HomeActivity;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;

/**
 * 绑定手机号相关请求的回调
 */
public class BindPhoneResultCallback extends HttpCallback {

	final BindPhoneActivity activity;
	int action;

	public BindPhoneResultCallback(BindPhoneActivity bindphoneactivity, int action) {
		super();
		this.activity = bindphoneactivity;
		this.action = action;
	}

	@Override
	public void onStart() {
		activity.showLoadingDialog();
	}

	@Override
	public void onSuccess(int code, String content) {
		super.onSuccess(code, content);
		int errorCode = ErrorCodeUtils.parseErrorCode(content);
		if (0 == errorCode) {
			switch (action) {
			case 1:
				activity.startCountdown();
				break;
			case 2://需要检查手机号是否绑定
				checkMobileBound(content);
				break;
			case 3:
				handleBindResult(content);
				break;
			}
		} else {
			if (1001 == errorCode) {// 验证码错误
				ToastUtils.showShort(activity.getApplicationContext(), "验证码错误");
			} else if (18917 == errorCode) {// 手机号已经被注册
				ToastUtils.showShort(activity.getApplicationContext(), "手机号已被注册");
			} else {
				ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, content));
			}

		}
	}

	@Override
	public void onFailure(int code, String content, Throwable throwable) {
		super.onFailure(code, content, throwable);
		// Only the send-code request needs its button made clickable again.
		if (action == 1)
			activity.getCodeButton.setClickable(true);
		ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissLoadingDialog();
	}

	/**
	 * Requests the SMS code only when RESULT has both ismatch and isbind equal to "0". An empty or
	 * missing RESULT does nothing at all.
	 */
	private void checkMobileBound(String content) {
		JSONObject jsonObject = JSON.parseObject(content).getJSONObject(
				"RESULT");
		if (!ObjectUtils.isEmpty(jsonObject)) {
			String ismatch = jsonObject.getString("ismatch");
			String isbind = jsonObject.getString("isbind");
			if (ismatch.equals("0") && isbind.equals("0")) {
				activity.requestSmsCode();
			} else {
				ToastUtils.showShort(activity.getApplicationContext(), "主人，您的手机号已经绑定了");
			}
		}
	}

	private void handleBindResult(String content) {
		activity.dismissLoadingDialog();
		JSONObject j = JSON.parseObject(content);
		String bindString = j.getString("RESULT");
		// RESULT must be exactly "ok!" for the bind to count as done.
		if (!bindString.equals("ok!")) {
			ToastUtils.showShort(activity.getApplicationContext(), "主人，绑定失败");
		} else {
			ToastUtils.showShort(activity.getApplicationContext(), "主人，绑定成功");
			
			MyDetailDao dao = new MyDetailDao(activity);
			// If no detail row exists for accountId, the success toast still shows but the screen
			// stays open.
			if (dao.getMyDetail(activity.accountId) != null) {
				MyDetailInfo info = dao.getMyDetail(activity.accountId);
				info.mobile = activity.phone;
				dao.updateMyDetail(info);
				// Sets the lowest bit of the app-wide counter and keeps the other bits; for
				// example, 4 becomes 5.
				App.getInstance().counter |= 1;
				// The title text picks the exit: the change-number title sends the new number back
				// and closes; any other title goes to the home screen.
				if ("修改手机号".equals(activity.titleText)) {
					BindPhoneActivity.dispatchPhoneUpdate(activity, activity.phone);
					activity.showToast("修改成功");
					activity.finish();
				} else {
					Intent intent = new Intent(activity, HomeActivity.class);
					activity.startActivity(intent);
					activity.finish();
				}
			}
		}
	}
}
