/*
 * Binds each channel category row. The title text comes from the category name. The picture is
 * chosen by comparing that name with a fixed set of fourteen titles, each tied to a bundled
 * drawable shown through ImageLoaderUtils. bindView receives an ItemViewHolder and looks its views
 * up by id through it. The Context kept here is used only for that image loading.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.fenberex.app.weme.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Category grid/list adapter: the row layout resource and the data list go straight to
 * BaseItemAdapter.
 */
public class ChannelCateAdapter extends BaseItemAdapter<ChannelCateInfo> {

	private Context context;
	
	public ChannelCateAdapter(int resource, List<ChannelCateInfo> data,
			Context context) {
		super(resource, data);
		this.context = context;
	}

	/**
	 * Called for every row, reused or new, so each path must set the picture; a skipped path would
	 * leave the previous category's image on a recycled view.
	 */
	@Override
	public void bindView(int position, ItemViewHolder holder,
			ChannelCateInfo data) {
		ImageView imageView = (ImageView) holder.findView(R.id.iv_channel_photo);
		TextView tvTitle = (TextView) holder.findView(R.id.tv_channel_name);
		
		// The name is assumed non-null, because each comparison below calls equals on it.
		tvTitle.setText(data.getName());
		
		// Matching is on the exact title string. A renamed category, or one not listed below, gets
		// its picture cleared. Adding a category needs both a branch here and its drawable.
		if(data.getName().equals("闲聊八卦")){
			ImageLoaderUtils.display(context,R.drawable.bg_item_xianliao, imageView);
		}else if(data.getName().equals("交通出行")){
			ImageLoaderUtils.display(context,R.drawable.bg_item_jiaotong, imageView);
		}else if(data.getName().equals("行业交流")){
			ImageLoaderUtils.display(context,R.drawable.bg_item_hangye, imageView);
		}else if(data.getName().equals("同城交友")){
			ImageLoaderUtils.display(context,R.drawable.bg_item_tongcheng, imageView);
		}else if(data.getName().equals("兴趣爱好")){
			ImageLoaderUtils.display(context,R.drawable.bg_item_xingqu, imageView);
		}else if(data.getName().equals("星座天文")){
			ImageLoaderUtils.display(context,R.drawable.bg_item_xingzuo, imageView);
		}else if(data.getName().equals("应急救援")){
			ImageLoaderUtils.display(context,R.drawable.bg_item_yingji, imageView);
		}else if(data.getName().equals("吃喝玩乐")){
			ImageLoaderUtils.display(context,R.drawable.bg_item_chihe, imageView);
		}else if(data.getName().equals("电影小说")){
			ImageLoaderUtils.display(context,R.drawable.bg_item_dianying, imageView);
		}else if(data.getName().equals("两性情感")){
			ImageLoaderUtils.display(context,R.drawable.bg_item_liangxing, imageView);
		}else if(data.getName().equals("搞笑段子")){
			ImageLoaderUtils.display(context,R.drawable.bg_item_gaoxiao, imageView);
		}else if(data.getName().equals("品牌产品")){
			ImageLoaderUtils.display(context,R.drawable.bg_item_pinpai, imageView);
		}else if(data.getName().equals("清唱一句")){
			ImageLoaderUtils.display(context,R.drawable.bg_item_qingchang, imageView);
		}else if(data.getName().equals("线下服务")){
			ImageLoaderUtils.display(context,R.drawable.bg_item_xianxia, imageView);
		}else{
			// Cancelling first stops a pending ImageLoader task for this recycled view from
			// filling in an older picture after the drawable has been cleared.
			ImageLoader.getInstance().cancelDisplayTask(imageView);
			imageView.setImageDrawable(null);
		}
	}

}
