/*
 * Password change form. On submit, it checks the three inputs locally and sends the old and new
 * passwords for the current account through AccountApi.changePassword only if every check passes.
 * ChangePasswordCallback handles the reply. Each failed check shows its own toast and sends
 * nothing.
 */
package com.fenberex.app.weme.ui.weme;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {
	private EditText oldPwdInput;
	private EditText newPwdInput;
	private EditText confirmPwdInput;

	@Override
	protected void bindListeners() {

		rootView.findViewById(R.id.change_pwd_submit_button)
				.setOnClickListener(this);
	}

	@Override
	protected void initData() {

		titleBar.setLogo(getResources().getDrawable(R.drawable.arrow));
		titleBar.setTitleText("修改星途密码");
		titleBar.setTitleBarGravity(17, 17);
	}

	@Override
	protected void initViews(Bundle state) {
		oldPwdInput = (EditText) rootView
				.findViewById(R.id.change_pwd_old_pwd_input);
		newPwdInput = (EditText) rootView
				.findViewById(R.id.change_pwd_new_pwd_input);
		confirmPwdInput = (EditText) rootView
				.findViewById(R.id.change_pwd_confirm_pwd_input);

	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.change_pwd, null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_pwd_submit_button:
			String oldPwd = oldPwdInput.getText().toString();
			String newPwd = newPwdInput.getText().toString();
			String confirmPwd = confirmPwdInput.getText().toString();

			// Checks run in order and stop at the first failure: any empty field, then new and
			// confirm differing, then new equal to old, then length.
			if (ObjectUtils.isEmpty(oldPwd) || ObjectUtils.isEmpty(newPwd)
					|| ObjectUtils.isEmpty(confirmPwd)) {
				ToastUtils.showShort(getApplicationContext(), "密码不能为空！");
			} else if (!newPwd.equals(confirmPwd)) {
				ToastUtils.showShort(getApplicationContext(), "新密码和确认密码不一致");
			} else if (oldPwd.equals(newPwd)) {
				ToastUtils.showShort(getApplicationContext(), "新旧密码不能一致");
			} else if (newPwd.length() <= 5) {
				ToastUtils.showShort(getApplicationContext(), "密码长度要大于5位");
			} else {
				// A new callback is created for each submit, holding this activity.
				ChangePasswordCallback callback = new ChangePasswordCallback(
						this);
				// 修改密码
				AccountApi.changePassword(this,
						App.getInstance().getUserInfo().accountID, oldPwd,
						newPwd, callback);
			}
			break;
		default:
			break;
		}

	}

}
