/*
 * Handles the server reply after a request shown in ApplyBulidRelationshipActivity is approved or
 * refused. ApplyRelationshipClickListener sets action before each send. This callback reads action
 * together with the activity's applyType to choose the toast: applyType 2 gets the friend wording,
 * and any other value gets the channel-member wording. The activity finishes on success, on error
 * 1001, and on any other error while action is 0 or 1.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 批准或拒绝加入请求的回调，action 0：批准，1：拒绝
 *
 */
class ApplyRelationshipCallback extends HttpCallback {

    final ApplyBulidRelationshipActivity activity;
    /**
     * Set by ApplyRelationshipClickListener before each send, because one instance serves both
     * buttons. The value 2 is handled only in the error branch, where it calls setResult(1) and
     * leaves the activity open.
     */
    int action = 0;

    ApplyRelationshipCallback(ApplyBulidRelationshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        int errorCode = ErrorCodeUtils
                .parseErrorCode(content);
        // A parsed code of 0 means success. The toast then depends on both action and applyType,
        // and the activity closes afterwards.
        if (0 == errorCode) {
            switch (action) {
                case 0:
                    if (2 == activity.applyType) {
                        ToastUtils
                                .showShort(activity.getApplicationContext(),
                                        "您已多了一个好友"
                                );
                    } else {
                        ToastUtils
                                .showShort(activity.getApplicationContext(),
                                        "多了一个频道成员"
                                );
                    }
                    break;
                case 1:
                    if (2 == activity.applyType) {
                        ToastUtils
                                .showShort(activity.getApplicationContext(),
                                        "展现逼格，无情拒绝了它"
                                );
                    } else {
                        ToastUtils
                                .showShort(activity.getApplicationContext(),
                                        "展现逼格，无情拒绝了它加入频道"
                                );
                    }
                    break;
                default:
                    break;
            }
            activity.finish();
        } else {
            // 1001 is checked before action, so it always closes the screen with a generic failure
            // toast, whichever button was pressed.
            if (1001 == errorCode) {
                ToastUtils.showShort(activity
                                .getApplicationContext(),
                        "操作失败");
                activity.finish();
            } else if (2 == action) {
                activity.setResult(1);
            } else if (0 == action) {
                // 1023 counts as done when approving: the user sees a success toast instead of the
                // server's error message, and the activity still closes.
                if (1023 != errorCode) {
                    ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, content));
                } else {
                    ToastUtils.showShort(activity.getApplicationContext(), "加入成功");
                }
                activity.finish();
            } else if (1 == action) {
                // Mirrors the approve branch, but the 1023 toast confirms the refusal instead.
                if (1023 != errorCode) {
                    ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, content));
                } else {
                    ToastUtils.showShort(activity.getApplicationContext(), "拒绝成功");
                }
                activity.finish();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        super.onFailure(statusCode, content, error);
        // For a transport-level failure, the toast uses the message for code 11. The activity is
        // not finished, so the user can press a button again.
        ToastUtils.showShort(activity.getApplicationContext(),
                ErrorCodeUtils.getErrorMessage(11, null));
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
