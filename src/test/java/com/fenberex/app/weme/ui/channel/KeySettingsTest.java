/*
 * Checks the round trip of binding a group to a device key. ChannelSetActivity reads the bindings
 * from server state, and a confirmed reset opens WemeTerminalSetActivity for a result. The pick is
 * written back to server state, and the settings screen then shows the new name both from the
 * returned result and on a fresh launch.
 */
package com.fenberex.app.weme.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.map;

import android.widget.TextView;

import com.fenberex.app.weme.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** ChannelSetActivity shows the key bindings; WemeTerminalSetActivity binds a group to a key. */
@RunWith(RobolectricTestRunner.class)
public class KeySettingsTest extends ChannelScreens {

	@Test
	public void resettingTheDoublePlusKeyBindsThePickedGroup() throws Exception {
		group("200001", "车友会", "10001", "c1", "0");
		// Key 4 gets a named binding so that jia_tv is seen showing parameterName from the server
		// record.
		server.state.put("userkey:10001:4", map("actionType", "4", "customType", "10", "customParameter", "200009", "parameterName", "老频道"));
		ChannelSetActivity settings = Robolectric.buildActivity(ChannelSetActivity.class).setup().get();
		TextView plus = (TextView) settings.findViewById(R.id.jia_tv);
		until(() -> plus.getText().length() > 0);
		assertEquals("老频道", plus.getText().toString());
		settings.findViewById(R.id.weme_set_two_relativeLayout).performClick();
		// The reset is only started for a result after the positive button of the confirmation.
		clickInDialog(R.id.dialog_positive);
		ShadowActivity.IntentForResult reset = shadowOf(settings).getNextStartedActivityForResult();
		WemeTerminalSetActivity picker = Robolectric.buildActivity(WemeTerminalSetActivity.class, reset.intent).setup().get();
		until(() -> picker.groupList != null);
		picker.refreshListView.getRefreshableView().performItemClick(null, 1, 1);
		until(picker::isFinishing);
		// The pick is stored under key 5, the binding shown in jiajia_tv, with the group's id as
		// customParameter.
		assertEquals("200001", ((Map<?, ?>) server.state.get("userkey:10001:5")).get("customParameter"));
		// Robolectric does not hand the picker's result back by itself, so it is delivered here.
		shadowOf(settings).receiveResult(reset.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("车友会", ((TextView) settings.findViewById(R.id.jiajia_tv)).getText().toString());
		// A fresh screen must show the name too, proving the binding is read back from the server
		// and not only from the returned intent.
		TextView reopened = (TextView) Robolectric.buildActivity(ChannelSetActivity.class).setup().get().findViewById(R.id.jiajia_tv);
		until(() -> reopened.getText().length() > 0);
		assertEquals("车友会", reopened.getText().toString());
	}
}
