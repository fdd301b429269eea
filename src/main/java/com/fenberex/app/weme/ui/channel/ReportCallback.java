/*
 * Handles the response to a report submission. A loading dialog shows at start. A zero error code
 * shows a success toast, clears the input and closes the report screen, and any other code shows
 * the error message for that code. Transport failures show a generic message, and the dialog is
 * dismissed in both onFailure and onFinish.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

@SuppressWarnings("ConstantConditions")
public class ReportCallback extends HttpCallback {

    final ReportActivity activity;

    public ReportCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoadingDialog();
    }

    @Override
    public void onSuccess(int statusCode, String returnData) {
        super.onSuccess(statusCode, returnData);
        final int errorCode = ErrorCodeUtils.parseErrorCode(returnData);
        if (errorCode == 0) {
            //success
            ToastUtils.showShort(activity.getApplicationContext(), "举报成功");
            activity.contentInput.setText("");
            activity.finish();
        } else {
            // A non-zero code keeps the screen open with the typed content, so the report can be
            // sent again.
            activity.showToast(ErrorCodeUtils.getErrorMessage(errorCode, returnData));
        }
    }

    @Override
    public void onFailure(int statusCode, String returnData, Throwable throwable) {
        super.onFailure(statusCode, returnData, throwable);
        ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissLoadingDialog();
    }
}
