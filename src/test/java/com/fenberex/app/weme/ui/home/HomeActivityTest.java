/*
 * Starts HomeActivity as a logged-in user and checks its four-page pager and tab colours, the
 * device-binding prompt shown after start, how scan results choose a channel screen, and the rank
 * page's share action. start logs in account 20000001 and seeds the nickname on the server. It
 * then blocks until the home has saved that user's detail locally, so every test begins with the
 * start-up loading done.
 */
package com.fenberex.app.weme.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.fenberex.app.weme.AppScreenTest;
import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.ui.home.adapter.HomePagerAdapter;
import com.fenberex.app.weme.ui.channel.GroupChannelDetailActivity;
import com.fenberex.app.weme.ui.channel.StarChannelDetailActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import google.zxing.client.android.CaptureActivity;

/** The home screen: the pager with its tabs, the device check after start, scan results, share. */
public class HomeActivityTest extends AppScreenTest {

	private HomeActivity start() throws Exception {
		loggedIn("20000001", "小明");
		server.state.put("nickname:20000001", "小明");
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		waitFor(() -> new MyDetailDao(activity).getMyDetail("20000001") != null);
		return activity;
	}

	private static boolean bindPromptShown() {
		// A prompt counts only while it is still showing and only if its message view holds
		// exactly the not-bound text; dialogs without that view are skipped.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			TextView message = dialog.findViewById(R.id.dialog_message);
			if (dialog.isShowing() && message != null && "亲，您没有绑定微密哦".contentEquals(message.getText())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void tabsSwitchTheFourPages() throws Exception {
		HomeActivity activity = start();
		ViewPager pager = activity.findViewById(R.id.pager);
		assertEquals(4, pager.getAdapter().getCount());
		// Tab 3 maps to the zero-based page 2.
		activity.findViewById(R.id.tab_layout3).performClick();
		assertEquals(2, pager.getCurrentItem());
		pager.setCurrentItem(1);
		int selected = activity.getResources().getColor(R.color.tab_text_selected);
		// Only the selected tab's label takes the selected colour; tab 3 must lose it once page 1
		// is current.
		assertEquals(selected, ((TextView) activity.findViewById(R.id.tab_label2)).getCurrentTextColor());
		assertTrue(selected != ((TextView) activity.findViewById(R.id.tab_label3)).getCurrentTextColor());
	}

	@Test
	public void unboundDeviceIsAskedToBindAndTheDetailIsSaved() throws Exception {
		HomeActivity activity = start();
		// With no imei seeded for the account the prompt appears, and the detail is saved all the
		// same.
		assertTrue(bindPromptShown());
		assertEquals("小明", new MyDetailDao(activity).getMyDetail("20000001").nickname);
	}

	@Test
	public void boundDeviceIsSavedWithoutAsking() throws Exception {
		// A bound imei on the server suppresses the prompt and reaches the app's user info.
		server.state.put("imei:20000001", "860000000000001");
		start();
		assertFalse(bindPromptShown());
		assertEquals("860000000000001", App.getInstance().getUserInfo().imei);
	}

	@Test
	public void scanOnTheChannelPageOpensTheScannedChannel() throws Exception {
		HomeActivity activity = start();
		activity.findViewById(R.id.add_btn).performClick();
		shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.scan_channel_layout).performClick();
		Intent scan = nextStarted(activity);
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

		// The scan intent is reused as the request; result 88|2 opens the group detail with flag 4
		// and scanNumber 88.
		shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "88|2"));
		Intent group = nextStarted(activity);
		assertEquals(GroupChannelDetailActivity.class.getName(), group.getComponent().getClassName());
		assertEquals("4", group.getStringExtra("flag"));
		assertEquals("88", group.getStringExtra("scanNumber"));

		// Result 66|3 instead opens the star channel detail for 66.
		shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "66|3"));
		Intent star = nextStarted(activity);
		assertEquals(StarChannelDetailActivity.class.getName(), star.getComponent().getClassName());
		assertEquals("66", star.getStringExtra("channelNum"));
	}

	@Test
	public void rankPageShareSavesTheScreenAndOffersWeChat() throws Exception {
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		// Installing a package under WeChat's name is what makes the share menu offer it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
		HomeActivity activity = start();
		ViewPager pager = activity.findViewById(R.id.pager);
		((HomePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.share_icon).performClick();

		// Sharing first saves the screen as xx.png in external storage.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "xx.png").exists());
		View menu = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.share_to_weixin).getVisibility());
	}
}
