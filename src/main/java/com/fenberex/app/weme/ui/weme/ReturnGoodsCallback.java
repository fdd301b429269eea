/*
 * Drives a two-step return request for ReturnGoodsActivity using a single callback object. Step 0
 * handles a reply that carries user info. If that IMEI is not "0", the callback moves to step 1
 * and passes itself to AccountApi.applyCancelContract, so the next reply comes back here. Step 1
 * only confirms the return with a toast. Known error codes map to fixed toasts.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 申请退货
 *
 */
class ReturnGoodsCallback extends HttpCallback {

    final ReturnGoodsActivity activity;

    /**
     * Advanced from 0 to 1 inside onSuccess and never reset. An instance passed to a new flow
     * would therefore start at step 1.
     */
    private int step;
    /**
     * Forwarded into the step-1 cancel request along with requestTag. Both must be set before the
     * step-0 reply arrives, since they are read only then.
     */
    String orderId;
    String requestTag;

    public ReturnGoodsCallback(ReturnGoodsActivity activity, int step) {
        this.activity = activity;
        this.step = step;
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
        if (0 == errorCode) {
            switch (step) {
                case 0:
                    UserInfo user = ResponseParser
                            .parseUserInfo(content);
                    String imei = user.imei;
                    // An IMEI of "0" ends the flow here, with no second request and no toast.
                    if (!"0".equals(imei)) {
                        // The step is advanced before the call, so that the reply to
                        // applyCancelContract is handled by case 1.
                        step = 1;
                        // The account ID comes from the app's cached user, while the IMEI comes
                        // from the freshly parsed one.
                        AccountApi.applyCancelContract(activity, imei, App.getInstance().getUserInfo().accountID, null, this.orderId, this.requestTag, this);
                    }
                    break;
                case 1:
                    ToastUtils.showShort(activity
                                    .getApplicationContext(), "申请退货成功"
                    );
                    break;
                default:
                    break;
            }
        } else {
            // Only the codes listed below produce a toast. Any other non-zero code, in either
            // step, ends silently.
            if (18036== errorCode) {
                ToastUtils.showShort(activity
                                .getApplicationContext(),
                        "该设备未发货，无法退货"
                );
            } else if (1023== errorCode) {
                ToastUtils.showShort(activity
                                .getApplicationContext(),
                        "主人，数据君出问题了，与客服人员联系一下吧，暗号是01023"
                );
            } else if (1020== errorCode) {
                ToastUtils.showShort(activity
                                .getApplicationContext(),
                        "主人，数据君出问题了，与客服人员联系一下吧，暗号是01020"
                );
            } else if (1002== errorCode) {
                ToastUtils.showShort(activity
                                .getApplicationContext(),
                        "您还没有获得星途的appkey噢，与客服人员联系一下吧，暗号是01002"
                );
            } else if (1006== errorCode) {
                ToastUtils.showShort(activity
                                .getApplicationContext(),
                        "主人，数据君出问题了，与客服人员联系一下吧，暗号是01006"
                );
            } else if (1019== errorCode) {
                ToastUtils.showShort(activity
                                .getApplicationContext(),
                        "请阅读星途公司提供的签名算法"
                );
            } else if (1025== errorCode) {
                ToastUtils.showShort(activity
                                .getApplicationContext(),
                        "主人，网络请求失败，与客服人员联系一下吧，暗号是01025"
                );
            } else if (18053== errorCode) {
                ToastUtils.showShort(activity
                                .getApplicationContext(),
                        "主人，您的账号有异常，与客服人员联系一下吧，暗号是18053"
                );
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String content,
                          Throwable error) {
        super.onFailure(statusCode, content, error);
        // A transport failure shows the code-11 message in either step and leaves step unchanged.
        ToastUtils.showShort(activity.getApplicationContext(),
                ErrorCodeUtils.getErrorMessage(11, null));
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
