/*
 * Handles the channel-category request for CreateChannelActivity, using the local cache as a
 * fallback. onStart loads the cached type-2 categories for the current account into
 * activity.categories. A successful reply replaces both that list and the cached rows. An error
 * reply or a failed request leaves the cached list in place and shows a toast.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.channel.ChannelCateDao;
import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.List;

class ChannelCategoryCallback extends HttpCallback
{
    final CreateChannelActivity activity;

    ChannelCategoryCallback(CreateChannelActivity activ)
    {
        super();
        activity = activ;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        ChannelCateDao channelCateDao = new ChannelCateDao(activity);
        // The cache is loaded before the reply arrives, so the activity still has categories when
        // the request fails.
        activity.categories = channelCateDao.queryByAccount(App.getInstance().getUserInfo().getAccountID(),
                2);
    }

    @Override
    public void onSuccess(int statusCode, String content)
    {
        super.onSuccess(statusCode, content);

        int code = ErrorCodeUtils.parseErrorCode(content);
        if (code == 0)
        {
            List<ChannelCateInfo> cateList = ChannelJsonParser.parseChannelCategories(content);
            // A non-empty list already held by the activity is refilled in place, so any other
            // holder of that same list object sees the new entries. Otherwise the parsed list is
            // assigned.
            if (!ObjectUtils.isEmpty(activity.categories))
            {
                activity.categories.clear();
                activity.categories.addAll(cateList);
            }
            else
            {
                activity.categories = cateList;
            }

            ChannelCateDao channelCateDao = new ChannelCateDao(activity);
            // Old cached rows for this account and type are deleted before the new ones are saved,
            // so the cache holds only the latest reply.
            channelCateDao.deleteByAccount(App.getInstance().getUserInfo().getAccountID(),
                    2);
            channelCateDao.saveCates(cateList, App.getInstance().getUserInfo().getAccountID(),
                    2);
        }
        else
        {
            String message = ErrorCodeUtils.getErrorMessage(code, content);
            activity.showToast(message);
        }
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error)
    {
        super.onFailure(statusCode, content, error);

        // The loading dialog is dismissed here and again in onFinish.
        activity.dismissLoadingDialog();
        // On failure the message is looked up by the fixed code 11, with no response body.
        String message = ErrorCodeUtils.getErrorMessage(11, null);
        ToastUtils.showShort(activity.getApplicationContext(), message);
    }

    @Override
    public void onFinish()
    {
        super.onFinish();

        activity.dismissLoadingDialog();
    }
}
