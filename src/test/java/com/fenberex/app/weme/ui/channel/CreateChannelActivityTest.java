/*
 * Tests CreateChannelActivity with three catalogs of channel type "2" on the server. The first
 * test fills in the text fields, picks a category and a city on wheels, and creates the channel.
 * It checks the stored group fields, that the served logo bytes equal the default logo file, and
 * that the dialog shown afterwards ends with the new number. Turning the join-verification toggle
 * and creating again must store isVerify "0". The second test shows that an empty name only raises
 * a toast and sends nothing.
 */
package com.fenberex.app.weme.ui.channel;

import static com.fenberex.app.weme.AppScreenTest.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.utils.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreateChannelActivityTest extends ChannelScreens {

	@Test
	public void createsAGroupChannelAndShowsItsCode() throws Exception {
		// The catalogs are numbered c1 to c3, so wheel index 1 below selects "c2".
		catalogs("2", 3);
		CreateChannelActivity activity = Robolectric.buildActivity(CreateChannelActivity.class).setup().get();
		// The categories arrive from the server after start, so the test waits for them before
		// opening the wheel.
		until(() -> activity.categories != null && !activity.categories.isEmpty());
		activity.nameEdit.setText("车友会");
		activity.introEdit.setText("车友");
		activity.descEdit.setText("一起开车");
		activity.categoryText.performClick();
		activity.categoryWheel.setCurrentItem(1);
		clickInDialog(R.id.dialog_positive);
		activity.cityText.performClick();
		activity.provinceWheel.setCurrentItem(1);
		// Province index 1 and city index 1 give "深圳", which is stored with city code "440300".
		activity.cityWheel.setCurrentItem(1);
		clickInDialog(R.id.dialog_positive);
		assertEquals("深圳", activity.cityText.getText().toString());
		withText(activity.getWindow().getDecorView(), "创建").performClick();
		until(() -> activity.channelInfo != null);
		Map<?, ?> group = (Map<?, ?>) ((List<?>) server.state.get("groups")).get(0);
		assertEquals("车友会", group.get("name"));
		assertEquals("c2", group.get("catalogID"));
		assertEquals("440300", group.get("cityCode"));
		assertEquals("深圳", group.get("cityName"));
		assertEquals("1", group.get("isVerify"));
		assertEquals("0", group.get("openType"));
		File logo = new File(FileUtils.LOGO_DIR, "default_" + FileUtils.LOGO_FILE_NAME);
		// The logo is read back from its logoURL and compared byte for byte with the file
		// "default_" + LOGO_FILE_NAME in FileUtils.LOGO_DIR.
		try (InputStream served = new URL((String) group.get("logoURL")).openStream()) {
			assertArrayEquals(Files.readAllBytes(logo.toPath()), served.readAllBytes());
		}
		TextView number = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.share_w);
		// The number text in the last dialog must end with the number the server gave the group.
		assertTrue(number.getText().toString().endsWith(String.valueOf(group.get("number"))));
		// The toggle flips join verification from the first channel's "1" to "0", while openType
		// stays "0".
		activity.findViewById(R.id.channel_join_verify_toggle_create).performClick();
		withText(activity.getWindow().getDecorView(), "创建").performClick();
		until(() -> ((List<?>) server.state.get("groups")).size() == 2);
		Map<?, ?> second = (Map<?, ?>) ((List<?>) server.state.get("groups")).get(1);
		assertEquals("0", second.get("isVerify"));
		assertEquals("0", second.get("openType"));
	}

	@Test
	public void aNamelessChannelIsNotSent() throws Exception {
		CreateChannelActivity activity = Robolectric.buildActivity(CreateChannelActivity.class).setup().get();
		withText(activity.getWindow().getDecorView(), "创建").performClick();
		assertEquals("主人，赐个字呗。。。", ShadowToast.getTextOfLatestToast());
		// server.last gives null here, meaning no "applySecretChannel" request was made.
		assertEquals(null, server.last("applySecretChannel"));
	}
}
