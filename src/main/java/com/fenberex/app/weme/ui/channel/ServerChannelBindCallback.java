/*
 * Handles the response to the bind request. A zero error code adds a title view to the main
 * screen, and any other code or a transport failure shows a toast.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 绑定吐槽键
 */
class ServerChannelBindCallback extends HttpCallback {

    final ServerChannelMainActivity activity;

    ServerChannelBindCallback(ServerChannelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String returnData) {
        super.onSuccess(statusCode, returnData);

        int errorCode = ErrorCodeUtils.parseErrorCode(returnData);

        if (errorCode == 0) {
            //绑定成功
            activity.addTitleView("已关联吐槽键", true);
        } else {
            ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, returnData));
        }
    }

    @Override
    public void onFailure(int statusCode, String returnData, Throwable throwable) {
        super.onFailure(statusCode, returnData, throwable);
        ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
    }
}
