/*
 * Handles a page of server-channel messages. On a zero error code it parses the page and hands it
 * to the message adapter, stepping the activity's page number back when the page is empty. Error
 * codes and transport failures show a toast, and every path ends the pull-to-refresh.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.domain.channel.RecordsMsgInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.List;

@SuppressWarnings({"RawUseOfParameterizedType", "unchecked"})
class ServerChannelMessageCallback extends HttpCallback {

    final ServerChannelMainActivity activity;

    ServerChannelMessageCallback(ServerChannelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String returnData) {
        super.onSuccess(statusCode, returnData);
        activity.refreshList.onRefreshComplete();
        int errorCode = ErrorCodeUtils.parseErrorCode(returnData);
        if (errorCode == 0) {
            List<RecordsMsgInfo> data = ChannelJsonParser.parseServerMsg(returnData).getList();
            // Stepping back keeps page on the last page that had data: if page 3 comes back empty,
            // page returns to 2.
            if (data.size() == 0) {
                activity.page--;
            }
            // Each page replaces the shown one; setMessages ignores an empty page.
            activity.msgListAdapter.setMessages(data);
        } else {
            ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, returnData));
        }
    }

    @Override
    public void onFailure(int statusCode, String returnData, Throwable throwable) {
        // Here the refresh ends before super runs, the reverse of the order in the other
        // callbacks.
        activity.refreshList.onRefreshComplete();
        super.onFailure(statusCode, returnData, throwable);
        ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
    }

    @Override
    public void onFinish() {
        activity.refreshList.onRefreshComplete();
        super.onFinish();
    }
}
