/*
 * Shows the signed-in user's ranking page: name and avatar, score total, grade and progress to the
 * next grade, four index values, national and monthly rank, a footprint summary, and a grid of
 * ranking tasks. setData first shows whatever user info, task list and rank detail are cached in
 * the local databases, then sends network requests through requestMethod. Each request gets its
 * own RankListener tagged with a request type; on success that listener parses the reply, updates
 * the views and writes the result back to the database. The rank reply sets the star value on each
 * entry of the shared rankConfig list, so it needs the task list to be loaded first. When the task
 * list arrives later than the rank reply, the rank request is sent again. Pull-to-refresh asks for
 * the user info and the rank detail again.
 */
package com.fenberex.app.weme.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.db.rank.RankDB;
import com.fenberex.app.weme.db.rank.RankTaskConfigDB;
import com.fenberex.app.weme.db.weme.MyInfoDB;
import com.fenberex.app.weme.domain.rank.RankConfigInfo;
import com.fenberex.app.weme.domain.rank.RankDetailInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.net.rank.RankRequestMethod;
import com.fenberex.app.weme.net.weme.WemeRequesMethod;
import com.fenberex.app.weme.ui.base.DCBaseActivity;
import com.fenberex.app.weme.ui.base.DCBaseFragment;
import com.fenberex.app.weme.ui.rank.MonthWideActivity;
import com.fenberex.app.weme.ui.rank.NationWideActivity;
import com.fenberex.app.weme.ui.rank.RankDetailActivity;
import com.fenberex.app.weme.ui.rank.TaskSysActivity;
import com.fenberex.app.weme.ui.rank.ZuJiActivity;
import com.fenberex.app.weme.ui.rank.adapter.RankTaskConfigAdapter;
import com.fenberex.app.weme.ui.rank.parse.RankJsonParse;
import com.fenberex.app.weme.ui.rank.weight.CustomGridView;
import com.fenberex.app.weme.ui.weme.parse.WemeJsonParse;
import com.fenberex.app.weme.ui.weme.util.DialogHelper;
import com.fenberex.app.weme.utils.ErrorCodeUtil;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.ToastUtil;
import com.fenberex.app.weme.utils.WemeUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.welberix.app.dc.http.DCStringHttpResponseListener;
import com.welberix.app.dc.util.DCAppUtil;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.List;

/**排行榜界面
 * 
 *
 */
public class RankFragment extends DCBaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener<ScrollView>{


public static final int NATION =1;//全国
	
	public static final int MONTH =2;//月度
	/**
	 * Request type codes. requestMethod takes one of these, and each RankListener keeps it to pick
	 * a branch in onSuccess.
	 */
	private static final int MYINFO_REQUEST=1;
	private static final int RANK_REQUEST=2;
	private static final int RANK_TASK=3;
	
	
	private PullToRefreshScrollView mPullToRefreshScrollView;//下拉刷新控件
	private LinearLayout influenceLl,interactLl,closedLl, meetLl  ;//4个小指标
	private TextView influenceTv, interactTv, closedTv,meetTv;
	private ImageView headImage;//头像
    private TextView nickNameTv;//昵称
	private TextView rochelleTv;//轮值
	private TextView gradeTitleTv;//等级
	private TextView nextGradeTv;//下一等级轮值
	private TextView nationWideTv;//全国排名
	private TextView monthWideTv;//本月排名
	private TextView zujiTv;//足迹
	
	/**
	 * Set only when a rank reply is parsed. initRankInfo reads into a local variable of the same
	 * name, so a cached record never sets this field.
	 */
	private RankDetailInfo rankDetailInfo;
	private MyDetailInfo myDetailInfo;
	/**
	 * The list most recently given to the grid adapter, so onItemClick can look up an entry by its
	 * grid position. The rank reply sets stars on these same objects.
	 */
	private List<RankConfigInfo> rankConfig;
	/**
	 * Built by updateUI(RankDetailInfo) and sent to ZuJiActivity on click. It stays empty until
	 * some rank detail has been shown.
	 */
	private String zujiString="";
	private String zujiStr="";
	
	
	private CustomGridView mCustomGridView;
	private com.fenberex.app.weme.ui.rank.adapter.RankTaskConfigAdapter rankTaskConfigAdapter;
	
