/*
 * Shows eight fixed rank task slots, each a star rating and a title, from the list given at
 * construction or through onRefersh. Slots without data fall back to three stars and the "敬请期待"
 * text, and the eighth slot always does.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.rank.RankConfigInfo;
import com.welberix.app.dc.util.DCGeneralUtil;

import java.util.List;

public class RankTaskConfigAdapter extends BaseAdapter{
	/** 上下文 */
	private Context context;
	
	public RankTaskConfigAdapter(Context context,List<RankConfigInfo>rankConfigList){
		this.context = context;
		this.rankConfigList = rankConfigList;
	}
	
	/** 数据源 */
	private List<RankConfigInfo> rankConfigList;

	/**
	 * 刷新
	 * @title onRefersh 
	 *
	 * @param rankConfigList
	 */
	public void onRefersh(List<RankConfigInfo> rankConfigList) {
		this.rankConfigList = rankConfigList;
		notifyDataSetChanged();
	}
	
	
	/** 列表 */
	@Override
	public int getCount() {
		//固定显示8项
		return 8;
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
		// Returns the position itself, boxed, rather than a list entry.
		return position;
	}

	/**
	 * 产生的ID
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
	 * 子项的样式
	 *
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.rank_item_config, null);
			holder = new ViewHolder();
			holder.starBar = (RatingBar) convertView.findViewById(R.id.rank_one_star);
			holder.taskTv = (TextView) convertView.findViewById(R.id.rank_one_task_tv);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// When DCGeneralUtil.isNull reports the list, every slot shows the placeholder.
		if(DCGeneralUtil.isNull(rankConfigList)){
			holder.starBar.setRating(3);
			holder.taskTv.setText("敬请期待");
		}else{
			// Reads index position for all eight slots, including 7 before it is overwritten
			// below, so a non-null list must hold at least eight entries.
			RankConfigInfo rankConfigInfo = rankConfigList.get(position);
			
			// The entry's star is set first and replaced by 3 when the title is null.
			holder.starBar.setRating(rankConfigInfo.getStar());
			if(rankConfigInfo.getTitle() == null){
				holder.starBar.setRating(3);
				holder.taskTv.setText("敬请期待");
			}else{
				holder.taskTv.setText(rankConfigInfo.getTitle());
			}		
		}
		
		// The last slot is always the placeholder, whatever the list holds, because this runs
		// after the branches above.
		if(position == 7){
			holder.starBar.setRating(3);
			holder.taskTv.setText("敬请期待");
		}

		return convertView;
	}
	
	
	/**
	 * 视图缓存
	 */
	private class ViewHolder{
		/** 星级 */
		RatingBar starBar;
		/** 任务 */
		TextView taskTv;

	}

}
