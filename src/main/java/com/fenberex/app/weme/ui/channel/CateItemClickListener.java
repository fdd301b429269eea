/*
 * Opens HotCateChannelActivity for the tapped category, passing that category's name and number
 * from the activity's cateList in a Bundle.
 */
package com.fenberex.app.weme.ui.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.welberix.app.dc.util.ObjectUtils;

class CateItemClickListener implements AdapterView.OnItemClickListener {
	
	final ChannelMoreActivity activity;
	
	CateItemClickListener(ChannelMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps are ignored while cateList is empty; position indexes cateList directly, so row 0
		// maps to element 0.
		if (!ObjectUtils.isEmpty(activity.cateList)) {
			Bundle bundle = new Bundle();
			bundle.putString("name", activity.cateList.get(position).name);
			bundle.putString("number", activity.cateList.get(position).number);
			ObjectUtils.startActivity(activity, HotCateChannelActivity.class, bundle);
		}
	}
	
}