	private ProgressBar progressBar;

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initListener looks up two more views through this view, so initView has to run before
		// it.
		view =View.inflate(mActivity, R.layout.home_frg_rank, null);
		mPullToRefreshScrollView=(PullToRefreshScrollView)view.findViewById(R.id.rank_com_scrollview);
		headImage=(ImageView)view.findViewById(R.id.rank_tab_headIm);
		nickNameTv=(TextView)view.findViewById(R.id.rank_tab_nickNameTv);
		rochelleTv=(TextView)view.findViewById(R.id.rank_tab_Rl_totalshellTv);
		gradeTitleTv=(TextView)view.findViewById(R.id.rank_tab_gradeTv);
		nextGradeTv=(TextView)view.findViewById(R.id.rank_tab_Rl_distence_shellTv);
		
		influenceTv=(TextView)view.findViewById(R.id.rank_tan_influenceTv);
		interactTv=(TextView)view.findViewById(R.id.rank_tan_interactTv);
		closedTv=(TextView)view.findViewById(R.id.rank_tan_closedTv);
		meetTv=(TextView)view.findViewById(R.id.rank_tan_meetTv);
		
		nationWideTv=(TextView)view.findViewById(R.id.rank_tab_nationwideTv);
		monthWideTv=(TextView)view.findViewById(R.id.rank_tab_monthwideTv);
		mCustomGridView=(CustomGridView)view.findViewById(R.id.rank_com_task_gv);
		
		progressBar=(ProgressBar)view.findViewById(R.id.rank_tab_horizontalProgressBar);
		zujiTv=(TextView)view.findViewById(R.id.rank_tab_zuji_tv);
		
		influenceLl=(LinearLayout)view.findViewById(R.id.rank_com_influence);
		interactLl=(LinearLayout)view.findViewById(R.id.rank_com_interact);
		closedLl=(LinearLayout)view.findViewById(R.id.rank_com_close);
		meetLl=(LinearLayout)view.findViewById(R.id.rank_com_meet);
		
