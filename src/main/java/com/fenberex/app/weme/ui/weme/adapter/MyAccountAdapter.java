/*
 * Lists user accounts, each row showing an avatar and a name, and loads avatars through Universal
 * Image Loader's shared ImageLoader. setAccounts leaves the adapter unchanged when given empty
 * input, so the last accepted list stays shown. Rows reuse a cached MyAccountViewHolder, and a
 * missing name falls back to a fixed default string.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.weme.MyAccountInfo;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class MyAccountAdapter extends BaseAdapter{
	
	private Context context;
	private List<MyAccountInfo> accounts;
	
	public MyAccountAdapter(Context context){
		this.context = context;
	}
	
	/** 设置用户数据源 */
	public void setAccounts(List<MyAccountInfo> accounts){
		// When ObjectUtils.isEmpty reports the input empty, the call returns without storing it or
		// redrawing.
		if(ObjectUtils.isEmpty(accounts)){
			return;
		}
		this.accounts = accounts;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Before any list is accepted, accounts is null and no rows show.
		return (accounts == null) ? 0 : accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyAccountViewHolder holder;
		if(convertView == null){
			holder = new MyAccountViewHolder(this);
			// Inflates from the context each time a new row is needed, as no inflater is stored.
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_my_account, null);
			holder.avatarView = (ImageView)convertView.findViewById(R.id.my_account_avatar_iv);
			holder.nameView = (TextView)convertView.findViewById(R.id.my_account_name_tv);
			convertView.setTag(holder);
		}
		else{
			holder = (MyAccountViewHolder) convertView.getTag();
		}
		MyAccountInfo info = accounts.get(position);
		// A name that StringUtils.isEmpty reports empty is shown as a fixed default name instead.
		if(StringUtils.isEmpty(info.getName())){
			holder.nameView.setText("途友");
		}
		else {
			holder.nameView.setText(info.getName());
		}
		// An image request is made only when an icon URL is present; otherwise the avatar view
		// shows the empty-URI fallback.
		if(!StringUtils.isEmpty(info.getIcon())){
			// With an icon URL, the image is scaled exactly to the view and cached both in memory
			// and on disk.
			ImageLoader.getInstance().displayImage(info.getIcon(), holder.avatarView, 
					new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.temp_user_icon).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisk(true).build());
		}
		else {
			// This path sets no caching or scale type options, only the empty-URI fallback.
			ImageLoader.getInstance().displayImage(info.getIcon(), holder.avatarView,
					new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.temp_user_icon).build());
		}
		return convertView;
	}

}
