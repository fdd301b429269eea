/*
 * HTTP callback for the channel screen. On a zero error code it handles the category list
 * (requestType 1) or the channel list (requestType 2), saving each non-empty parsed list to the
 * activity's store for the current account and showing it. The pull-to-refresh is ended on
 * success, failure and finish, and the loading dialog is dismissed on failure and finish.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.CommonUtils;

import java.util.List;

/**
 * Loads the channel categories (type 1) or the channel list (type 2).
 */
public class StarChannelCallback extends HttpCallback{
	final StarChannelActivity activity;
	public StarChannelCallback(StarChannelActivity activity,int requestType){
		this.activity = activity;
		this.requestType = requestType;
	}
	int requestType;

	

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingIfEmpty();
	}

	@Override
	public void onSuccess(int i, String response) {
		super.onSuccess(i, response);
		activity.anchorListView.onRefreshComplete();
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		switch(errorCode){
		case 0:
		// Any requestType other than 1 or 2 leaves this inner switch with nothing changed, even on
		// a zero error code.
		switch (requestType) {
		case 1:
			// cateList is replaced even when the parse yields an empty list, but the store and the
			// shown categories are only updated when it is non-empty.
			activity.cateList = ChannelJsonParser.parseChannelCategories(response);
			if(!CommonUtils.isEmptyList(activity.cateList)){
			
				activity.cateStore.saveCates(activity.cateList, App.getInstance().getUserInfo().accountID, 2);
				activity.showCategories(activity.cateList);
			}
			break;
		case 2:
			List<AnchorListInfo> anchorList = ChannelJsonParser.parseAnchorList(response);
			if(!CommonUtils.isEmptyList(anchorList)){
				activity.showAnchors(anchorList);
				activity.anchorStore.saveAnchors(anchorList, App.getInstance().getUserInfo().accountID, 1);
			}
			break;
		}
		break;
		default:
			ToastUtils.showShort(activity.getApplicationContext(),"\u4e3b\u4eba\uff0c\u83b7\u53d6\u5217\u8868\u5931\u8d25\u4e86\u3002");
			break;
		}

	}
	

	@Override
	public void onFailure(int i, String s, Throwable throwable) {
		super.onFailure(i, s, throwable);
		ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
		activity.anchorListView.onRefreshComplete();
		activity.dismissLoadingDialog();
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		activity.anchorListView.onRefreshComplete();
		activity.dismissLoadingDialog();
	}
}
