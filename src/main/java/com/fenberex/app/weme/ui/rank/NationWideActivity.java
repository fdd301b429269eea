/*
 * Ranking screen for all users that shows the user's grade, avatar and nickname, the user's own
 * rank and a ranked list. It reuses the monthly screen's layout. initData draws cached data read
 * through NationAndMonthDetailDao with type 1 and MyDetailDao, then shows the loading dialog and
 * asks RankApi for the nation ranking. A pull-to-refresh repeats that request through one lazily
 * created NationWideCallback.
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

public class NationWideActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    PullToRefreshScrollView scrollView;
    private ListView listView;
    private NationMonthRankAdapter adapter;
    /**
     * Created on first use by getCallback and reused afterwards.
     */
    private NationWideCallback callback;
    private TextView nicknameView;
    private ImageView avatarView;
    private TextView emptyView;
    private RankInfoHolder rankView;
    private TextView gradeView;

    NationAndMonthDetailInfo detailInfo;
    private View loadingView;
    /**
     * Fills the own-rank panel and the ranked list from one detail object; initData calls it with
     * cached data.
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
        }
    }

    /** 向服务器请求排行榜数据 */
    private void requestRank() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // With no network, a short toast appears and the pull-to-refresh state is ended so
            // that the indicator stops.
            ToastUtils.showShort(getApplicationContext(), "网络不给力！");
            scrollView.onRefreshComplete();
        } else {
            RankApi.requestNationRank(this, App.getInstance().getUserInfo().accountID, getCallback());
        }
    }

    private NationWideCallback getCallback() {
        if (ObjectUtils.isEmpty(callback)) {
            callback = new NationWideCallback(this);
        }
        return callback;
    }

    @Override
    protected void initViews(Bundle arg0) {
        loadingView = findView(R.id.load_layout);
        // Built with type 1, matching the type this screen passes to the DAO.
        rankView = new RankInfoHolder(1, loadingView, this);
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
        // A pull runs the same request as startup; this class ends the refresh itself only when
        // there is no network.
        requestRank();
    }

    @Override
    protected View createContentView() {
        // Uses the same layout as the monthly screen, so the view IDs looked up in initViews are
        // shared between the two screens.
        return mInflater.inflate(R.layout.activity_month_wide, null);
    }

    @Override
    protected void bindListeners() {
        scrollView.setOnRefreshListener(this);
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
        // User details are read from local storage, keyed by the current account ID.
        MyDetailInfo myDetail = dao.getMyDetail(App.getInstance().getUserInfo().accountID);
        showUserInfo(myDetail);
    }

    @Override
    protected void initData() {
        loadGrade();
        // The scroll view starts at the top before any cached data is drawn.
        scrollView.getRefreshableView().scrollTo(0, 0);
        titleBar.setLogo(getResources().getDrawable(R.drawable.btn_back));
        titleBar.setTitleText("全部谢尔排名");
        NationAndMonthDetailDao dao = new NationAndMonthDetailDao(this);
        NationAndMonthDetailInfo detailInfo = dao
                .getDetail(App.getInstance().getUserInfo().accountID, 1);
        // Cached data is drawn only when present; the request below runs either way.
        if (!ObjectUtils.isEmpty(detailInfo)) {
            showRankInfo(detailInfo);
        }
        showLoadingDialog();
        requestRank();
    }

    public void showRankList(List<NationAndMonthWideInfo> rank) {
        // A null or empty list hides the ListView and shows the empty-state text in its place.
        if (ObjectUtils.isEmpty(rank)) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter.setInfos(rank);
            // After the adapter gets the rows, the list's height is refitted to its content before
            // the outer scroll view returns to the top.
            ListHeightUtil.fitHeightToContent(listView);

            scrollView.getRefreshableView().smoothScrollTo(0, 0);
        }
    }

}
