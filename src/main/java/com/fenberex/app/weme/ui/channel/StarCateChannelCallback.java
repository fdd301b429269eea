/*
 * HTTP callback for a category's channel list. On a zero error code it adds the parsed anchors to
 * the activity's anchors list and to its adapter; on any other code it shows a list failure toast.
 * None of its overrides call the HttpCallback super methods.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.CommonUtils;

import java.util.List;

/**
 * Loads the channel list of a category.
 */
public class StarCateChannelCallback extends HttpCallback{
	
	final StarCateChannelActivity activity;

	
	
	public StarCateChannelCallback(StarCateChannelActivity activity){
		this.activity = activity;
	}
	
	

	/**
	 * Left empty, so no loading dialog is shown when the request starts, although onFailure and
	 * onFinish still dismiss one.
	 */
	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(int i, String response) {
		activity.refreshList.onRefreshComplete();
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		switch (errorCode) {
		case 0:
			List<AnchorListInfo> anchorList = ChannelJsonParser.parseAnchorList(response);
			if (!CommonUtils.isEmptyList(anchorList)) {
				// The same page goes into anchors and into the adapter.
				// StarCateChannelItemClickListener indexes anchors, so the two must stay in step
				// for a click to open the channel shown in that row.
				activity.anchors.addAll(anchorList);
				activity.adapter.updateAnchors(anchorList, true);
			}
			break;
		default:
			ToastUtils.showShort(activity.getApplicationContext(), "\u4e3b\u4eba\uff0c\u83b7\u53d6\u5217\u8868\u5931\u8d25\u4e86\u3002");
			break;
		}
		

	}



	@Override
	public void onFailure(int i, String s, Throwable throwable) {
			ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
			activity.refreshList.onRefreshComplete();
			activity.dismissLoadingDialog();
		
	}
	
	@Override
	public void onFinish() {
		activity.refreshList.onRefreshComplete();
		activity.dismissLoadingDialog();
	}
}
