/*
 * Handles the reply to a location request from MyLocationActivity. onStart sets the activity's
 * following flag and onFinish clears it. On a zero error code it parses the location, converts it
 * to a map coordinate, stores that in the static lastLatLng, then shows it and updates the info
 * views. Code 1022 resets the speed, altitude, direction and time labels to 0. Other codes and
 * transport failures show a toast.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

class LocationCallback extends HttpCallback {
	final MyLocationActivity activity;

	LocationCallback(MyLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.following = true;
	}

	@Override
	public void onSuccess(int code, String response) {
		super.onSuccess(code, response);
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		if (errorCode == 0) {
			activity.locationInfo = ResponseParser.parseMyLocationInfo(response);
			// A parse that returns null shows the message for code 12 and returns before
			// lastLatLng is touched, so the previous position is kept.
			if (null == activity.locationInfo) {
				ToastUtils.showShort(activity.getApplicationContext(),
						ErrorCodeUtils.getErrorMessage(12, null));
				return;
			}
			// Longitude is passed before latitude, and the converted point is shared through a
			// static field rather than kept per activity instance.
			MyLocationActivity.lastLatLng = activity.convertGpsLatLng(activity.locationInfo.getLongitude(),
					activity.locationInfo.getLatitude());
			activity.showLocation(MyLocationActivity.lastLatLng);
			activity.updateInfo();
		} else if (1022 == errorCode) {
			activity.tvSpeed.setText("车速：" + 0);
			activity.tvAltitude.setText("海拔：" + 0);
			activity.tvDirection.setText("方向角：" + 0);
			activity.tvTime.setText("更新时间：" + 0);
		} else {
			ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, response));
		}
	}

	@Override
	public void onFailure(int code, String result, Throwable throwable) {
		super.onFailure(code, result, throwable);
		ToastUtils.showShort(activity.getApplicationContext(),
				ErrorCodeUtils.getErrorMessage(11, null));
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.following = false;
	}
}
