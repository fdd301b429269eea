/*
 * Feeds a view pager from a list of fragments handed in by the caller: page i is the i-th fragment
 * and the page count is the list size, with a null list giving zero pages.
 */
package com.fenberex.app.weme.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;

	public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return this.fragments == null ? null : this.fragments.get(position);
	}

	@Override
	public int getCount() {
		return this.fragments == null ? 0 : this.fragments.size();
	}
}
