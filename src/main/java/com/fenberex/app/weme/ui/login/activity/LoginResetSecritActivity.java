/*
 * Lets a user set a new password for the account whose ACCOUNT_ID arrives in the intent extras.
 * The form is checked locally and a reset request is sent; on success a toast is shown and
 * LoginActivity opens. Server errors and network failures are reported as toasts.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.DCBaseActivity;
import com.fenberex.app.weme.ui.login.net.RequestMethod;
import com.fenberex.app.weme.utils.ErrorCodeUtil;
import com.fenberex.app.weme.utils.ToastUtil;
import com.welberix.app.dc.http.DCStringHttpResponseListener;
import com.welberix.app.dc.util.DCGeneralUtil;

/**
 * 重置密码
 */
public class LoginResetSecritActivity extends DCBaseActivity implements
		View.OnClickListener{

	private EditText passwordEt, repasswordEt;
	private TextView userInfoNextTv;

	@Override
	protected View setView() {
		return View
				.inflate(this, R.layout.login_act_reset_password, null);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		passwordEt = (EditText) view.findViewById(R.id.login_passwordEt);
		repasswordEt = (EditText) view.findViewById(R.id.login_repasswordEt);
		userInfoNextTv = (TextView) view
				.findViewById(R.id.login_userInfoNextTv);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {
		userInfoNextTv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_userInfoNextTv:
			String password = passwordEt.getText().toString();
			String repassword = repasswordEt.getText().toString();
			if (DCGeneralUtil.isNull(password)) {
				ToastUtil.showToast(getApplicationContext(), "密码不能为空");
				return;
			}
			// The length and match checks use trimmed text, but the untrimmed password is what
			// gets sent. So "  abc123" passes as six characters and goes out with its leading
			// spaces.
			if (password.trim().length() < 6) {
				ToastUtil.showToast(getApplicationContext(), "密码不能小于六位");
				return;
			}
			if (password.trim().equals(repassword.trim())) {
				RegDCStringHttpResponseListener listener=new RegDCStringHttpResponseListener();
				// The intent must carry extras, because getExtras() is used here with no check.
				RequestMethod.resetUserPassword(this, getIntent().getExtras().getString("ACCOUNT_ID") , password, listener);
			} else {
				ToastUtil.showToast(getApplicationContext(), "两次密码不一样");
				return;
			}
			break;
		}
	}

	private class RegDCStringHttpResponseListener extends DCStringHttpResponseListener{
		@Override
		public void onStart() {
			showLoadingDialog();
		}
		@Override
		public void onSuccess(int statusCode, String content) {
			// A zero error code parsed from the body means success. Any other code is turned into
			// a message by ErrorCodeUtil, together with the raw content.
			int errorCode=ErrorCodeUtil.getIntErrorCode(content);
			if(errorCode==0){
				ToastUtil.showToast(getApplicationContext(), "设置密码成功");
				DCGeneralUtil.forwardTargetActivity(LoginResetSecritActivity.this,
						LoginActivity.class);
			}else{
				ToastUtil.showToast(getApplicationContext(), ErrorCodeUtil.getError(errorCode, content));
			}
		}
		@Override
		public void onFailure(int statusCode, String content, Throwable error) {
			// The base handling runs before the generic code-11 message is shown.
			super.onFailure(statusCode, content, error);
			ToastUtil.showToast(getApplicationContext(), ErrorCodeUtil.getError(11,null));
		}
		@Override
		public void onFinish() {
			dismissLoadingDialog();
		}
	}
}
