/*
 * Shows a list of friend records as rows with an avatar, a gender icon, an area and a nickname.
 * onRefersh swaps in a new list and asks the list view to redraw, and getCount reports zero until
 * a list is set, so no rows are requested before then. getView recycles row views through a Holder
 * kept in each view's tag, and sets every field on every call so a reused row never keeps the
 * previous friend's data.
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
import com.fenberex.app.weme.domain.channel.WemeFriendListInfo;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class WemeFriendsAdapter extends BaseAdapter {

	private List<WemeFriendListInfo> list;
	private Context context;

	public WemeFriendsAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list appear only
	 * after another call here or a notifyDataSetChanged.
	 */
	public void onRefersh(List<WemeFriendListInfo> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return list == null ? 0 : list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Row ids are plain positions, so an id names a different friend once the list is
		// replaced.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		WemeFriendListInfo info = list.get(position);
		Holder holder;
		// Inflation and the four findViewById lookups happen only when there is no row to recycle;
		// a reused row gets its Holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.channel_item_wemefriends, null);
			holder = new Holder();
			holder.areaTv = (TextView) convertView
					.findViewById(R.id.channel_wemefriends_areaTv);
			holder.memberNameTv = (TextView) convertView
					.findViewById(R.id.channel_wemefriends_memberName);
			holder.genderTv = (ImageView) convertView
					.findViewById(R.id.channel_wemefriends_genderIm);
			holder.memberHeadIm = (ImageView) convertView
					.findViewById(R.id.channel_wemefriends_memberHead);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		String imgUrl = list.get(position).userHeadName;
		if (!DCGeneralUtil.isNull(list.get(position).userHeadName)) {
			// The image_url tag remembers the last URL shown in this ImageView and is rewritten
			// only when the row now shows a different head.
			if (!imgUrl.equals(holder.memberHeadIm.getTag(R.id.image_url))) {
				holder.memberHeadIm.setTag(R.id.image_url, imgUrl);
			}
			ImageLoader.getInstance().displayImage(info.userHeadName,
					holder.memberHeadIm,
					new DisplayImageOptions.Builder()
							.imageScaleType(ImageScaleType.EXACTLY)
							.cacheInMemory(true).cacheOnDisc(true).build(),
					null);
		}else {
			// With no head name the default avatar is set, replacing any image left over from a
			// recycled row.
			holder.memberHeadIm.setImageResource(R.drawable.wm_one_user_head);
		}

		// 性别 1为男，0位女
		holder.genderTv.setBackgroundResource(0);
		if (!DCGeneralUtil.isNull(info.gender)) {

			// Gender is numeric text. 1 and 0 pick the two icons, and any other number leaves
			// the icon cleared.
			int gender = Integer.parseInt(info.gender);
			if (gender == 1) {
				holder.genderTv.setBackgroundResource(R.drawable.rank_act_wide_gender);
			} else if (gender == 0) {
				holder.genderTv.setBackgroundResource(R.drawable.rank_wide_genderwoman);
			}
		}

		if (!DCGeneralUtil.isNull(info.userArea)) {
			holder.areaTv.setText(info.userArea);
		}else {
			holder.areaTv.setText("无地点");
		}

		if (!DCGeneralUtil.isNull(info.nickName)) {
			holder.memberNameTv.setText(info.nickName);
		}else {
			holder.memberNameTv.setText("无昵称");
		}

		return convertView;
	}

	private class Holder {

		ImageView memberHeadIm;// 成员头像
		ImageView genderTv;// 性别背景图
		TextView memberNameTv;// 成员名称
		TextView areaTv;// 地点
	}
}
