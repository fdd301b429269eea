package com.fenberex.app.weme.utils;

import android.app.Activity;
import android.view.View;

public class ViewUtils {

	/**
	 * @param parent	{@link Activity} or {@link View}
	 * @param id	resource id
	 * @return	{@link View}
	 */
	@SuppressWarnings("unchecked")
	public static <T extends View> T findView(Object parent, int id) {
		// A null parent returns null. Any parent that is not an Activity or a View throws
		// IllegalArgumentException. The cast is unchecked, so a wrong T fails with
		// ClassCastException where the caller assigns the result.
		View contentView = null;
			if (parent == null) {
			}
			else if (parent instanceof Activity) {
				contentView = ((Activity)parent).findViewById(id);
			}
			else if (parent instanceof View){
				contentView = ((View)parent).findViewById(id);
			}
			else {
				throw new IllegalArgumentException("ViewUtils.findViewById parent:" + parent.getClass().getSimpleName());
			}

		return (T)contentView;
	}
}
