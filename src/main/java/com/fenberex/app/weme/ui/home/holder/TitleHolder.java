/*
 * Declares a title bar field and an activity field, with a constructor that takes an activity.
 */
package com.fenberex.app.weme.ui.home.holder;

import android.app.Activity;

import com.welberix.app.dc.view.titlebar.DCTitleBar;

public class TitleHolder {

	private DCTitleBar mTitleBar;
	private Activity activity;

	public TitleHolder(Activity activity) {
	}
}
