/*
 * Caches the name, time and row layout views of one city row so recycling skips findViewById.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class RankCityViewHolder {
	
	final RankCityAdapter adapter;
	
	RankCityViewHolder(RankCityAdapter adapter){
		this.adapter = adapter;
	}

	TextView cityName;
	TextView firstArriveTime;
	LinearLayout rowLayout;
}
