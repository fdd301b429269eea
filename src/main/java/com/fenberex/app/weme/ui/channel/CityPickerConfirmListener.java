/*
 * Confirm handler for the province/city picker. It resolves the selected province and city names
 * through the activity's static lookup tables, shows the city name, and stores an entry from the
 * counties table as selectedCity.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;
import android.text.TextUtils;

class CityPickerConfirmListener implements DialogInterface.OnClickListener {

	final CreateChannelActivity activity;

	CityPickerConfirmListener(CreateChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String[] array;
		int pIndex = activity.provinceWheel.getCurrentItem();
		String pName = CreateChannelActivity.provinces[pIndex];
		// The cities table is keyed by province name.
		array = CreateChannelActivity.citiesByProvince.get(pName);

		int cIndex = activity.cityWheel.getCurrentItem();
		String cName = array[cIndex];

		activity.cityText.setText(null);
		activity.cityText.setText(cName);
		// The counties table is keyed by province name followed by city name, and the city wheel
		// index picks the entry from it.
		String counties[] = CreateChannelActivity.countiesByCity.get(pName
				+ cName);
		activity.selectedCity = counties[cIndex];
		// An empty entry is stored as null rather than as an empty string.
		if (TextUtils.isEmpty(activity.selectedCity)) {
			activity.selectedCity = null;
		}

		dialog.dismiss();
	}
}
