/*
 * Handles MyInfoActivity's profile requests; the action value picks the success branch. Action 1
 * shows the bound IMEI and then reloads details. Action 2 stores the parsed detail on the
 * activity, shows it and saves it through MyDetailDao. Action 3 confirms an edit, reloads details
 * and may broadcast a new nickname. refreshUserInfo chains the action-2 request after actions 1
 * and 3, and the loading dialog is dismissed when a request ends.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.Intent;
import android.text.TextUtils;

import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.ui.home.main.RankHomeFragment;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;

class MyInfoCallback extends HttpCallback {
	final MyInfoActivity activity;
	/**
	 * Chooses the branch in onSuccess; any value other than 1, 2 or 3 does nothing on success.
	 */
	private int action;
	/**
	 * Value and field index from the edit behind an action-3 request. The listeners pass null and
	 * -1 when there is nothing to broadcast.
	 */
	private String nickname;
	private int fieldCode;

	public MyInfoCallback(MyInfoActivity activity, int action, String nickname, int fieldCode) {
		this.activity = activity;
		this.action = action;
		this.nickname = nickname;
		this.fieldCode = fieldCode;
	}

	/**
	 * Starts a new action-2 request for the current account, so the shown detail and the saved
	 * copy pick up the change that just succeeded.
	 */
	private void refreshUserInfo() {
		MyInfoCallback callback = new MyInfoCallback(activity, 2, null, -1);
		AccountApi.getUserInfo(activity, App.getInstance().getUserInfo().accountID, callback);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int code, String response) {
		super.onSuccess(code, response);
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		// Nonzero error codes are shown to the user as a message.
		if ((errorCode == 0)) {
			switch (action) {
			case 1:
				UserInfo info = ResponseParser.parseUserInfo(response);
				// The IMEI is kept in headPath. Both "-1" and "0" count as no device and show the
				// unbound label instead.
				activity.headPath = info.imei;
				if (!"-1".equals(activity.headPath) && !"0".equals(activity.headPath)) {
					activity.tvImei.setText(activity.headPath);
				} else {
					activity.tvImei.setText("未绑定IMEI");
				}
				refreshUserInfo();
				break;
			case 2:
				activity.detailInfo = ResponseParser.parseMyDetailInfo(response);
				// An empty parse result means nothing is shown or saved, and selectedCity keeps
				// its old value.
				if (!ObjectUtils.isEmpty(activity.detailInfo)) {
					activity.showDetail(activity.detailInfo);
					MyDetailInfo info1 = activity.detailInfo;
					// The account id of the logged-in user is set before saving, so the stored row
					// belongs to that account.
					info1.accountID = App.getInstance().getUserInfo().accountID;
					MyInfoActivity.selectedCity = activity.detailInfo.nickname;
					MyDetailDao dao = new MyDetailDao(activity);
					dao.saveOrUpdateMyDetail(info1);
				}
				break;
			case 3:
				refreshUserInfo();
				ToastUtils.showShort(activity.getApplicationContext(), "修改成功");
				// This is the same bit 0 that AvatarUploadCallback sets after a successful avatar
				// change.
				App.getInstance().counter |= (1 << 0);
				// The broadcast goes out only when a nickname was passed with field code 4; its
				// extra key is "nickname".
				if (!TextUtils.isEmpty(nickname) && fieldCode == 4) {
					Intent intent = new Intent(RankHomeFragment.ACTION_USER_INFO);
					intent.putExtra("nickname", nickname);
					App.getInstance().getApplicationContext().sendBroadcast(intent);
				}
				break;
			default:
				break;
			}
		} else {
			// Unlike MessageRequestCallback, the message lookup here passes null instead of the
			// response.
			ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, null));
		}
	}

	@Override
	public void onFailure(int code, String result, Throwable throwable) {
		super.onFailure(code, result, throwable);
		// The dialog is also dismissed in onFinish.
		activity.dismissLoadingDialog();
		ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissLoadingDialog();
	}
}
