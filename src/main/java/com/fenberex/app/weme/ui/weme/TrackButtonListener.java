/*
 * Toggles location following on MyLocationActivity according to the button's current label. On the
 * follow label it starts a new TrackingTimer with a 10-second span and interval. Otherwise it
 * cancels the running timer and clears the reference.
 */
package com.fenberex.app.weme.ui.weme;

import android.view.View;

class TrackButtonListener implements View.OnClickListener
{
	final MyLocationActivity activity;

	TrackButtonListener(MyLocationActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		String text = activity.btnTrack.getText().toString();
		if ("追随".equals(text))
		{
			activity.btnTrack.setText("停止追随");
			activity.locationTracker = new TrackingTimer(activity, 10000, 10000);
			activity.locationTracker.startTimer();
		}
		else
		{
			activity.btnTrack.setText("追随");
			activity.locationTracker.cancelTimer();
			activity.locationTracker = null;
		}
	}
}
