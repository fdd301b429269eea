/*
 * Builds the "me" home tab: it inflates the layout, shows the user's profile, level and
 * unread-message badge, and opens a settings or info screen for each tapped row. The profile comes
 * from MyInfoDB when a row exists for the current account; otherwise, if the network is up, it is
 * fetched from the server, shown, and written back to the database on a background thread. One
 * inner listener class handles both the profile response and the message-count response, choosing
 * by its type field. onResume fetches the message count again, reloads the level from RankDB, and
 * re-reads the cached profile when bit 0 of the App counter is set.
 */
package com.fenberex.app.weme.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.db.rank.RankDB;
import com.fenberex.app.weme.db.weme.MyInfoDB;
import com.fenberex.app.weme.domain.rank.RankDetailInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.fenberex.app.weme.net.weme.WemeRequesMethod;
import com.fenberex.app.weme.ui.base.DCBaseFragment;
import com.fenberex.app.weme.ui.weme.AboutWemeActivity;
import com.fenberex.app.weme.ui.weme.BoundImeiActivity;
import com.fenberex.app.weme.ui.weme.MyAccountActivity;
import com.fenberex.app.weme.ui.weme.MyFunctionActivity;
import com.fenberex.app.weme.ui.weme.MyInfoActivity;
import com.fenberex.app.weme.ui.weme.MyLocationActivity;
import com.fenberex.app.weme.ui.weme.MyMessageActivity;
import com.fenberex.app.weme.ui.weme.MyWemeActivity;
import com.fenberex.app.weme.ui.weme.TravelTrackActivity;
import com.fenberex.app.weme.ui.weme.WebAccountActivity;
import com.fenberex.app.weme.ui.weme.parse.WemeJsonParse;
import com.fenberex.app.weme.utils.ErrorCodeUtil;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.ToastUtil;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.http.DCStringHttpResponseListener;
import com.welberix.app.dc.util.DCAppUtil;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;

/**
 * initListener and setData use the view and the widget fields set in initView, so initView must
 * run before them.
 */
