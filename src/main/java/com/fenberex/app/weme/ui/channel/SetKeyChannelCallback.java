/*
 * HTTP callback shared by two requests of the key channel screen, with requestType choosing the
 * branch. Type 0 appends the fetched group list to the activity and stores it through groupDao.
 * Type 1 clears the key channel from the home fragment and the adapters after an unbind. The
 * pull-to-refresh is ended in onSuccess, onFailure and onFinish alike, and the loading dialog is
 * shown in onStart and dismissed in onFinish and onFailure.
 */
package com.fenberex.app.weme.ui.channel;

import android.util.Log;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.ui.channel.adapter.ChannelAdapter;
import com.fenberex.app.weme.ui.channel.home.ChannelHomeFragment;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.CommonUtils;

import java.util.List;

/**
 * Handles loading the group list (type 0) and unbinding the key channel (type 1).
 */
class SetKeyChannelCallback extends HttpCallback{
	
	final SetKeyChannelActivity activity;
	/**
	 * Set to 0 or 1 by the creator; any other value makes onSuccess only end the refresh.
	 */
	int requestType;
	
	public SetKeyChannelCallback(SetKeyChannelActivity activity,int type){
		this.activity = activity;
		this.requestType = type;
	}
	

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingDialog();
	}
	
	@Override
	public void onSuccess(int i, String response) {
		super.onSuccess(i, response);
		activity.refreshList.onRefreshComplete();
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		switch (requestType) {
		case 0:
			if(errorCode == 0){
			// Groups are appended, not replaced, and saved only when non-empty, so an empty result
			// leaves both the screen and the stored groups unchanged.
			List<GroupListInfo> groupList = ChannelJsonParser.parseGroupList(response);
			Log.d("list",groupList.toString());
			if(!CommonUtils.isEmptyList(groupList)){
				activity.appendGroups(groupList);
				activity.groupDao.saveGroups(groupList, App.getInstance().getUserInfo().getAccountID(), 2);
			}
			}else {
				ToastUtils.showShort(activity.getApplicationContext(),"\u4e3b\u4eba\uff0c\u83b7\u53d6\u5217\u8868\u5931\u8d25\u4e86\u3002");
			}
			
			break;
		case 1:
			if(errorCode == 0){
				// Unbinding resets shared static state: the home fragment's key name and logo, and
				// ChannelAdapter.keyChannelLogo. It then notifies this screen's adapter and the
				// home fragment's adapter so both redraw with the cleared values.
				// ChannelHomeFragment.instance is dereferenced directly here, so it must already
				// be set.
				ChannelHomeFragment.instance.jiaKeyNameText.setText("");
				ChannelHomeFragment.jiaKeyLogoView.setImageResource(R.drawable.create_new_weme_channel);
				ChannelAdapter.keyChannelLogo = null;
				activity.adapter.notifyDataSetChanged();
				ChannelHomeFragment.instance.channelAdapter.notifyDataSetChanged();
				ToastUtils.showShort(activity.getApplicationContext(), "\u60a8\u73b0\u5728\u6ca1\u5173\u8054\u4efb\u4f55\u9891\u9053\u5728+\u952e\u4e0a\u54e6");
			}else if(1023 == errorCode){
				
				ToastUtils.showShort(activity.getApplicationContext(), "");
			}
			break;
		default:
			break;
		}

	}



	@Override
	public void onFailure(int i, String s, Throwable throwable) {
		super.onFailure(i, s, throwable);
		activity.refreshList.onRefreshComplete();
		ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
		activity.dismissLoadingDialog();
		
	}



	@Override
	public void onFinish() {
		super.onFinish();
		activity.refreshList.onRefreshComplete();
		activity.dismissLoadingDialog();
	}
	
	





}
