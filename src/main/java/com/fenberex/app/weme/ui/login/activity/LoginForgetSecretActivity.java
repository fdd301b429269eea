/*
 * Lets a user reset a forgotten password from one screen in two steps. The submit button checks
 * the phone number and asks AccountApi to send a verification code. The reset button checks the
 * phone, code and both password fields, then asks AccountApi to reset the password. Both paths
 * check that a network is available, and any failed check shows a toast and sends nothing. Before
 * each request, requestCallback is replaced by a fresh instance whose step is 0 for the code
 * request or 1 for the reset, so the field holds the callback of the latest request.
 * ChannelUtil.isFastClick can drop rapid repeat clicks before either path runs.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.utils.ChannelUtil;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

/**
 * Password reset screen with two actions: one taps sends a verification code to the phone, the
 * other resets the password with that code. Each request reports back through its own callback.
 */
public class LoginForgetSecretActivity extends BaseActivity implements View.OnClickListener {

	private EditText phoneEdit;
	
	private EditText codeEdit;
	
	private EditText passwordEdit;
	
	private EditText confirmEdit;
	
	Button submitButton;
	
	int countdownSeconds = 60;
	
	/**
	 * A new callback instance is created for each request, and its step field is set right before
	 * the request to say which reply is coming back.
	 */
	private ForgetSecretCallback requestCallback = new ForgetSecretCallback(this);
	
	Handler handler = new ForgetSecretCountdownHandler(this);
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		initTitleBar();
		phoneEdit = (EditText) contentView.findViewById(R.id.login_forget_secret_phone_edit);
		codeEdit = (EditText) contentView.findViewById(R.id.login_forget_secret_code_edit);
		passwordEdit = (EditText) contentView.findViewById(R.id.login_forget_secret_pwd_edit);
		confirmEdit = (EditText) contentView.findViewById(R.id.login_forget_secret_pwd_confirm_edit);
		submitButton = (Button) contentView.findViewById(R.id.login_forget_secret_submit_button);
	}
	
	@SuppressLint("ResourceAsColor")
	private void initTitleBar() {
		titleBar.setTitleText("忘记密码");
		titleBar.setLogo(R.drawable.logo_meme);
		// 17 is the value of Gravity.CENTER (CENTER_HORIZONTAL 1 | CENTER_VERTICAL 16), passed for
		// both arguments.
		titleBar.setTitleBarGravity(17, 17);
		// The close listener is set on the whole title bar, so a click anywhere on the bar reaches
		// it with this activity.
		titleBar.setOnClickListener(new ForgetSecretCloseListener(this));
	}
	
	/**
	 * Checks run in order: empty field, then mobile format, then network. The first failure toasts
	 * and returns, so AccountApi is called only when all three pass; for example, an empty field
	 * never reaches ObjectUtils.isMobile.
	 */
	private void requestVerifyCode() {
		String phoneNumber = phoneEdit.getText().toString();
		if(StringUtils.isEmpty(phoneNumber)) {
			ToastUtils.showShort(getApplicationContext(), "主人,你忘记输入账号了哦");
			return;
		}
		
		/**
		 * 判断手机号码格式
		 */
		if (ObjectUtils.isMobile(phoneNumber)) {

			// 有网络
			if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
				requestCallback = new ForgetSecretCallback(this);
				// Step 0 tags this callback as the reply to the code request, and it is set before
				// the call so it is in place before any reply reaches the callback.
				requestCallback.step = 0;
				AccountApi.sendIdentifyingCode(this, phoneNumber, requestCallback);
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
	
	/**
	 * Checks stop at the first failure in this order: phone, code, either password empty, either
	 * shorter than 6, mismatch. For example, "abc12" twice fails on length (5 < 6), while "abcdef"
	 * against "abcdeg" passes length and fails the match.
	 */
	private void resetPassword() {
		String phoneNumber = phoneEdit.getText().toString();
		if(StringUtils.isEmpty(phoneNumber)) {
			ToastUtils.showShort(getApplicationContext(), "主人,你忘记输入账号了哦");
			return;
		}
		String code = codeEdit.getText().toString();
		if(StringUtils.isEmpty(code)) {
			ToastUtils.showShort(getApplicationContext(), "主人,你忘记输入验证码了哦");
			return;
		}
		String password = passwordEdit.getText().toString();
		String confirm = confirmEdit.getText().toString();
		if(StringUtils.isEmpty(password)||StringUtils.isEmpty(confirm)) {
			ToastUtils.showShort(getApplicationContext(), "主人,你忘记输入密码了哦");
			return;
		}
		
		if(password.length() <6 || confirm.length() <6){
			ToastUtils.showShort(getApplicationContext(), "主人，密码不能少于6位哦");
			return;
		}
		
		if(!password.equals(confirm)){
			ToastUtils.showShort(getApplicationContext(), "主人，两次密码填写不一致哦");
			return;
		}
		
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			requestCallback = new ForgetSecretCallback(this);
			// Step 1 tags this callback as the reply to the reset request rather than the code
			// request.
			requestCallback.step = 1;
			// confirm is sent as the new password; by the equality check above it matches password
			// here.
			AccountApi.resetPassword(this, phoneNumber, code, confirm, requestCallback);
		}else{
			ToastUtils.showShort(getApplicationContext(), "主人，网络不给力啊，检查一下网络吧~");
			return;
		}
		
	}
	
	@Override
	protected View createContentView() {
		return View.inflate(this, R.layout.activity_facebook_forget_secret, null);
	}

	@Override
	protected void bindListeners() {
		submitButton.setOnClickListener(this);
		contentView.findViewById(R.id.login_forget_secret_reset_pwd_button).setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		// The fast-click guard runs before the switch, so it covers both buttons.
		if(ChannelUtil.isFastClick()) return;
		switch (v.getId()) {
		// The submit button requests the verification code; the separate reset button performs the
		// reset.
		case R.id.login_forget_secret_submit_button:
			requestVerifyCode();
			break;
		case R.id.login_forget_secret_reset_pwd_button:
			resetPassword();
			break;
		default:
			break;
		}
	}
}
