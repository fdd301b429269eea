// Stand-in for SwipeMenuListView's com.baoyz.swipemenulistview.SwipeMenuLayout: one row of the list,
// the adapter's view with its menu just right of it; swiping moves both left to show the menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

class SwipeMenuLayout extends FrameLayout {
	final View content;
	final SwipeMenu menu;
	private final LinearLayout menuView;
	int menuWidth;
	int position;
	float offset;

	SwipeMenuLayout(Context context, View content, SwipeMenu menu, final SwipeMenuListView list) {
		super(context);
		this.content = content;
		this.menu = menu;
		menuView = new LinearLayout(context);
		for (int i = 0; i < menu.items.size(); i++) {
			SwipeMenuItem item = menu.items.get(i);
			TextView button = new TextView(context);
			button.setGravity(Gravity.CENTER);
			button.setText(item.title);
			button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
			button.setTextColor(item.titleColor);
			button.setBackgroundDrawable(item.background);
			final int index = i;
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					list.onMenuItemClick(SwipeMenuLayout.this, index);
				}
			});
			menuView.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
			menuWidth += item.width;
		}
		addView(content);
		addView(menuView, new LayoutParams(menuWidth, LayoutParams.MATCH_PARENT, Gravity.END));
		setOffset(0);
	}

	/** Shows offset pixels of the menu, from 0 (closed) to menuWidth (open). */
	void setOffset(float offset) {
		this.offset = Math.max(0, Math.min(menuWidth, offset));
		content.setTranslationX(-this.offset);
		menuView.setTranslationX(menuWidth - this.offset);
	}
}
