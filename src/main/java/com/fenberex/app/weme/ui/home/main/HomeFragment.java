/*
 * Shows the signed-in user's own profile page: nickname, mobile, avatar and level, with a set of
 * entries that each open another screen. Profile data is read first from the local MyDetailDao
 * cache and refreshed through AccountApi requests whose results go to ContactResponseHandler
 * objects holding this fragment. Level text is read from the RankDetailDao cache on every resume,
 * and a contact sync starts when the last one is at least 15 days old. createView stores the views
 * that loadData, bindListeners and onResume all use, so it has to have run first. A receiver for
 * USER_INFO_ACTION lives from onCreate to onDestroy, and onResume rereads the cached profile when
 * bit 0 of App's counter is set.
 */
package com.fenberex.app.weme.ui.home.main;

import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.rank.RankDetailDao;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.channel.ContactFriendsInfo;
import com.fenberex.app.weme.domain.channel.PhoneNumberStructure;
import com.fenberex.app.weme.domain.rank.RankDetailInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.ui.base.BaseFragment;
import com.fenberex.app.weme.ui.channel.WemeFriendsActivity;
import com.fenberex.app.weme.ui.weme.BoundImeiActivity;
import com.fenberex.app.weme.ui.weme.FunctionSetActivity;
import com.fenberex.app.weme.ui.weme.MyAccountActivity;
import com.fenberex.app.weme.ui.weme.MyFunctionActivity;
import com.fenberex.app.weme.ui.weme.MyInfoActivity;
import com.fenberex.app.weme.ui.weme.MyLocationActivity;
import com.fenberex.app.weme.ui.weme.MyMessageActivity;
import com.fenberex.app.weme.ui.weme.MyWemeActivity;
import com.fenberex.app.weme.ui.weme.TravelTrackActivity;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.ViewUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主界面 我
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

	/**
	 * Intent action that the receiver registered in onCreate filters on; its value is
	 * RankHomeFragment's class name with ACTION_USERINFO appended.
	 */
	public static final String USER_INFO_ACTION = RankHomeFragment.class.getName() + "ACTION_USERINFO";

	private static final String TAG = RankHomeFragment.class.getName();
	public List<ContactFriendsInfo> contactFriends = new ArrayList<ContactFriendsInfo>();
	List<PhoneNumberStructure> phoneNumbers;

	ImageView avatarView;
	TextView nicknameView;
	TextView mobileView;
	private TextView levelView;
	TextView extraTextView;
	MyDetailInfo myDetail;

	private RelativeLayout headerLayout;

	private ChannelInfoReceiver userInfoReceiver;

	/**
	 * Fills the header from a detail record and does nothing when detail is null. A mobile that is
	 * empty or "0" shows as 未绑定. When the record has no head name, App's user headImage is copied
	 * into it, which changes the passed object. The avatar is then loaded by WemeUtils.loadImage
	 * with the name from getUserHeadName() and the fixed path head.jpg under
	 * FileUtils.USER_HEAD_DIR.
	 */
	private void bindDetail(MyDetailInfo detail) {
		if (detail != null) {
			nicknameView.setText(detail.nickname);
			if (!ObjectUtils.isEmpty(detail.mobile) && !"0".equals(detail.mobile)) {
				mobileView.setText(detail.mobile);
			} else {
				mobileView.setText("未绑定");
			}
			if (detail.userHeadName == null && App.getInstance().getUserInfo().headImage != null) {
				detail.userHeadName = App.getInstance().getUserInfo().headImage;
			}
			String userHeadPath = FileUtils.USER_HEAD_DIR + File.separator + "head.jpg";
			String userHeadName = detail.getUserHeadName();

			WemeUtils.loadImage(avatarView, userHeadName, userHeadPath);
		}
	}

	/**
	 * headerLayout must already be assigned, which is why createView calls this only after finding
	 * the header.
	 */
	private void setSelfLabel() {
		TextView tagText = (TextView) ViewUtils.findView(headerLayout, R.id.tag_text);
		tagText.setText("我");
	}

	private void refreshContactsIfStale() {
		// 检查上次读取时间是否超过了15天
		long prevTime = WemeUtils.getPreferenceLong(App.getInstance().getApplicationContext(), "contact_tt",
		        0L);
		long deltaTime = System.currentTimeMillis() - prevTime;
		// 1296000000 ms is 15 × 86400000 ms. With nothing stored, prevTime is 0, so deltaTime
		// equals the current epoch millis and the sync runs; a negative stored value skips it.
		if (prevTime >= 0 && deltaTime >= 1296000000L) {
			ContactSyncTask contactSyncTask = new ContactSyncTask(this, 1);
			contactSyncTask.execute();
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated with no parent, so container is not used, and the stored rootView
		// is what later methods search.
		rootView = View.inflate(getActivity(), R.layout.fragment_home, null);
		headerLayout = (RelativeLayout) rootView.findViewById(R.id.header_layout);
		setSelfLabel();

		avatarView = (ImageView) rootView.findViewById(R.id.avatar_image);
		nicknameView = (TextView) rootView.findViewById(R.id.nickname_text);
		mobileView = (TextView) rootView.findViewById(R.id.mobile_text);
		extraTextView = (TextView) rootView.findViewById(R.id.extra_text);
		levelView = (TextView) rootView.findViewById(R.id.level_text);
		return rootView;
	}

	/**
	 * Requests fresh user info for the current accountID and is also the swipe-to-refresh action
	 * through onRefresh. requestType 0 marks the handler for this request, while message-count
	 * calls use 1.
	 */
	public void loadUserInfo() {
		ContactResponseHandler contactResponseHandler = new ContactResponseHandler(this);
		contactResponseHandler.requestType = 0;
		AccountApi.getUserInfo(getActivity(), App.getInstance().getUserInfo().accountID, contactResponseHandler);
	}

	@Override
	public void onRefresh() {
		loadUserInfo();
	}

	/**
	 * TextView.setTextSize(float) reads 30 as scaled pixels.
	 */
	public void applyIconFont(TextView icon, Typeface iconTypeface) {
		icon.setTypeface(iconTypeface);
		icon.setTextSize(30);
	}

	@Override
	public void bindListeners() {
		applyIconStyle();
		// Each box registered here is routed to onClick; bind_imei has a case there but is not
		// registered in this method.
		rootView.findViewById(R.id.message_box).setOnClickListener(this);
		rootView.findViewById(R.id.weme_box).setOnClickListener(this);
		rootView.findViewById(R.id.account_box).setOnClickListener(this);
		rootView.findViewById(R.id.travel_box).setOnClickListener(this);
		rootView.findViewById(R.id.info_layout).setOnClickListener(this);
		rootView.findViewById(R.id.weme_function_box).setOnClickListener(this);
		rootView.findViewById(R.id.location_box).setOnClickListener(this);
		rootView.findViewById(R.id.friend_weme_box).setOnClickListener(this);
		rootView.findViewById(R.id.function_setting_box).setOnClickListener(this);
	}

	@Override
	public void loadData() {

		// Reads the cached profile for the current account. On a hit it fills the header the way
		// bindDetail does, except that an empty or "0" mobile shows as an empty string. On a miss
		// it requests user info when the network is available, and otherwise shows a network-error
		// toast.
		MyDetailInfo detail = new MyDetailDao(getActivity()).getMyDetail(App
				.getInstance().getUserInfo().accountID);
		if (detail != null) {
			nicknameView.setText(detail.nickname);
			if (!ObjectUtils.isEmpty(detail.mobile) && !"0".equals(detail.mobile)) {
				mobileView.setText(detail.mobile);
			} else {
				mobileView.setText("");
			}
			if (detail.userHeadName == null && App.getInstance().getUserInfo().headImage != null) {
				detail.userHeadName = App.getInstance().getUserInfo().headImage;
			}
			String userHeadPath = FileUtils.USER_HEAD_DIR + File.separator + "head.jpg";
			String userHeadName = detail.getUserHeadName();

			WemeUtils.loadImage(avatarView, userHeadName, userHeadPath);
		} else {// 没有获取到用户信息
			if (NetworkUtils.isNetworkAvailable(getActivity())) {
				ContactResponseHandler contactResponseHandler = new ContactResponseHandler(
						this);
				contactResponseHandler.requestType = 0;

				AccountApi.getUserInfo(getActivity(), App.getInstance()
						.getUserInfo().accountID, contactResponseHandler);
			} else {
				Toast.makeText(getActivity(), "啊哦，网络出错", Toast.LENGTH_SHORT)
						.show();
			}

		}

		// Runs whatever the cache returned. It asks for the new-message count (requestType 1),
		// checks contact staleness, and then calls loadUserInfo, which requests user info again
		// even when the cache hit.
		ContactResponseHandler contactResponseHandler = new ContactResponseHandler(this);
		contactResponseHandler.requestType = 1;
		AccountApi.countNewMessageCentre(context, App.getInstance().getUserInfo().accountID, contactResponseHandler);

		refreshContactsIfStale();

		loadUserInfo();
	}

	@Override
	public void destroy() {

	}

	/**
	 * 应用iconfont样式
	 */
	public void applyIconStyle() {
		// A new Typeface is built from the iconfont.ttf asset on each call and shared by all eight
		// icon views below.
		Typeface iconFootTypeface = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
		//消息中心
		TextView messageIcon = (TextView) rootView.findViewById(R.id.message_icon);
		//我的微米
		TextView wemeIcon = (TextView) rootView.findViewById(R.id.weme_icon);
		//我的足迹
		TextView travelIcon = (TextView) rootView.findViewById(R.id.travel_icon);
		//我的账户
		TextView accountIcon = (TextView) rootView.findViewById(R.id.account_icon);
		//我的位置
		TextView locationIcon = (TextView) rootView.findViewById(R.id.location_icon);
		//微迷友
		TextView friendIcon = (TextView) rootView.findViewById(R.id.friend_icon);
		TextView functionIcon = (TextView) rootView.findViewById(R.id.function_icon);
		TextView settingIcon = (TextView) rootView.findViewById(R.id.setting_icon);

		messageIcon.setTextColor(getResources().getColor(R.color.message_icon_color));
		wemeIcon.setTextColor(getResources().getColor(R.color.weme_icon_color));
		travelIcon.setTextColor(getResources().getColor(R.color.travel_icon_color));
		accountIcon.setTextColor(getResources().getColor(R.color.account_icon_color));
		locationIcon.setTextColor(getResources().getColor(R.color.location_icon_color));
		friendIcon.setTextColor(getResources().getColor(R.color.friend_icon_color));
		functionIcon.setTextColor(getResources().getColor(R.color.fun_icon_color));
		settingIcon.setTextColor(getResources().getColor(R.color.setting_icon_color));

		applyIconFont(messageIcon, iconFootTypeface);
		applyIconFont(wemeIcon, iconFootTypeface);
		applyIconFont(travelIcon, iconFootTypeface);
		applyIconFont(accountIcon, iconFootTypeface);
		applyIconFont(locationIcon, iconFootTypeface);
		applyIconFont(friendIcon, iconFootTypeface);
		applyIconFont(functionIcon, iconFootTypeface);
		applyIconFont(settingIcon, iconFootTypeface);
	}

	@Override
	public void onClick(View view) {
		// Each case opens one screen through ObjectUtils.startActivity; an id with no case falls
		// to default and does nothing.
		switch (view.getId()) {
		case R.id.bind_imei:
			ObjectUtils.startActivity(context, BoundImeiActivity.class);
			break;
		case R.id.message_box:
			ObjectUtils.startActivity(context, MyMessageActivity.class);
			break;
		case R.id.account_box:
			ObjectUtils.startActivity(context, MyAccountActivity.class);
			break;
		case R.id.weme_box:
			ObjectUtils.startActivity(this.context, MyWemeActivity.class);
			break;
		case R.id.location_box:
			// The location screen opens whenever imei is not the string "0", and a null imei also
			// passes. For "0", a single toast shows the message ErrorCodeUtils returns for code
			// 18006.
			if(!"0".equals(App.getInstance().getUserInfo().imei)){
				ObjectUtils.startActivity(context, MyLocationActivity.class);
			}else{
				ToastUtils.showSingleToast(context,ErrorCodeUtils.getErrorMessage(18006,null));
			}
			break;
		case R.id.weme_function_box:
			ObjectUtils.startActivity(context, MyFunctionActivity.class);
			break;
		case R.id.function_setting_box:
			ObjectUtils.startActivity(context, FunctionSetActivity.class);
			break;
		case R.id.friend_weme_box:
			ObjectUtils.startActivity(context, WemeFriendsActivity.class);
			break;
		case R.id.travel_box:
			ObjectUtils.startActivity(context, TravelTrackActivity.class);
			break;
		case R.id.info_layout:
			ObjectUtils.startActivity(context, MyInfoActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 注册广播
		userInfoReceiver = new ChannelInfoReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(USER_INFO_ACTION);
		// The receiver is registered on the host Activity, and onDestroy unregisters it from the
		// same Activity, so getActivity() must be non-null at both points.
		getActivity().registerReceiver(userInfoReceiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(userInfoReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The new-message count is requested on every resume, so it refreshes each time the user
		// returns.
		ContactResponseHandler contactResponseHandler = new ContactResponseHandler(this);
		contactResponseHandler.requestType = 1;
		AccountApi.countNewMessageCentre(context, App.getInstance().getUserInfo().accountID, contactResponseHandler);
		RankDetailInfo rankDetailInfo=new RankDetailDao(context).getRankDetail(App.getInstance().getUserInfo().accountID);
		// A missing rank record, or an empty grade or title, gives the fallback LV.0微密新手 with no
		// space. Otherwise grade "3" and title "T" give "LV.3 T".
		if(ObjectUtils.isNull(rankDetailInfo)||StringUtils.isEmpty(rankDetailInfo.getGrade())||StringUtils.isEmpty(rankDetailInfo.getGradeTitle())){
			levelView.setText("LV.0微密新手");
		}else{
			levelView.setText("LV."+rankDetailInfo.getGrade()+" "+rankDetailInfo.getGradeTitle());
		}
		// 标志位置位时从本地重新读取个人资料
		if ((App.getInstance().counter & 1) != 0) {
			// Reached only when bit 0 of counter is set, so a counter of 3 rereads and a counter
			// of 2 does not. A null record leaves the header as it was.
			MyDetailInfo detail = new MyDetailDao(getActivity()).getMyDetail(App.getInstance().getUserInfo().accountID);
			if (!ObjectUtils.isNull(detail)) {
				bindDetail(detail);
			}
		}
	}

}
