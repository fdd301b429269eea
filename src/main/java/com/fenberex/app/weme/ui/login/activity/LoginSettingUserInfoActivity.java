/*
 * Collects a nickname and password during signup, checks them, and creates the account. It uses
 * the mobile number and verification code carried in the intent extras as MOBLE_NUMBER and
 * YAN_ZHEN_MA. On success, the account id parsed from the reply is added to the extras and the
 * user moves on to LoginBundleImeiActivity to bind a device.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.DCBaseActivity;
import com.fenberex.app.weme.ui.login.net.RequestMethod;
import com.fenberex.app.weme.ui.login.utils.LoginJsonPuserUtil;
import com.fenberex.app.weme.utils.APPUtils;
import com.fenberex.app.weme.utils.ErrorCodeUtil;
import com.fenberex.app.weme.utils.ToastUtil;
import com.welberix.app.dc.http.DCStringHttpResponseListener;
import com.welberix.app.dc.util.DCGeneralUtil;

/**
 * 填写姓名和密码
 */
public class LoginSettingUserInfoActivity extends DCBaseActivity implements
		View.OnClickListener {

	private EditText nickNameEt,passwordEt, repasswordEt;
	private TextView userInfoNextTv;

	@Override
	protected View setView() {
		return View
				.inflate(this, R.layout.login_act_login_user_info_setting, null);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		initTitleBar();
		nickNameEt=(EditText)view.findViewById(R.id.login_nickNameEt);
		passwordEt = (EditText) view.findViewById(R.id.login_passwordEt);
		repasswordEt = (EditText) view.findViewById(R.id.login_repasswordEt);
		userInfoNextTv = (TextView) view
				.findViewById(R.id.login_userInfoNextTv);
	}
	
	private void initTitleBar(){
		mTitleBar.setTitleText("个人信息");
		mTitleBar.setLogo(R.drawable.com_title_close);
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
		// Clicks that APPUtils counts as a fast double click are dropped, so a quick second tap
		// does not run next() again.
		if(!APPUtils.isFastDoubleClick()){
			switch (v.getId()) {
			case R.id.login_userInfoNextTv:
				next();
				break;
			}
		}
	}
	
	private void next(){
		String nickName=nickNameEt.getText().toString();
		String password = passwordEt.getText().toString();
		String repassword = repasswordEt.getText().toString();
		if (DCGeneralUtil.isNull(nickName)) {
			ToastUtil.showToast(getApplicationContext(), "名称不能为空");
			return;
		}
		if (DCGeneralUtil.isNull(password) || DCGeneralUtil.isNull(repassword)) {
			ToastUtil.showToast(getApplicationContext(), "密码不能为空");
			return;
		}
		// Only password is trimmed before its length check. For example, "abc   " counts as three
		// characters in password but as six in repassword.
		if (password.trim().length() < 6 || repassword.length()<6) {
			ToastUtil.showToast(getApplicationContext(), "密码不能小于六位");
			return;
		}
		// The passwords are compared after trimming, while addCustomAccount receives the untrimmed
		// password.
		if (password.trim().equals(repassword.trim())) {
			Bundle bundle = getIntent().getExtras();
			bundle.putString("NICK_NAME", nickName);
			String moble=bundle.getString("MOBLE_NUMBER");
			String verificationCode=bundle.getString("YAN_ZHEN_MA");
			RegDCStringHttpResponseListener listener=new RegDCStringHttpResponseListener();
			RequestMethod.addCustomAccount(this, moble,nickName, password, verificationCode,listener);
		} else {
			ToastUtil.showToast(getApplicationContext(), "两次密码不一样");
			return;
		}
	}
	
	private class RegDCStringHttpResponseListener extends DCStringHttpResponseListener{
		@Override
		public void onStart() {
			showLoadingDialog();
		}
		@Override
		public void onSuccess(int statusCode, String content) {
			int errorCode=ErrorCodeUtil.getIntErrorCode(content);
			if(errorCode==0){
				Bundle bundle=getIntent().getExtras();
				// LoginBundleImeiActivity reads ACCOUNT_ID for its bind request, so the next step
				// depends on it being set here.
				String accuntID=LoginJsonPuserUtil.getAccuntID(content);
				bundle.putString("ACCOUNT_ID", accuntID);
				DCGeneralUtil.forwardTargetActivity(LoginSettingUserInfoActivity.this, 
						LoginBundleImeiActivity.class,bundle);
			}else {
				ToastUtil.showToast(getApplicationContext(), ErrorCodeUtil.getError(errorCode,content));
			}
		}
		@Override
		public void onFailure(int statusCode, String content, Throwable error) {
			// Network failures show the generic code-11 message, and onFinish closes the loading
			// dialog.
			ToastUtil.showToast(getApplicationContext(), ErrorCodeUtil.getError(11,null));
		}
		@Override
		public void onFinish() {
			dismissLoadingDialog();
		}
	}
	
}
