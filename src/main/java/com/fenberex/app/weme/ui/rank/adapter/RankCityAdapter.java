/*
 * Lists the cities of a rank as rows showing each city's name and first-arrival time, with
 * alternating background colours. The list is given at construction or replaced through setCities,
 * and a null list shows no rows. Row views are cached in a RankCityViewHolder stored as the view's
 * tag.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.rank.RankCityInfo;

import java.util.List;

/**
 * Adapter for rank city(in a nation)
 *
 */
public class RankCityAdapter extends BaseAdapter{
	
	public RankCityAdapter(Context context, List<RankCityInfo> cities) {
		this.context = context;
		this.cities = cities;
	}
	
	private Context context;
	private List<RankCityInfo> cities;
	/**
	 * Set to the row being bound at each getView call, so it holds only the last bound city and is
	 * not read between calls.
	 */
	private RankCityInfo currentCity;
	
	public void setCities(List<RankCityInfo> cities){
		this.cities = cities;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return cities == null ? 0 : cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		currentCity = cities.get(position);
		RankCityViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.widget_rank_city_row, null);
			holder = new RankCityViewHolder(this);
			holder.cityName = (TextView)convertView.findViewById(R.id.widget_rank_city_row_name);
			holder.firstArriveTime = (TextView)convertView.findViewById(R.id.widget_rank_city_row_time);
			holder.rowLayout = (LinearLayout)convertView.findViewById(R.id.widget_rank_city_row_layout);
			convertView.setTag(holder);
		}else{
			holder = (RankCityViewHolder) convertView.getTag();
		}
		
		holder.cityName.setText(currentCity.getCityName());
		holder.firstArriveTime.setText(currentCity.getFirstArriveTime());
		// Even positions take the even colour: positions 0 and 2 use widget_rank_row_even_bg and
		// position 1 uses the odd one. Both branches set a colour, so recycled rows never keep a
		// stale one.
		if((position & 1) == 0){
			holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.widget_rank_row_even_bg));
		}else{
			holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.widget_rank_row_odd_bg));
		}
		return convertView;
	}

}
