/*
 * Handles a page of record menus for the server-channel list. On a zero error code it parses the
 * page, merges it into the activity's records, hands the whole list to the adapter, and caches the
 * page in recordsDao under the current account. An empty page only shows a notice, and non-zero
 * codes and transport failures show an error toast. Every path ends the pull-to-refresh.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.RecordsMenuInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.List;

@SuppressWarnings({"RawUseOfParameterizedType", "unchecked"})
class ServerChannelListCallback extends HttpCallback {

    final ServerChannelActivity activity;

    ServerChannelListCallback(ServerChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String returnData) {
        super.onSuccess(statusCode, returnData);
        activity.refreshList.onRefreshComplete();
        int errorCode = ErrorCodeUtils.parseErrorCode(returnData);
        if (errorCode == 0) {
            List<RecordsMenuInfo> data = ChannelJsonParser.parseServerChannel(returnData).getList();
            // An empty page leaves the records, the adapter and the cache untouched.
            if (ObjectUtils.isEmpty(data)) {
                ToastUtils.showShort(activity.getApplicationContext(), "主人，暂无新数据");
            } else {
                // When nothing is held yet, the parsed list itself becomes records, so later pages
                // are appended into that same list object.
                if (ObjectUtils.isEmpty(activity.records)) {
                    activity.records = data;

                } else {
                    activity.records.addAll(data);
                }
                // The adapter gets all records while saveMenus gets only this page: 10 held plus
                // 5 new shows 15 and stores 5.
                activity.adapter.setMenus(activity.records);
                activity.recordsDao.saveMenus(data, App.getInstance().getUserInfo().accountID);
            }
        } else {
            // A non-zero code shows the message that ErrorCodeUtils derives from the code and the
            // body.
            ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, returnData));
        }
    }

    @Override
    public void onFailure(int statusCode, String returnData, Throwable throwable) {
        super.onFailure(statusCode, returnData, throwable);
        activity.refreshList.onRefreshComplete();
        ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.refreshList.onRefreshComplete();
    }
}
