/*
 * Home screen activity. It sets up a four-page ViewPager with a HomeTabController over the pager
 * header, then sets the JPush alias for the stored login or clears it. On initData and on each new
 * intent, it rebuilds the fragments and starts a chain of account requests. Those requests share
 * one HomeRequestCallback, whose step field decides how each reply is read. That callback and the
 * small listener classes reach back into this activity's package-private fields and methods, such
 * as userStore, detailInfo, showBindDialog and share.
 */
package com.fenberex.app.weme.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.GroupChannelDetailActivity;
import com.fenberex.app.weme.ui.channel.StarChannelDetailActivity;
import com.fenberex.app.weme.ui.home.adapter.HomePagerAdapter;
import com.fenberex.app.weme.ui.home.main.HomeAppsFragment;
import com.fenberex.app.weme.ui.home.main.HomeChannelFragment;
import com.fenberex.app.weme.ui.home.main.HomeFragment;
import com.fenberex.app.weme.ui.home.main.RankHomeFragment;
import com.fenberex.app.weme.ui.home.tabs.HomeTabController;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;
import com.fenberex.app.weme.utils.AppHelper;
import com.fenberex.app.weme.utils.ImageFileUtil;
import com.fenberex.app.weme.utils.SharePopup;
import com.fenberex.app.weme.utils.ViewUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页主界面
 * 
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

	private ViewPager viewPager;
	private View pagerHeader;
	private HomeTabController presenter;
	/**
	 * Opened in initViews; HomeRequestCallback writes the refreshed user through it.
	 */
	UserDao userStore;
	/**
	 * Filled by HomeRequestCallback from the user detail reply.
	 */
	MyDetailInfo detailInfo;

	/**
	 * Copied from AppHelper in every createContentView, so readers of these statics see the size
	 * from the latest home screen.
	 */
	public static int screenWidth;
	public static int screenHeight;
	private ServiceConnection serviceConnection;
	/** Title-bar right text and rank-page flag, set by TitleBarHolder. */
	public TextView rightTv;
	public boolean isRank;

	@Override
	protected View createContentView() {
		contentView = View.inflate(this, R.layout.activity_home, null);
		AppHelper helper = App.getInstance().getAppHelper();
		HomeActivity.screenWidth = helper.width;
		HomeActivity.screenHeight = helper.height;
		return contentView;
	}

	@Override
	protected void initViews(Bundle arg0) {
		titleBar.setVisibility(View.GONE);
		viewPager = (ViewPager) ViewUtils.findView(contentView, R.id.pager);
		// With four pages, a limit of 3 keeps every other page alive wherever the user is, so
		// swiping never recreates a fragment.
		viewPager.setOffscreenPageLimit(3);

		pagerHeader = ViewUtils.findView(contentView, R.id.home_pager_header);
		presenter = new HomeTabController(pagerHeader, viewPager, this);
		userStore = new UserDao(this);
		UserInfo user = userStore.queryByLogin("login");
		// Push delivery is resumed first, so the alias change below is made with push running.
		if (JPushInterface.isPushStopped(App.getInstance())) {
			JPushInterface.resumePush(getApplicationContext());
		}
		// With no stored login the alias is cleared; otherwise it becomes the account ID.
		if (user == null) {
			JPushInterface.setAliasAndTags(this, "", null, new ClearAliasCallback(this));
		} else {
			JPushInterface.setAliasAndTags(this, user.accountID, null, new AccountAliasCallback(this, user));
		}
	}

	@Override
	protected void bindListeners() {
	}

	/**
	 * PopupDismissHandler dismisses this on a message with what 1, so it must be non-null whenever
	 * such a message is sent.
	 */
	PopupWindow popupWindow;

	@SuppressLint("HandlerLeak")
	private Handler dismissHandler = new PopupDismissHandler(this);

	@Override
	public void onClick(View v) {
	}

	/**
	 * Boxed Boolean that share() unboxes, so it must never be set to null.
	 */
	public Boolean shareEnabled = true;
	private long lastBackPressTime;
	/**
	 * While true, the next Back press only starts the exit window. lastBackPressTime marks when
	 * that window began.
	 */
	private boolean backPressArmed = true;

	/**
	 * Reached from RankHomeFragment through ShareListener, and does nothing while shareEnabled is
	 * false. The image is saved before the menu opens with a fixed path, link and message.
	 */
	final void share() {
		if (this.shareEnabled) {
			ImageFileUtil.saveImage(this, this.contentView);
			SharePopup.getInstance().showShareMenu(this, this.contentView, "sdcard/xx.png",
					"http://open.sharelink.example/shareLink",
					"主人，微密等你好久了，快点带我走吧，你就可以成为一名有身份的星行路况志愿者！还能获得免费的路况信息噢！");
		}
	}

	@Override
	protected void onDestroy() {
		// Unbinds only when a connection was stored, so a null field never reaches unbindService.
		if (this.serviceConnection != null) {
			unbindService(this.serviceConnection);
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A relaunch delivered to this instance reruns the same rebuild and request chain as
		// initData.
		refreshAccount();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// -2 has every bit set except bit 0, so only the lowest bit of the shared counter is
		// cleared; for example, 5 becomes 4.
		App.getInstance().counter &= -2;
	}

	@Override
	public void onBackPressed() {
		// Example: Back at 1000 ms shows the toast. Back again at 2500 ms gives 1500, which is not
		// over 3000, so the activity finishes. Back at 5000 ms instead gives 4000, which is over
		// 3000, so the window restarts at 5000 and the toast shows again.
		if (backPressArmed) {
			backPressArmed = false;
			lastBackPressTime = SystemClock.elapsedRealtime();
			this.showToast("再按一次退出！");
		} else {
			long current = SystemClock.elapsedRealtime();
			if (current - lastBackPressTime > 3000) {
				lastBackPressTime = current;
				this.showToast("再按一次退出！");
			} else {
				backPressArmed = true;
				finish();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Intent intent;
		switch (requestCode) {
			case 4:
				if (!ObjectUtils.isNull(data)) {
					String shareInfo = data.getStringExtra("result");
					if (!StringUtils.isEmpty(shareInfo)) {
						// The result has the form number|type. For example, "123|2" gives channel
						// "123" and type "2". Types other than "2" and "3" start nothing.
						String shareType = shareInfo.substring(shareInfo.indexOf("|") + 1, shareInfo.length());
						intent = new Intent();
						if ("2".equals(shareType)) {// 加入群频道
							String channelNo = shareInfo.substring(0, shareInfo.indexOf("|"));
							intent.setClass(this, GroupChannelDetailActivity.class);
							intent.putExtra("flag", "4");
							intent.putExtra("scanNumber", channelNo);
							this.startActivity(intent);
						} else if ("3".equals(shareType)) {// 跳转到加星标频道界面
							String channelNo = shareInfo.substring(0, shareInfo.indexOf("|"));
							intent.setClass(this, StarChannelDetailActivity.class);
							intent.putExtra("channelNum", channelNo);
							this.startActivity(intent);
						}
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void initData() {
		this.refreshAccount();
	}

	/**
	 * The pages are rebuilt and shown from the first one, and step is reset to 0 before
	 * getImeiPhone, so the reply is read as the IMEI lookup. The app's user info must be non-null
	 * here.
	 */
	private void refreshAccount() {
		initFragments();
		viewPager.setCurrentItem(0);
		this.callback.step = 0;

		AccountApi.getImeiPhone(this, App.getInstance().getUserInfo().accountID, this.callback);
	}

	/**
	 * List order is the pager order: rank, channel, home, apps. Each call makes new fragments and
	 * a new adapter, and only the rank page gets the share callback.
	 */
	private void initFragments() {
		RankHomeFragment rankHomeFragment = new RankHomeFragment();
		HomeChannelFragment channelFragment = new HomeChannelFragment();
		HomeFragment homeFragment = new HomeFragment();
		HomeAppsFragment homeAppsFragment = new HomeAppsFragment();
		List<Fragment> fragments = new ArrayList<>();
		fragments.add(rankHomeFragment);
		fragments.add(channelFragment);
		fragments.add(homeFragment);
		fragments.add(homeAppsFragment);
		rankHomeFragment.setShareCallback(new ShareListener(this));
		viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragments));
	}

	/**
	 * Shared by every account request, so its step must be set before each request.
	 */
	HomeRequestCallback callback = new HomeRequestCallback(this);

	private boolean bindPromptShown;// 是否显示绑定弹出框

	final void showBindDialog() {
		// The prompt appears at most once per activity instance, even though each new intent
		// reruns the IMEI check.
		if (!this.bindPromptShown) {
			this.bindPromptShown = true;
			Log.d("showCommint", "time:" + System.currentTimeMillis());
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setTitle("温馨提示").setMessage("亲，您没有绑定微密哦");
			builder.setPositiveButton("去绑定", new BindImeiClickListener(this)).setNegativeButton("取消", new CancelClickListener(this))
					.setNeutralButton("购微密", new BuyWemeClickListener(this)).create().show();
		}
	}
}
