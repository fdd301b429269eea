/*
 * Shows the current user's channel categories beyond the first six in a grid, with taps handled by
 * CateItemClickListener. initViews loads and trims the list and initData builds the adapter from
 * it, so initViews must run first.
 */
package com.fenberex.app.weme.ui.channel;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.channel.ChannelCateDao;
import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.adapter.ChannelCateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道分类页
 */
public class ChannelMoreActivity extends BaseActivity {

	private GridView gridView;
	List<ChannelCateInfo> cateList ;
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		gridView = (GridView) findView(R.id.channel_gridView);
		//查询语句
		ChannelCateDao cateDao = new ChannelCateDao(this);
		cateList = cateDao.queryByAccount(App.getInstance().getUserInfo().accountID,1);
		List<ChannelCateInfo> cateList1 = new ArrayList<ChannelCateInfo>();
		// This needs at least six categories; with fewer, get throws IndexOutOfBoundsException.
		for (int i=0;i<6;i++) {
			cateList1.add(cateList.get(i));
		}
		// removeAll matches by equals, so any later entry equal to one of the first six is removed
		// too. Example: ten distinct categories leave four in the grid.
		cateList.removeAll(cateList1);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_more_channel, null);
	}

	@Override
	protected void bindListeners() {
		gridView.setOnItemClickListener(
				new CateItemClickListener(this));
	}

	@Override
	protected void initData() {
		titleBar.setLogo(getResources().getDrawable(R.drawable.ic_launcher));
		titleBar.setTitleText("更多");
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		ChannelCateAdapter adapter = new ChannelCateAdapter(R.layout.item_more_channel, cateList, this);
		gridView.setAdapter(adapter);
	}
}