public class WemeFragment extends DCBaseFragment implements View.OnClickListener {
	private ImageView headPhotoIm;
	private TextView nicknameTv;
	private TextView messageNumTv;
	private TextView lvTv;
	private TextView phoneNumTv;
	/**
	 * Set only by a successful profile response (listener type 0); the same object is then saved
	 * to the database.
	 */
	private MyDetailInfo myDetailInfo;
	private Context context;
	private String imei;
	@Override
	public View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The base class's view field holds this layout; initListener looks up its clickable rows
		// through it.
		view = View.inflate(getActivity(), R.layout.home_frg_weme, null);
		headPhotoIm = (ImageView) view.findViewById(R.id.weme_tab_head);// 头像
		nicknameTv = (TextView) view.findViewById(R.id.wm_home_useNameTv);// 昵称
		phoneNumTv = (TextView) view.findViewById(R.id.wm_home_usePhoneNumTv);// 号码
		messageNumTv = (TextView) view.findViewById(R.id.wm_one_messageNumTv);// 新消息数字
		lvTv = (TextView) view.findViewById(R.id.weme_lvTv);// 等级
		return view;
	}

	@Override
	public void initListener() {
		view.findViewById(R.id.wm_one_messageLl).setOnClickListener(this);// 消息
		view.findViewById(R.id.wm_one_function_setLl).setOnClickListener(this);// 功能场景设置
		view.findViewById(R.id.wm_one_myaccount).setOnClickListener(this);// 我的账户
		view.findViewById(R.id.wm_one_traveling_trackLl).setOnClickListener(this);// 行车轨迹
		view.findViewById(R.id.wm_one_myInfoLl).setOnClickListener(this);// 我的信息
		view.findViewById(R.id.wm_appfunctionset_aboutrl).setOnClickListener(this);// 关于微米
		view.findViewById(R.id.wm_about_one_feedbackLl).setOnClickListener(this);// 意见反馈
		view.findViewById(R.id.wm_myFunction_rl).setOnClickListener(this);// 功能说明
		view.findViewById(R.id.wm_one_traveling_myloctionLl).setOnClickListener(this);// 我的位置

	}

	@Override
	public void setData() {
		MyInfoDB myInfoDb = new MyInfoDB(getActivity());
		// Looks up the cached profile by the logged-in account's ID.
		MyDetailInfo dbDetailInfo = myInfoDb.queryByAccountID(App.getInstance().getUserInfo().accountID);
		// When a cached row exists, the server is not asked for the profile.
		if (dbDetailInfo!=null) { //本地数据不为空
			nicknameTv.setText(dbDetailInfo.nickname);
			phoneNumTv.setText(dbDetailInfo.mobile);
			if(!DCStrUtil.isEmpty(dbDetailInfo.getUserHeadName())){ //判断是否存有头像
				ImageLoader.getInstance().displayImage(dbDetailInfo.getUserHeadName(), headPhotoIm,
						new DisplayImageOptions.Builder()
								.imageScaleType(ImageScaleType.EXACTLY)
								.cacheInMemory(true)
								.cacheOnDisc(true).build());
			}else{
				headPhotoIm.setImageResource(R.drawable.wm_one_user_head);
			}
		}else{
			if (DCAppUtil.isNetworkAvailable(getActivity())) {
				MyInfoListener listener = new MyInfoListener();
				// Type 0 makes onSuccess parse the body as the user's profile.
				listener.type = 0;
				WemeRequesMethod.getUserInfo(getActivity(), App.getInstance().getUserInfo().accountID, listener);
			}else {
				Toast.makeText(getActivity(), "啊哦，网络出错", Toast.LENGTH_SHORT).show();
			}
			
		}
		
		// The unread count is requested whether or not the profile came from the cache, and
		// without a network check.
		MyInfoListener messageListener = new MyInfoListener();
		messageListener.type = 1;
		WemeRequesMethod.countNewMessageCentre(mActivity, App.getInstance().getUserInfo().accountID, messageListener);

	}

	@Override
	public void doing() {

	}
	/**
	 * Called only from onResume, after a profile change is flagged. The avatar goes through
	 * WemeUtils.loadImage with the fixed file head.jpg under USER_HEAD_DIR, not through
	 * ImageLoader as in setData.
	 */
	private void updateUi(MyDetailInfo dbDetailInfo) {
		if (null!=dbDetailInfo) {
			// 更新自身数据
			nicknameTv.setText(dbDetailInfo.nickname);
			phoneNumTv.setText(dbDetailInfo.mobile);

			String path = FileUtils.USER_HEAD_DIR + File.separator
					+ "head.jpg";
			String mURL = dbDetailInfo.getUserHeadName();
			WemeUtils.loadImage(headPhotoIm, mURL, path);
			

		}

	}

	/**
	 * One class serves two requests: type 0 handles the profile, type 1 handles the unread-message
	 * count, and any other value is ignored. onFailure only calls super, so failed requests leave
	 * the screen as it was.
	 */
	private class MyInfoListener extends DCStringHttpResponseListener {
		int type = 0;

		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
			// A body whose error code is not 0 is dropped with no message to the user.
			int errorCode = ErrorCodeUtil.getIntErrorCode(content);
			if (errorCode == 0) {
				switch (type) {
				case 0:
					myDetailInfo = WemeJsonParse.getMyDetailInfo(content);
					// If parsing returns null, the toast shows the text that ErrorCodeUtil gives
					// for code 0 and this body.
					if (DCGeneralUtil.isNull(myDetailInfo)) { // 空值判断
						ToastUtil.showToast(getActivity().getApplicationContext(),
								ErrorCodeUtil.getError(errorCode, content));
					} else {
						if (!DCStrUtil.isEmpty(myDetailInfo.getUserHeadName())) { // 判断头像是否存在
							ImageLoader.getInstance()
							.displayImage(
									myDetailInfo.getUserHeadName(),
									headPhotoIm,
									new DisplayImageOptions.Builder()
									.imageScaleType(ImageScaleType.EXACTLY)
									.cacheInMemory(true)
									.cacheOnDisc(true).build());
						}else{
							headPhotoIm.setImageResource(R.drawable.wm_one_user_head);
						}
						
						nicknameTv.setText(myDetailInfo.nickname);
						phoneNumTv.setText(myDetailInfo.mobile);

						// Stamps the current account ID on the record so the database lookup by
						// account ID finds it later.
						myDetailInfo.setAccountID(App.getInstance().getUserInfo().getAccountID());
						// The thread captures final copies and the application context rather than
						// the Activity.
						final MyDetailInfo dbInfo = myDetailInfo;
						final Context dbContext = mActivity.getApplicationContext();
						new Thread(){ //异步更新数据库
							@Override
							public void run() {
								super.run();
								MyInfoDB db = new MyInfoDB(dbContext);
								// Acts as an upsert: it inserts on the first save and updates on
								// later ones, so each account keeps one row.
								if(db.queryByAccountID(App.getInstance().getUserInfo().accountID)==null){
									db.insert(dbInfo);
								}else {
									db.update(dbInfo);
								}
							}
						}.start();
					}
					break;

				case 1:
					String num = WemeJsonParse.getNewMessageNum(content);
					if (!DCStrUtil.isEmpty(num)) {
						// "0" hides the badge, and any other text such as "3" is shown as is. An
						// empty or null count leaves the badge in its current state.
						if ("0".equals(num)) {
							messageNumTv.setVisibility(View.GONE);
						}else{
							messageNumTv.setText(num);
							messageNumTv.setVisibility(View.VISIBLE);
						}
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
		}

		@Override
		public void onFinish() {
			super.onFinish();
		}

	}
	public static final int GETIMEI = 1;
	public static final int PERSONINFO = 2;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wm_one_myInfoLl:	//我的信息
			DCGeneralUtil.forwardTargetActivity(mActivity, MyInfoActivity.class);
			break;
		case R.id.wm_one_messageLl: //我的消息
			DCGeneralUtil.forwardTargetActivity(mActivity, MyMessageActivity.class);
			break;
		case R.id.wm_one_myaccount: //我的账户
			DCGeneralUtil.forwardTargetActivity(mActivity, MyAccountActivity.class);
			break;
		case R.id.wm_one_function_setLl: //功能场景设置
			DCGeneralUtil.forwardTargetActivity(mActivity, MyWemeActivity.class);
			break;
		case R.id.wm_one_traveling_trackLl: //行车轨迹
			DCGeneralUtil.forwardTargetActivity(mActivity, TravelTrackActivity.class);
			break;
		case R.id.wm_one_traveling_myloctionLl:// 我的位置
			// An imei of "0" is treated as no bound device. The location screen then stays closed,
			// and a toast shows the error text for code 18006.
			if(!"0".equals(App.getInstance().getUserInfo().imei)){
				DCGeneralUtil.forwardTargetActivity(mActivity, MyLocationActivity.class);
			}else {
				ToastUtil.showToast(getActivity().getApplicationContext(),
		    			ErrorCodeUtil.getError(18006, null));
			}
			break;
	    case R.id.wm_about_one_feedbackLl:	//意见反馈
	    	Intent intent = new Intent(mActivity,WebAccountActivity.class);
    		// Opens the web page screen rather than a native one; the SKIP_WBE extra is set to the
    		// SKIP_LOC key name, and SKIP_LOC carries 9.
    		intent.putExtra(ConstantValue.Com.SKIP_WBE, ConstantValue.Com.SKIP_LOC);
    		intent.putExtra(ConstantValue.Com.SKIP_LOC, 9);
    		startActivity(intent);
			break;
	    case R.id.wm_appfunctionset_aboutrl: //关于微密
	    	DCGeneralUtil.forwardTargetActivity(mActivity, AboutWemeActivity.class);
			break;
	    case R.id.wm_myFunction_rl://功能说明
	    	DCGeneralUtil.forwardTargetActivity(mActivity, MyFunctionActivity.class);
			break;
	    case R.id.wm_one_bound_imeiLl:	//绑定我的微米
			DCGeneralUtil.forwardTargetActivity(mActivity, BoundImeiActivity.class);
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so a first showing that also runs setData sends two count
		// requests.
		MyInfoListener messageListener = new MyInfoListener();
		messageListener.type = 1;
		WemeRequesMethod.countNewMessageCentre(mActivity, App.getInstance().getUserInfo().accountID, messageListener);
		//刷新数据
		RankDB rankDb = new RankDB(mActivity);
		RankDetailInfo rankDetailInfo = rankDb.queryByAccountID(App.getInstance().getUserInfo().accountID);
		// A missing rank row, or an empty grade or title, shows the beginner text "LV.0微密新手" with
		// no space. Otherwise grade "3" and title "X" give "LV.3 X".
		if (DCGeneralUtil.isNull(rankDetailInfo) || DCStrUtil.isEmpty(rankDetailInfo.getGrade()) || DCStrUtil.isEmpty(rankDetailInfo.getGradeTitle())) {
			lvTv.setText("LV."+0+"微密新手");
		}else {
			lvTv.setText("LV."+rankDetailInfo.getGrade()+" "+rankDetailInfo.getGradeTitle());	
		}
		int mark = App.getInstance().counter;
		// 个人信息有变动时重新读取本地数据
		if((mark&1)!=0){
			MyInfoDB myInfoDb = new MyInfoDB(getActivity());
			MyDetailInfo dbDetailInfo = myInfoDb.queryByAccountID(App.getInstance().getUserInfo().accountID);
			if(dbDetailInfo!=null){
				updateUi(dbDetailInfo);
			}
		}
	}

}
