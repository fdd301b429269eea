/*
 * Handles list requests for GroupChannelActivity, branching on requestType. Type 1 parses a page
 * of groups, appends it to the activity and saves it on a GroupListSaveThread, so the database
 * write runs off the callback's thread. Type 3 parses channel categories, caches them for the
 * account under type 1 and shows them as tabs. The refresh indicator is completed on success,
 * failure and finish.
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

public class GroupChannelCallback extends HttpCallback
{
    final GroupChannelActivity activity;

    int requestType;

    public GroupChannelCallback(GroupChannelActivity activ, int type)
    {
        super();

        activity = activ;
        requestType = type;
    }

    @Override
    public void onStart()
    {
        super.onStart();

       activity.showLoadingIfEmpty();
    }

    @Override
    public void onSuccess(int statusCode, String content)
    {
        super.onSuccess(statusCode, content);

        // The pull indicator is stopped before parsing, as soon as any reply arrives.
        activity.pullListView.onRefreshComplete();
        int code = ErrorCodeUtils.parseErrorCode(content);
        if (code == 0)
        {
        	List<GroupListInfo> groups = null;
            switch (requestType)
            {
                case 1:
                	groups = ChannelJsonParser.parseGroupList(content);
	                // A null or empty page adds and saves nothing.
	                if(!ObjectUtils.isEmpty(groups)){
	                	activity.addGroups(groups);
	                	GroupListSaveThread groupListSaveThread = new GroupListSaveThread(GroupChannelCallback.this, groups);
	                	groupListSaveThread.start();
	                }
                	break;
                case 3:
                	// activity.categories is replaced even when the parse returns empty; in that
                	// case only the save and the tab update are skipped.
                	activity.categories = ChannelJsonParser.parseChannelCategories(content);
                	if(!ObjectUtils.isEmpty(activity.categories)){
                		activity.cateDao.saveCates(activity.categories, App.getInstance().getUserInfo().accountID, 1);
                		activity.showTabNames(activity.categories);
                	}
                	
                	break;
                default:
                    break;
            }
        }
        else
        {
            // Any nonzero code, for either type, shows the same list-failure toast.
            ToastUtils.showShort(activity.getApplicationContext(), "主人，获取列表失败了。");
        }
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error)
    {
        super.onFailure(statusCode, content, error);

        activity.pullListView.onRefreshComplete();
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFinish()
    {
        super.onFinish();

        activity.pullListView.onRefreshComplete();
        activity.dismissLoadingDialog();
    }
}
