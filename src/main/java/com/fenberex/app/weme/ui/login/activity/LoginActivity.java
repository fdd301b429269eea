/*
 * Runs the login screen, which offers three ways in: an account and password, WeChat authorization
 * through ShareSDK, or a start button that checks a locally stored connection. Each server request
 * receives a LoginFlowCallback built with a stage code: 0 for password login, 1 for creating an
 * account, 3 and 6 for the IMEI lookup, and 4 for the connection check. The WeChat outcome is
 * posted to LoginWxHandler as message 1 with a WxInfo, or as message 2 when no result map came
 * back. initData makes sure a StartInfo row with id 1 exists, and onComplete and onError write the
 * WeChat login mode to it.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.dao.login.LoginDao;
import com.fenberex.app.weme.dao.login.OnLineDao;
import com.fenberex.app.weme.dao.login.StartDao;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.login.OnLineInfo;
import com.fenberex.app.weme.domain.login.StartInfo;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.login.WxInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.login.api.ConnectApi;
import com.fenberex.app.weme.ui.login.api.CreateAccountApi;
import com.fenberex.app.weme.ui.login.widget.ClearEditText;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.ViewUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {
    public InputMethodManager inputMethodManager;
    private ClearEditText accountInput;
    private ClearEditText passwordInput;
    private TextView loginButton;
    private TextView registerButton;
    private ImageView passwordToggle;
    private TextView forgetSecretButton;
    // 输入信息
    String account, password;
    /**
     * lastBackTime and exitPending together make up the two-press exit rule in onBackPressed.
     */
    private long lastBackTime;
    private boolean exitPending = false;
    private Platform platform;
    String unionId, nickName;
    private String headImageUrl;
    private String province;
    UserInfo userInfo;
    WxInfo wxInfo;
    String wxCode;
    // 登录进度标识
    boolean loginInProgress;
    // SQLite操作类
    UserDao onlineInfoDao;
    // SQLite操作类
    LoginDao messageDao;
    // SQLite操作类
    MyDetailDao settingsDao;
    // SQLite操作类
    StartDao startInfoDao;
    // 数据对象
    StartInfo startInfo;
    /**
     * onComplete posts the WeChat result to this handler.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new LoginWxHandler(this);

    /**
     * 使用微信认证
     */
    @SuppressWarnings("deprecation")
    private void authorizeWechat(Platform wechat) {
	// Removes any stored account and clears cookies before requesting the user, so each attempt
	// authorizes again. Results arrive in this activity's onComplete, onError or onCancel.
	if (wechat != null) {
	    showLoadingDialog();
	    wechat.removeAccount();
	    ShareSDK.removeCookieOnAuthorize(true);
	    wechat.setPlatformActionListener(LoginActivity.this);
	    wechat.SSOSetting(true);
	    wechat.showUser(null);
	}
    }

    /**
     * 根据静默信息检测与服务器是否连接
     */
    private void loginWithOnlineInfo(OnLineInfo onlineInfo) {
	// Stage 4 checks the stored account and IMEI pair with the server.
	LoginFlowCallback callback = new LoginFlowCallback(LoginActivity.this,
		4);
	ConnectApi.isConnect(LoginActivity.this, onlineInfo.getReceiveAccount(), onlineInfo.getPhoneImei(), callback);
    }

    /**
     * 访问服务端，请求imei和phone
     */
    void checkFamily(String memberKey) {
	// Stage 3 is also reached from onActivityResult for request 2, with the account id that
	// onComplete put in userInfo.
	AccountApi.getImeiPhone(LoginActivity.this, memberKey,
		new LoginFlowCallback(LoginActivity.this,
			3));
    }

    /**
     * 使用账号名和密码，创建账号并获取信息
     */
    private void loginWithCredentials(String account, String password) {
	// Creates an account with the fixed type "5" and handles the reply as stage 1.
	CreateAccountApi.createAccountId(LoginActivity.this,account,"5",password,
		new LoginFlowCallback(LoginActivity.this,
			1));
    }

    /** 初始化标题 */
    private void initTitleBar() {
	titleBar.setTitleText("登录");
	// The input method manager is kept in a public field.
	inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
	titleBar.setTitleTextSize(24);
    }

    /**
     * 有本地连线信息时检测连接，否则进入申请连线界面
     */
    private void checkLocalOnlineInfo() {
	// With no stored connection, the user goes to ApplyOnLineActivity with FROM set to "never",
	// and this screen finishes.
	OnLineInfo onlineInfo = new OnLineDao(LoginActivity.this).queryOnLine();
	if (onlineInfo != null) {
	    loginWithOnlineInfo(onlineInfo);
	} else {
	    Intent intent = new Intent(LoginActivity.this, ApplyOnLineActivity.class);
	    intent.putExtra("FROM", "never");
	    startActivity(intent);
	    finish();
	}
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
	accountInput = (ClearEditText) ViewUtils.findView(contentView, R.id.et_login_account);
	passwordInput = (ClearEditText) ViewUtils.findView(contentView, R.id.et_login_secret);
	loginButton = (TextView) ViewUtils.findView(contentView, R.id.tv_login_entry);
	registerButton = (TextView) ViewUtils.findView(contentView, R.id.tv_login_register);
	passwordToggle = (ImageView) ViewUtils.findView(contentView, R.id.iv_pwd_window);
	forgetSecretButton = (TextView) ViewUtils.findView(contentView, R.id.tv_login_forget);
	initTitleBar();
    }

    @Override
    protected View createContentView() {
	return View.inflate(this, R.layout.activity_login, null);
    }

    @Override
    protected void bindListeners() {
	loginButton.setOnClickListener(this);
	registerButton.setOnClickListener(this);
	passwordToggle.setOnClickListener(this);
	forgetSecretButton.setOnClickListener(this);
	contentView.findViewById(R.id.bt_login_wechat).setOnClickListener(this);
	contentView.findViewById(R.id.bt_login_startup).setOnClickListener(this);
    }

    @Override
    protected void initData() {
	onlineInfoDao = new UserDao(LoginActivity.this);
	startInfoDao = new StartDao(LoginActivity.this);
	messageDao = new LoginDao(LoginActivity.this);
	settingsDao = new MyDetailDao(LoginActivity.this);
	// A missing row becomes a new StartInfo. Its id is forced to 1 and written back, so row 1
	// exists afterwards.
	startInfo = startInfoDao.queryStart(1);
	startInfo = startInfo == null ? new StartInfo() : startInfo;
	startInfo.id = 1;
	startInfoDao.replaceStart(startInfo);
	SharedPreferences sp = PreferenceManager
		.getDefaultSharedPreferences(LoginActivity.this);
	// The "login_history" preference, if it is non-empty, pre-fills the account field, and the
	// cursor is placed at its end.
	String account = sp.getString("login_history", null);
	if (!TextUtils.isEmpty(account)) {
	    accountInput.setText(account);
	    accountInput.setSelection(accountInput.length());
	}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Only RESULT_CANCELED is acted on. For request 1 it runs the IMEI lookup with wxCode. For
	// request 2 it runs checkFamily, which requires userInfo to have been set by onComplete.
	switch (requestCode) {
	case 1:
	    if (resultCode == Activity.RESULT_CANCELED) {
		requestLoginAfterSecret();
	    }
	    break;
	case 2:
	    if (resultCode == Activity.RESULT_CANCELED) {
		checkFamily(userInfo.getAccountID());
	    }
	    break;
	}
    }

    @Override
    public void onBackPressed() {
	// The first press records the time and shows a toast. A second press within 3000 ms finishes
	// the activity; for example, presses at 10000 and 11500 ms are 1500 ms apart and exit. A later
	// press while exitPending is set clears it and warns again.
	if (exitPending) {
	    exitPending = false;
	    lastBackTime = SystemClock.elapsedRealtime();
	    showToast("再按一次退出！");
	} else {
	    long currentTime = SystemClock.elapsedRealtime();
	    if (currentTime - lastBackTime > 3000) {
		lastBackTime = currentTime;
		showToast("再按一次退出！");
	    } else {
		exitPending = true;
		finish();
	    }
	}
    }

    @Override
    public void onCancel(Platform platform, int action) {
	// Uses the stored platform field rather than the parameter, so loginByWechat must have set it.
	this.platform.removeAccount();
    }

    @Override
    public void onClick(View v) {
	// The first switch handles only the visibility toggle. If the field currently shows the
	// password as plain text, it is masked and the icon changes; otherwise it is unmasked.
	switch (v.getId()) {
	case R.id.iv_pwd_window:
	    if (passwordInput.getInputType() == (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
		passwordInput.setInputType(EditorInfo.TYPE_CLASS_TEXT
			| EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
		passwordToggle.setImageResource(R.drawable.login_gbdl);
	    } else {
		passwordInput.setInputType(EditorInfo.TYPE_CLASS_TEXT
			| EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		passwordToggle.setImageResource(R.drawable.login_dkdl);
	    }
	    break;
	}
	switch (v.getId()) {
	case R.id.tv_login_forget:
	    ObjectUtils.openActivity(LoginActivity.this,
		    LoginForgetSecretActivity.class);
	    break;
	case R.id.tv_login_entry:
	    attemptLogin();
	    break;
	case R.id.tv_login_register:
	    ObjectUtils.openActivity(LoginActivity.this, LoginRegisterActivity.class);
	    break;
	case R.id.bt_login_wechat:
	    loginByWechat();
	    break;
	case R.id.bt_login_startup:
	    checkLocalOnlineInfo();
	    break;
	}
    }

    @SuppressWarnings({ "deprecation" })
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
	// Empty fields are left unset on userInfo. The start row is saved with first = 0, mode = 4 and
	// the union id before the handler is told.
	if (res != null) {
	    unionId = (String) res.get("unionid");
	    nickName = (String) res.get("nickname");
	    headImageUrl = (String) res.get("headimgurl");
	    province = (String) res.get("province");
	    userInfo = new UserInfo();
	    MyDetailInfo detailInfo = new MyDetailInfo();
	    if (!TextUtils.isEmpty(nickName)) {
		userInfo.setNickName(nickName);
		detailInfo.setNickname(nickName);
	    }
	    if (!TextUtils.isEmpty(headImageUrl)) {
		userInfo.setHeadImage(headImageUrl);
	    }
	    if (!TextUtils.isEmpty(province)) {
		userInfo.setHomeAddress(province);
	    }
	    wxInfo = new WxInfo(unionId, nickName, headImageUrl, province);
	    startInfo.first = 0;
	    startInfo.mode = 4;
	    startInfo.unionid = unionId;
	    startInfoDao.clearAndSaveStart(startInfo);
	    Message msg = Message.obtain(handler, 1, wxInfo);
	    msg.sendToTarget();
	} else {
	    Message msg = Message.obtain(handler, 2, null);
	    msg.sendToTarget();
	}

    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
	// The stored account is removed, mode 4 is still saved, and a toast reports the error.
	platform.removeAccount();
	startInfo.mode = 4;
	startInfoDao.clearAndSaveStart(startInfo);
	ToastUtils.showShort(LoginActivity.this, "微信登录需要授权出错");
    }

    /**
     * 使用微信登录
     */
    private void loginByWechat() {
	// Authorization starts only if the WeChat package is installed; otherwise a dialog asks the
	// user to check.
	boolean installed = WemeUtils.isPackageInstalled(LoginActivity.this,
		"com.tencent.mm");
	if (installed) {
	    ShareSDK.initSDK(LoginActivity.this);
	    platform = ShareSDK.getPlatform(LoginActivity.this, Wechat.NAME);
	    authorizeWechat(platform);
	} else {
	    showDialog("提示", "请检查您是否安装微信");
	}
    }

    /**
     * 尝试登录
     */
    private void attemptLogin() {
	// Returns immediately while loginInProgress is true.
	if (loginInProgress) {
	    return;
	}
	if (validateInput()) {
	    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
		requestLogin();
	    } else {
		ToastUtils.showShort(LoginActivity.this,
			"主人，网络不给力啊，检查一下网络吧~");
	    }
	}
    }

    /**
     * 验证用户名密码合理性
     */
    final boolean validateInput() {
	// Reads both fields into account and password, which requestLogin uses. The account is checked
	// first, so if both are empty only the account message appears.
	boolean inputOk=false;
	String msg = null;
	account = accountInput.getText().toString();
	password = passwordInput.getText().toString();
	if (StringUtils.isEmpty(account)) {
	    msg = "主人,你忘记输入账号了哦";
	} else if (StringUtils.isEmpty(password)) {
	    msg = "主人,你忘记输入密码了哦";
	}else {
	    inputOk=true;
	}
	if (msg != null) {
	    ToastUtils.showShort(LoginActivity.this, msg);
	}
	return inputOk;
    }

    /**
     * 请求登录
     */
    private void requestLogin() {
	// Stage 0 handles the reply to the password login.
	LoginFlowCallback callback = new LoginFlowCallback(LoginActivity.this,
		0);
	AccountApi.login(LoginActivity.this, account, password,callback);
    }

    /**
     * 请求登录after secret
     */
    private void requestLoginAfterSecret() {
	// Stage 6 looks up the IMEI and phone using wxCode instead of an account id.
	LoginFlowCallback callback = new LoginFlowCallback(LoginActivity.this,
		6);
	AccountApi.getImeiPhone(LoginActivity.this, wxCode, callback);
    }

    @Override
    protected void onStop() {
	super.onStop();
	// Any loading dialog is dismissed whenever the screen stops, so it does not outlive the
	// visible activity.
	dismissLoadingDialog();
    }

}
