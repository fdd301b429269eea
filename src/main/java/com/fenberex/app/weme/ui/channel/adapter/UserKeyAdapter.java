/*
 * Lists the user's key link records, each row showing the parameter name and the update time
 * formatted as 'yyyy-MM-dd HH:mm'. Records live in an ArrayList owned by the adapter. Callers
 * clear, replace or extend it through clearItems and updateItems, and each of those refreshes the
 * view.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.channel.UserKeyInfo;
import com.fenberex.app.weme.utils.DateUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class UserKeyAdapter extends BaseAdapter {

	/**
	 * Created with the adapter and never reassigned here; updates copy into it rather than keeping
	 * the caller's list.
	 */
	List<UserKeyInfo> items = new ArrayList<UserKeyInfo>();
	private Context ctx;

	public UserKeyAdapter(Context ctx) {
		this.ctx = ctx;
	}
	
	/**
	 * 
	 * 功能描述: 清除所有的频道信息
	 */
	public void clearItems() {
		this.items.clear();
		this.notifyDataSetChanged();
	}
	
	
	/**
	 * 
	 * 功能描述: 更新Adapter 是否是第一条消息
	 * 
	 * @param groups
	 * @param appendNew
	 */
	public void updateItems(List<UserKeyInfo> groups, boolean appendNew) {

		// Example: with 10 items shown, appending 5 gives 15. A non-append call with 5 items gives
		// 5, while a non-append call with an empty list keeps all 10.
		if (appendNew) {// 追加的频道消息

			if (!ObjectUtils.isEmpty(groups)) {
				this.items.addAll(groups);
			}
		} else {// 第一条加消息
			if (!ObjectUtils.isEmpty(groups)) {
				this.items.clear();
				this.items.addAll(groups);
			}
		}
		// The refresh runs even when nothing changed.
		this.notifyDataSetChanged();
	}
	
	
	@Override
	public int getCount() {
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getItemId, this returns the record itself.
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		UserKeyViewHolder holder;

		UserKeyInfo keyInfo = items.get(position);

		if (view == null) {

			// Recycled views carry their holder in the tag, so findViewById runs only when a row
			// is inflated.
			view = LayoutInflater.from(this.ctx).inflate(R.layout.item_adlis,
					null);

			holder = new UserKeyViewHolder(this);

			holder.title = (TextView) view.findViewById(R.id.dialog_title);
			holder.time = (TextView) view.findViewById(R.id.dialog_time);

			view.setTag(holder);

		} else {

			holder = (UserKeyViewHolder) view.getTag();
		}
		
		holder.title.setText(keyInfo.parameterName);
		
		holder.time.setText(DateUtils.formatWithPattern(keyInfo.updateTime, "yyyy-MM-dd HH:mm"));
		
		return view;
	}

}
