/*
 * Handles the HTTP response for the anchors the user follows. It calls showLoadingIfEmpty at
 * start. On a zero error code it appends the parsed anchors to the activity and caches them in
 * anchorStore under the account with type 2; otherwise it shows a toast. Every outcome ends the
 * pull-to-refresh and dismisses the dialog.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.List;

@SuppressWarnings({"RawUseOfParameterizedType", "unchecked"})
class MyAttentionChannelCallback extends HttpCallback {

    final MyAttentionChannelActivity activity;

    MyAttentionChannelCallback(MyAttentionChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoadingIfEmpty();
    }

    @Override
    public void onSuccess(int statusCode, String returnData) {
        super.onSuccess(statusCode, returnData);
        //关闭下拉或者上拉加载
        activity.pullRefreshList.onRefreshComplete();
        // Only error code 0 touches the list and the cache, and an empty parse result skips both.
        int errorCode = ErrorCodeUtils.parseErrorCode(returnData);
        if (errorCode == 0) {
            List<AnchorListInfo> data = ChannelJsonParser.parseAnchorList(returnData);
            if (!ObjectUtils.isEmpty(data)) {
                activity.addAnchors(data);
                activity.anchorStore.saveAnchors(data, App.getInstance().getUserInfo().getAccountID(), 2);
            }

        } else {
            ToastUtils.showShort(activity.getApplicationContext(), "主人，获取列表失败了。");
        }
    }

    @Override
    public void onFailure(int statusCode, String returnData, Throwable throwable) {
        super.onFailure(statusCode, returnData, throwable);
        // onFailure and onFinish both end the refresh and dismiss the dialog, so either callback
        // alone leaves the screen idle.
        activity.pullRefreshList.onRefreshComplete();
        ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.pullRefreshList.onRefreshComplete();
        activity.dismissLoadingDialog();
    }

}
