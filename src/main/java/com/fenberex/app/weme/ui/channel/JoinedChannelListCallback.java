/*
 * Handles the HTTP response for the groups the user has joined. The loadType passed at
 * construction picks the branch. Only type 1 parses the group list, appends it to the activity and
 * caches it in groupStore under the account with type 3; other types succeed without any effect.
 * Non-zero error codes and transport failures show a toast, and every path ends the
 * pull-to-refresh.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.List;

@SuppressWarnings("ALL")
class JoinedChannelListCallback extends HttpCallback {

    final IJoinedChannelActivity activity;

    /**
     * Set by the caller; only the value 1 has a handler in onSuccess.
     */
    int loadType;

    public JoinedChannelListCallback(IJoinedChannelActivity activity, int loadType) {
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
        //关闭下拉或者上拉加载
        activity.pullRefreshList.onRefreshComplete();
        int errorCode = ErrorCodeUtils.parseErrorCode(returnData);
        if (errorCode == 0) {
            switch (loadType) {
                case 1:
                    //获取我加入的组频道
                    List<GroupListInfo> data = ChannelJsonParser.parseGroupList(returnData);
                    if (!ObjectUtils.isEmpty(data)) {
                        activity.addGroups(data);
                        // Saved with type 3, while the created-groups callback saves with type 2.
                        activity.groupStore.saveGroups(data, App.getInstance().getUserInfo().accountID, 3);
                    }
                    break;
                default:
                    break;
            }
        } else {
            ToastUtils.showShort(activity.getApplicationContext(), "主人，获取列表失败了。");
        }
    }

    @Override
    public void onFailure(int statusCode, String returnData, Throwable throwable) {
        super.onFailure(statusCode, returnData, throwable);
        activity.pullRefreshList.onRefreshComplete();
        ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.pullRefreshList.onRefreshComplete();
    }

}
