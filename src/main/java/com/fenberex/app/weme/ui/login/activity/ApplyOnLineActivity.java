/*
 * Screen where the user asks to connect, either by typing an account and nickname or by scanning a
 * code. Typed input is checked in onClick, which takes the account type from the input length and
 * calls requestApply. A scan result comes back through onActivityResult into verifyAccount. Both
 * paths send the request through ConnectApi with an ApplyOnLineCallback, tagged 3 for typed input
 * and 2 for a scan. saveAndOpenFamily turns a server response body into the stored start mode and
 * the single connection record, broadcasts an app exit and opens FamilyActivity.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.login.OnLineDao;
import com.fenberex.app.weme.dao.login.StartDao;
import com.fenberex.app.weme.domain.login.OnLineInfo;
import com.fenberex.app.weme.domain.login.StartInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.login.api.ConnectApi;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.util.LogUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import google.zxing.client.android.CaptureActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请连线
 */
public class ApplyOnLineActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener {

	private EditText accountEdit;
	private EditText nickEdit;
	TextView errorText;
	private TextView applyButton, scanButton;
	TextView hintView;

	/**
	 * Value of the FROM extra, read in bindListeners; initData reads the same extra again on its
	 * own.
	 */
	String fromSource;

	/**
	 * Set either from the form in onClick or from the scanned text in verifyAccount, where the
	 * type is left empty.
	 */
	String account, accountType;
	String nickname;
	/**
	 * Device id from WemeUtils.getDeviceId2, read again before each request is sent.
	 */
	String imei;

