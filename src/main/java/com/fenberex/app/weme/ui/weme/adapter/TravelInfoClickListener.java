/*
 * Opens TravelTrackDetailActivity for one trip. onClick uses the owning adapter's context, puts
 * the TravelInfo into a Bundle as a Serializable, and nests that Bundle in the Intent, so a reader
 * must fetch the bundle extra by the intent key and then the trip by the bundle key.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenberex.app.weme.domain.weme.TravelInfo;
import com.fenberex.app.weme.ui.weme.TravelTrackDetailActivity;

class TravelInfoClickListener implements View.OnClickListener {
	final TravelTrackAdapter adapter;
	final TravelInfo travelInfo;
	
	TravelInfoClickListener(TravelTrackAdapter adapter, TravelInfo travelInfo) {
		this.adapter = adapter;
		this.travelInfo = travelInfo;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, TravelTrackDetailActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("com.fenberex.app.weme.ui.weme.adapter.bundle.TravelInfo", travelInfo);
		intent.putExtra("com.fenberex.app.weme.ui.weme.adapter.intent.TravelInfo", b);
		adapter.context.startActivity(intent);
	}

}
