/*
 * Reads the province and city wheels of PersonInfoActivity, shows the chosen city in regionView
 * and stores the matching code in regionCode.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.DialogInterface;

class PersonInfoPickerListener implements DialogInterface.OnClickListener {

	final PersonInfoActivity activity;
	
	PersonInfoPickerListener(PersonInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		int provinceId = activity.provinceWheel.getCurrentItem();
		String province = PersonInfoActivity.provinces[provinceId];
		// Cities are looked up by province name, and districts by the province and city names
		// joined together.
		String[] cities = PersonInfoActivity.cityMap.get(province);
		int cityId = activity.cityWheel.getCurrentItem();
		String city = cities[cityId];
		activity.regionView.setText("");
		activity.regionView.setText(city);
		String[] districts = PersonInfoActivity.districtMap.get(province + city);
		// The code is taken from the district array at the city wheel's index, and an empty string
		// is stored as null.
		activity.regionCode = districts[cityId];
		if (activity.regionCode.equals("")) {
			activity.regionCode = null;
		}
		dialog.dismiss();
	}

}
