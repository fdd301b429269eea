/*
 * Handles the chained server replies of login, and step chooses what a reply with error code 0
 * does. A password login starts at step 0: it stores the user and reuses this same instance at
 * step 5 to fetch detail info. That reply either opens profile completion or starts a new instance
 * at step 6, whose phone check picks between the home flow and phone binding. Step 1 stores a
 * WeChat login and moves this instance to step 7, which saves the details and calls
 * activity.checkFamily. All handlers share the LoginActivity's userInfo, startInfo and DAOs, and
 * onStart/onFinish toggle loginInProgress.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.login.LoginInfo;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.login.WxLoginInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.ui.login.utils.LoginJsonPuserUtil;
import com.fenberex.app.weme.ui.login.utils.UserPrefs;
import com.fenberex.app.weme.ui.splash.AdvertiseActivity;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

class LoginFlowCallback extends HttpCallback {

	/**
	 * The starting value 20 matches no case, and the constructor always overwrites it; after that
	 * it changes only when a handler reuses this instance for the next request.
	 */
	private int step = 20;
	private MyDetailInfo detailInfo;
	final LoginActivity   activity;
	
	public LoginFlowCallback(LoginActivity activity, int step) {
		this.activity = activity;
		this.step = step;
	}
	@Override
	public void onStart() {
		activity.loginInProgress = true;
		activity.showLoadingDialog();
	}

	@Override
	public void onSuccess(int statusCode, String resposne) {
		super.onSuccess(statusCode, resposne);
		// The error code decides everything here; a step with no case below, such as 2, does
		// nothing on success.
		int code = ErrorCodeUtils.parseErrorCode(resposne);
		if (code == 0) {
			switch (step) {
			case 5:
				handleDetailInfo(resposne);
				break;
			case 6:
				handleUserInfo(resposne, code);
				break;
			case 3:
				handleWxUserInfo(resposne);
				break;
			case 4:
				handleFamilyCheck(resposne, code);
				break;
			case 0:
				handleLoginResponse(resposne);
				break;
			case 1:
				handleWxLoginInfo(resposne);
				break;
			case 7:
				handleDetailLoginInfo(resposne);
				break;
			}
		} else {
			// Non-zero codes are treated the same for every step; 18053 opens the WeChat account
			// screen instead of showing a toast.
			if (18061 == code) {
				ToastUtils.showShort(activity.getApplicationContext(), "主人，用户名不存在");
			} else if (1023 == code) {
				ToastUtils.showShort(activity.getApplicationContext(), "主人，密码错了哦");
			} else if (18053 == code) {
				Intent intent = new Intent(activity, WXAcoountActivity.class);
				activity.startActivity(intent);
			} else {
				ToastUtils.showShort(activity.getApplicationContext(),
						ErrorCodeUtils.getErrorMessage(code, resposne));
			}
		}
	}

	@Override
	public void onFailure(int statusCode, String resposne, Throwable error) {
		ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
		com.welberix.app.dc.util.LogUtils.log(("onFailure" + resposne));
	}

	@Override
	public void onFinish() {
		activity. loginInProgress = false;
		activity.dismissLoadingDialog();
	}

	/**
	 * Step 5 saves the parsed details and the activity's userInfo to the DAOs and App. It starts a
	 * head image download when a head name exists, then checks three profile fields.
	 */
	private void handleDetailInfo(String resposne) {
		detailInfo = ResponseParser.parseMyDetailInfo(resposne);
		if (detailInfo == null) {
			ToastUtils.showShort(activity, "详情获取失败");
		} else {
			// The detail record is keyed by the account ID from the earlier login reply, and that
			// ID also becomes wxCode for the step 6 request.
			activity.wxCode = activity.userInfo.accountID;
			detailInfo.accountID = activity.wxCode;
			MyDetailDao detailDao = new MyDetailDao(
					activity);
			detailDao.saveMyDetail(detailInfo);
			App app = App.getInstance();
			app.setUserInfo(activity.userInfo);
			App.setMyDetailInfo(detailInfo);
			activity.onlineInfoDao
					.saveUser(activity.userInfo);
			if (!StringUtils.isEmpty(detailInfo
					.getUserHeadName())) {
				FileUtils.downloadHead(
						detailInfo.getUserHeadName(), "userHead");
			}
			// If any one of nickname, gender or area code is empty, the user goes to complete the
			// profile with the current values and head name; request code 1 lets the activity
			// handle the result.
			if (ObjectUtils.isEmpty(detailInfo.nickname)
					|| ObjectUtils.isEmpty(detailInfo.gender)
					|| ObjectUtils.isEmpty(detailInfo.userAreaCode)) {
				Bundle bundle = new Bundle();
				bundle.putString("nickname",
						detailInfo.nickname);
				bundle.putString("gender",
						detailInfo.gender);
				bundle.putString("userAreaCode",
						detailInfo.userAreaCode);
				bundle.putString("userhead",
						detailInfo.userHeadName);
				Intent intent = new Intent(
						activity,
						CompletePersonInfoActivity.class);
				intent.putExtras(bundle);
				activity.startActivityForResult(intent,
						1);
			} else {
				// A fresh instance at step 6 fetches the user info for wxCode; this instance is
				// not reused.
				LoginFlowCallback callback = new LoginFlowCallback(
						activity, 6);
				AccountApi.getUserInfo(
						activity,
						activity.wxCode, callback);
			}
		}
	}

	/**
	 * Step 6 merges the reply into App's user info through UserInfo.change, updates the stored
	 * user and then routes by phone number; activity.finish runs on both routes.
	 */
	private void handleUserInfo(String response, int code) {
		UserInfo userInfo = ResponseParser.parseUserInfo(response);
		if (userInfo == null) {
			ToastUtils.showShort(activity
					.getApplicationContext(), ErrorCodeUtils.getErrorMessage(code,
					response));
		} else {
			UserInfo.change(userInfo, App
					.getInstance().getUserInfo());
			activity.onlineInfoDao
					.updateUser(App.getInstance()
							.getUserInfo());
			
			// Only a non-empty phone of exactly 11 characters counts as bound; a 10-character
			// phone, for example, goes to BindPhoneActivity.
			if (!StringUtils.isEmpty(userInfo.phone)
					&& userInfo.phone.length() == 11) {
				activity.startInfo.first = 1;
				activity.startInfoDao
						.clearAndSaveStart(activity.startInfo);
				// 到首页
				activity
						.startActivity(new Intent(
								activity,
								AdvertiseActivity.class));
			} else {
				// 去填写手机号
				Intent intent = new Intent(
						activity,
						BindPhoneActivity.class);
				intent.putExtra("accountID",
						activity.wxCode);
				activity.startActivity(intent);
			}
			activity.finish();
		}
	}

	/**
	 * Step 3 handles an empty phone in the reply by copying it into the stored user and opening
	 * the WeChat account screen without finishing. Otherwise it saves the start record with mode 3
	 * and opens the home flow.
	 */
	private void handleWxUserInfo(String response) {
		UserInfo userInfo = ResponseParser.parseUserInfo(response);
		UserInfo.change(userInfo, App
				.getInstance().getUserInfo());
		if (userInfo == null) {
			ToastUtils.showShort(activity,
					response);
		} else {
			String phone = userInfo.phone;
			if (StringUtils.isEmpty(phone)) {
				activity.userInfo.phone=phone;
				activity.onlineInfoDao
						.saveUser(activity.userInfo);
				Intent intent = new Intent(
						activity, WXAcoountActivity.class);
				activity.startActivity(intent);
			} else {
				activity.onlineInfoDao
						.saveUser(activity.userInfo);
				activity.startInfo.mode = 3;
				activity.startInfo.first = 1;
				activity.startInfoDao
						.clearAndSaveStart(activity.startInfo);
				activity.startActivity(new Intent(
						activity,
						AdvertiseActivity.class));
				activity.finish();
			}
		}
	}

	/**
	 * Step 4 uses LoginJsonPuserUtil.isConnect to choose between FamilyActivity and the online
	 * application screen; a non-zero retCode also opens the application screen.
	 */
	private void handleFamilyCheck(String resposne, int retCode) {
		Boolean result = Boolean.valueOf(LoginJsonPuserUtil.isConnect(resposne));
		if (retCode == 0) {
			if (result) {
				Intent intent = new Intent(activity,
						FamilyActivity.class);
				activity.startActivity(intent);
			} else {
				openApplyOnLine();
			}
		} else {
			openApplyOnLine();
		}
	}

	private void openApplyOnLine() {
		Intent intent = new Intent(activity,
				ApplyOnLineActivity.class).putExtra(
				"FROM", "invalid");
		activity.startActivity(intent);
	}

	/**
	 * Step 7 saves the same way as handleDetailInfo, but it uses updateUser, also stores a
	 * settingsDao copy and skips the profile check. It ends by asking the activity to run the
	 * family check, and a null parse shows nothing.
	 */
	private void handleDetailLoginInfo(String resposne) {
		detailInfo = ResponseParser.parseMyDetailInfo(resposne);
		if (detailInfo != null) {
			activity.wxCode= activity.userInfo.accountID;
			detailInfo.accountID=activity.wxCode;
			MyDetailDao detailDao = new MyDetailDao(
					activity);
			detailDao.saveMyDetail(detailInfo);
			App app =App.getInstance();
			app.setUserInfo(activity.userInfo);
			App.setMyDetailInfo(detailInfo);
			activity.onlineInfoDao
					.updateUser(activity.userInfo);
			activity.settingsDao.saveMyDetail(detailInfo);
			if (!StringUtils.isEmpty(detailInfo
					.getUserHeadName())) {
				FileUtils.downloadHead(
						detailInfo.getUserHeadName(), "userHead");
			}
			activity.checkFamily(activity
					.userInfo.getAccountID());
		}
	}

	/**
	 * Step 1 fills activity.userInfo from the WeChat login reply and persists it to App, the DAOs
	 * and UserPrefs. It then reuses this instance for the detail request.
	 */
	private void handleWxLoginInfo(String resposne) {
		WxLoginInfo wxLoginInfo = LoginJsonPuserUtil
				.getWxLoginInfo(resposne);
		if (wxLoginInfo != null) {
			activity.userInfo.login = "login";
			activity.userInfo.accountID = wxLoginInfo
					.getAccountID();
			activity.userInfo.nickName = wxLoginInfo
					.getNickname();
			App.getInstance()
					.setUserInfo(activity.userInfo);
			activity.onlineInfoDao
					.saveUser(activity.userInfo);
			activity.startInfoDao.clearAndSaveStart(activity.startInfo);
			UserPrefs.saveUserInfo(activity.userInfo, activity);
			// Step must change before the request is sent so that the getDetailInfo reply reaches
			// handleDetailLoginInfo.
			step = 7;
			AccountApi
					.getDetailInfo(
							activity,
							activity.userInfo.accountID, this);
		}
	}

	private void handleLoginResponse(String resposne) {
		com.welberix.app.dc.util.LogUtils.log(("login" + resposne));
		int code = ErrorCodeUtils.parseErrorCode(resposne);

		if (code == 0) {
			activity.userInfo = LoginJsonPuserUtil
					.getLoginUserInfo(resposne);
			if (activity.userInfo == null) {
				ToastUtils.showShort(activity
						.getApplicationContext(), "解析用户信息数据出错");
			} else {
				UserInfo.change(activity.userInfo, App
						.getInstance().getUserInfo());
				activity.validateInput();
				// The typed password and account go on the user record; from there they are stored
				// as LoginInfo through messageDao, and the account also becomes the login_history
				// preference.
				activity.userInfo.passWord = activity.password;
				activity.userInfo.mobile = activity.account;
				activity.userInfo.login = "login";
				activity.startInfo.mode = 1;
				activity.startInfo.status = 0;
				activity.startInfo.id=1;
				activity.startInfo.first = 1;// 每次登陆成功都显示第一次登陆状态
				activity.startInfoDao
						.clearAndSaveStart(activity.startInfo);
				activity.onlineInfoDao
						.saveUser(activity.userInfo);

				LoginInfo loginInfo = new LoginInfo(
						activity.userInfo.passWord,
						activity.userInfo.mobile,
						activity.userInfo
								.getAccountID());

				activity.messageDao
						.saveOrUpdateLogin(loginInfo);

				// commit writes the preference synchronously before the detail request is sent.
				PreferenceManager
						.getDefaultSharedPreferences(activity)
						.edit()
						.putString("login_history",
								activity.account)
						.commit();
				UserPrefs
						.saveUserInfo(activity.userInfo, activity);
				// Step likewise moves to 5 before sending, so that the detail reply reaches
				// handleDetailInfo.
				step = 5;
				AccountApi
						.getDetailInfo(
								activity,
								activity.userInfo.accountID, this);
			}
		} else if (1023 == code) {
			ToastUtils.showShort(activity
					.getApplicationContext(), "主人，密码错了哦");// 密码错误
		} else {
			ToastUtils.showShort(activity
					.getApplicationContext(), ErrorCodeUtils
					.getErrorMessage(code, resposne));// 登录失败
		}
	}
}
