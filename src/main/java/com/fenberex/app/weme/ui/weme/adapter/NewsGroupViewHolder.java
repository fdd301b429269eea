/*
 * Caches a news group row's title, count and arrow views, which are found once at inflation and
 * kept as the row tag.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsGroupViewHolder {
	final SubscriptionNewsAdapter adapter;
	TextView titleView;
	TextView countView;
	ImageView indicatorView;

	NewsGroupViewHolder(SubscriptionNewsAdapter adapter) {
		this.adapter = adapter;
	}
}
