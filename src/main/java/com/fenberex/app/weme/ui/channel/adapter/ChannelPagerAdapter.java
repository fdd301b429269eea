/*
 * Supplies the pages of a looping category carousel, where each page is a three-column
 * MyScrollGridView showing one group of ChannelCateInfo. getCount reports Integer.MAX_VALUE and
 * getView maps each position back to a group with a modulo, so scrolling has no end. The grid view
 * is reused through CateGridHolder, but every getView builds a fresh CateGridAdapter and
 * CateItemClickListener for the page's group.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.fenberex.app.weme.ui.channel.weight.MyScrollGridView;

import java.util.List;

/**
 *
 * 功能描述:频道分类 GridView 适配器(3个)
 * 
 */
public class ChannelPagerAdapter extends BaseAdapter {
	Activity activity;

	private List<List<ChannelCateInfo>> cateGroups;

	/**
	 * Stays 0 when cateGroups is null. getRealPosition needs it above zero, so cateGroups must be
	 * non-null and non-empty before getView runs.
	 */
	private int groupCount;
	
	private ViewPager pager;

	public ChannelPagerAdapter(Activity activity,
			List<List<ChannelCateInfo>> cateGroups,ViewPager pager) {
		this.activity = activity;
		this.cateGroups = cateGroups;
		this.pager = pager;

		if (null != cateGroups) {
			groupCount = cateGroups.size();
		}
	}

	/**
	 * Example: with 3 groups, position 7 gives 7 % 3 = 1, which is the second group.
	 */
	private int getRealPosition(int position) {
		return position % groupCount;
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CateGridHolder holder;
		
		if (convertView == null) {
			holder = new CateGridHolder();
			convertView = holder.gridView = new MyScrollGridView(activity);
			holder.gridView.setNumColumns(3);
			// The enclosing ViewPager is handed to each grid view once, when that view is created.
			holder.gridView.setPager(pager);
			holder.gridView.setClickable(false);
			convertView.setTag(holder);
		}else{
			holder = (CateGridHolder)convertView.getTag();
		}
		// The listener and the adapter are replaced on every call, recycled view or not, so a
		// reused grid always shows the group for the current position.
		holder.gridView.setOnItemClickListener(new CateItemClickListener(this,
				cateGroups.get(getRealPosition(position))));
		holder.gridView.setAdapter(new CateGridAdapter(this, R.layout.item_cate_grid,
				cateGroups.get(getRealPosition(position))));
		return convertView;
	}
	
	
}
