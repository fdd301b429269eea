/*
 * Shows the signed-in user's ranking screen: nickname and avatar, rochelle value, grade, progress
 * to the next grade, four index values, overall and monthly rank, a travel summary and a grid of
 * rank categories. Each of the three data sets is first read from a local DAO cache keyed by
 * account ID. A network fetch through loadData(type) follows when that cache is empty, and always
 * for the rank detail. The RankHttpCallback for each fetch writes its result into rankDetail,
 * myDetail or rankConfigs and calls bindRankDetail or bindRankConfigs. Pull-to-refresh refetches
 * user info and the rank list, and a receiver registered in onCreate and removed in onDestroy
 * updates the nickname.
 */
package com.fenberex.app.weme.ui.home.main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.rank.RankApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.rank.RankConfigDao;
import com.fenberex.app.weme.dao.rank.RankDetailDao;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.rank.RankConfigInfo;
import com.fenberex.app.weme.domain.rank.RankDetailInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.base.BaseFragment;
import com.fenberex.app.weme.ui.rank.MonthWideActivity;
import com.fenberex.app.weme.ui.rank.NationWideActivity;
import com.fenberex.app.weme.ui.rank.RankDetailActivity;
import com.fenberex.app.weme.ui.rank.TaskSysActivity;
import com.fenberex.app.weme.ui.rank.ZuJiActivity;
import com.fenberex.app.weme.ui.rank.adapter.RankConfigAdapter;
import com.fenberex.app.weme.ui.rank.weight.CustomGridView;
import com.fenberex.app.weme.ui.weme.util.DialogHelper;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.ViewUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.io.File;
import java.util.List;

