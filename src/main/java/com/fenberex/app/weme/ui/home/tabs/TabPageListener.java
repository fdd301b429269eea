package com.fenberex.app.weme.ui.home.tabs;

import android.support.v4.view.dn;

/**
 * Pager翻页后更新Tab状态
 */
class TabPageListener extends dn {

	final HomeTabController tabController;

	TabPageListener(HomeTabController tabController) {
		this.tabController = tabController;
	}

	@Override
	public void a(int index) {
		tabController.selectTab(index);
	}
}
