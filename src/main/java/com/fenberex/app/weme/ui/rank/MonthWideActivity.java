/*
 * Monthly ranking screen that shows the user's grade, avatar and nickname, the user's own rank and
 * a ranked list. initData first paints cached data read through NationAndMonthDetailDao (type 2)
 * and MyDetailDao. It then shows the loading dialog and requests fresh data from RankApi, and a
 * pull-to-refresh repeats that request. Each request uses one lazily created MonthWideCallback,
 * and the ranked ListView sits inside a PullToRefreshScrollView.
 */
package com.fenberex.app.weme.ui.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.rank.NationAndMonthDetailDao;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.rank.NationAndMonthDetailInfo;
import com.fenberex.app.weme.domain.rank.NationAndMonthWideInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.rank.RankApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.rank.adapter.NationMonthRankAdapter;
import com.fenberex.app.weme.ui.rank.listutil.ListHeightUtil;
import com.fenberex.app.weme.ui.rank.tab.RankInfoHolder;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.io.File;
import java.util.List;

/**
 * 本月谢尔排名的Activity
 */
public class MonthWideActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    PullToRefreshScrollView scrollView;

    /** 网络请求的回调处理接口 */
    private MonthWideCallback rankCallback;

    /**
     * Built with type 2, the same value this screen passes to the DAO for its cached detail.
     */
    private RankInfoHolder rankView;
    private View loadingView;

    /** 无数据 */
    private TextView emptyView;
    private ListView listView;
    private NationMonthRankAdapter adapter;
    private TextView nicknameView;
    private ImageView avatarView;
    private TextView gradeView;

    /**
     * Fills the own-rank panel and the ranked list from one detail object; initData uses it for
     * cached data read from the DAO.
     */
    void showRankInfo(NationAndMonthDetailInfo detailInfo) {
        rankView.bindData(detailInfo.getMyRankInfo());
        showRankList(detailInfo.getRank());
    }

    private void showUserInfo(MyDetailInfo myDetail) {
        if (!ObjectUtils.isEmpty(myDetail)) {
            // Passes both the remote head URL and a fixed local path, head.jpg in the user head
            // directory, to the image loader.
            String localPath = FileUtils.USER_HEAD_DIR + File.separator + "head.jpg";
            String url = myDetail.getUserHeadName();
            WemeUtils.loadImage(avatarView, url, localPath);
            nicknameView.setText(myDetail.nickname);
            nicknameView.setText(myDetail.nickname);
        }
    }

    private void showRankList(List<NationAndMonthWideInfo> rank) {
        // A null or empty list hides the ListView and shows the empty-state text in its place.
        if (ObjectUtils.isEmpty(rank)) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter.setInfos(rank);
            // After the adapter gets the new rows, the list's height is refitted to its content
            // and the outer scroll view smoothly returns to the top.
            ListHeightUtil.fitHeightToContent(listView);
            scrollView.getRefreshableView().smoothScrollTo(0, 0);
        }
    }

    @Override
    protected void initViews(Bundle arg0) {
        loadingView = findView(R.id.load_layout);
        rankView = new RankInfoHolder(2, loadingView, this);

        scrollView = (PullToRefreshScrollView) findViewById(R.id.scrollview);
        listView = (ListView) findView(R.id.list);
        nicknameView = (TextView) findView(R.id.tv_nickname);
        avatarView = (ImageView) findViewById(R.id.img_user_head);

        emptyView = (TextView) findView(R.id.tv_empty);
        gradeView = (TextView) findView(R.id.tv_grade);

        adapter = new NationMonthRankAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // A pull runs the same request as startup; this class resets the refresh indicator itself
        // only on the no-network path.
        requestRank();
    }

    private void loadGrade() {
        Bundle bundle = getIntent().getExtras();
        // Without intent extras, neither the grade nor the user's avatar and nickname are shown.
        if (ObjectUtils.isEmpty(bundle)) {
            return;
        }
        // A missing or empty grade extra shows a default level-0 label.
        if (ObjectUtils.isEmpty(bundle.getString("grade"))) {
            gradeView.setText("LV.0微密新手");
        } else {
            gradeView.setText(bundle.getString("grade"));
        }
        MyDetailDao dao = new MyDetailDao(this);
        // User details come from local storage, keyed by the current account ID.
        MyDetailInfo myDetail = dao.getMyDetail(App.getInstance().getUserInfo().accountID);
        showUserInfo(myDetail);
    }

    /** 向服务器请求排行榜数据 */
    private void requestRank() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // With no network, a short toast appears and the pull-to-refresh state is ended so
            // that the indicator does not keep spinning.
            ToastUtils.showShort(getApplicationContext(), "网络不给力！");
            scrollView.onRefreshComplete();
        } else {
            RankApi.requestMonthRank(this, App.getInstance().getUserInfo().accountID, getCallback());
        }
    }

    private MonthWideCallback getCallback() {
        // Created on first use and reused for every later request.
        if (ObjectUtils.isEmpty(rankCallback)) {
            rankCallback = new MonthWideCallback(this);
        }
        return rankCallback;
    }

    @Override
    protected View createContentView() {
        return mInflater.inflate(R.layout.activity_month_wide, null);
    }

    @Override
    protected void bindListeners() {
        scrollView.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        loadGrade();
        // The scroll view starts at the top before any cached data is drawn.
        scrollView.getRefreshableView().scrollTo(0, 0);
        titleBar.setLogo(getResources().getDrawable(R.drawable.btn_back));
        titleBar.setTitleText("本月谢尔排名");
        NationAndMonthDetailDao dao = new NationAndMonthDetailDao(this);
        NationAndMonthDetailInfo detailInfo = dao
                .getDetail(App.getInstance().getUserInfo().accountID, 2);
        // Cached data is drawn only when it exists; the network request below runs in either case.
        if (!ObjectUtils.isEmpty(detailInfo)) {
            showRankInfo(detailInfo);
        }
        showLoadingDialog();
        requestRank();
    }

}
