/*
 * Lets a WeChat-linked account bind a phone number. Each click first saves and validates the phone
 * field. The code button then requests a verification code (step 0). The bind button checks that a
 * code was entered and asks the server whether the number is free (step 3). Responses go to
 * WxAccountCallback tagged with their step. submitBindPhone sends the binding request (step 1)
 * using the phone saved at the last click and the current code field.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.login.StartDao;
import com.fenberex.app.weme.domain.login.StartInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.ApiClient;
import com.welberix.app.dc.util.ObjectUtils;

/**
 * 微信账号绑定手机号：获取验证码(0)，检查手机号是否可用(3)，绑定(1)，见 WxAccountCallback
 */
public class WXAcoountActivity extends BaseActivity implements View.OnClickListener {

	private EditText phoneEdit;
	private EditText codeEdit;
	/** 获取验证码按钮，倒计时时显示剩余秒数 */
	TextView submitButton;
	/**
	 * Created with the activity; it updates submitButton while the code countdown runs.
	 */
	Handler handler = new WXAccountCountdownHandler(this);
	StartInfo startInfo;
	StartDao startInfoManager;
	/**
	 * Captured on every click, before validation; submitBindPhone sends this saved value, not the
	 * field's current text.
	 */
	String phone;

	@Override
	protected View createContentView() {
		return View.inflate(this, R.layout.activity_wxaccount, null);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		phoneEdit = (EditText) contentView.findViewById(R.id.wx_account_phone_edit);
		codeEdit = (EditText) contentView.findViewById(R.id.wx_account_code_edit);
		submitButton = (TextView) contentView.findViewById(R.id.wx_account_code_button);
	}

	@Override
	protected void bindListeners() {
		submitButton.setOnClickListener(this);
		contentView.findViewById(R.id.wx_account_bind_button).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleBar.setTitleText("绑定手机号");
		titleBar.setLogo(R.drawable.img_title_logo);
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		startInfoManager = new StartDao(this);
		// Loads the stored start record with id 1 and falls back to an empty record, so startInfo
		// is non-null after initData.
		startInfo = startInfoManager.queryStart(1);
		if (startInfo == null) {
			startInfo = new StartInfo();
		}
	}

	@Override
	public void onClick(View v) {
		// Validation comes before the switch, so both buttons refuse an invalid phone number.
		phone = phoneEdit.getText().toString();
		if (!ObjectUtils.isMobileNumber(phone)) {
			ToastUtils.showShort(this, "主人，请输入正确的手机号哦");
			return;
		}
		switch (v.getId()) {
		case R.id.wx_account_code_button:
			AccountApi.sendBindVerifyCode(this, phone, new WxAccountCallback(this, 0));
			break;
		case R.id.wx_account_bind_button:
			if (ObjectUtils.isEmpty(codeEdit.getText().toString())) {
				ToastUtils.showShort(this, "主人,验证码不能为空哦");
				return;
			}
			// Step 3 only checks whether the number is already bound; binding happens in a later
			// step 1 request through submitBindPhone.
			ApiClient.request(this, "http://service.example/WeMe/checkMobileBind",
					new String[] { "appKey", "mobile" }, new String[] { "Android", phone },
					new WxAccountCallback(this, 3));
			break;
		}
	}

	/** 手机号可用时提交绑定 */
	void submitBindPhone() {
		// The first argument is passed as an empty string, and the account id comes from the
		// signed-in user.
		AccountApi.bindMobile(this, "", App.getInstance().getUserInfo().accountID, phone,
				codeEdit.getText().toString(), new WxAccountCallback(this, 1));
	}

	void showPhoneRegisteredDialog() {
		// The positive button is handled by WXAccountConfirmListener and the negative one by
		// WXAccountCancelListener.
		new CustomDialog.Builder(this).setTitle("温馨提示").setMessage("主人,该手机号已经注册或绑定了")
				.setPositiveButton("去登录", new WXAccountConfirmListener(this))
				.setNegativeButton("取消", new WXAccountCancelListener(this)).create().show();
	}

	/** 手机号已被占用：用该手机号的账号登录 */
	void goToUnbindPhone() {
		startActivity(new Intent(this, LoginActivity.class));
		// Finishing removes this screen, so pressing back from login does not return to the bind
		// form.
		finish();
	}
}
