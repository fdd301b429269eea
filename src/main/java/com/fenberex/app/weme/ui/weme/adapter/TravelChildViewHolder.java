/*
 * Caches the nine views of one trip row, two of them MarqueeTextViews for road names, so
 * TravelTrackAdapter can skip findViewById when it reuses a row.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.widget.TextView;

import com.welberix.app.dc.view.app.MarqueeTextView;

class TravelChildViewHolder {
	final TravelTrackAdapter adapter;
	TextView startCityView;
	MarqueeTextView startRoadView;
	TextView startTimeView;
	MarqueeTextView endRoadView;
	TextView endTimeView;
	TextView mileageView;
	TextView totalTimeView;
	TextView averageSpeedView;
	TextView maxSpeedView;

	TravelChildViewHolder(TravelTrackAdapter adapter) {
		this.adapter = adapter;
	}
}
