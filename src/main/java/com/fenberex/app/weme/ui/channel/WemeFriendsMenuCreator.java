/*
 * Swipe menu builder for each friend row that adds two items, each 90 dp wide with white titles of
 * size 18, one on a gray background and one on a red background.
 */
package com.fenberex.app.weme.ui.channel;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.fenberex.app.weme.R;

/**
 * Creates the two swipe menu items of the friend list.
 */
class WemeFriendsMenuCreator implements SwipeMenuCreator{
	final WemeFriendsActivity activity;
	
	WemeFriendsMenuCreator(WemeFriendsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void create(SwipeMenu menu) {
        // This item, labeled "删除", is added first and so becomes index 0, which
        // WemeFriendsMenuItemListener handles by removing the friend.
        SwipeMenuItem openItem = new SwipeMenuItem(activity.getApplicationContext());
        openItem.setBackground(new ColorDrawable(Color.rgb(0xDC, 0xDC,
                0xDC)));
        // The width goes through activity.dpToPx, so 90 is in dp, not pixels.
        openItem.setWidth(activity.dpToPx(90));
        openItem.setTitle("删除");
        openItem.setTitleSize(18);

        openItem.setTitleColor(activity.getResources().getColor(R.color.white));
        menu.addMenuItem(openItem);

        // The second item, labeled "举报", becomes index 1, which the menu listener handles by
        // opening ReportActivity.
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0,
                0)));
        deleteItem.setWidth(activity.dpToPx(90));
        deleteItem.setTitle("举报");
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(activity.getResources().getColor(R.color.white));
        menu.addMenuItem(deleteItem);
	}
}