	/**
	 * Start record with id 1, loaded in initData; it can be null, and saveAndOpenFamily checks for
	 * that before writing.
	 */
	StartInfo startInfo;
	StartDao startInfoDao;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		accountEdit = (EditText) rootView.findViewById(R.id.apply_online_account_edittext);
		nickEdit = (EditText) rootView.findViewById(R.id.apply_online_nickname_edittext);
		applyButton = (TextView) rootView.findViewById(R.id.apply_online_button);
		scanButton = (TextView) rootView.findViewById(R.id.apply_scan_button);
		errorText = (TextView) rootView.findViewById(R.id.apply_online_error_text);
		hintView = (TextView) rootView.findViewById(R.id.apply_online_hint_text);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_apply_online, null);
	}

	@Override
	protected void bindListeners() {

		fromSource = getIntent().getStringExtra("FROM");

		applyButton.setOnClickListener(this);
		scanButton.setOnClickListener(this);
		accountEdit.addTextChangedListener(this);
		nickEdit.addTextChangedListener(this);

		// A click on the title bar logo is handled by a ForgetSecretCloseListener bound to this
		// activity.
		titleBar.setLogoOnClickListener(new ForgetSecretCloseListener(this));
	}

	@Override
	protected void initData() {
		titleBar.setLogo(R.drawable.wm_icon_applyfocus);

		titleBar.setTitleText("");
		titleBar.setTitleBarGravity(17, 17);
		startInfoDao = new StartDao(this);
		startInfo = startInfoDao.queryStart(1);

		// ApplyWaitingActivity sends WAIT after a refusal; WAIT and invalid each show a fixed tip
		// dialog, while never and a missing extra show nothing.
		String reason = getIntent().getStringExtra("FROM");
		if ("WAIT".equals(reason)) {
			showTipDialog("\u4e3b\u4eba\uff0c\u9080\u8bf7\u7684\u9053\u5ba2\u62d2\u7edd\u4e86\u60a8\u7684\u8fde\u7ebf\u8bf7\u6c42\uff0c\u8bf7\u91cd\u65b0\u9080\u8bf7");
		} else if ("invalid".equals(reason)) {
			showTipDialog("\u4e3b\u4eba\uff0c\u60a8\u7684\u8fde\u7ebf\u5df2\u7ecf\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u8fde\u7ebf");
		} else if ("never".equals(reason)) {

		}


	}

	// 退出应用
	public void exitApp() {
		// Broadcasts the ExitApp action to any receiver registered for it, then finishes this
		// activity through the superclass finish.
		Intent intent = new Intent();
		intent.setAction("ExitApp");
		sendBroadcast(intent);
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled scan returns no data and ends here; requestCode is not checked, so any
		// result that carries data is treated as a scan.
		if (data == null) {
			return;
		}
		// 扫描二维码回传，扫描后直接连线
		String qrCode = data.getStringExtra("result");
		LogUtils.log(qrCode+"");
		// 检查该账号与通信类型...
		verifyAccount(qrCode);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Any edit in either field clears the last validation message.
		errorText.setText("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.apply_online_button:

			account = accountEdit.getText().toString();
			nickname = nickEdit.getText().toString();

			if (StringUtils.isEmpty(account)) {
				errorText.setText("\u8d26\u53f7\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
				return;
			}

			if (StringUtils.isEmpty(nickname)) {
				errorText.setText("\u6635\u79f0\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
				return;
			}

			// The account type follows from length alone: 11 characters gives "1" and 15 gives
			// "2", so a 15-character input is sent with accountType "2". Any other length stops
			// here without sending a request.
			if (account.length() == 11) {

				accountType = "1";
			} else if (account.length() == 15) {

				accountType = "2";
			} else {
				errorText.setText("");
				return;
			}
			requestApply();
			break;
		case R.id.apply_scan_button:

			// Request code 1 starts the scanner; its result arrives in onActivityResult.
			startActivityForResult(new Intent(this, CaptureActivity.class), 1);

			break;
		}
	}

	/**
	 * 验证用户账户
	 * 
	 * @param account
	 *            未必是手机号，可能是IMEI 异步..
	 */
	private void verifyAccount(String account) {
		// An empty scan only shows a toast. Otherwise the scanned text is sent as the account and
		// copied into the fields, with an empty account type.
		if (ObjectUtils.isEmpty(account)) {
			ToastUtils.showShort(getApplicationContext(), "");
		} else {
			ApplyOnLineCallback callback = new ApplyOnLineCallback(this, 2);
			imei = WemeUtils.getDeviceId2(this);
			ConnectApi.applyConnScan(this, account, imei, callback);
			this.account = account;
			this.accountType = "";
		}

	}

	final void saveAndOpenFamily(String content) {
		// Parses with the current device id; a null result skips saving the connection record, but
		// navigation still happens.
		OnLineInfo standby = parseOnLineInfo(content, WemeUtils.getDeviceId2(this));
		// 保存启动模式
		if (startInfo != null) {
			// Mode 2 and status 2 are what ApplyWaitingActivity also stores on success. Save
			// errors are swallowed, so the connection record and navigation still go ahead.
			startInfo.mode = 2;
			startInfo.status = 2;

			try {
				startInfoDao.clearAndSaveStart(startInfo);
			} catch (Exception e) {
			}
		}
		// 保存连线信息
		if (standby != null) {

			OnLineDao onLineDao = new OnLineDao(this);
			// 是否为第一次连线
			OnLineInfo first = onLineDao.queryOnLine();
			// Only one connection record is kept. The first is inserted; later ones take the
			// existing id and overwrite it.
			if (first == null) {

				onLineDao.saveOnLine(standby);
			} else {
				// 覆盖原有连线数据
				standby.setId(first.getId());
				onLineDao.updateOnLine(standby);
			}
		}
		// exitApp broadcasts the exit and finishes this screen before FamilyActivity is started
		// with TIPS set to YES.
		exitApp();
		startActivity(new Intent(ApplyOnLineActivity.this, FamilyActivity.class).putExtra("TIPS", "YES"));
		finish();
	}

	/**
	 * 申请连线，经过服务器验证后，异步联网...
	 * 
	 */
	private void requestApply() {
		ApplyOnLineCallback callback = new ApplyOnLineCallback(this,
				3);

		imei = WemeUtils.getDeviceId2(this);
		ConnectApi.applyConnectSendWeibo(this, account, accountType, imei, nickname,
				callback);
	}

	public OnLineInfo parseOnLineInfo(String content, String imei) {
		OnLineInfo onLineInfo = null;

		try {
			// Expects a RESULT object holding accountID and nickname. A JSONException is printed
			// and null is returned. On success the account type is always 1 and the phone nickname
			// is empty.
			JSONObject jObj = new JSONObject(content);
			JSONObject m = jObj.getJSONObject("RESULT");
			if (m == null) {

			} else {
				String eAccount = m.getString("accountID");
				String eNickname = m.getString("nickname");

				onLineInfo = new OnLineInfo();
				onLineInfo.setAccountType(1);

				onLineInfo.setReceiveAccount(eAccount);
				onLineInfo
						.setPhoneNickName("");
				onLineInfo.setReceiveNickName(eNickname);
				onLineInfo.setPhoneImei(imei);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return onLineInfo;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * 显示提示对话框，常用于连线不成功相关提示信息
	 * 
	 * @param tipText
	 */
	void showTipDialog(String tipText) {
		// 找到自定义提示dialog
		View parentView = LayoutInflater.from(this).inflate(
				R.layout.activity_change_phone_password_dialog, null);
		// 对话框
		final Dialog dialog = new Dialog(this,
				R.style.dialog_message_no_border);
		// The window is sized to two thirds of the helper's width, with integer division: 1080
		// gives 720, and 1081 gives 2162 / 3 = 720.
		dialog.setContentView(parentView);

		// 设置Dialog的宽度为屏幕宽度的三分之二
		dialog.getWindow().setLayout((App.getInstance().getAppHelper().width * 2) / 3,
				WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setGravity(Gravity.CENTER);
		// An empty ColorDrawable replaces the window background, so only the inflated layout is
		// drawn.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
		dialog.show();
		// 确认按钮
		TextView btn_send_verify = (TextView) parentView
				.findViewById(R.id.tip_dialog_send_button);

		TextView tipText_view = (TextView) parentView
				.findViewById(R.id.tip_dialog_text_view);
		TextView colseButton = (TextView) parentView
				.findViewById(R.id.tip_close_dialog_button);
		// With the close button gone, the confirm button, wired to DismissDialogClickListener, is
		// the dialog's only button.
		colseButton.setVisibility(View.GONE);
		tipText_view.setText(tipText);

		btn_send_verify.setText("\u6211\u77e5\u9053\u4e86\uff0c\u4e48\u4e48\u54d2");

		btn_send_verify.setOnClickListener(new DismissDialogClickListener(this, dialog));
	}
}
