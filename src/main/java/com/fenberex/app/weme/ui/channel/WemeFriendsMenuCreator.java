package com.fenberex.app.weme.ui.channel;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.c;
import com.baoyz.swipemenulistview.d;
import com.fenberex.app.weme.R;

/**
 * Creates the two swipe menu items of the friend list.
 */
class WemeFriendsMenuCreator implements c{
	final WemeFriendsActivity activity;
	
	WemeFriendsMenuCreator(WemeFriendsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void a(com.baoyz.swipemenulistview.a_2 menu) {
        d openItem = new d(activity.getApplicationContext());
        openItem.a(new ColorDrawable(Color.rgb(0xDC, 0xDC,
                0xDC)));
        openItem.c(activity.dpToPx(90));
        openItem.a("");
        openItem.a(18);

        openItem.b(activity.getResources().getColor(R.color.white));
        menu.a(openItem);

        d deleteItem = new d(
                activity.getApplicationContext());
        deleteItem.a(new ColorDrawable(Color.rgb(0xFF, 0,
                0)));
        deleteItem.c(activity.dpToPx(90));
        deleteItem.a("");
        deleteItem.a(18);
        deleteItem.b(activity.getResources().getColor(R.color.white));
        menu.a(deleteItem);
	}
}
