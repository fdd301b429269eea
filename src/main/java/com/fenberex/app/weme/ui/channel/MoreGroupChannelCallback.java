/*
 * Handles a page of groups for the more-group screen. loadType 0 is a pull-down refresh and 1 is a
 * pull-up load. On a non-empty page it calls setGroups with false for 0 and with true for 1. On an
 * error code or a failure it rolls back the activity's shared pageCounter. onFinish ends the
 * refresh and dismisses the dialog.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.List;

@SuppressWarnings("ALL")
public class MoreGroupChannelCallback extends HttpCallback {

    final MoreGroupChannelActivity activity;

    int loadType;

    public MoreGroupChannelCallback(MoreGroupChannelActivity activity, int loadType) {
        this.activity = activity;
        this.loadType = loadType;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, String returnData) {
        super.onSuccess(statusCode, returnData);
        activity.pullRefreshList.onRefreshComplete();
        int errorCode = ErrorCodeUtils.parseErrorCode(returnData);
        if (errorCode == 0) {
            List<GroupListInfo> data = ChannelJsonParser.parseGroupList(returnData);
            // An empty page leaves both the adapter and pageCounter unchanged.
            if (!ObjectUtils.isEmpty(data)) {
                switch (loadType) {
                    case 0:
                        //下拉
                        activity.groupAdapter.setGroups(data, false);
                        break;
                    case 1:
                        activity.groupAdapter.setGroups(data, true);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // A failed refresh resets the counter to 1, and a failed pull-up of page 4 sets it
            // back to 3.
            if (loadType == 0) {
                activity.pageCounter.set(1);
            } else {
                //上拉
                activity.pageCounter.addAndGet(-1);
            }
            ToastUtils.showShort(activity.getApplicationContext(), "主人，获取列表失败了。");
        }
    }

    @Override
    public void onFailure(int statusCode, String returnData, Throwable throwable) {
        // A transport failure rolls pageCounter back by the same rule as an error code, without
        // showing a toast.
        if (loadType == 0) {
            activity.pageCounter.set(1);
        } else {
            activity.pageCounter.addAndGet(-1);
        }
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFinish() {
        activity.pullRefreshList.onRefreshComplete();
        activity.dismissLoadingDialog();
    }

}
