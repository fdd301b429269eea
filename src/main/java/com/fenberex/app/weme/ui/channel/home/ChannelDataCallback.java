/*
 * Handles the responses to the channel home fragment's HTTP requests, with one instance per
 * request and homeMode choosing how the body is parsed. User keys fill the key-channel name and
 * logo views, and categories fill the six category slots and are saved to the database. The group
 * list fills the list adapter, is saved, and then triggers the user-key request. Non-zero error
 * codes and failures become toasts, and onFinish stops the refresh spinner. The callback writes
 * straight into the fragment's package fields and static views, so createView must have run before
 * any response arrives.
 */
package com.fenberex.app.weme.ui.channel.home;

import android.view.View;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.UserKeyInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.List;

/**
 * 频道首页数据请求回调类
 */
class ChannelDataCallback extends HttpCallback {
	/**
	 * 标识 - 用户加键
	 */
	final static int FLAG_USERKEYS = 0;
	/**
	 * 标识 - 圈组列表
	 */
	final static int FLAG_GROUPLIST = 1;

	/**
	 * Flag for the category request. onSuccess's switch handles only these three flags, so any
	 * other homeMode does nothing on success.
	 */
	final static int FLAG_CATEGORIES = 2;

	final ChannelHomeFragment homeFragment;
	// 标识
	int homeMode;

