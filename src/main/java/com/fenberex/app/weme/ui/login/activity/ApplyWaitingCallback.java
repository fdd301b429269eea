/*
 * Handles replies to requests made from ApplyWaitingActivity, showing its loading dialog while a
 * request runs and hiding it on finish or failure. Only action 1 reacts to a success code of 0,
 * with a toast saying the connection is in progress; other actions and non-zero codes show
 * nothing.
 */
package com.fenberex.app.weme.ui.login.activity;

import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

class ApplyWaitingCallback extends HttpCallback {

    final ApplyWaitingActivity activity;

    public ApplyWaitingCallback(ApplyWaitingActivity applywaitingactivity, int i) {
        activity = applywaitingactivity;
        action = i;
    }

    /**
     * Set once by the constructor; only 1 has handling.
     */
    private int action;

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoadingDialog();
    }

    @Override
    public void onSuccess(int code, String content) {
        super.onSuccess(code, content);
        int errorCode = ErrorCodeUtils.parseErrorCode(content);
        if (errorCode == 0)
            switch (action) {
            case 1://申请互联
            	ToastUtils.showShort(activity.getApplicationContext(), "正在连接中。。。请等待");
                break;

            default:
                break;
            }
    }

    @Override
    public void onFailure(int code, String content, Throwable throwable) {
        activity.dismissLoadingDialog();
        super.onFailure(code, content, throwable);
        // Failures show the generic code 11 message.
        ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
    }

    @Override
    public void onFinish() {
        activity.dismissLoadingDialog();
        super.onFinish();
    }

}
