/*
 * Seeds a wallet of two accounts for user 10001 on the test server and opens MyAccountActivity.
 * The page puts the account with id 1 in its top slot and the rest in the grid. Clicking a grid
 * item starts WebAccountActivity with the account's name and its MyAccountInfo as a serializable
 * extra. The second top slot has no account behind it and only shows a toast saying it is not open
 * yet.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static com.fenberex.app.weme.ui.weme.Weme1Support.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.map;

import android.content.Intent;
import android.widget.GridView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.constants.SkipKeys;
import com.fenberex.app.weme.domain.weme.MyAccountInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {
	private WemeServer server;

	@After
	public void tearDown() {
		server.stop();
	}

	/** Account 1 sits on top, the others in the grid; an account opens its page; a missing top account is not open yet. */
	@Test
	public void opensTheWalletAccounts() throws Exception {
		server = Weme1Support.server();
		Weme1Support.login("10001", "860000000000001");
		server.state.put("wallet:10001", new ArrayList<Object>(Arrays.asList(
				map("id", 1, "name", "余额", "url", "http://store.example/balance?accountID="),
				map("id", 7, "name", "积分商城", "url", "http://store.example/points?accountID="))));
		MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.accountGrid);

		// Only the id 7 account goes to the grid, so the count is 1 once the wallet has loaded.
		waitFor(() -> grid.getAdapter().getCount() == 1);
		assertEquals("余额", text(activity, R.id.nameAccount1));
		// A null view at position 0 is enough to fire the grid's item listener for the first
		// entry.
		grid.performItemClick(null, 0, 0);
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebAccountActivity.class.getName(), page.getComponent().getClassName());
		// SkipKeys.skipUrl under the skipWeb key tells the web page to load a URL.
		assertEquals(SkipKeys.skipUrl, page.getStringExtra(SkipKeys.skipWeb));
		assertEquals("积分商城", page.getStringExtra("name"));
		assertEquals(7, ((MyAccountInfo) page.getSerializableExtra("fenberex")).getId());

		// No account in the seeded wallet backs layout_account_two.
		activity.findViewById(R.id.layout_account_two).performClick();
		assertEquals("主人，暂未开放哦", ShadowToast.getTextOfLatestToast());
	}
}
