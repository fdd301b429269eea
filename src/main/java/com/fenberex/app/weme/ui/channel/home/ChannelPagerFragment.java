/*
 * Loads the hot tab's channel categories once the view is built and splits them into rows of six
 * for the list adapter. The adapter also receives the view pager set by the host, so setViewPager
 * must be called before the reply arrives or the adapter gets null. A reply with a non-zero code
 * is dropped without any message.
 */
package com.fenberex.app.weme.ui.channel.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.fenberex.app.weme.ui.base.BaseFragment;
import com.fenberex.app.weme.ui.channel.adapter.ChannelPagerAdapter;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.ui.channel.weight.MyViewPager;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道首页“热门”页：主播频道分类，每页一格 6 个分类，点分类进入该分类的主播频道
 */
public class ChannelPagerFragment extends BaseFragment {

	/**
	 * PAGE_SIZE is the number of categories in each list row; changing it changes how the
	 * categories are grouped.
	 */
	private static final int PAGE_SIZE = 6;

	private MyViewPager viewPager;

	ListView pageList;

	public void setViewPager(MyViewPager viewPager) {
		this.viewPager = viewPager;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.channel_tab_frg, container, false);
		pageList = (ListView) rootView.findViewById(R.id.channel_pager_list);
		return rootView;
	}

	@Override
	public void bindListeners() {
	}

	@Override
	public void loadData() {
		WeMeApi.getCatalogInfoV2(context, "1", "20", "1", new HttpCallback() {
			@Override
			public void onSuccess(int statusCode, String content) {
				if (ErrorCodeUtils.parseErrorCode(content) == 0) {
					showCategories(ChannelJsonParser.parseChannelCategories(content));
				}
			}
		});
	}

	void showCategories(List<ChannelCateInfo> cates) {
		// The reply can come after the fragment is detached, so with no activity nothing is built;
		// an empty list also leaves the list unchanged.
		if (ObjectUtils.isEmpty(cates) || getActivity() == null) {
			return;
		}
		List<List<ChannelCateInfo>> groups = new ArrayList<List<ChannelCateInfo>>();
		// For example, 14 categories give groups starting at 0, 6 and 12, with sizes 6, 6 and 2.
		// Each subList is a view of the parsed list.
		for (int i = 0; i < cates.size(); i += PAGE_SIZE) {
			groups.add(cates.subList(i, Math.min(i + PAGE_SIZE, cates.size())));
		}
		pageList.setAdapter(new ChannelPagerAdapter(getActivity(), groups, viewPager));
	}

	@Override
	public void destroy() {
	}
}
