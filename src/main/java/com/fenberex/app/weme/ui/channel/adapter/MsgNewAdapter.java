/*
 * Lists MsgNew entries. Each row shows the entry's description and a picture loaded by URL through
 * Universal Image Loader. Rows are inflated from item_msgnew once and then reused through
 * MsgNewHolder. Display options come from a single lazily created builder, which is built into an
 * options object on each row bind.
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
import com.fenberex.app.weme.domain.channel.MsgNew;
import com.welberix.app.dc.util.ObjectUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * 频道分类详细信息适配器
 *
 */
public class MsgNewAdapter extends BaseAdapter {
	
	
	private Context context;
	private List<MsgNew> msgs;
	
	/**
	 * Created on first use in buildDisplayOptions and kept for later rows; it sets exact scaling
	 * with memory and disk caching.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions.Builder imageOptions;

	public MsgNewAdapter(Context context,List<MsgNew> msgs){
		this.context = context;
		this.msgs = msgs;
	}
	
	/**
	 * Each call runs build() on the same builder, producing a new options object with identical
	 * settings.
	 */
	private DisplayImageOptions buildDisplayOptions() {
		if (ObjectUtils.isEmpty(imageOptions)) {
			this.imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
					.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
					.cacheOnDisc(true);
		}
		return this.imageOptions.build();
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so getView is not asked for any rows.
		return this.msgs == null? 0:this.msgs.size();
	}

	@Override
	public Object getItem(int position) {
		
		// Returns the index itself, not the MsgNew.
		return position;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		MsgNew msgNew = (MsgNew)msgs.get(position);
		
		MsgNewHolder holder;
		
		if(view == null){
			holder = new MsgNewHolder(this);
			// Inflated with a null parent, so the layout params on the root of item_msgnew are not
			// applied.
			view = LayoutInflater.from(this.context).inflate(R.layout.item_msgnew, null);
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.icon = (ImageView) view.findViewById(R.id.icon);
			
			view.setTag(holder);
			
		}else{
			holder = (MsgNewHolder) view.getTag();
		}
		
		holder.title.setText(msgNew.getDescription());

		// The loader is bound to this ImageView, so a recycled row shows the current entry's
		// picture; the final null passes no loading listener.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(msgNew.getPicurl(), holder.icon, 
				buildDisplayOptions(),null);
		
		
		return view;
	}


}
