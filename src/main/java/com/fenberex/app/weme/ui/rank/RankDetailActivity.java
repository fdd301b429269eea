/*
 * Shows one leaderboard for the current account: the user's avatar and nickname from the local
 * detail store, the ranking rows and rule text, and the user's own rank figures. Through the
 * BaseActivity hooks, initViews finds the views and attaches the adapter, bindListeners registers
 * pull-to-refresh, and initData shows the user header before reading the "position" extra. That
 * extra chooses the labels, loads any cached list from RankListDao and sends the RankApi request.
 * Position must be set before the request, because the request sends it. A single callback object,
 * created on first use, serves the first load and every pull-to-refresh.
 */
package com.fenberex.app.weme.ui.rank;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.rank.RankApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.rank.RankListDao;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.rank.RankInfo;
import com.fenberex.app.weme.domain.rank.RankListInfo;
import com.fenberex.app.weme.domain.rank.TaskDetailInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.rank.adapter.TaskDetailAdapter;
import com.fenberex.app.weme.ui.rank.listutil.ListHeightUtil;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the scroll view's refresh listener, so each pull re-runs requestRankDetail.
 */
public class RankDetailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	
	/** 等级文本 */
	private TextView gradeText;
	/** 头像 */
	private ImageView headImage;
	/** 昵称 */
	private TextView nicknameText;
	/** 等级图标 */
	private ImageView gradeIcon;
	/** 等级条 */
	private RatingBar ratingBar;
	/** 位置 */
	int position;
	/** 标题 */
	private TextView headerText;
	/** 规则标题 */
	private TextView ruleNameText;
	/** 规则值 */
	private TextView ruleValueText;
	/**
	 * Which rank field fills this depends on position; see showRankInfo.
	 */
	private TextView firstValueText;
	/**
	 * Filled next to firstValueText, again chosen by position.
	 */
	private TextView secondValueText;
	/** 排名列表 */
	private ListView rankList;
	/**
	 * Ends its refresh spinner in requestRankDetail when there is no network.
	 */
	PullToRefreshScrollView scrollView;
	/** 距离排行榜 */
	private TextView distanceText;
	/** 距离排行榜百分比*/
	private TextView percentText;
	/** 空数据显示 */
	private TextView emptyText;
	/** 扩展文字 */
	private TextView extraText;
	/** 扩展布局 */
	private LinearLayout extraLayout;
	/**
	 * Text set per position in readIntentData.
	 */
	private TextView subtitleText;
	/** 排行榜条目适配器 */
	private TaskDetailAdapter rankAdapter;
	/**
	 * Starts empty and is handed to the adapter in initViews, so the list has no rows until
	 * showRankList supplies the ranking.
	 */
	private List<TaskDetailInfo> taskDetails = new ArrayList<TaskDetailInfo>();
	
	/** 请求回调 */
	private RankDetailCallback loadCallback;
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		scrollView = (PullToRefreshScrollView) findViewById(R.id.rank_detail_scrollView);
		rankList = findView(R.id.rank_detail_listview);
		ratingBar = findView(R.id.rank_detail_rb_level);
		
		nicknameText = findView(R.id.rank_detail_my_nickname_textview);
		headImage = (ImageView) findViewById(R.id.rank_detail_my_head_imageview);
		gradeIcon = (ImageView) findViewById(R.id.rank_detail_rb_level_icon);
		headerText = findView(R.id.rank_detail_my_header_textview);
		ruleNameText = findView(R.id.rank_detail_rule_name_textview);
		ruleValueText = findView(R.id.rank_detail_rule_value_textview);
		firstValueText = findView(R.id.rank_detail_is_find_out);
		subtitleText = findView(R.id.rank_detail_find_out_textview);
		extraLayout = findView(R.id.rank_detail_item_llyout);
		secondValueText = findView(R.id.rank_detail_last_days_textview);
		extraText = findView(R.id.item_rank_detail_extra_textview);
		distanceText = findView(R.id.rank_detail_range_find_out);
		percentText = findView(R.id.rank_detail_range_percent);
		emptyText = findView(R.id.rank_detail_list_empty);
		gradeText = findView(R.id.rank_detail_grade_textview);
		
		// Removes the fading shadow the list shows while scrolling.
		rankList.setVerticalFadingEdgeEnabled(false); //去掉listview滑动的阴影
		rankAdapter = new TaskDetailAdapter(this);
		rankList.setAdapter(rankAdapter);
		// Gives the adapter the empty backing list until real rows arrive.
		rankAdapter.setDetails(taskDetails);
	}
	

	@Override
	protected void bindListeners() {
		// Registering here means every pull reaches onRefresh.
		scrollView.setOnRefreshListener(this);
	}

	@Override
	protected void initData() {
		// The header uses only local user data, so it does not wait for the position read in
		// readIntentData.
		setupHeader();
		readIntentData();
	}

	/**
	 * 展示排名信息
	 * @param info 榜单信息
	 */
	private void showRankInfo(RankInfo info) {
		// A null or empty info leaves every rank view as it was.
		if (!ObjectUtils.isEmpty(info)) {
			ratingBar.setRating(info.getStar());
			// Grade and title are joined with no separator: grade 3 with title "X" shows "3X". A
			// negative grade or an empty title clears the text.
			if(info.getGrade() >= 0 && !StringUtils.isEmpty(info.getTitle())){
				gradeText.setText(""+info.getGrade()+info.getTitle());
			}else{
				gradeText.setText("");
			}
			
			// Only grades 0 and 1 change the icon; any other grade keeps the current image.
			if (0 == info.getGrade()) {
				gradeIcon.setImageResource(R.drawable.rank_detail_rating_level03);
				
			} else if (1 == info.getGrade()) {
				gradeIcon.setImageResource(R.drawable.rank_detail_rating_level00);
				
			}
			
			// Position 2 shows the mileage sum first and the item value second; each null field
			// shows "0".
			if (2 == position) {
				if (info.getMileageSum() == null) {
					firstValueText.setText("0");
				}else {
					firstValueText.setText(info.getMileageSum());
				}
				if (info.getItemValue() == null) {
					secondValueText.setText("0");
				}else {
					secondValueText.setText(info.getItemValue());
				}
				
			}else if (7 == position) {
				// Position 7 shows the rest rule first and the completed-task count second.
				if (info.getRestRule() == null) {
					firstValueText.setText("0");
				}else {
					firstValueText.setText(info.getRestRule());
				}
				if (info.getCompletedTask() == null) {
					secondValueText.setText("0");
				}else {
					secondValueText.setText(info.getCompletedTask());
				}
			}else if (8 == position) {
				
				// Position 8 puts the total travel count in the first field and the item value in
				// the second.
				if (info.getItemValue() == null) {
					secondValueText.setText("0");
				}else {
					secondValueText.setText(info.getItemValue());
				}
				if (info.getTotalTravelCount() == null) {
					firstValueText.setText("0");
				}else {
					firstValueText.setText(info.getTotalTravelCount());
				}
				
			}else {
				// All other positions show the item value in both fields.
				if (info.getItemValue() == null) {
					firstValueText.setText("0");
				}else {
					firstValueText.setText(info.getItemValue());
				}
				if (info.getItemValue() == null) {
					secondValueText.setText("0");
				}else {
					secondValueText.setText(info.getItemValue());
				}
			}
			
			// Distance and percent fall back to "0" and "0%" when missing.
			if (info.getDistanceTask() == null) {
				
				distanceText.setText("0");
			}else {
				distanceText.setText(info.getDistanceTask());
			}
			if (info.getPrecent()==null) {
				
				percentText.setText("0%");
			}else {
				percentText.setText(info.getPrecent());
			}
			
		}
	}
	
	/**
	 * 显示排序列表
	 * @param info 榜单信息
	 */
	void showRankList(RankListInfo info) {
		// removeProgressDialog runs only for a non-empty info.
		if (!ObjectUtils.isEmpty(info)) {
			// With no rows, the list hides and the empty message shows, but the rule and the
			// user's own rank are still filled in below.
			if(ObjectUtils.isEmpty(info.getRank())) {
				rankList.setVisibility(View.GONE);
				emptyText.setVisibility(View.VISIBLE);
			}else {
				rankList.setVisibility(View.VISIBLE);
				emptyText.setVisibility(View.GONE);
				// Reuses the existing adapter when there is one, replacing only its rows.
				if (ObjectUtils.isEmpty(rankAdapter)) {
					rankAdapter = new TaskDetailAdapter(this, info.getRank());
				}else{
					rankAdapter.setDetails(info.getRank());
				}
				//按内容重设列表高度
				ListHeightUtil.fitHeightToContent(rankList);
			}
			
			//显示规则
			showRankRule(info.getRankRuleText());
			//显示我的排名信息
			showRankInfo(info.getMyRankInfo());
			// Also runs for the cached list, which is shown before requestRankDetail opens its own
			// loading dialog.
			removeProgressDialog();
		}
	}
	
	/**
	 * 显示用户信息
	 */
	private void showUserInfo(MyDetailInfo info) {
		if (!ObjectUtils.isEmpty(info)) {
			// The cached avatar is always the same local file name under the user head directory.
			String headPath =FileUtils.USER_HEAD_DIR + File.separator + "head.jpg";
			String imageUrl = info.getUserHeadName();
			WemeUtils.loadImage(headImage, imageUrl, headPath);
			nicknameText.setText(info.nickname);
			
		}
	}
	
	/**
	 * 显示规则
	 * @param rule  拼接的规则 A|B
	 */
	private void showRankRule(String rule) {
		if (!StringUtils.isEmpty(rule)) {
			// split takes a regular expression, so the pipe is escaped. "A|B" gives name A and
			// value B, and "A" gives name A and an empty value.
			String[] names = rule.split("\\|");
			ruleNameText.setText(names[0]);
			ruleValueText.setText(names.length > 1 ? names[1] : "");
		}
	}
	
	/**
	 * 获取意图传递的数据
	 */
	private void readIntentData() {
		// Without extras, nothing is shown from the cache and no request is sent.
		Bundle bundle = getIntent().getExtras();
		if (!ObjectUtils.isEmpty(bundle)) {
			//将标题设置为居中
			titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
			// getInt yields 0 when the key is absent; 0 reaches the default branch and is still
			// used for the cache lookup and the request.
			position = bundle.getInt("position");
			// Positions 2, 7 and 8 also reveal the extra layout. Any position without a case, such
			// as 6, keeps the labels from the layout.
			switch (position) {
			case 1:
				titleBar.setTitleText("");
				headerText.setText("");
				subtitleText.setText("");
				break;
			case 2:
				titleBar.setTitleText("");
				headerText.setText("");
				subtitleText.setText("已行驶公里数");
				extraLayout.setVisibility(View.VISIBLE);
				extraText.setText("");
				break;
			case 3:
				titleBar.setTitleText("");
				headerText.setText("");
				subtitleText.setText("");
				break;
			case 4:
				titleBar.setTitleText("");
				headerText.setText("");
				subtitleText.setText("");
				break;
			case 5:
				titleBar.setTitleText("");
				headerText.setText("");
				subtitleText.setText("本月驾驶评分");
				break;
			case 7:
				titleBar.setTitleText("");
				headerText.setText("");
				subtitleText.setText("");
				extraLayout.setVisibility(View.VISIBLE);
				extraText.setText("");
				break;
			case 8:
				titleBar.setTitleText("");
				headerText.setText("");
				subtitleText.setText("");
				extraLayout.setVisibility(View.VISIBLE);
				extraText.setText("");
				break;
				
			default:
				break;
			}
			
			// Cached data is drawn first, so the screen has content before the network reply.
			RankListDao dao = new RankListDao(this);
			RankListInfo info = dao.getRankList(App.getInstance().getUserInfo().accountID, position);
			if (!ObjectUtils.isEmpty(info)) {
				showRankList(info);
			}
			// Runs even when cached data was shown, so the cache is refreshed.
			requestRankDetail();
		}
	}
	
	/**
	 * 设置header
	 */
	private void setupHeader() {
		// The rating bar is made visible here, before any rank data has set its stars.
		titleBar.setLogo(getResources().getDrawable(R.drawable.common_title_bar_menu));
		ratingBar.setVisibility(View.VISIBLE);
		// Loads the avatar and nickname from the local store.
		loadRankData();
	}
	
	
	/**
	 * 加载数据
	 */
	private void loadRankData() {
		MyDetailDao dao = new MyDetailDao(this);
		MyDetailInfo local = dao.getMyDetail(App.getInstance().getUserInfo().accountID);
		showUserInfo(local);
	}
	
	/**
	 * 请求排名详情
	 */
	private void requestRankDetail() {
		//无网提示
		if (!NetworkUtils.isNetworkAvailable(this)) {
			// Ends the pull-to-refresh spinner so a pull without network does not stay stuck.
			ToastUtils.showShort(getApplicationContext(), "网络不给力！");
			scrollView.onRefreshComplete();
		}else {
			// The dialog is removed by showRankList once data is shown.
			showLoadingDialog();
			// Position is sent as text, e.g. 7 becomes "7".
			RankApi.getUserRankInfo(getApplicationContext(), App.getInstance().getUserInfo().accountID, ""+position, "", getLoadCallback());		
		}
	}
	
	/**
	 * 获取请求回调
	 * @return 请求回调
	 */
	private RankDetailCallback getLoadCallback() {
		// Created on first use and reused by every later request.
		if(loadCallback == null) {
			loadCallback = new RankDetailCallback(this);
		}
		return loadCallback;
	}

	/**
	 * A pull repeats the full request, including the network check and the loading dialog.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		//下拉刷新
		requestRankDetail();
	}

	
	@Override
	protected View createContentView() {
		// Inflated without a parent; BaseActivity decides where the view is placed.
		return mInflater.inflate(R.layout.activity_rank_detail, null);
	}
	
}
