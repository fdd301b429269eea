/*
 * Handles the HTTP responses for the more-category screen, which lists group channels when the
 * activity's channelFlag is "1" and anchors when it is "2". loadType 1 parses the category list,
 * stores it on the activity, caches it in categoryStore under the account with the flag's number,
 * and shows the names. loadType 2 parses one page of groups or anchors, merges it into the
 * activity's list and passes it to the adapter. Errors and failures show a toast, and every path
 * ends the pull-to-refresh.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ConstantConditions")
class MoreCategoryCallback extends HttpCallback {

    final MoreCategoryActivity activity;

    /**
     * 1 loads categories and 2 loads a page of groups or anchors; any other value does nothing.
     */
    int loadType;

    /**
     * When true, the next non-empty page empties the held list before appending, and the flag then
     * resets to false.
     */
    private boolean shouldClear = false;

    public MoreCategoryCallback(MoreCategoryActivity activity, int loadType) {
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
            switch (loadType) {
                case 1:
                    //main channel category
                    if (!ObjectUtils.isEmpty(ChannelJsonParser.parseChannelCategories(returnData))) {
                        // The response is parsed again for storing, so a channelFlag other than 1
                        // or 2 still replaces channelCategories but neither caches nor shows them.
                        activity.channelCategories = ChannelJsonParser.parseChannelCategories(returnData);
                        if ("1".equals(activity.channelFlag)) {
                            // The cache type equals the flag: categories for groups are saved
                            // under 1 and categories for anchors under 2.
                            activity.categoryStore.saveCates(activity.channelCategories, App.getInstance().getUserInfo().accountID, 1);
                            activity.showCategoryNames(activity.channelCategories);
                        } else if ("2".equals(activity.channelFlag)) {

                            activity.categoryStore.saveCates(activity.channelCategories, App.getInstance().getUserInfo().accountID, 2);
                            activity.showCategoryNames(activity.channelCategories);
                        }
                    }
                    break;
                case 2:
                    //get groups or anchors
                    if ("1".equals(activity.channelFlag)) {
                        updateGroupList(ChannelJsonParser.parseGroupList(returnData));
                    } else if ("2".equals(activity.channelFlag)) {
                        updateAnchorList(ChannelJsonParser.parseAnchorList(returnData));
                    }
                    break;
                default:
                    break;
            }
        } else {
            ToastUtils.showShort(activity.getApplicationContext(), "主人，获取列表失败了。");
        }
    }

    private void updateAnchorList(List<AnchorListInfo> data) {
        // An empty page changes nothing, including the adapter.
        if (!ObjectUtils.isEmpty(data)) {
            //append to list
            if (!ObjectUtils.isEmpty(activity.anchorList)) {
                if (shouldClear) {
                    activity.anchorList.clear();
                    shouldClear = false;
                }
                activity.anchorList.addAll(data);
            } else if (ObjectUtils.isEmpty(activity.anchorList)) {
                activity.anchorList = new ArrayList<>();
                activity.anchorList.addAll(data);
            }

            // The adapter receives only this page, not the merged list; the second argument is
            // false on page 1 and true on later pages.
            if (activity.page == 1) {
                activity.anchorAdapter.updateAnchors(data, false);
            } else {
                activity.anchorAdapter.updateAnchors(data, true);
            }
        }
    }

    /**
     * Uses the same merge and adapter rules as updateAnchorList, applied to groupList and
     * groupAdapter.
     */
    private void updateGroupList(List<GroupListInfo> data) {
        if (!ObjectUtils.isEmpty(data)) {
            //append to list
            if (!ObjectUtils.isEmpty(activity.groupList)) {
                if (shouldClear) {
                    activity.groupList.clear();
                    shouldClear = false;
                }
                activity.groupList.addAll(data);
            } else if (ObjectUtils.isEmpty(activity.groupList)) {
                activity.groupList = new ArrayList<>();
                activity.groupList.addAll(data);
            }

            if (activity.page == 1) {
                activity.groupAdapter.updateGroups(data, false);
            } else {
                activity.groupAdapter.updateGroups(data, true);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String returnData, Throwable throwable) {
        super.onFailure(statusCode, returnData, throwable);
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
