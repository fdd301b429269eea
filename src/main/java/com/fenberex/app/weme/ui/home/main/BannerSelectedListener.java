/*
 * Keeps the banner indicator in step with the gallery. On each selection it resets the previously
 * focused dot to normal, marks the dot at the new position as focused and shows that banner's
 * title. It then stores the position in the fragment's selectedIndex for the next change.
 */
package com.fenberex.app.weme.ui.home.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.fenberex.app.weme.R;
import com.welberix.app.dc.util.ObjectUtils;

class BannerSelectedListener implements AdapterView.OnItemSelectedListener {
	final HomeAppsFragment fragment;
	final String[] titles;

	BannerSelectedListener(HomeAppsFragment fragment, String[] titles) {
		this.fragment = fragment;
		this.titles = titles;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// With no dots built, neither the dots nor the title change.
		if (!ObjectUtils.isEmpty(fragment.dots)) {
			((ImageView) fragment.dots.get(fragment.selectedIndex))
					.setImageResource(R.drawable.bg_banner_dot_normal);
			((ImageView) fragment.dots.get(position))
					.setImageResource(R.drawable.bg_banner_dot_focus);
			fragment.titleView.setText(titles[position]);
			fragment.selectedIndex = position;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
