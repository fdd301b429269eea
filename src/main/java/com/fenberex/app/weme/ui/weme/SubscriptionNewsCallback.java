/*
 * Loads subscription news into SubscriptionNewsActivity, either replacing or extending its
 * newsList. It then regroups the whole list by date and hands activity.groups to the adapter.
 * onFinish stops the pull-to-refresh indicator and the progress dialog after success and failure
 * alike.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.welberix.app.dc.http.HttpCallback;

/**订阅资讯列表回调
 */
class SubscriptionNewsCallback extends HttpCallback {
    final SubscriptionNewsActivity activity;
    /**
     * false replaces newsList with the parsed page. true appends to it, so the groups are rebuilt
     * from every page loaded so far.
     */
    private boolean append;

    public SubscriptionNewsCallback(SubscriptionNewsActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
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
            if (!append) {
                activity.newsList = ResponseParser
                        .parseSubscriptionNewsList(content);
            } else {
                activity.newsList.addAll(ResponseParser
                        .parseSubscriptionNewsList(content));
            }
            // Regrouping runs on the full list, then the resulting activity.groups is handed to
            // the adapter. Reversing these two steps would show stale groups.
            activity.groupNewsByDate(activity.newsList);
            activity.newsAdapter.setGroups(activity.groups);
        }
    }

    @Override
    public void onFailure(int statusCode, String content,
                          Throwable error) {
        super.onFailure(statusCode, content, error);
        // A network failure shows the code-11 message and leaves newsList and the groups
        // unchanged.
        ToastUtils.showShort(activity.getApplicationContext(),
                ErrorCodeUtils.getErrorMessage(11, null));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.newsListView.onRefreshComplete();
        activity.dismissProgressDialog();
    }
}
