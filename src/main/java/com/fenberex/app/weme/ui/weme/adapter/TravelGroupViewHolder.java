/*
 * Caches the title, count and indicator views of a day group row so TravelTrackAdapter can reuse
 * the row.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TravelGroupViewHolder {
	final TravelTrackAdapter adapter;
	TextView titleView;
	TextView countView;
	ImageView indicatorView;

	TravelGroupViewHolder(TravelTrackAdapter adapter) {
		this.adapter = adapter;
	}
}
