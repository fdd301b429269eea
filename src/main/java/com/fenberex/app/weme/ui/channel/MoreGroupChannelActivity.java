/*
 * Lists group channels in pages of six through a single request helper. requestGroups checks the
 * network, builds a MoreGroupChannelCallback whose mode is 1 when results should be appended and 0
 * otherwise, and calls fetchSecretChannel with the page number and page size. pageCounter supplies
 * page numbers starting at 2 and moves forward on every request, whether it comes from initData, a
 * pull-down or a pull-up.
 */
package com.fenberex.app.weme.ui.channel;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.adapter.ChannelAdapter;
import com.fenberex.app.weme.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welberix.app.dc.util.NetworkUtils;

import java.util.concurrent.atomic.AtomicInteger;

public class MoreGroupChannelActivity extends BaseActivity implements OnClickListener, OnRefreshListener2<ListView> {

    ChannelAdapter groupAdapter;
    PullToRefreshListView pullRefreshList;
    private ListView listView;
    /**
     * getAndIncrement returns the current value and then adds one, so initData asks for page 2,
     * the next request asks for page 3, and so on. The counter advances even when offline, because
     * the argument is evaluated before requestGroups checks the network.
     */
    AtomicInteger pageCounter = new AtomicInteger(2);

    /**
     * needConcat becomes callback mode 1 when true and 0 when false. numPerPage is sent as a
     * string after the page, and offline calls only show a toast.
     */
    private void requestGroups(boolean needConcat, int page, int numPerPage) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            MoreGroupChannelCallback callback = new MoreGroupChannelCallback(this, needConcat ? 1 : 0);
            WeMeApi.fetchSecretChannel(MoreGroupChannelActivity.this, App.getInstance()
                            .getUserInfo().accountID, "", String.valueOf(page),
                    String.valueOf(numPerPage), null, null, null, null, null,
                    callback);
        } else {
            ToastUtils.showShort(
                    getApplicationContext(),
                    "");
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        pullRefreshList = (PullToRefreshListView) contentView.findViewById(R.id.id_groupchannel_more_list);
        listView = pullRefreshList.getRefreshableView();
        groupAdapter = new ChannelAdapter(this);
        listView.setAdapter(groupAdapter);
        // Only the pull-up gesture is enabled, so pull-down requests come only through a direct
        // call to onPullDownToRefresh.
        pullRefreshList.setMode(Mode.PULL_FROM_END);
    }

    @Override
    protected View createContentView() {
        return mInflater.inflate(R.layout.activity_more_channel_group,null);
    }

    @Override
    protected void bindListeners() {

        pullRefreshList.setOnRefreshListener(this);

        pullRefreshList.setOnItemClickListener(new MoreGroupChannelItemClickListener(this));
    }

    @Override
    protected void initData() {

        titleBar.setLogo((getResources().getDrawable(R.drawable.weme_logo)));
        titleBar.setTitleText("");
        titleBar.setTitleBarGravity(17, 17);

        // The first load uses mode 0 (not appended) and consumes page 2.
        requestGroups(false, pageCounter.getAndIncrement(), 6);
    }

    @Override
    public void onClick(View arg0) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-down also takes the next page number instead of starting over, but asks for mode
        // 0.
        requestGroups(false, pageCounter.getAndIncrement(),6);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-up takes the next page number and asks for mode 1 (appended).
        requestGroups(true,pageCounter.getAndIncrement(),6);
    }
}
