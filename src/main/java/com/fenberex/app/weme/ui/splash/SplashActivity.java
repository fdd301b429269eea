/*
 * Decides where the app goes at launch from locally stored start and user records, logging in
 * again when it can. initData sets up analytics, shows the channel and creates the DAOs;
 * loadStartInfo reads start record 1 and posts message 0 to SplashHandler after one second;
 * decideLaunch picks a path from that record. Paths without usable records open LoginActivity; the
 * others send an account login, an online check or a union account request through the shared
 * SplashLoginCallback, whose type is set before each call. handleLoginResponse turns a successful
 * reply into saved records and opens AdvertiseActivity.
 */
package com.fenberex.app.weme.ui.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.login.LoginDao;
import com.fenberex.app.weme.dao.login.OnLineDao;
import com.fenberex.app.weme.dao.login.StartDao;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.domain.login.LoginInfo;
import com.fenberex.app.weme.domain.login.OnLineInfo;
import com.fenberex.app.weme.domain.login.StartInfo;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.login.activity.ApplyOnLineActivity;
import com.fenberex.app.weme.ui.login.activity.ApplyWaitingActivity;
import com.fenberex.app.weme.ui.login.activity.LoginActivity;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.ui.login.api.ConnectApi;
import com.fenberex.app.weme.ui.login.api.CreateAccountApi;
import com.fenberex.app.weme.ui.login.utils.ResponseParser;
import com.fenberex.app.weme.ui.login.utils.UserPrefs;
import com.fenberex.app.weme.utils.ChannelUtil;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.ViewUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {

    private TextView statusText;

    private StartInfo startInfo;

    UserDao userInfoStore;

    private StartDao startInfoStore;

    /**
     * decideLaunch sets it true on each path that opens LoginActivity itself and false before
     * handing off to the login helpers.
     */
    boolean loginHandled = false;

    String channelCode;

    UpdateResponse updateResponse;

    /**
     * Shared by all three requests; setType tells it which one is in flight: 0 account login, 1
     * online check, 2 union account.
     */
    private SplashLoginCallback loginCallback = new SplashLoginCallback(this);

    @SuppressLint("HandlerLeak")
    private Handler splashHandler = new SplashHandler(this);

    private void routeByStatus(StartInfo startInfo) {
        // status 1 opens ApplyWaitingActivity, 2 checks the stored online record, and any other
        // value opens ApplyOnLineActivity with FROM set to invalid.
        if (1 == startInfo.status) {
            ObjectUtils.jump(this, ApplyWaitingActivity.class, true);
        } else if (2 == startInfo.status) {
            OnLineDao onLineDao = new OnLineDao(this);
            OnLineInfo onLineInfo = onLineDao.queryOnLine();
            if (ObjectUtils.isNull(onLineInfo)) {
                ObjectUtils.jump(this, LoginActivity.class, true);
            } else {
                loginCallback.setType(1);
                // Sends the stored receive account and phone IMEI; without a stored online record
                // the user must log in by hand.
                ConnectApi.isConnect(this, onLineInfo.getReceiveAccount(),
                        onLineInfo.getPhoneImei(), loginCallback);
            }
        } else {
            startActivity(new Intent(this, ApplyOnLineActivity.class).putExtra(
                    "FROM", "invalid"));
            finish();
        }
    }

    private void loginWithAccount(UserInfo userInfo) {
        if (userInfo == null) {
            ObjectUtils.jump(this, LoginActivity.class, true);
        } else {
            LoginDao loginInfoStore = new LoginDao(this);
            // Stored credentials are looked up by the user's accountID; with none saved there is
            // nothing to log in with, so the login screen opens.
            LoginInfo loginInfo = loginInfoStore.queryByLoginAccount(userInfo.accountID);
            if (ObjectUtils.isNull(loginInfo)) {
                ObjectUtils.jump(this, LoginActivity.class, true);
            } else {
                loginCallback.setType(0);
                AccountApi.login(this, loginInfo.username, loginInfo.password,
                        loginCallback);
            }
        }
    }

    private void loginWithUnionId(UserInfo userInfo, String unionId) {
        if (userInfo == null) {
            ObjectUtils.jump(this, LoginActivity.class, true);
        } else {
            loginCallback.setType(2);
            // Requests an account id for the union id with the stored nickname; the reply comes
            // back as type 2.
            CreateAccountApi.createAccountId(this, unionId, "5",
                    userInfo.nickName, loginCallback);
        }
    }

    protected void handleLoginResponse(String content) {
        // Only code 0 counts as success; any other code shows its message and opens LoginActivity.
        int code = ErrorCodeUtils.parseErrorCode(content);
        if (code == 0) {
            UserInfo userInfo = ResponseParser.parseUserInfo(content);
            if (userInfo == null) {
                ObjectUtils.jump(this, LoginActivity.class, true);
            } else {
                // The saved record has id 1, mode 1 and first 1, so on the next launch
                // loadStartInfo finds it and decideLaunch takes the account-login path.
                StartInfo startInfo = new StartInfo();
                // Marks this user as the logged-in one, which decideLaunch finds again through
                // queryByLogin with the same text.
                userInfo.login = "login";
                startInfo.mode = 1;
                startInfo.status = 0;
                startInfo.id = 1;
                startInfo.first = 1;
                try {
                    // A failure to save the start record is only printed; the user record is still
                    // saved and navigation goes on.
                    startInfoStore.clearAndSaveStart(startInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // local save user info
                userInfoStore.saveOrUpdateUser(userInfo);

                LoginDao loginInfoStore = new LoginDao(this);
                LoginInfo loginInfo = loginInfoStore.queryByLoginAccount(userInfo
                        .getAccountID());
                // Creates a login record for the account when none exists, otherwise updates the
                // existing one.
                if (loginInfo == null ) {
                    LoginInfo accountInfo = new LoginInfo();
                    accountInfo.loginAccountID = userInfo.getAccountID();
                    loginInfoStore.saveLogin(accountInfo);
                } else {
                    loginInfo.loginAccountID = userInfo.getAccountID();
                    loginInfoStore.updateLogin(loginInfo);
                }
                UserPrefs.saveUserInfo(userInfo, this);
                startActivity(new Intent(this, AdvertiseActivity.class));
                finish();
            }

        } else {
            ToastUtils.showShort(getApplicationContext(), ErrorCodeUtils.getErrorMessage(
                    code, content));
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    private void checkUpdate() {
        // UmengUpdateAgent.update starts the SDK's update check; UpdateCheckTask runs 1 ms later
        // on the Timer's own background thread, not the UI thread.
        TimerTask task = new UpdateCheckTask(this);
        UmengUpdateAgent.update(this);
        new Timer().schedule(task, 1);
    }

    /**
     * 
     * 1.1 加载启动信息
     */
    final void loadStartInfo() {
        // Record id 1 is the one handleLoginResponse writes; the result is null when none has been
        // saved.
        startInfo = startInfoStore.queryStart(1);
        // The one-second delay keeps the splash screen up before SplashHandler acts on message 0.
        splashHandler.sendMessageDelayed(splashHandler.obtainMessage(0), 1000);
    }

    /**
     * 
     * 1.2 确定启动路径
     */
    final void decideLaunch() {
        // With no start record, or first equal to 0, there is nothing to resume, so the login
        // screen opens.
        if (startInfo == null) {
            loginHandled = true;
            ObjectUtils.jump(this, LoginActivity.class, true);

        } else if (startInfo.first == 0) {
            loginHandled = true;
            ObjectUtils.jump(this, LoginActivity.class, true);
        } else {

            // The user must have been saved with login set to "login", as handleLoginResponse
            // does.
            UserInfo userInfo = userInfoStore.queryByLogin("login");

            if (userInfo == null) {
                loginHandled = true;
                ObjectUtils.jump(this, LoginActivity.class, true);
            } else {
                loginHandled = false;
                if (1 == startInfo.mode) {// account login.
                    loginWithAccount(userInfo);
                } else if (2 == startInfo.mode) {
                    routeByStatus(startInfo);
                } else if (startInfo.unionid == null) {
                    ToastUtils.showShort(this, "");
                    loginHandled = true;
                    ObjectUtils.jump(this, LoginActivity.class, true);
                } else { // union login
                    loginWithUnionId(userInfo, startInfo.unionid);
                }
            }

        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        statusText = ViewUtils.findView(contentView, R.id.tv_status);
    }

    @Override
    protected View createContentView() {
        headerView.setVisibility(View.GONE);
        return this.mInflater.inflate(R.layout.activity_splash, null);
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void initData() {
        // The DAOs are created last here; loadStartInfo and decideLaunch read startInfoStore and
        // userInfoStore, so they must run after initData.
        MobclickAgent.updateOnlineConfig(this);
        String channel = ChannelUtil.getChannel(this);
        statusText.setText("" + channel);
        checkUpdate();
        userInfoStore = new UserDao(this.getApplicationContext());
        startInfoStore = new StartDao(this.getApplicationContext());
    }
}