public class RankHomeFragment extends BaseFragment implements OnClickListener,
		OnItemClickListener, OnRefreshListener<ScrollView> {

	private static final String TAG = RankHomeFragment.class.getName();
	/**
	 * Full action string for user-info broadcasts, made of the class name with ACTION_USERINFO
	 * appended directly; senders must use this exact constant for UserInfoReceiver to react.
	 */
	public static final String ACTION_USER_INFO = TAG + "ACTION_USERINFO";

	private RelativeLayout titleLayout;
	/**
	 * Package-private, like headImage and nicknameText, so RankHttpCallback and UserInfoReceiver
	 * can end the refresh and write the avatar and nickname.
	 */
	PullToRefreshScrollView pullToRefresh;
	ImageView headImage;
	TextView nicknameText;
	private TextView rochelleText;
	private TextView gradeText;
	private TextView nextGradeText;
	private TextView allRankText;
	private TextView monthRankText;
	private LinearLayout influenceLayout;
	private LinearLayout interactLayout;
	private LinearLayout closeLayout;
	private LinearLayout meetLayout;
	private TextView influenceText;
	private TextView interactText;
	private TextView closeText;
	private TextView meetText;
	private TextView statsText;
	private ProgressBar levelProgress;
	private TextView iconView;
	private CustomGridView rankGrid;
	private RankConfigAdapter rankAdapter;
	private UserInfoReceiver userInfoReceiver;

	ShareCallback shareCallback;

    /**
     * Latest parsed results, written by RankHttpCallback; rankConfigs is also filled from the
     * cache in loadRankConfigs, and it is the list whose stars the rank-list callback sets and
     * whose items onItemClick reads.
     */
    RankDetailInfo rankDetail;
    MyDetailInfo myDetail;
	List<RankConfigInfo> rankConfigs;
	/**
	 * Travel summary built by bindRankDetail and passed to ZuJiActivity on click; it stays empty
	 * until a rank detail has been bound.
	 */
	private String statsSummary = "";

	/**
	 * Each request gets its own callback, and the type (1 user info, 2 rank list, 3 rank config)
	 * selects how that callback parses the response.
	 */
	private RankHttpCallback newCallback(int type) {
		return new RankHttpCallback(this, type);
	}

	/**
	 * 得到title栏
	 */
	private void initTitleBar() {
		TextView textView = (TextView) ViewUtils.findView(titleLayout,
				R.id.home_title);
		textView.setText("榜单");
		TextView shareBtn = (TextView) ViewUtils.findView(titleLayout,
				R.id.share_icon);
		// The share button appears only if at least one of the two packages is installed;
		// INVISIBLE rather than GONE keeps its space in the title bar, and taps reach
		// shareCallback through ShareClickListener.
		if (WemeUtils.isPackageInstalled(getActivity(), "com.tencent.mm")
				|| WemeUtils.isPackageInstalled(getActivity(),
						"com.tencent.mobileqq")) {
			shareBtn.setVisibility(View.VISIBLE);
			shareBtn.setOnClickListener(new ShareClickListener(this));
		} else {
			shareBtn.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The value is stored under the extra key "position"; onItemClick passes the config's type
	 * there, not its grid index.
	 */
	private void startActivityWithPosition(Context packageContext,
			Class<?> myActivity, int position) {
		Intent intent = new Intent(packageContext, myActivity);
		intent.putExtra("position", position);
		startActivity(intent);
	}

	/**
	 * Writes every rank field to the views and substitutes 0-style text for each empty value; an
	 * empty detail returns early and leaves the previous display in place.
	 */
	void bindRankDetail(RankDetailInfo rankDetail) {
		if (ObjectUtils.isEmpty(rankDetail)) {
			return;
		}
		// 显示谢尔值
		if (!StringUtils.isEmpty(rankDetail.getRochelle())) {
			rochelleText.setText(rankDetail.getRochelle());
		} else {
			rochelleText.setText("0");
		}
		// 显示等级
		if (!StringUtils.isEmpty(rankDetail.getGradeTitle())
				&& !StringUtils.isEmpty(rankDetail.getGrade())) {
			// For example grade "3" with title "T" gives "LV.3 T"; the default text is used if
			// either part is empty.
			gradeText.setText("LV." + rankDetail.getGrade() + " "
					+ rankDetail.getGradeTitle());
		} else {
			gradeText.setText("LV.0新手上路");
		}
		// 显示距下级等级差谢尔值
		if (!StringUtils.isEmpty(rankDetail.getNextGradeRochelle())) {
			nextGradeText.setText("距离下一等级"
					+ rankDetail.getNextGradeRochelle() + "谢尔值");
		} else {
			nextGradeText.setText("距离下一等级0谢尔值");
		}
		if (!StringUtils.isEmpty(rankDetail.getInfluenceIndex())) {
			influenceText.setText(rankDetail.getInfluenceIndex());
		} else {
			influenceText.setText("0");
		}
		if (!StringUtils.isEmpty(rankDetail.getInteractIndex())) {
			interactText.setText(rankDetail.getInteractIndex());
		} else {
			interactText.setText("0");
		}
		if (!StringUtils.isEmpty(rankDetail.getCloseIndex())) {
			closeText.setText(rankDetail.getCloseIndex());
		} else {
			closeText.setText("0");
		}
		if (!StringUtils.isEmpty(rankDetail.getMeetIndex())) {
			meetText.setText(rankDetail.getMeetIndex());
		} else {
			meetText.setText("0");
		}
		// 显示全部谢尔排名
		if (!StringUtils.isEmpty(rankDetail.getAllRanking())) {
			allRankText.setText("全部谢尔排名" + rankDetail.getAllRanking());
		} else {
			allRankText.setText("全部谢尔排名0");
		}
		// 显示本月谢尔排名
		if (!StringUtils.isEmpty(rankDetail.getMonthRanking())) {
			monthRankText.setText("本月谢尔排名" + rankDetail.getMonthRanking());
		} else {
			monthRankText.setText("本月谢尔排名0");
		}
		// 显示进度条
		int rochelleint = (int) Double.parseDouble(rochelleText.getText().toString());
		levelProgress.setMax(rochelleint);
		if (!StringUtils.isEmpty(rankDetail.getNextGradeRochelle())) {
			levelProgress.setMax(rochelleint
					+ (int) Double.parseDouble(rankDetail.getNextGradeRochelle()));
			levelProgress.setProgress(rochelleint);
		} else {
			levelProgress.setProgress(0);
		}
		// 显示轨迹概要
		statsSummary = "";
		if (!StringUtils.isEmpty(rankDetail.getDriverCityNum())) {
			statsSummary += rankDetail.getDriverCityNum() + "个城市 ";
		} else {
			statsSummary += "0个城市 ";
		}
		if (!StringUtils.isEmpty(rankDetail.getDriverHotNum())) {
			statsSummary += rankDetail.getDriverHotNum() + "个热点 ";
		} else {
			statsSummary += "0个热点 ";
		}
		if (!StringUtils.isEmpty(rankDetail.getDriverLocusNum())) {
			statsSummary += rankDetail.getDriverLocusNum() + "轨迹 ";
		} else {
			statsSummary += "0轨迹 ";
		}
		if (!StringUtils.isEmpty(rankDetail.getDriverDays())) {
			statsSummary += rankDetail.getDriverDays() + "天 ";
		} else {
			statsSummary += "0天 ";
		}
		if (!StringUtils.isEmpty(rankDetail.getDriverMileageSum())) {
			statsSummary += rankDetail.getDriverMileageSum() + "公里 ";
		} else {
			statsSummary += "0公里 ";
		}
		statsText.setText(statsSummary);
	}

	/**
	 * Creates the grid adapter on the first call and only swaps its list afterwards. Non-empty
	 * lists are also cached, so stars set by the rank-list callback are stored with them.
	 */
	void bindRankConfigs(List<RankConfigInfo> configs) {
		if (ObjectUtils.isEmpty(rankAdapter)) {
			rankAdapter = new RankConfigAdapter(context, configs);
			rankGrid.setAdapter(rankAdapter);
		} else {
			rankAdapter.setConfigs(configs);
		}
		if (!ObjectUtils.isEmpty(configs)) {
			new RankConfigDao(context).saveRankConfigs(configs);
		}
	}

	/**
	 * context is cast to BaseActivity here and in the other load methods, so the fragment must be
	 * hosted by one. When offline the loading dialog is closed, because no request is sent and no
	 * callback will close it; unknown types do nothing.
	 */
	private void loadData(int type) {
		boolean isNetConnected = NetworkUtils.isNetworkAvailable(context);
		if (!isNetConnected) {
			Toast.makeText(context, "网络出错", Toast.LENGTH_SHORT).show();
			((BaseActivity) context).dismissLoadingDialog();
			return;
		}
		switch (type) {
		case 1:
            AccountApi.getUserInfo(context, App.getInstance().getUserInfo()
                    .accountID, newCallback(1));
			break;
		case 2:
            RankApi.getRankList(context, App.getInstance().getUserInfo()
                    .accountID, newCallback(2));
			break;
		case 3:
            RankApi.getRankConfig(context, newCallback(3));
			break;
		default:
			break;
		}
	}

	/**
	 * The rank list is always requested, even when a cached detail is already shown; the loading
	 * dialog appears only when nothing is cached.
	 */
	private void loadRankDetail() {
		RankDetailDao dtDao = new RankDetailDao(context);
		RankDetailInfo dtInfo = dtDao.getRankDetail(App.getInstance()
				.getUserInfo().accountID);
		if (!ObjectUtils.isEmpty(dtInfo)) {
			bindRankDetail(dtInfo);
		} else {
			((BaseActivity) context).showLoadingDialog();// 显示加载对话框
		}
		loadData(2);
	}

	/**
	 * Configs are fetched only when the cache is empty. The cached list is kept in rankConfigs so
	 * that later rank-list responses can set stars on it.
	 */
	private void loadRankConfigs() {
		rankConfigs = new RankConfigDao(context)
				.getRankConfigs();
		if (ObjectUtils.isEmpty(rankConfigs)) {
			((BaseActivity) context).showLoadingDialog();// 显示加载对话框
			loadData(3);
		} else {
			bindRankConfigs(rankConfigs);
		}
	}

	/**
	 * User info is fetched only on a cache miss; a cached entry is shown directly without a
	 * request.
	 */
	private void loadMyDetail() {
		MyDetailDao mdDao = new MyDetailDao(context);
		MyDetailInfo mdInfo = mdDao.getMyDetail(App.getInstance()
				.getUserInfo().accountID);
		if (ObjectUtils.isEmpty(mdInfo)) {
			loadData(1);// 加载个人信息
		} else {
			if (mdInfo != null) {
				nicknameText.setText(mdInfo.nickname);// 显示昵称
				// A cached entry without an avatar name borrows headImage from the app's user
				// info, when that is set, before the image is loaded.
				if (mdInfo.userHeadName == null) {
					if (App.getInstance().getUserInfo().headImage != null) {
						mdInfo.userHeadName = App.getInstance().getUserInfo().headImage;
					}
				}
				// The avatar is loaded with a fixed local path, head.jpg under USER_HEAD_DIR.
				String imagePath = FileUtils.USER_HEAD_DIR + File.separator + "head.jpg"; // 设置保存路径
				String imageUrl = mdInfo.getUserHeadName();
				WemeUtils.loadImage(headImage, imageUrl, imagePath);
			}
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = View.inflate(context, R.layout.rank_home_b_activity, null);
		titleLayout = (RelativeLayout) ViewUtils.findView(rootView,
				R.id.title_layout);
		// initTitleBar reads titleLayout, so it must run after that lookup.
		initTitleBar();
		pullToRefresh = (PullToRefreshScrollView) ViewUtils.findView(rootView,R.id.sv_myuser);
		headImage = (ImageView) rootView.findViewById(R.id.img_photo);
		nicknameText = (TextView) rootView.findViewById(R.id.tv_name);
		rochelleText = (TextView) rootView.findViewById(R.id.tv_createtime);
		gradeText = (TextView) rootView.findViewById(R.id.tv_level);
		nextGradeText = (TextView) rootView.findViewById(R.id.tv_up);
		influenceText = (TextView) rootView.findViewById(R.id.tv_affect);
		interactText = (TextView) rootView.findViewById(R.id.tv_interactive);
		closeText = (TextView) rootView.findViewById(R.id.tv_intimate);
		meetText = (TextView) rootView.findViewById(R.id.tv_meet);
		allRankText = (TextView) rootView.findViewById(R.id.tv_all_rank);
		monthRankText = (TextView) rootView.findViewById(R.id.tv_month_rank);
		rankGrid = (CustomGridView) ViewUtils.findView(rootView,R.id.gv_ranking_list);
		levelProgress = (ProgressBar) ViewUtils.findView(rootView,R.id.progressBar);
		statsText = (TextView) rootView.findViewById(R.id.tv_zuji_desc);
		influenceLayout = (LinearLayout) ViewUtils.findView(rootView,R.id.ll_affect);
		interactLayout = (LinearLayout) ViewUtils.findView(rootView,R.id.ll_interactive);
		closeLayout = (LinearLayout) ViewUtils.findView(rootView,R.id.ll_intimate);
		meetLayout = (LinearLayout) ViewUtils.findView(rootView,R.id.ll_meet);
		// 加载轨迹图标
		Typeface typeface = Typeface.createFromAsset(context.getAssets(),"iconfont/iconfont.ttf");
		iconView = (TextView) ViewUtils.findView(rootView,R.id.zuji_icon);
		iconView.setTextColor(getResources().getColor(R.color.weme_yellow_color));
		iconView.setTypeface(typeface);
		return rootView;
	}

	public void setShareCallback(ShareCallback callback) {
		shareCallback = callback;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The offline check here also ends the pull-to-refresh spinner, which loadData alone would
		// leave running.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			Toast.makeText(context, "网络出错", Toast.LENGTH_SHORT).show();
			pullToRefresh.onRefreshComplete();
			return;
		}
		// Refresh refetches only user info and the rank list; configs stay as cached, and the
		// callbacks end the spinner.
		loadData(1);
		loadData(2);
	}

	@Override
	public void bindListeners() {
		pullToRefresh.setOnRefreshListener(this);
		allRankText.setOnClickListener(this);
		monthRankText.setOnClickListener(this);
		rootView.findViewById(R.id.rl_zuji).setOnClickListener(this);
		rootView.findViewById(R.id.tv_task).setOnClickListener(this);
		influenceLayout.setOnClickListener(this);
		interactLayout.setOnClickListener(this);
		closeLayout.setOnClickListener(this);
		meetLayout.setOnClickListener(this);
		rankGrid.setOnItemClickListener(this);
		ViewUtils.findView(rootView, R.id.rank_travel_track).setOnClickListener(
				new TravelTrackClickListener(this));
	}

	@Override
	public void loadData() {
		// Order matters: loadRankConfigs fills rankConfigs from the cache before loadRankDetail
		// issues the rank-list request, so that request's callback has configs to put stars on.
		loadMyDetail();
		loadRankConfigs();
		loadRankDetail();
	}

	@Override
	public void destroy() {
	}

	@Override
	public void onClick(View v) {
		// A fresh bundle per click carries extras only for the cases that start activities.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		// The four index tiles each open an explanatory dialog built from string resources.
		case R.id.ll_affect:
			DialogHelper.showDialog(context, R.string.rank_tab_yingxiangli, R.string.rank_tab_yingxiangli_text);
			break;
		case R.id.ll_interactive:
			DialogHelper.showDialog(context, R.string.rank_tab_canyudu, R.string.rank_tab_canyudu_text);
			break;
		case R.id.ll_intimate:
			DialogHelper.showDialog(context, R.string.rank_tab_huoyuedu, R.string.rank_tab_huoyuedu_text);
			break;
		case R.id.ll_meet:
			DialogHelper.showDialog(context, R.string.rank_tab_hualaozhi, R.string.rank_tab_hualaozhi_text);
			break;
		case R.id.rl_zuji:
			// Before any detail has been bound, the summary is empty and the grade is whatever
			// gradeText already holds.
			bundle.putString("zuji", statsSummary);
			bundle.putString("grade", gradeText.getText().toString());
			ObjectUtils.startActivity(context, ZuJiActivity.class, bundle);
			break;
		case R.id.tv_task:
			ObjectUtils.startActivity(context, TaskSysActivity.class);
			break;
		case R.id.tv_month_rank:
			bundle.putString("grade", gradeText.getText().toString());
			ObjectUtils.startActivity(context, MonthWideActivity.class, bundle);
			break;
		case R.id.tv_all_rank:
			bundle.putString("grade", gradeText.getText().toString());
			ObjectUtils.startActivity(context, NationWideActivity.class, bundle);
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered on the host activity here and unregistered in onDestroy; the pair must stay
		// balanced, since unregisterReceiver throws for a receiver that is not registered.
		userInfoReceiver = new UserInfoReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_USER_INFO);
		getActivity().registerReceiver(userInfoReceiver, filter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(userInfoReceiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only configs whose direction type is 1 open a detail screen; taps on other items are
		// ignored.
		if (!ObjectUtils.isEmpty(rankConfigs)
				&& rankConfigs.get(position).getDirectionType() == 1) {
			startActivityWithPosition(context, RankDetailActivity.class,
					rankConfigs.get(position).getType());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs only when the app-wide counter is odd, and then re-reads the cached user detail to
		// refresh the avatar and nickname.
		if ((App.getInstance().counter & 1) != 0) {
			MyDetailDao mdDao = new MyDetailDao(context);
			MyDetailInfo mdInfo = mdDao.getMyDetail(App.getInstance()
					.getUserInfo().accountID);
			if (!ObjectUtils.isEmpty(mdInfo)) {
				String imagePath = FileUtils.USER_HEAD_DIR + File.separator + "head.jpg"; // 设置保存路径
				String imageUrl = mdInfo.getUserHeadName();
				WemeUtils.loadImage(headImage, imageUrl, imagePath);
				if (!ObjectUtils.isEmpty(mdInfo)) {
					nicknameText.setText(mdInfo.nickname);
				}
			}
		}
	}

}
