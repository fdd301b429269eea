/*
 * Checks the shared screen behaviour through a real screen, NewsDetailActivity, started with an
 * empty SubscriptionNewsInfo in its "news" extra. It verifies that the content view is placed
 * below the title bar, that the bar carries the title "新闻详情", and that the loading dialog can be
 * shown and dismissed. A recursive helper collects every TextView under the title bar, so the test
 * finds the title without knowing which child holds it.
 */
package com.fenberex.app.weme.ui.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fenberex.app.weme.domain.weme.SubscriptionNewsInfo;
import com.fenberex.app.weme.ui.weme.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The screen template, through a real screen: content under the title bar, hooks in order, loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	@Test
	public void screenShowsItsContentUnderTheTitleBarAndItsDataHookFillsTheBar() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
				.putExtra("news", new SubscriptionNewsInfo());
		// setup() takes the activity through create, start and resume, so layout has run and
		// window positions can be compared.
		NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();

		// createContentView's view is installed, below the bar that initData titled
		assertTrue(activity.contentView.isShown());
		int[] bar = new int[2], content = new int[2];
		activity.titleBar.getLocationInWindow(bar);
		activity.contentView.getLocationInWindow(content);
		// The content's top must be at or below the bar's bottom edge; for example, with the bar
		// at y=0 and height 48, the content must start at y=48 or lower.
		assertTrue(content[1] >= bar[1] + activity.titleBar.getHeight());
		List<String> texts = new ArrayList<String>();
		for (TextView view : views(activity.titleBar)) {
			texts.add(view.getText().toString());
		}
		// The title is looked up among all texts in the bar, so the order of the bar's children
		// does not matter.
		assertTrue(texts.contains("新闻详情"));

		activity.showLoadingDialog();
		// getLatestDialog returns the dialog shown most recently, and that same instance is
		// checked again after dismissal.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		activity.dismissLoadingDialog();
		assertFalse(dialog.isShowing());
	}

	/**
	 * Depth-first walk: a TextView is added as it is, a ViewGroup contributes the TextViews of all
	 * its children in order, and any other view contributes nothing.
	 */
	private static List<TextView> views(android.view.View view) {
		List<TextView> found = new ArrayList<TextView>();
		if (view instanceof TextView) {
			found.add((TextView) view);
		} else if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				found.addAll(views(group.getChildAt(i)));
			}
		}
		return found;
	}
}
