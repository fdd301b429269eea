/*
 * Lists AppInfo entries as rows of name, introduction and icon. onRefersh swaps in a new list and
 * redraws. getView recycles rows through a Holder kept in the view's tag. It loads each icon
 * through the shared ImageLoader with memory and disk caching, or uses a default drawable when the
 * entry has no picUrl.
 */
package com.fenberex.app.weme.ui.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.more.AppInfo;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 应用适配器
 */
public class AppAdapter extends BaseAdapter{
	/**
	 * Used only to inflate row layouts.
	 */
	private Context context;
	
	public AppAdapter(Context context){
		this.context = context;
	}
	
	/**
	 * Null until the first onRefersh; getCount then reports 0, so no row is requested.
	 */
	List<AppInfo> list;
	
	/**
	 * 刷新数据 
	 * @title onRefersh 
	 *
	 * @param list
	 */
	public void onRefersh(List<AppInfo> list){
		// Clears the previous list in place when a different list arrives, so a caller still
		// holding the old list sees it emptied; passing the same list again keeps its contents.
		if(this.list != null && this.list != list){
			this.list.clear();
		}
		this.list = list;
		notifyDataSetChanged();
	}
	
	/**
	 * 数据的条数
	 *
	 * @return
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	/**
	 * 子项
	 *
	 * @param position
	 * @return
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * 每个子项的ID
	 *
	 * @param position
	 * @return
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 每个子项的显示样式及内容
	 *
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		AppInfo appInfo = list.get(position);
		
		// First use of a row view: inflate it and cache its child views in a Holder set as the
		// tag; recycled views take the Holder back from the tag instead of searching again.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.more_app_item,null);
			holder = new Holder();
			
			holder.introductionTv = (TextView) convertView.findViewById(R.id.more_item_appintro);//应用介绍
			holder.appNameTv = (TextView) convertView.findViewById(R.id.more_item_appname);//应用名字
			holder.appIm = (ImageView) convertView.findViewById(R.id.more_item_imageview);//应用图片
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		//设置缓存的URL
		String imgUrl=list.get(position).picUrl;
		// Entries that DCGeneralUtil.isNull reports as lacking a picUrl get the channelhead
		// drawable instead of an image request.
		if(!DCGeneralUtil.isNull(list.get(position).picUrl))
		{
			// The image_url tag keeps the URL last assigned to this ImageView; it is only
			// rewritten when it changes, and the image is requested either way.
			if (!(imgUrl).equals(holder.appIm.getTag(R.id.image_url)))
			{
				holder.appIm.setTag(R.id.image_url, imgUrl);
			}
			// EXACTLY scaling plus memory and disk caching lets rows scrolled back into view reuse
			// the loaded bitmap; the null listener means no load callbacks.
			ImageLoader.getInstance().displayImage(appInfo.picUrl, holder.appIm,new DisplayImageOptions.Builder()
			 .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisc(true).build(), null);
	    }else{
	    	holder.appIm.setImageResource(R.drawable.channelhead);
	    }
		
		holder.appNameTv.setText(appInfo.appName);//设置应用名字
		holder.introductionTv.setText(appInfo.remark);//设置应用介绍
		
		return convertView;
	}
	
	
	/**
	 * 属性
	 */
	private class Holder{
		/** 应用名字 */
		TextView appNameTv;
		/** 应用图标 */
		ImageView appIm;
		/** 应用介绍 */
		TextView introductionTv;
	}
}
