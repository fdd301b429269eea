/*
 * Shows a list of anchor channels and opens a channel's detail screen on tap. createView builds
 * the list view and its adapter, and bindListeners needs that list view to attach the tap handler.
 * loadData sends a request whose AnchorListCallback parses the response and fills both the adapter
 * and the anchors field from the same list. The tap handler looks up entries in anchors by
 * position, so it relies on anchors and the adapter holding the same entries.
 */
package com.fenberex.app.weme.ui.channel.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.fenberex.app.weme.ui.base.BaseFragment;
import com.fenberex.app.weme.ui.channel.StarChannelDetailActivity;
import com.fenberex.app.weme.ui.channel.adapter.AnchorListAdapter;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.List;

/**
 * 频道首页“主播”页：主播频道列表，点击进入主播频道详情
 */
public class ThirdModelChannelFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	ListView anchorListView;

	AnchorListAdapter anchorAdapter;

	/**
	 * Null until the first successful response with a non-empty list arrives; onItemClick indexes
	 * into it by list position.
	 */
	List<AnchorListInfo> anchors;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.channel_frg_starchannel, container, false);
		anchorListView = (ListView) rootView.findViewById(R.id.star_channel_list);
		anchorAdapter = new AnchorListAdapter(getActivity());
		anchorListView.setAdapter(anchorAdapter);
		return rootView;
	}

	@Override
	public void bindListeners() {
		anchorListView.setOnItemClickListener(this);
	}

	@Override
	public void loadData() {
		// The response goes to AnchorListCallback, which replaces the list contents only when the
		// parsed list is non-empty.
		WeMeApi.fetchMicroChannelV2(context, App.getInstance().getUserInfo().accountID, null, "", "", "1", "20",
				null, null, null, null, null, new AnchorListCallback());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(context, StarChannelDetailActivity.class);
		// Passes the tapped entry's number to the detail screen under the key "channelNum";
		// position matches anchors because the callback gives the same list to anchors and the
		// adapter.
		intent.putExtra("channelNum", anchors.get(position).number);
		startActivity(intent);
	}

	@Override
	public void destroy() {
	}

	/** 主播列表回调：替换列表内容 */
	class AnchorListCallback extends HttpCallback {
		@Override
		public void onSuccess(int statusCode, String content) {
			int code = ErrorCodeUtils.parseErrorCode(content);
			if (code == 0) {
				List<AnchorListInfo> list = ChannelJsonParser.parseAnchorList(content);
				// A null or empty parsed list leaves both anchors and the adapter unchanged, so a
				// successful but empty response does not clear the screen.
				if (!ObjectUtils.isEmpty(list)) {
					anchors = list;
					anchorAdapter.updateAnchors(list, false);
				}
			} else {
				// Any nonzero code shows the message mapped for that code and also leaves the list
				// untouched.
				ToastUtils.showShort(context, ErrorCodeUtils.getErrorMessage(code, content));
			}
		}
	}
}
