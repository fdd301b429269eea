/*
 * Tests the buttons of CustomDialog.Builder. A button with a listener passes its own
 * DialogInterface constant and leaves the dialog open, a button that was never set is GONE, and a
 * button set with a null listener dismisses the dialog.
 */
package com.fenberex.app.weme.ui.weme.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.fenberex.app.weme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {

	@Test
	public void eachButtonCallsItsOwnListenerAndUnsetButtonsAreHidden() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Records the which values in the order the buttons were clicked.
		final List<Integer> clicks = new ArrayList<Integer>();
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				clicks.add(which);
			}
		};
		CustomDialog dialog = new CustomDialog.Builder(activity).setTitle("温馨提示").setMessage("确定解绑吗？")
				.setPositiveButton("确定", listener).setNegativeButton("取消", listener).create();
		dialog.show();

		// Negative first, then positive, so the order in clicks shows which constant each button
		// passed.
		dialog.findViewById(R.id.dialog_negative).performClick();
		dialog.findViewById(R.id.dialog_positive).performClick();
		assertEquals(DialogInterface.BUTTON_NEGATIVE, (int) clicks.get(0));
		assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(1));
		// The dialog is still showing after both clicks.
		assertTrue("listeners close the dialog themselves", dialog.isShowing());
		// No neutral button was set, so its view is GONE, not just empty.
		assertEquals(View.GONE, dialog.findViewById(R.id.dialog_neutral).getVisibility());
	}

	@Test
	public void buttonWithoutListenerClosesTheDialog() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A null listener makes the positive button dismiss the dialog when clicked.
		CustomDialog dialog = new CustomDialog.Builder(activity).setTitle("t").setPositiveButton("秒懂", null).create();
		dialog.show();
		dialog.findViewById(R.id.dialog_positive).performClick();
		assertFalse(dialog.isShowing());
	}
}
