/*
 * Supplies channel rows to a list view from a list of GroupListInfo kept in the adapter. Callers
 * fill that list through setList, onRefresh, addData or removeAll, and each of these ends with
 * notifyDataSetChanged so the view redraws. getCount and getView then read the same list. getView
 * reuses recycled rows through a holder stored in the view's tag, and fills in name, member count,
 * city, introduction, category and a logo loaded by ImageLoader.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的频道适配器
 */
public class GroupAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Starts as an empty list so that append and clear work before any data arrives; onRefresh may
	 * replace it with the caller's own list object.
	 */
	private List<GroupListInfo> list = new ArrayList<GroupListInfo>();

	public GroupAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 获取list
	 */
	public List<GroupListInfo> getList() {
		return this.list;
	}

	/**
	 * 设置list
	 */
	public void setList(List<GroupListInfo> list, boolean isAppend) {
		// 追加内容
		if (isAppend) {
			// With isAppend true the new items go after the existing ones; with false they replace
			// them. A list judged null by DCGeneralUtil.isNull leaves the contents as they were,
			// but notifyDataSetChanged below still runs.
			if (!DCGeneralUtil.isNull(list)) {
				this.list.addAll(list);
			}
		} else {
			// 替换为新内容
			if (!DCGeneralUtil.isNull(list)) {
				this.list.clear();
				this.list.addAll(list);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * 刷新
	 */
	public void onRefresh(List<GroupListInfo> list) {
		// The old list object is emptied before the field takes the caller's list, so a reference
		// obtained earlier from getList sees no items. Passing the same list again skips the
		// clear, which would otherwise wipe the new data as well.
		if (this.list != null && this.list != list) {
			this.list.clear();
		}
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * 添加数据
	 */
	public void addData(List<GroupListInfo> listinfo) {
		if (listinfo != null) {
			list.addAll(listinfo);
		}
		notifyDataSetChanged();
	}

	/**
	 * 清空数据
	 */

	public void removeAll() {
		list.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The null check covers a list set to null through onRefresh.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the GroupListInfo at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final GroupListInfo info = list.get(position);
		GroupChannelHolder holder;
		if (convertView == null) {
			// Each row is inflated once and its child views are cached in a GroupChannelHolder on
			// the tag, so recycled rows skip the findViewById lookups.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.channel_item_star, null);
			holder = new GroupChannelHolder();
			holder.channelNameTv = (TextView) convertView
					.findViewById(R.id.channel_mychannel_childitem_channelnameTv);
			holder.areaTv = (TextView) convertView
					.findViewById(R.id.channel_mychannel_childitem_nameTv);
			holder.activeNumTv = (TextView) convertView
					.findViewById(R.id.channel_mychannel_childitem_memberTv);
			holder.introductionTv = (TextView) convertView
					.findViewById(R.id.channel_mychannel_childitem_describeTv);
			holder.categoryTv = (TextView) convertView
					.findViewById(R.id.channel_mychannel_childitem_categoryTv);
			holder.channelHeadIm = (ImageView) convertView
					.findViewById(R.id.channel_mychannel_childitem_headIv);
			convertView.setTag(holder);

		} else {
			holder = (GroupChannelHolder) convertView.getTag();
		}
		String imgUrl = list.get(position).logoURL;
		if (!DCGeneralUtil.isNull(list.get(position).logoURL)) {
			// The URL is kept under the image_url tag key, and it is rewritten only when it
			// differs from the value already stored there.
			if (!imgUrl.equals(holder.channelHeadIm.getTag(R.id.image_url))) {
				holder.channelHeadIm.setTag(R.id.image_url, imgUrl);
			}
			ImageLoader.getInstance().displayImage(
					info.logoURL,
					holder.channelHeadIm,
					new DisplayImageOptions.Builder()
							.imageScaleType(ImageScaleType.EXACTLY)
							.cacheInMemory(true).cacheOnDisc(true).build(),
					null);
		} else {
			// Without a logo URL the default channel head is set, which replaces any image left
			// over from the row's previous use.
			holder.channelHeadIm.setImageResource(R.drawable.channelhead);
		}
		holder.channelNameTv.setText(info.name);
		holder.activeNumTv.setText("成员:" + info.userCount);
		if (!DCGeneralUtil.isNull(info.cityName)) {
			holder.areaTv.setText("地点：" + info.cityName);
		} else {
			// Cleared explicitly so that a recycled row does not keep the previous channel's city.
			holder.areaTv.setText("");
		}
		holder.introductionTv.setText(info.introduction);
		holder.categoryTv.setText("分类:" + info.catalogName);
		return convertView;
	}

	private class GroupChannelHolder {
		TextView channelNameTv, introductionTv, activeNumTv, categoryTv, areaTv;
		ImageView channelHeadIm;

	}
}