		return view;
	}

	@Override
	public void initListener() {
		mPullToRefreshScrollView.setOnRefreshListener(this);
		nationWideTv.setOnClickListener(this);
		monthWideTv.setOnClickListener(this);
		view.findViewById(R.id.rank_tan_Rl_zujiwide).setOnClickListener(this);
		view.findViewById(R.id.rank_tab_headLl).setOnClickListener(this);
		influenceLl.setOnClickListener(this);
		interactLl.setOnClickListener(this);
		closedLl.setOnClickListener(this);
		meetLl.setOnClickListener(this);
		mCustomGridView.setOnItemClickListener(this);
	}

	@Override
	public void setData() {
		// initRankTask fills rankConfig from the database before the rank request goes out, so the
		// rank reply has a list to put stars on.
		initUser();
		initRankTask();
		initRankInfo();
	}

	/**初始化排行信息
	 * 
	 */
	private void initRankInfo(){
		RankDB rankDb=new RankDB(mActivity);
		// This local shadows the field, so showing the cached record leaves rankDetailInfo null
		// until a network reply comes in.
		RankDetailInfo rankDetailInfo=rankDb.queryByAccountID(App.getInstance().getUserInfo().accountID);
		if (!DCGeneralUtil.isNull(rankDetailInfo)) {
			updateUI(rankDetailInfo);
		}else {
			((DCBaseActivity)mActivity).showLoadingDialog();
		}
		// The request is sent even when a cached record exists, so cached values show first and
		// are then replaced. The loading dialog shown when there is no cache is closed in
		// RankListener.onFinish or in requestMethod when offline.
		requestMethod(RANK_REQUEST);
	}
	
	/**初始化排行任务列表
	 * 
	 */
	private void initRankTask(){
		RankTaskConfigDB rankTaskSysDB=new RankTaskConfigDB(mActivity);
		rankConfig =rankTaskSysDB.query();
		// When nothing is cached, the task list is fetched from the network and shown by the
		// RANK_TASK branch of RankListener.
		if (DCGeneralUtil.isNull(rankConfig)) {
			//说明没有数据，请求更新
			((DCBaseActivity)mActivity).showLoadingDialog();
			requestMethod(RANK_TASK);
		}else {//有数据，直接赋值给adapter
			updateUI(rankConfig);
		}
	}

	/**请求初始化init用户信息
	 * 
	 */
	private void initUser(){
		MyInfoDB myInfoDb=new MyInfoDB(mActivity);
		MyDetailInfo detailInfoDb=myInfoDb.queryByAccountID(App.getInstance().getUserInfo().accountID);
		if (DCGeneralUtil.isNull(detailInfoDb)) {
			// User info is fetched on this path only when nothing is cached; otherwise it is
			// refreshed only by pull-to-refresh.
			requestMethod(MYINFO_REQUEST);
		}else {
			updateUI(detailInfoDb);
			nickNameTv.setText(detailInfoDb.nickname);
			String userHeadURl=detailInfoDb.getUserHeadName();
			if(!DCStrUtil.isEmpty(userHeadURl)){
				// The avatar is scaled to fit the view exactly and cached in memory and on disk.
				// An empty URL falls back to the default head drawable.
				ImageLoader.getInstance().displayImage(userHeadURl, headImage,new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY)
				 .cacheInMemory(true).cacheOnDisc(true).build());
				}else {
					headImage.setImageResource(R.drawable.wm_one_user_head);
			}
		}
	}
	
	@Override
	public void doing() {
		
	}
	
	private void updateUI(MyDetailInfo dbDetailInfo) {
		if (DCGeneralUtil.isNull(dbDetailInfo))return;
	}
	
	private void updateUI(RankDetailInfo rankDetailInfo){
		if (DCGeneralUtil.isNull(rankDetailInfo)) {
			return;
		}
		// Each field below falls back to a zero text when the value is empty, so no view keeps
		// stale text from an earlier record.
		if (DCStrUtil.isEmpty(rankDetailInfo.getRochelle())) {//轮值
			rochelleTv.setText("0");
		}else {
			rochelleTv.setText(rankDetailInfo.getRochelle());
		}
		// The grade line needs both the grade and the title: grade "3" with title "X" gives "LV.3
		// X". If either is missing, the fixed LV.0 text is used. onClick passes this text on as
		// the "grade" extra.
		if (DCStrUtil.isEmpty(rankDetailInfo.getGradeTitle())||DCStrUtil.isEmpty(rankDetailInfo.getGrade())) {
			gradeTitleTv.setText("LV.0新手上路");
		}else {
			gradeTitleTv.setText("LV."+rankDetailInfo.getGrade()+" "+rankDetailInfo.getGradeTitle());
		}
		if (DCStrUtil.isEmpty(rankDetailInfo.getNextGradeRochelle())) {
			nextGradeTv.setText("距离下一等级0谢尔值");
		}else {
			nextGradeTv.setText("距离下一等级"+rankDetailInfo.getNextGradeRochelle()+"谢尔值");
		}
		
		/* *
		 * 影响力
		 */
		if (DCStrUtil.isEmpty(rankDetailInfo.getInfluenceIndex())){
			influenceTv.setText("0");
		}else {
			influenceTv.setText(rankDetailInfo.getInfluenceIndex());
		}
		/**
		 * 参与度
		 */
		if (DCStrUtil.isEmpty(rankDetailInfo.getInteractIndex())){
			interactTv.setText("0");
		}else {
			interactTv.setText(rankDetailInfo.getInteractIndex());
		}
		/**
		 * 活跃度
		 */
		if (DCStrUtil.isEmpty(rankDetailInfo.getCloseIndex())){
			closedTv.setText("0");
		}else {
			closedTv.setText(rankDetailInfo.getCloseIndex());
		}
		if (DCStrUtil.isEmpty(rankDetailInfo.getMeetIndex())){
			meetTv.setText("0");
		}else {
			meetTv.setText(rankDetailInfo.getMeetIndex());
		}
		
		if (DCStrUtil.isEmpty(rankDetailInfo.getAllRanking())){
			nationWideTv.setText("全部谢尔排名0");
		}else {
			nationWideTv.setText("全部谢尔排名"+rankDetailInfo.getAllRanking());
		}
		
		if (DCStrUtil.isEmpty(rankDetailInfo.getMonthRanking())){
			monthWideTv.setText("本月谢尔排名0");
		}
		else {
			monthWideTv.setText("本月谢尔排名"+rankDetailInfo.getMonthRanking());
		}
		
		// Max is read back from rochelleTv, which was just set, so it is 0 when the total is
		// missing. Progress is the total out of the total plus what is still needed for the next
		// grade: a total of 500 with 120 to go gives max 620 and progress 500.
		int max=(int) Double.parseDouble(rochelleTv.getText().toString());
		progressBar.setMax(max);
		if (DCStrUtil.isEmpty(rankDetailInfo.getNextGradeRochelle())) {
			progressBar.setProgress(0);
		}else {
			progressBar.setMax(max+(int) Double.parseDouble(rankDetailInfo.getNextGradeRochelle()));
			progressBar.setProgress(max);
		}
		
		// Reset before building so repeated calls do not append to the previous summary. With 3
		// cities, 12 hotspots, 40 tracks, 30 days and 1500 km the result is "3个城市 12个热点 40轨迹 30天
		// 1500公里 ", with a trailing space.
		zujiString="";
		if (DCStrUtil.isEmpty(rankDetailInfo.getDriverCityNum())) {
			zujiString="0个城市 ";
		}else {
			zujiString=rankDetailInfo.getDriverCityNum()+"个城市 ";
		}
		if (DCStrUtil.isEmpty(rankDetailInfo.getDriverHotNum())) {
			zujiString+="0个热点 ";
		}else {
			zujiString+=rankDetailInfo.getDriverHotNum()+"个热点 ";
		}
		
		if (DCStrUtil.isEmpty(rankDetailInfo.getDriverLocusNum())) {
			zujiString+="0轨迹 ";
		}else {
			zujiString+=rankDetailInfo.getDriverLocusNum()+"轨迹 ";
		}
		
		if (DCStrUtil.isEmpty(rankDetailInfo.getDriverDays())) {
			zujiString+="0天 ";
		}else {
			zujiString+=rankDetailInfo.getDriverDays()+"天 ";
		}
		
		if (DCStrUtil.isEmpty(rankDetailInfo.getDriverMileageSum())) {
			zujiString+="0公里 ";
		}else {
			zujiString+=rankDetailInfo.getDriverMileageSum()+"公里 ";
		}
		zujiTv.setText(zujiString);
	}
	
	/**更新赋值排行的任务
	 * @param rankConfigInfo
	 */
	private void updateUI(List<RankConfigInfo> rankConfigInfo){
		// The adapter is created on the first call; later calls pass the new list to onRefersh
		// instead of replacing the adapter.
		if (DCGeneralUtil.isNull(rankTaskConfigAdapter)) {
			rankTaskConfigAdapter =new RankTaskConfigAdapter(mActivity,rankConfigInfo);
			mCustomGridView.setAdapter(rankTaskConfigAdapter);
		}else {
			rankTaskConfigAdapter.onRefersh(rankConfigInfo);
		}
		// Every call writes the list to RankTaskConfigDB. That includes the list just read from it
		// and the list after the rank reply has set its stars, so the stored entries carry the
		// latest stars.
		if (!DCGeneralUtil.isNull(rankConfigInfo)) {//更新数据
			RankTaskConfigDB rankTaskConfigDB=new RankTaskConfigDB(mActivity);
			//插入数据库
			rankTaskConfigDB.insert(rankConfigInfo);
		}
	}
			
	
	@Override
	public void onClick(View v) {
		// The grade text passed to the ranking screens is whatever gradeTitleTv currently shows,
		// including the LV.0 fallback.
		switch (v.getId()) {
		case R.id.rank_tab_headLl://点击头像，跳转排行成就
			 DCGeneralUtil.forwardTargetActivity(mActivity, TaskSysActivity.class);
			break;
		case R.id.rank_tab_nationwideTv://点击谢尔全国
			Bundle nation=new Bundle();
			nation.putString("grade", gradeTitleTv.getText().toString());
			DCGeneralUtil.forwardTargetActivity(mActivity,NationWideActivity.class,nation);
			break;
		case R.id.rank_tab_monthwideTv://月份
			Bundle month=new Bundle();
			month.putString("grade", gradeTitleTv.getText().toString());
			DCGeneralUtil.forwardTargetActivity(mActivity,MonthWideActivity.class,month);
			break;
		case R.id.rank_com_influence:
			DialogHelper.showDialog(mActivity, R.string.rank_tab_yingxiangli, R.string.rank_tab_yingxiangli_text);
			break;
		case R.id.rank_com_interact:
			DialogHelper.showDialog(mActivity, R.string.rank_tab_canyudu, R.string.rank_tab_canyudu_text);
			break;
		case R.id.rank_com_close:
			DialogHelper.showDialog(mActivity, R.string.rank_tab_huoyuedu, R.string.rank_tab_huoyuedu_text);
			break;
		case R.id.rank_com_meet:
			DialogHelper.showDialog(mActivity, R.string.rank_tab_hualaozhi, R.string.rank_tab_hualaozhi_text);
			break;
		// zujiString is empty here if no rank detail has been shown yet.
		case R.id.rank_tan_Rl_zujiwide:
			Bundle bundle=new Bundle();
			bundle.putString("zuji", zujiString);
			bundle.putString("grade", gradeTitleTv.getText().toString());
			DCGeneralUtil.forwardTargetActivity(mActivity, ZuJiActivity.class, bundle);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Starts the target activity with an int extra named "position". onItemClick passes the
	 * config's type under this key, not the grid position.
	 */
	private void IntentTo(Context context, Class<?> targetActivity,int position){

		Intent intent = new Intent(context, targetActivity);
        intent.putExtra("position", position);
        startActivity(intent);
	}	
	
	
	@Override
	public void onResume() {
		super.onResume();
		int mark=App.getInstance().counter;
		// Bit 0 of App.counter signals that user info changed elsewhere; it is only read here,
		// not cleared.
		if ((mark&1)!=0) {//更新
			MyInfoDB myInfoDb=new MyInfoDB(mActivity);
			MyDetailInfo dbDetailInfo=myInfoDb.queryByAccountID(App.getInstance().getUserInfo().accountID);
			if (!DCGeneralUtil.isNull(dbDetailInfo)) {
				// The local path is fixed and does not depend on the account, so every account
				// maps to the same file name.
				String path=FileUtils.USER_HEAD_DIR+File.separator+"head.jpg";
				String mURL=dbDetailInfo.getUserHeadName();
				WemeUtils.loadImage(headImage, mURL, path);
				if (!DCGeneralUtil.isNull(dbDetailInfo)) {
					nickNameTv.setText(dbDetailInfo.nickname);
				}
			}
		}
	}
	
	/** 获取RankListener实例
	 * @return
	 */
	private RankListener getInstance(int type) {
		return new RankListener(type);
	}
	
	private void requestMethod(int type){
		// When offline, nothing is sent and no listener is created, so the dialog and the refresh
		// indicator are closed here. onRefresh calls this twice, so going offline during a refresh
		// shows the toast twice.
		if (!DCAppUtil.isNetworkAvailable(mActivity)) {
			Toast.makeText(mActivity, "网络出错", Toast.LENGTH_SHORT).show();
			((DCBaseActivity)mActivity).dismissLoadingDialog();
			mPullToRefreshScrollView.onRefreshComplete();
			return;
		}
		switch (type) {
		case MYINFO_REQUEST:
			WemeRequesMethod.getUserInfo(mActivity,App.getInstance().getUserInfo().accountID, getInstance(MYINFO_REQUEST));
			break;
		case RANK_REQUEST://请求排行详情
			RankRequestMethod.getRankInfo(mActivity, App.getInstance().getUserInfo().accountID, getInstance(RANK_REQUEST));
			break;
		case RANK_TASK://请求排行系统数据
			RankRequestMethod.getRankConfig(mActivity, getInstance(RANK_TASK));
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only entries whose directionType is 1 open the detail screen. The position indexes
		// rankConfig, the same list the grid was given.
		if (rankConfig.get(position).getDirectionType()==1) {
			IntentTo(mActivity, RankDetailActivity.class, rankConfig.get(position).getType());
		}
	}
	
	
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The task list is not refreshed here. Each listener ends the refresh indicator when it
		// finishes, so whichever request finishes first stops the spinner.
		requestMethod(MYINFO_REQUEST);
		requestMethod(RANK_REQUEST);
	}

	
	/**
	 * 获取排行回调接口
	 * 
	 *
	 */
	private class RankListener extends DCStringHttpResponseListener{
		/**
		 * Chooses which branch of onSuccess handles the reply. It is set once in the constructor.
		 */
		int type=0;
		public RankListener(int type){
			this.type=type;
		}

		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
			// Only error code 0 is handled. Any other code leaves the views and the database
			// unchanged in this method.
			int errorCode = ErrorCodeUtil.getIntErrorCode(content);
			if(errorCode==0){
			mPullToRefreshScrollView.onRefreshComplete();
				switch (type) {
				case MYINFO_REQUEST:
					myDetailInfo=WemeJsonParse.getMyDetailInfo(content);
					//显示界面
					if(DCGeneralUtil.isNull(myDetailInfo)){
						// The reply had error code 0 but could not be parsed into user info, so
						// the user sees the message ErrorCodeUtil gives for this content.
						ToastUtil.showToast(mActivity.getApplicationContext(), ErrorCodeUtil.getError(errorCode, content));
					}else {
						updateUI(myDetailInfo);
						String userHeadURl=myDetailInfo.getUserHeadName();
						if(!DCStrUtil.isEmpty(userHeadURl)){
							ImageLoader.getInstance().displayImage(userHeadURl, headImage,new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY)
							 .cacheInMemory(true).cacheOnDisc(true).build());
							}else {
								headImage.setImageResource(R.drawable.wm_one_user_head);
						}
						nickNameTv.setText(myDetailInfo.nickname);
						//存入数据库
						myDetailInfo.setAccountID(App.getInstance().getUserInfo().accountID);
						MyInfoDB db=new MyInfoDB(mActivity);
						if (db.queryByAccountID(App.getInstance().getUserInfo().accountID)==null) {
							db.insert(myDetailInfo);
						}else {
							db.update(myDetailInfo);
						}
					}
					break;
				case RANK_REQUEST:
					rankDetailInfo=RankJsonParse.getRankDetail(content);
					if(DCGeneralUtil.isNull(rankDetailInfo)){
						ToastUtil.showToast(mActivity.getApplicationContext(), ErrorCodeUtil.getError(errorCode, content));
					}else {
						updateUI(rankDetailInfo);
						// 对rankConfig的星级进行设置
						RankDB rankDb=new RankDB(mActivity);
						// A null rankConfig gives a bound of 0, so the stars are simply not set.
						// Each entry's type picks the star field copied from the rank detail: for
						// example, type 5 takes getDriverGradeStar. Type 0 always gets 3, and
						// types with no case keep their current star.
						for (int i=0;i<(DCGeneralUtil.isNull(rankConfig)?0:rankConfig.size());i++){
							RankConfigInfo rankConfigInfo= rankConfig.get(i);
							switch (rankConfig.get(i).getType()){
								case 1://总里程
									rankConfigInfo.setStar(rankDetailInfo.getAddMileageSumStar());
									break;
								case 5://驾龄
									rankConfigInfo.setStar(rankDetailInfo.getDriverGradeStar());
									break;
								case 4://次月统计（用车天数）
									rankConfigInfo.setStar(rankDetailInfo.getDriverDaysMonthStar());
									break;
								case 7://任务系统
									rankConfigInfo.setStar(rankDetailInfo.getTaskIndexStar());
									break;
								case 8://环境
									rankConfigInfo.setStar(rankDetailInfo.getEnvironmentalIndexStar());
									break;
								case 3://谢尔星级
									rankConfigInfo.setStar(rankDetailInfo.getMePointStar());
									break;
								case 2://里程用时系数星级
									rankConfigInfo.setStar(rankDetailInfo.getMileageCostTimeStar());
									break;
								case 0://分享
									rankConfigInfo.setStar(3);
									break;
								default:
									break;
							}
						}
						//存入到数据库
						rankDetailInfo.setAccountID(App.getInstance().getUserInfo().accountID);
						if (rankDb.queryByAccountID(App.getInstance().getUserInfo().accountID)==null) {
							rankDb.insert(rankDetailInfo);
						}else {//更新
							rankDb.update(rankDetailInfo);
						}
						//更新排行配置的adapter
						if (!DCGeneralUtil.isNull(rankConfig)) {
							// The list is handed to the adapter again so the new stars show in the
							// grid. This also writes the list to RankTaskConfigDB.
							updateUI(rankConfig);
						}
					}
					
					break;
				case RANK_TASK:
					// Replaces the shared list, so later star updates and onItemClick use the new
					// entries.
					rankConfig=RankJsonParse.getRankConfig(content);
					updateUI(rankConfig);
					// Rank info that arrived before the task list had no list to set stars on,
					// so it is requested again.
					if (!DCGeneralUtil.isNull(rankDetailInfo)) {
						requestMethod(RANK_REQUEST);
					}
					break;
				default:
					break;
				}
			}
		}

		@Override
		public void onFailure(int statusCode, String content, Throwable error) {
			super.onFailure(statusCode, content, error);
			mPullToRefreshScrollView.onRefreshComplete();
			// The toast always shows the message for error code 11, whatever the status or
			// response body.
			ToastUtil.showToast(mActivity.getApplicationContext(), ErrorCodeUtil.getError(11, null));
		}

		@Override
		public void onFinish() {
			super.onFinish();
			((DCBaseActivity)mActivity).dismissLoadingDialog();
			// Runs for every request type, so the loading dialog opened in setData is closed by
			// whichever request finishes first.
			mPullToRefreshScrollView.onRefreshComplete();
		}
	}

}
