/*
 * HTTP callback that drives a two-step channel join for ChannelAdapter. In its TYPE_CHANNEL role,
 * a successful response is parsed into the adapter's detailInfo, the home fragment's label and the
 * static channel numbers are updated, and a join-request message is pushed to the channel's
 * account. That push uses a new callback in its TYPE_GROUP role, whose success sends a broadcast
 * chosen by isAdminJoin and the user's third-party model flag. Each request shows the activity's
 * loading dialog when it starts and hides it when it finishes.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.ui.channel.home.ChannelHomeFragment;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.NetworkUtils;

/**
 * 分组加入回调
 * 
 */
class GroupJoinCallback extends HttpCallback {
	/**
	 * Either ChannelAdapter.TYPE_CHANNEL or TYPE_GROUP; for any other value a successful response
	 * only refreshes the list.
	 */
	private String type;
	private GroupListInfo groupInfo;
	/**
	 * Set by the creator after construction and before the request runs. When true, the join
	 * targets keyChannelNumber and the JIAKEY broadcast; when false, it targets mainChannelNumber.
	 */
	public boolean isAdminJoin;
	final ChannelAdapter parent;

	public GroupJoinCallback(ChannelAdapter parent, String type,
			GroupListInfo info) {
		this.parent = parent;
		this.groupInfo = info;
		this.type = type;
	}

	@Override
	public void onStart() {
		super.onStart();
		parent.activity.showLoadingDialog();
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {
		super.onSuccess(statusCode, responseString);
		// A non-zero error code shows its message as a toast and skips both steps.
		int errCode = ErrorCodeUtils.parseErrorCode(responseString);
		if (errCode == 0) {
			if (ChannelAdapter.TYPE_CHANNEL.equals(type)) {
				parent.detailInfo = ChannelJsonParser
						.parseGroupDetail(responseString);
				if (groupInfo == null || parent.detailInfo == null) {
					// When the group or the parsed detail is missing, this skips the label update,
					// the number update, the push step and the refresh below.
					return;
				}
				if (ChannelHomeFragment.instance.jiaKeyNameText != null) {
					ChannelHomeFragment.instance.jiaKeyNameText.setText(groupInfo.name+"("+groupInfo.number+")");
				}
				
				if(isAdminJoin){
					ChannelAdapter.keyChannelNumber = groupInfo.number;
				}else{
					ChannelAdapter.mainChannelNumber = groupInfo.number;
				}
				
				ChannelHomeFragment.jiaKeyLogoUrl = groupInfo.logoURL;
				
				// Without a network the second step is not attempted and only a toast is shown.
				if (NetworkUtils.isNetworkAvailable(parent.context)) {
					// 推送加入频道的申请消息
					GroupJoinCallback joinCallback = new GroupJoinCallback(
							parent, ChannelAdapter.TYPE_GROUP, groupInfo);
					// The flag is copied here because it is not a constructor argument; without
					// this line the second step would take the non-admin branch.
					joinCallback.isAdminJoin = isAdminJoin;
					MyDetailDao myDetailDao = new MyDetailDao(parent.context);
					// The sender's gender comes from the locally stored detail record for the
					// current account.
					MyDetailInfo mInfo = myDetailDao
							.getMyDetail(App.getInstance().getUserInfo().accountID);
					
					// parent.joinInfo must already be set on the adapter, because its applyIdx is
					// sent with the message.
					WeMeApi.pushJoinSecretChannelMessage(parent.context,
							parent.detailInfo.getAccountID(), "您好，申请加入频道", 
							parent.detailInfo.getName(), App.getInstance()
									.getUserInfo().nickName, App.getInstance()
									.getUserInfo().accountID, parent.joinInfo.applyIdx,
							parent.detailInfo.getAdminName(), parent.detailInfo
									.getCityName(), mInfo.gender,
							joinCallback);
				} else {
					ToastUtils.showShort(parent.context, "网络出错");
				}
			} else if (ChannelAdapter.TYPE_GROUP.equals(type)) {
				if (isAdminJoin) {//加入家KEY
					parent.sendChannelBroadcast("JIAKEY", groupInfo);
				} else {
					// Users whose third-party model flag is "1" get THIRDTYPE instead of
					// JIAJIAKEY.
					if("1".equals(App.getInstance().getUserInfo().getIsThirdModel())){
						parent.sendChannelBroadcast("THIRDTYPE", groupInfo);
					}else{
						parent.sendChannelBroadcast("JIAJIAKEY", groupInfo);
					}
				}
			}
			parent.notifyDataSetChanged();
		} else {
			ToastUtils.showShort(parent.context,
					ErrorCodeUtils.getErrorMessage(errCode, responseString));
		}
	}

	@Override
	public void onFailure(int statusCode, String responseString, Throwable e) {
		// A transport failure always shows the message for error code 11 and does not read the
		// response.
		ToastUtils.showShort(
				parent.context,
				ErrorCodeUtils
						.getErrorMessage(11, null));
	}

	@Override
	public void onFinish() {
		// The dialog is hidden here, so the second request's onStart shows it again for the push
		// step.
		parent.activity.dismissLoadingDialog();
		parent.notifyDataSetChanged();
	}
}
