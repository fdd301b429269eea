/*
 * Caches a news child row's title, body and image views, which SubscriptionNewsAdapter stores as
 * the row tag.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsChildViewHolder {
	final SubscriptionNewsAdapter adapter;
	TextView titleView;
	TextView bodyView;
	ImageView imageView;

	NewsChildViewHolder(SubscriptionNewsAdapter adapter) {
		this.adapter = adapter;
	}
}
