/*
 * Caches the rating bar and title of one config row for reuse when recycled.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

class RankConfigViewHolder {

	final RankConfigAdapter adapter;
	
	RankConfigViewHolder(RankConfigAdapter adapter){
		this.adapter = adapter;
	}
	
	RatingBar rating;
	TextView title;
}
