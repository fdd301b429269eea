/*
 * Builds a horizontal bar in code: a logo on the left, a title that takes all remaining width, and
 * a container for extra right-side views. The logo finishes the host Activity by default until
 * setLogoOnClickListener replaces that handler. setMenu wires an anchor view to open a popup below
 * it.
 */
package com.welberix.app.dc.view.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Description 标题栏：左侧 logo（默认点击关闭所在的 Activity）、标题、右侧视图区
 * 
 */
public class DCTitleBar extends LinearLayout {
	private final ImageView logoView;
	private final TextView titleTextView;
	private final LinearLayout rightLayout;

	public DCTitleBar(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(0xFF1E88E5);
		// 8dp in pixels, used for the side padding and, times six, a 48dp minimum height; at
		// density 3 that is 24px and 144px.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
		setPadding(padding, 0, padding, 0);
		setMinimumHeight(padding * 6);

		logoView = new ImageView(context);
		logoView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// getContext here is the bar's own; with a non-Activity context the click does
				// nothing.
				if (getContext() instanceof Activity) {
					((Activity) getContext()).finish();
				}
			}
		});
		addView(logoView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		titleTextView = new TextView(context);
		titleTextView.setTextColor(Color.WHITE);
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleTextView.setSingleLine();
		titleTextView.setGravity(Gravity.CENTER);
		// Zero width with weight 1 gives the title all the width left between the logo and the
		// right area.
		addView(titleTextView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

		rightLayout = new LinearLayout(context);
		rightLayout.setGravity(Gravity.CENTER_VERTICAL);
		// Fills the bar's height so the right views centre vertically on it.
		addView(rightLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setTitleText(String text) {
		titleTextView.setText(text);
	}

	public void setTitleTextSize(int size) {
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	/**
	 * @param gravity the gravity of the bar's items
	 * @param titleGravity the gravity of the title text
	 */
	public void setTitleBarGravity(int gravity, int titleGravity) {
		// The bar's gravity places logo, title and right area together; titleGravity only places
		// the text inside the title.
		setGravity(gravity);
		titleTextView.setGravity(titleGravity);
	}

	public void setLogo(int resId) {
		logoView.setImageResource(resId);
	}

	public void setLogo(Drawable drawable) {
		logoView.setImageDrawable(drawable);
	}

	public void setLogoOnClickListener(OnClickListener listener) {
		logoView.setOnClickListener(listener);
	}

	public void addRightView(View view) {
		rightLayout.addView(view);
	}

	public void clearRightViews() {
		rightLayout.removeAllViews();
	}

	/**
	 * A click on anchor drops menu down below it.
	 */
	public void setMenu(WindowManager windowManager, View anchor, View menu) {
		// Half the display width; the true argument makes the popup focusable.
		final PopupWindow popup = new PopupWindow(menu, windowManager.getDefaultDisplay().getWidth() / 2,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		// Replaces any click listener the anchor had; each setMenu call builds a new popup.
		anchor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.showAsDropDown(v);
			}
		});
	}
}
