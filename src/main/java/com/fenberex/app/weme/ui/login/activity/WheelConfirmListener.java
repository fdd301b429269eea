/*
 * When the region dialog is confirmed, reads the province and city wheel positions against the
 * activity's static lookup tables.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.DialogInterface;

/**
 * 地区选择确定：显示所选城市，并取得它的地区编码
 */
class WheelConfirmListener implements DialogInterface.OnClickListener {

	final CompletePersonInfoActivity activity;

	WheelConfirmListener(CompletePersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String province = CompletePersonInfoActivity.provinces[activity.provinceWheel.getCurrentItem()];
		int cityId = activity.cityWheel.getCurrentItem();
		// cityId indexes both this city array and the code array looked up below.
		String city = CompletePersonInfoActivity.cities.get(province)[cityId];
		activity.areaText.setText(city);
		String[] codes = CompletePersonInfoActivity.districts.get(province + city);
		// A missing code array for the province-plus-city key, or an empty code at that index,
		// leaves areaCode null.
		activity.areaCode = codes == null || "".equals(codes[cityId]) ? null : codes[cityId];
		dialog.dismiss();
	}
}
