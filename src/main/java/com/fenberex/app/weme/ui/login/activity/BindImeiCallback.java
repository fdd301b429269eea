/*
 * Drives the device-binding screen and the login chain that follows it, using one callback whose
 * step field picks the handling. Steps 1 and 2 flip the bind button text and show a toast. Step 3
 * parses the account, stores it in several local stores, sets step to 4 and reissues a request
 * with this same callback. Step 4 saves the detail info and opens HomeActivity. Any non-zero error
 * code shows the server message instead.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.Intent;

import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.dao.login.LoginDao;
import com.fenberex.app.weme.dao.login.StartDao;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.login.LoginInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.ui.home.HomeActivity;
import com.fenberex.app.weme.ui.login.utils.ResponseParser;
import com.fenberex.app.weme.ui.login.utils.UserPrefs;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

class BindImeiCallback extends HttpCallback
{

    final BindIMEIActivity activity;
    /**
     * Not final: handleAccountInfo changes it from 3 to 4 so that the reused callback routes the
     * next reply to handleDetailInfo.
     */
    int step;

    public BindImeiCallback(BindIMEIActivity bindimeiactivity, int i)
    {
        activity = bindimeiactivity;
        step = i;
    }

    private void handleDetailInfo(String content)
    {
        MyDetailInfo myDetailInfo = com.fenberex.app.weme.ui.weme.parser.ResponseParser.parseMyDetailInfo(content);
        if(myDetailInfo == null) {
        	ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(12,null));
        } else {
            // Ties the detail reply to the account parsed in step 3, so activity.userInfo must
            // already be set.
            myDetailInfo.accountID = activity.userInfo.accountID;
            MyDetailDao myDetailDao = new MyDetailDao(activity);
            myDetailDao.saveOrUpdateMyDetail(myDetailInfo);
            activity.startActivity(new Intent(activity, HomeActivity.class));
            activity.finish();
        }
    }

    private void handleAccountInfo(String content) {
        // The parsed result replaces activity.userInfo; a null result stops the chain with the
        // code 12 message.
        activity.userInfo = ResponseParser.parseUserInfo(content);
        if(activity.userInfo == null){
        	ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(12,null));
        } else {
            activity.userInfo.passWord = activity.passWord;
            activity.userInfo.mobile = activity.mobile;
            activity.userInfo.login = "login";
            // Marks the start record as mode 1, status 0, id 1 and first 1. Any exception here,
            // including one from a missing record, is ignored.
            try {
				activity.userInfoStore = new StartDao(activity);
				activity.startInfo = activity.userInfoStore.queryStart(0);
				activity.startInfo.mode = 1;
				activity.startInfo.status = 0;
				activity.startInfo.id = 1;
				activity.startInfo.first = 1;
				activity.userInfoStore.clearAndSaveStart(activity.startInfo);
			} catch (Exception e) {	}
            // Saving the user is the only store whose failure ends the chain: a toast is shown and
            // no detail request is sent.
            try {
				activity.loginHelper.saveUser(activity.userInfo);
			} catch (Exception e) {
				ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(12,null));
				return;
			}
            try {
				LoginInfo loginInfo = new LoginInfo();
				loginInfo.loginAccountID = activity.userInfo.getAccountID();
				loginInfo.password = activity.passWord;
				loginInfo.username = activity.mobile;
				LoginDao loginInfoStore = new LoginDao(activity.getApplicationContext());
				loginInfoStore.saveOrUpdateLogin(loginInfo);
				UserPrefs.saveUserInfo(activity.userInfo,activity);
			} catch (Exception e) { }
			// Step must change before the request is issued, because this same object receives the
			// reply.
			step = 4;
			AccountApi.getUserInfo(activity, activity.userInfo.accountID, this);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        activity.showLoadingDialog();
    }

    @Override
    public void onSuccess(int code, String content)
    {
        System.out.println(content);//content包含errorcode
        int errorCode = ErrorCodeUtils.parseErrorCode(content);
        if (errorCode == 0)
        {
            switch (step)
            {
            case 1: //绑定
                activity.bindButton.setText("\u89E3\u9664\u7ED1\u5B9A");
                ToastUtils.showShort(activity.getApplicationContext(), "\u7ED1\u5B9A\u6210\u529F");
                // After a successful bind, the activity goes on to bindDevice.
                activity.bindDevice();
                break;
            case 2: //解绑
                activity.bindButton.setText("\u7ED1\u5B9A");
                ToastUtils.showShort(activity.getApplicationContext(), "\u89E3\u7ED1\u6210\u529F");
                break;
            case 3 : //获取用户信息，accountid
				handleAccountInfo(content);
				break;
            case 4: //获取用户详细信息
            	handleDetailInfo(content);
                break;
            }
        } else {
        	activity.showToast(ErrorCodeUtils.getErrorMessage(errorCode, content));
        }
    }

    @Override
    public void onFailure(int code, String content, Throwable throwable)
    {
        super.onFailure(code, content, throwable);
        ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
    }

    @Override
    public void onFinish()
    {
        super.onFinish();
        activity.dismissLoadingDialog();
        // Since step may have moved on from 3 to 4, only the bind and unbind steps re-enable the
        // button.
        if (step == 1 || step == 2)
        {
            activity.bindButton.setEnabled(true);
        }
    }

}
