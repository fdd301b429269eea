/*
 * Registers an account by phone in two requests. The next button checks the typed number and calls
 * AccountApi.startRegistration. The get-code button checks the code, password, confirmation and
 * agreement box, then calls AccountApi.createCustomAccount. The number is copied into phoneNumber
 * only when the first request is sent, and the second request reads it from there, so until the
 * first step is sent phoneNumber is null. Each request gets a new RegisterCallback tagged 1 or 2.
 * A third view opens WebAggrementActivity.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.ViewUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

public class LoginRegisterActivity extends BaseActivity implements View.OnClickListener {
	private TextView getCodeButton;
	private EditText phoneEdit;
	/**
	 * 服务条款复选框
	 */
	private CheckBox agreementCheck;
	private EditText codeEdit;
	TextView nextButton;
	EditText passwordEdit;
	private EditText confirmPasswordEdit;
	/**
	 * 手机号码
	 */
	String phoneNumber;

	int mode = 0;

	@SuppressLint("HandlerLeak")
	Handler handler = new RegisterCountdownHandler(this);

	private void initTitleBar() {
		titleBar.setLogo(R.drawable.logo_meme);
		titleBar.setTitleText("注册");
	}

	/**
	 * An empty number makes nextButton clickable again before returning, while the format and
	 * network failures return without touching it. Checks run empty, then format, then network.
	 */
	private void requestSmsCode() {
		// Stored once the code is requested so the account is created for the number the code was
		// sent to, even if the field is edited afterwards.
		String number = phoneEdit.getText().toString();
		if (StringUtils.isEmpty(number)) {
			ToastUtils.showShort(getApplicationContext(), "主人,请输入手机号码");
			nextButton.setClickable(true);
			return;
		}

		/**
		 * 判断手机号码格式
		 */
		if (ObjectUtils.isMobile(number)) {
			// 有网络
			if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
				// Tag 1 marks this callback as the reply to the registration start; the
				// createCustomAccount request uses tag 2.
				RegisterCallback callback = new RegisterCallback(this, 1);
				// The number is stored only after it passes the format and network checks, right
				// before the request.
				phoneNumber = number;
				AccountApi.startRegistration(this, phoneNumber, callback);
			}
			// 无网络
			else {
				ToastUtils.showShort(getApplicationContext(), "主人，网络不给力啊，检查一下网络吧~");
				return;
			}

		}
		// 号码格式不正确
		else {
			ToastUtils.showShort(getApplicationContext(), "主人,请输入正确的手机号码");
			return;
		}
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		phoneEdit = ViewUtils.findView(contentView, R.id.login_resgister_phone);
		getCodeButton = ViewUtils.findView(contentView, R.id.login_resgister_phone_get_code);
		agreementCheck = ViewUtils.findView(contentView, R.id.login_register_step_agreement_check);
		passwordEdit = ViewUtils.findView(contentView, R.id.login_register_step_password);
		confirmPasswordEdit = ViewUtils.findView(contentView, R.id.login_register_step_confirm_password);
		codeEdit = ViewUtils.findView(contentView, R.id.login_resgister_phone_code_edit);
		nextButton = ViewUtils.findView(contentView, R.id.login_resgister_phone_next);
		initTitleBar();
	}

	@Override
	protected View createContentView() {
		return View.inflate(this, R.layout.activity_register, null);
	}

	@Override
	protected void bindListeners() {
		getCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		contentView.findViewById(R.id.login_resgister_phone_aggrement).setOnClickListener(this);

	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// 校验输入后注册
		case R.id.login_resgister_phone_get_code:
			// Checks stop at the first failure. The length rule tests only the password, because
			// the equality check that follows forces the confirmation to match. For example,
			// "12345" and "123456" fail on length before the mismatch is seen.
			if (ObjectUtils.isEmpty(codeEdit.getText().toString())) {
				ToastUtils.showShort(getApplicationContext(), "主人，验证码不能为空哦");
				return;
			}else if (ObjectUtils.isEmpty(passwordEdit.getText().toString())) {
				ToastUtils.showShort(getApplicationContext(), "主人,密码不能为空哦");
				return;
			}else if (ObjectUtils.isEmpty(confirmPasswordEdit.getText().toString())) {
				ToastUtils.showShort(getApplicationContext(), "主人,还没有确认密码哦");
				return;
			}else if (passwordEdit.getText().toString().length() < 6) {
				ToastUtils.showShort(getApplicationContext(), "主人,密码长度不能小于6位哦");
				return;
			}else if (!passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
				ToastUtils.showShort(getApplicationContext(), "主人,你输入的密码不一致哦");
				return;
			}
			
			// The agreement box is checked only after all fields are valid, so its toast appears
			// only once the inputs pass.
			if (agreementCheck.isChecked()) {
				if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
					RegisterCallback callback = new RegisterCallback(this, 2);
					// This uses the stored phoneNumber, not the field's current text; the second
					// argument is passed as null.
					AccountApi.createCustomAccount(this, phoneNumber, null, passwordEdit.getText().toString(), codeEdit.getText().toString(), callback);
				}
				// 无网络
				else {
					ToastUtils.showShort(getApplicationContext(), "主人，网络不给力啊，检查一下网络吧~");
					return;
				}
			}else{
				ToastUtils.showShort(getApplicationContext(), "主人,您必须同意服务条款才可以注册哦");
			}
			break;
		case R.id.login_resgister_phone_next:
			requestSmsCode();
			break;
		// 打开服务条款
		case R.id.login_resgister_phone_aggrement:
			// The agreement view only opens WebAggrementActivity; ticking the box is still
			// required separately.
			ObjectUtils.openActivity(this, WebAggrementActivity.class);
			break;
		default:
			break;
		}
	}
}
