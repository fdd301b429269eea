/*
 * Handles the HTTP reply for a splash-screen request and sends the user to the next screen. The
 * caller sets type before the request. With type 0, the raw reply goes to the activity's login
 * handling. With type 1, a parsed result chooses between the family screen and the apply-online
 * screen. With type 2, Wx login info is parsed, and the code either stores a user and opens home
 * or falls back to login. A non-zero error code in the reply, or a transport failure, opens the
 * login screen and finishes the splash activity.
 */
package com.fenberex.app.weme.ui.splash;

import android.content.Intent;

import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.login.WxLoginInfo;
import com.fenberex.app.weme.ui.home.HomeActivity;
import com.fenberex.app.weme.ui.login.activity.ApplyOnLineActivity;
import com.fenberex.app.weme.ui.login.activity.FamilyActivity;
import com.fenberex.app.weme.ui.login.activity.LoginActivity;
import com.fenberex.app.weme.ui.login.utils.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

class SplashLoginCallback extends HttpCallback {
    final SplashActivity activity;
    /**
     * Chooses which onSuccess branch handles the reply, so set it before the request is sent. It
     * defaults to 0. A value outside 0 to 2 makes a successful reply do nothing at all.
     */
    private int type = 0;

    SplashLoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);

        // The error code is read from the body before any branch runs. Only 0 counts as success,
        // so an HTTP success that carries a non-zero code still ends on the login screen.
        int error = ErrorCodeUtils.parseErrorCode(content);

        if (0 == error) {
            switch (type) {
                case 0:
                    activity.handleLoginResponse(content);
                    break;
                case 1:// mark: verifiy on line

                    if (0 == error) {
                        // A true parsed result opens the family screen. Any other result opens the
                        // apply-online screen with the extra FROM set to "invalid". In both cases
                        // the splash activity finishes.
                        Boolean result = Boolean.valueOf(ResponseParser
                                .parseResult(content));

                        if (result) {
                            activity.startActivity(new Intent(
                                    activity,
                                    FamilyActivity.class));
                            activity.finish();
                        } else {
                            activity.startActivity(new Intent(
                                    activity,
                                    ApplyOnLineActivity.class)
                                    .putExtra("FROM",
                                            "invalid"));
                            activity.finish();
                        }
                    } else {
                        activity.startActivity(new Intent(activity,
                                ApplyOnLineActivity.class).putExtra(
                                "FROM", "invalid"));
                        activity.finish();
                    }
                    break;
                case 2:// verifiy wx login
                    WxLoginInfo wxLoginInfo = ResponseParser.parseWxLoginInfo(content);

                    // A null parse means no usable login info, so the user is sent to the login
                    // screen instead.
                    if (wxLoginInfo == null) {
                        ObjectUtils.startActivity(activity, LoginActivity.class, true);
                    } else {
                        // Builds a local user marked "login", with the account id and nickname
                        // from the reply. It is saved through the activity's store, then home
                        // opens. No other UserInfo fields are set here.
                        UserInfo userInfo = new UserInfo();
                        userInfo.login = "login";
                        userInfo.accountID = wxLoginInfo.getAccountID();
                        userInfo.nickName = wxLoginInfo.getNickname();
                        activity.userInfoStore.saveOrUpdateUser(userInfo);
                        activity.startActivity(new Intent(activity,
                                HomeActivity.class));
                        activity.finish();
                    }

                    break;
            }

        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onFailure(int statusCode, String content,
                  Throwable error) {
        // A transport failure has the same outcome as a non-zero error code: the login screen
        // opens and the splash activity finishes.
        super.onFailure(statusCode, content, error);
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

}
