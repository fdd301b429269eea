/*
 * Shows a fixed list of eight rank configuration slots, each a star rating and a title taken from
 * the config at the same position. When no configs are set, or a config has no title, the slot
 * shows three stars and a placeholder title. The eighth slot always shows that placeholder.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.rank.RankConfigInfo;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.List;

public class RankConfigAdapter extends BaseAdapter{
	
	private Context context;
	private List<RankConfigInfo> configs;
	
	public RankConfigAdapter(Context context, List<RankConfigInfo> configs) {
		this.context = context;
		this.configs = configs;
	}
	
	public void setConfigs(List<RankConfigInfo> configs){
		this.configs = configs;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Fixed at eight whatever the list size is, and the list is read by position for slots 0
		// to 7.
		return 8;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a config, because slots exist even without data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankConfigViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.widget_rank_config_list_row, null);
			holder = new RankConfigViewHolder(this);
			holder.rating = (RatingBar)convertView.findViewById(R.id.widget_rank_config_list_item_rating);
			holder.title = (TextView)convertView.findViewById(R.id.widget_rank_config_list_item_title);
			convertView.setTag(holder);
		}else{
			holder = (RankConfigViewHolder) convertView.getTag();
		}
		if(ObjectUtils.isEmpty(configs)){
			holder.rating.setRating(3);
			holder.title.setText("敬请期待");
		}else{
			RankConfigInfo info = configs.get(position);
			holder.rating.setRating(info.getStar());
			//处理无数据情况
			if(info.getTitle() == null){
				holder.rating.setRating(3);
				holder.title.setText("敬请期待");
			}else{
				holder.title.setText(info.getTitle());
			}
		}
		// Runs after the data branch, so slot 7 shows the placeholder even when its config has a
		// title.
		if(position == 7){
			holder.rating.setRating(3);
			holder.title.setText("敬请期待");
		}
		return convertView;
	}

}
