/*
 * Forwards each ViewPager page selection to HomeTabController.selectTab, so a swipe recolors the
 * tab whose index matches the page.
 */
package com.fenberex.app.weme.ui.home.tabs;

import android.support.v4.view.ViewPager;

/**
 * Pager翻页后更新Tab状态
 */
class TabPageListener extends ViewPager.SimpleOnPageChangeListener {

	final HomeTabController tabController;

	TabPageListener(HomeTabController tabController) {
		this.tabController = tabController;
	}

	@Override
	public void onPageSelected(int index) {
		tabController.selectTab(index);
	}
}
