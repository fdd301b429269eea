/*
 * HTTP callback that fills the hot-category channel list in HotCateChannelActivity. requestType 0
 * replaces the list and 1 appends a further page. The pull-to-refresh indicator is completed on
 * success, failure and finish, and the loading dialog is hidden on failure and finish. Any nonzero
 * server code shows a fixed failure toast and leaves the list unchanged.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.List;

public class HotCateListCallback extends HttpCallback {
	final HotCateChannelActivity activity;
	/**
	 * 0 means refresh (replace), 1 means append; other values parse the response but change
	 * nothing.
	 */
	int requestType;

	public HotCateListCallback(HotCateChannelActivity activity,
			int arg3) {
		this.activity = activity;
		this.requestType = arg3;
	}

	public void onFailure(int statusCode, String content,
			Throwable error) {
		super.onFailure(statusCode, content, error);
		this.activity.refreshLayout
				.onRefreshComplete();
		this.activity.dismissLoadingDialog();
	}

	public void onFinish() {
		super.onFinish();
		this.activity.refreshLayout
				.onRefreshComplete();
		this.activity.dismissLoadingDialog();
	}

	public void onStart() {
		super.onStart();
		this.activity.showLoadingDialog();
	}

	public void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
		this.activity.refreshLayout
				.onRefreshComplete();

		int errorCode = ErrorCodeUtils.parseErrorCode(content);
		switch (errorCode) {

		case 0:
			List<GroupListInfo> groups = ChannelJsonParser
					.parseGroupList(content);
			if (ObjectUtils.isEmpty(groups))
				return;
			switch (this.requestType) {
			case 0:
				// channelList is cleared before refilling so a refresh does not duplicate rows.
				// HotCateItemClickListener reads this list by position, so it must stay in step
				// with the adapter.
				this.activity.channelList.clear();
				this.activity.channelList.addAll(groups);
				// The false flag hands the adapter a replacement list; the true flag in case 1
				// appends.
				this.activity.adapter.setGroups(groups, false);
				break;

			case 1:
				this.activity.channelList.addAll(groups);
				this.activity.adapter.setGroups(groups, true);
				break;

			}
			break;
		default:
			ToastUtils.showShort(this.activity.getApplicationContext(),
					"\u4e3b\u4eba\uff0c\u83b7\u53d6\u5217\u8868\u5931\u8d25\u4e86\u3002");
			break;

		}

	}

}
