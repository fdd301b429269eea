/*
 * Binds one category cell in a three-column grid. It picks an icon by matching the category's
 * display name against a fixed set of names, then shows that name as the label. Most names set a
 * drawable directly; two of them go through ImageLoaderUtils with the owning ChannelPagerAdapter's
 * activity.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.fenberex.app.weme.utils.ImageLoaderUtils;

import java.util.List;

@SuppressWarnings("rawtypes")
class CateGridAdapter extends BaseItemAdapter<ChannelCateInfo> {

	/**
	 * Used only for its activity, which ImageLoaderUtils takes as its context.
	 */
	final ChannelPagerAdapter owner;
	
	/**
	 * items is raw-typed, so its elements must be ChannelCateInfo, since bindView receives each
	 * item as one.
	 */
	public CateGridAdapter(ChannelPagerAdapter owner,int layoutId, List items) {
		super(layoutId, items);
		
		this.owner = owner;
	}

	@Override
	public void bindView(int position, ItemViewHolder holder,
			ChannelCateInfo cateInfo) {
		// getName() must not be null, because each branch calls equals on it; a name that matches
		// none of the branches sets no image here.
		ImageView iv = (ImageView) holder.findView(R.id.img);
		if (cateInfo.getName().equals("节操几个钱")) {
			iv.setImageResource(R.drawable.jiecao);
		} 
		
		else if(cateInfo.getName().equals("大叔也疯狂")) {
			iv.setImageResource(R.drawable.leitaishage);
		}
		else if(cateInfo.getName().equals("美女要不要")) {
			iv.setImageResource(R.drawable.meinvyaobuyao);
		} 
		else if(cateInfo.getName().equals("美食胖子送")) {
			iv.setImageResource(R.drawable.meishipangzi);
		}
		else if(cateInfo.getName().equals("旅行约一约")) {
			ImageLoaderUtils.displayImage(owner.activity, R.drawable.lxyyy, iv);
		}
		else if(cateInfo.getName().equals("两性情感")) {
			iv.setImageResource(R.drawable.niepan);
		}
		else if(cateInfo.getName().equals("搞基自由行")) {
			iv.setImageResource(R.drawable.gaoji);
		}
		else if(cateInfo.getName().equals("鲜肉来两斤")) {
			iv.setImageResource(R.drawable.hexu);
		}
		else if(cateInfo.getName().equals("交通出行")) {
			iv.setImageResource(R.drawable.zou);
		}
		else if(cateInfo.getName().equals("车友会")) {
			iv.setImageResource(R.drawable.car);
		}
		else if(cateInfo.getName().equals("行业交流")) {
			iv.setImageResource(R.drawable.industryexchange);
		}
		else if(cateInfo.getName().equals("同事朋友")) {
			iv.setImageResource(R.drawable.tongshipengyou);
		}
		else if(cateInfo.getName().equals("同城交友")) {
			iv.setImageResource(R.drawable.tongchengjiaoyou);
		}
		else if(cateInfo.getName().equals("兴趣爱好")) {
			iv.setImageResource(R.drawable.xingquaihao);
		}
		else if(cateInfo.getName().equals("应急救援")) {
			iv.setImageResource(R.drawable.yingjijiuyuan);
		}
		else if(cateInfo.getName().equals("吃喝玩乐")) {
			iv.setImageResource(R.drawable.pindao_ic);
		}
		else if(cateInfo.getName().equals("品牌产品")) {
			iv.setImageResource(R.drawable.pinpai);
		}
		else if(cateInfo.getName().equals("地区频道")) {
			iv.setImageResource(R.drawable.diquepd);
		}
		else if(cateInfo.getName().equals("线下服务")) {
			iv.setImageResource(R.drawable.xiaxiaa_ic);
			ImageLoaderUtils.displayImage(owner.activity, R.drawable.xiaxiaa_ic, iv);
		}

		// The label is set for every category, whether or not an icon branch matched.
		TextView tv = (TextView) holder.findView(R.id.name);
		tv.setText(cateInfo.getName());
	}
}