	public ChannelDataCallback(ChannelHomeFragment homeFragment, int homeMode) {
		super();
		this.homeFragment = homeFragment;
		this.homeMode = homeMode;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int arg0, String arg1) {

		com.welberix.app.dc.util.LogUtils.log(homeMode + ":" + arg1);
		super.onSuccess(arg0, arg1);
		// Parsing happens only for error code 0. Any other code shows the message ErrorCodeUtils
		// derives from the code and the body.
		int errorCode = ErrorCodeUtils.parseErrorCode(arg1);
		if (errorCode == 0) {
			switch (homeMode) {
			case FLAG_USERKEYS:
				List<UserKeyInfo> userKeyList = ChannelJsonParser.parseUserKeys(arg1);
				if (!ObjectUtils.isEmpty(userKeyList)) {
					for (int i = 0; i < userKeyList.size(); i++) {
						UserKeyInfo userKeyInfo = userKeyList.get(i);
						// The user type is read for each key inside the loop. Type "1" sends only
						// actionType "5" keys to the third-party views. Type "0" sends "4" to the
						// first key slot and "5" to the second slot. Any other user type shows
						// nothing.
						String curUserType = App.getInstance().getUserInfo().getIsThirdModel();
						if ("1".equals(curUserType)) {
							// 第三方用户
							if ("5".equals(userKeyInfo.actionType)) {
								// The label is the parameter name followed by the custom parameter
								// in brackets, e.g. name News with parameter 1001 gives
								// News(1001).
								String thirdName = userKeyInfo.parameterName + "(" + userKeyInfo.customParameter + ")";
								ChannelHomeFragment.thirdNameText.setText(thirdName);
								ChannelHomeFragment.thirdLogoUrl = userKeyInfo.logo;
								// With a non-empty URL, loadLogo shows the logo and hides its
								// placeholder; the hint and tag icons are then hidden as well.
								homeFragment.loadLogo(ChannelHomeFragment.thirdLogoUrl, ChannelHomeFragment.thirdLogoView);
								homeFragment.thirdLogoHint.setVisibility(View.GONE);
								homeFragment.thirdLogoTag.setVisibility(View.GONE);
							}
						} else if ("0".equals(curUserType)) {
							// 家键用户
							if ("4".equals(userKeyInfo.actionType)) {
								String jiaKeyName = userKeyInfo.parameterName + "(" + userKeyInfo.customParameter + ")";
								homeFragment.jiaKeyNameText.setText(jiaKeyName);
								ChannelHomeFragment.jiaKeyLogoUrl = userKeyInfo.logo;
								homeFragment.loadLogo(ChannelHomeFragment.jiaKeyLogoUrl, ChannelHomeFragment.jiaKeyLogoView);
								homeFragment.jiaKeyLogoHint.setVisibility(View.GONE);
								homeFragment.jiaKeyLogoTag.setVisibility(View.GONE);
							}
							if ("5".equals(userKeyInfo.actionType)) {
								String thirdName = userKeyInfo.parameterName + "(" + userKeyInfo.customParameter + ")";
								homeFragment.secondKeyNameText.setText(thirdName);
								// This writes the same static thirdLogoUrl as the third-party
								// branch, so the second slot and the third-party slot share that
								// value.
								ChannelHomeFragment.thirdLogoUrl = userKeyInfo.logo;
								homeFragment.loadLogo(ChannelHomeFragment.thirdLogoUrl, ChannelHomeFragment.secondLogoView);
								homeFragment.secondLogoHint.setVisibility(View.GONE);
								homeFragment.secondLogoTag.setVisibility(View.GONE);
							}
						}
					}

				} else {

					// When no keys come back, both normal-mode names are cleared and the
					// third-party name is left as it was.
					homeFragment.jiaKeyNameText.setText("");
					homeFragment.secondKeyNameText.setText("");
				}
				// Runs after either branch, so the normal or third-party layout matches the
				// current user type.
				homeFragment.updateThirdModelViews();
				break;
			case FLAG_CATEGORIES:
				homeFragment.cateInfoList = ChannelJsonParser.parseChannelCategories(arg1);
				if (!ObjectUtils.isEmpty(homeFragment.cateInfoList)) {
					homeFragment.bindCateList(homeFragment.cateInfoList);
					// Saved under the account ID and the literal 1, the same key loadData queries,
					// so the next load binds from the database instead of requesting.
					homeFragment.cateDbHelper.saveCates(homeFragment.cateInfoList, App.getInstance().getUserInfo().accountID,
							1);
				}
				break;
			case FLAG_GROUPLIST:
				homeFragment.groupList = ChannelJsonParser.parseGroupList(arg1);
				if (!ObjectUtils.isEmpty(homeFragment.groupList)) {
					homeFragment.channelAdapter.setGroups(homeFragment.groupList, false);
					homeFragment.setListViewHeight(homeFragment.groupListView);
					// The item click listener is attached only if the network is up when the
					// response arrives; otherwise a toast is shown and clicks stay unbound.
					if (NetworkUtils.isNetworkAvailable(homeFragment.getActivity())) {
						homeFragment.groupListView.setOnItemClickListener(new HomeGroupItemClickListener(this));
					} else {
						ToastUtils.showShort(homeFragment.context, "主人，没有网络哦");
					}
					// 数据入库
					homeFragment.groupListDbHelper.saveGroups(homeFragment.groupList, App.getInstance().getUserInfo().accountID,
							1);
					// The fragment's loadGroupList issues the user-key request, so a refresh
					// chains the group list first and the user keys second.
					homeFragment.loadGroupList();
				}
				break;
			}
		} else {
			ToastUtils.showShort(homeFragment.context, ErrorCodeUtils.getErrorMessage(errorCode, arg1));
		}
	}

	@Override
	public void onFailure(int arg0, String arg1, Throwable arg2) {
		super.onFailure(arg0, arg1, arg2);
		// Any failure shows the message ErrorCodeUtils gives for code 11 with no body, whatever
		// the response held.
		ToastUtils.showShort(homeFragment.context, ErrorCodeUtils.getErrorMessage(11, null));
		com.welberix.app.dc.util.LogUtils.log(homeMode + "onFailure:" + arg1);
	}

	@Override
	public void onFinish() {
		// Stops the spinner before the base class finishes, whichever request this callback
		// served.
		homeFragment.stopRefresh();
		super.onFinish();
	}
}
