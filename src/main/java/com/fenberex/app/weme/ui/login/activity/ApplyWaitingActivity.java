/*
 * Waiting screen after a connection request. It learns the outcome either from a launch intent
 * marked as coming from a notification or from a broadcast received while it is alive. Either
 * route ends in onStartSuccess or onStartRefused. onStartSuccess stores mode 2 and status 2, saves
 * or updates the single connection record and opens FamilyActivity. onStartRefused sets mode 1 and
 * reopens ApplyOnLineActivity with FROM set to WAIT. The receiver is registered in initData before
 * the notification check and unregistered in onDestroy.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.login.OnLineDao;
import com.fenberex.app.weme.dao.login.StartDao;
import com.fenberex.app.weme.domain.login.OnLineInfo;
import com.fenberex.app.weme.domain.login.StartInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.login.api.ConnectApi;
import com.fenberex.app.weme.utils.WemeUtils;

import org.json.JSONObject;

/**
 * 点击连线后，等候验证
 * 成功则进入家庭界面，失败则回到连线界面
 */
public class ApplyWaitingActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Static, so it is shared across instances; it is true only between onResume and onPause.
	 */
	public static boolean isForeground = false;
	private Button agreeButton, retryButton;

	/**
	 * Stored connection record loaded in initData; sendRequest reads its fields to resend the
	 * request.
	 */
	private OnLineInfo onLineInfo;

	private MessageReceiver receiver;
	private StartDao startInfoDao; // container
	private StartInfo startInfo; // element

	@Override
	protected void initViews(Bundle savedInstanceState) {
		agreeButton = (Button) findViewById(R.id.wm_apply_waiting_clear);
		retryButton = (Button) findViewById(R.id.wm_apply_waiting_exit);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(
				R.layout.activity_apply_waiting_layout, null);
	}

	@Override
	protected void bindListeners() {

		retryButton.setOnClickListener(this);
		agreeButton.setOnClickListener(this);

	}

	@Override
	protected void initData() {
		titleBar.setLogo(R.drawable.wm_icon_applyfocus);

		titleBar.setTitleText("");
		titleBar.setTitleBarGravity(17, 17);
		titleBar.setTitleTextSize(24);

		// 注册消息广播接收器
		registerMessageReceiver();

		startInfoDao = new StartDao(this);
		startInfo = startInfoDao.queryStart(1);

		OnLineDao onLineDao = new OnLineDao(this);
		onLineInfo = onLineDao.queryOnLine();

		// 处理从通知进入的情况
		String from = getIntent().getStringExtra("From");
		// A notification launch carries From, title and message extras. Here title picks the
		// outcome, the same way the broadcast action does in MessageReceiver.
		if (from != null && from.equals("notification")) {
			String title = getIntent().getStringExtra("title");
			String message = getIntent().getStringExtra("message");
			// 验证同意，则跳转家庭界面
			if ("startOnline_success".equals(title)) {
				onStartSuccess(message);
			}
			// 验证拒绝，则跳转连线界面
			else if ("startOnline_refuse".equals(title)) {
				onStartRefused();
			}
		}
	}

	/**
	 * 连线成功，保存启动信息与连线信息
	 * 
	 * @param content
	 */
	final void onStartSuccess(String content) {

		// 保存上线信息，保存启动信息
		if (startInfo != null) {

			startInfo.mode = 2;
			startInfo.status = 2;

			// Mode 2 with status 2 marks a completed connection, matching
			// ApplyOnLineActivity.saveAndOpenFamily.
			startInfoDao.clearAndSaveStart(startInfo);
		}

		OnLineDao onLineDao1 = new OnLineDao(this);
		OnLineInfo rawOnLine = onLineDao1.queryOnLine();
		OnLineInfo newOnLine = parseReceiveInfo(content);
		// With no stored record, the parsed one is saved with this device's id. Otherwise only
		// account type, receive nickname and receive account are copied, keeping the stored device
		// id and phone nickname.
		if (rawOnLine == null) {
			newOnLine.setPhoneImei(WemeUtils.getDeviceId2(this));
			onLineDao1.saveOnLine(newOnLine);
		} else {
			rawOnLine.setAccountType(newOnLine.getAccountType());
			rawOnLine.setReceiveNickName(newOnLine.getReceiveNickName());
			rawOnLine.setReceiveAccount(newOnLine.getReceiveAccount());

			onLineDao1.updateOnLine(rawOnLine);
		}

		startActivity(new Intent(
				this, FamilyActivity.class).putExtra("FROM",
				"FIRST").putExtra("TIPS", "YES"));

	}

	/**
	 * 连线被拒绝，跳转到连线界面，并且在连线界面弹出提示
	 */
	final void onStartRefused() {
		if (startInfo != null) {

			startInfo.mode = 1;

			startInfoDao.clearAndSaveStart(startInfo);
		}

		startActivity(new Intent(ApplyWaitingActivity.this,
				ApplyOnLineActivity.class).putExtra("FROM", "WAIT"));

	}

	/**
	 * 解析对方发送给我们的信息（主人的id and nick）
	 * 
	 * @param content
	 * @return
	 */
	public OnLineInfo parseReceiveInfo(String content) {
		OnLineInfo onLineInfo = null;
		try {
			// The object is built before parsing, so malformed content yields an empty or partly
			// filled object rather than null, which keeps onStartSuccess from dereferencing null.
			onLineInfo = new OnLineInfo();

			JSONObject jsonObject = new JSONObject(content);
			// Expects a msgContent object with nickname and senderAccountID; the account type is
			// always set to 1.
			JSONObject m = jsonObject.getJSONObject("msgContent");
			String eNickname = m.getString("nickname");
			String eAccount = m.getString("senderAccountID");
			onLineInfo.setReceiveAccount(eAccount);

			onLineInfo
					.setReceiveNickName(eNickname);
			onLineInfo.setAccountType(1);
		} catch (Exception e) {
		} catch (Throwable e) {
		}
		return onLineInfo;
	}

	public void registerMessageReceiver() {
		receiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// These actions match the notification titles checked in initData.
		filter.addAction("startOnline_success");
		filter.addAction("startOnline_refuse");
		registerReceiver(receiver, filter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wm_apply_waiting_clear:// 尝试再次连线
			sendRequest();
			break;
		case R.id.wm_apply_waiting_exit:
			// Leaving resets the start record to mode 1 and status 0 before returning to the apply
			// screen.
			if (startInfo != null) {

				startInfo.mode = 1;
				startInfo.status = 0;

				startInfoDao.clearAndSaveStart(startInfo);
			}

			startActivity(new Intent(ApplyWaitingActivity.this,
					ApplyOnLineActivity.class));
			finish();
			break;
		}
	}

	private void sendRequest() {
		ApplyWaitingCallback callback = new ApplyWaitingCallback(
				this, 1);
		// Resends using the record loaded in initData, with the int account type turned into text,
		// so 1 becomes "1".
		ConnectApi.applyConnectSendWeibo(this,
				onLineInfo.getReceiveAccount(),
				onLineInfo.getAccountType() + "", onLineInfo.getPhoneImei(),
				onLineInfo.getPhoneNickName(), callback);
	}

	/**
	 * 接收连线结果的广播，处理后关闭当前界面
	 * 
	 */
	public class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String title = intent.getStringExtra("title");
			String content = intent.getStringExtra("message");
			String extra = intent.getStringExtra("extras");
			// 验证同意，则跳转家庭界面
			String action = intent.getAction();
			if ("startOnline_success".equals(action)) {
				onStartSuccess(content);

			}
			// 验证拒绝，则跳转连线界面
			else if ("startOnline_refuse".equals(action)) {
				onStartRefused();

			}
			// The filter only admits the two handled actions, so the screen closes after either
			// outcome.
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initData.
		unregisterReceiver(receiver);
	}

	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isForeground = true;
	}
}
