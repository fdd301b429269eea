/*
 * Drives the group-channel screens with Robolectric against a scripted server, checking name
 * search, per-tab category requests, recovery after starting offline, page reset on switching
 * category, and the handoff from the category grid to one category's list. Each test seeds groups
 * or categories first, through the inherited helpers or by writing categories straight into
 * ChannelCateDao. It then builds the activity, waits with until or settle for the asynchronous
 * load, and asserts on list rows, the activity's group fields or the parameters of the last
 * fetchSecretChannel request. Started activities are read from Robolectric's shadow and are never
 * run.
 */
package com.fenberex.app.weme.ui.channel;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.channel.ChannelCateDao;
import com.fenberex.app.weme.domain.channel.ChannelCateInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.WemeServer;

/** GroupChannelActivity, MoreCategoryActivity, MoreGroupChannelActivity, ChannelMoreActivity and HotCateChannelActivity. */
@RunWith(RobolectricTestRunner.class)
public class GroupChannelListsTest extends ChannelScreens {

	@Test
	public void groupChannelActivitySearchesByName() throws Exception {
		// The two groups differ only in name and category (c1, c2), so the initial list must show
		// both before the search can be seen narrowing it.
		group("200001", "车友会", "10009", "c1", "0");
		group("200002", "吃货团", "10009", "c2", "0");
		GroupChannelActivity activity = Robolectric.buildActivity(GroupChannelActivity.class).setup().get();
		ListView list = activity.pullListView.getRefreshableView();
		until(() -> rows(list) == 2);
		EditText search = (EditText) activity.findViewById(R.id.channel_search_edit);
		// The search is submitted through the GO editor action after the text is in place; the
		// drop from 2 rows to 1 leaves only the group whose name holds the typed text.
		search.setText("吃货");
		search.onEditorAction(EditorInfo.IME_ACTION_GO);
		until(() -> rows(list) == 1);
		assertEquals("吃货团", activity.groups.get(0).name);
	}

	/** count group categories (number "c1", ...) as an earlier visit stored them. */
	private static void cacheCategories(int count) {
		// Saved under account 10001 with type 1, giving names 分类1 to 分类count and numbers c1 to
		// c(count); with 8, tab N in the tests below lines up with category cN.
		List<ChannelCateInfo> cates = new ArrayList<ChannelCateInfo>();
		for (int i = 1; i <= count; i++) {
			ChannelCateInfo cate = new ChannelCateInfo();
			cate.name = "分类" + i;
			cate.number = "c" + i;
			cates.add(cate);
		}
		new ChannelCateDao(RuntimeEnvironment.getApplication()).saveCates(cates, "10001", 1);
	}

	@Test
	public void theSeventhTabAsksForItsCategoryOnly() throws Exception {
		cacheCategories(8);
		GroupChannelActivity activity = Robolectric.buildActivity(GroupChannelActivity.class).setup().get();
		// settle lets the startup load finish before the handler is swapped in, so only requests
		// caused by the tab click are recorded.
		settle();
		// A copy-on-write list so the server handler can append while the test thread reads it.
		List<String> asked = new CopyOnWriteArrayList<String>();
		server.on("fetchSecretChannel", p -> {
			asked.add(p.get("catalogID"));
			return WemeServer.map("list", new ArrayList<Object>());
		});
		activity.findViewById(R.id.tabButton7).performClick();
		settle();
		// Exactly one request, for c7: tapping tab 7 asks for its own category and nothing else.
		assertEquals(asList("c7"), asked);
	}

	@Test
	public void aTabTappedOnceTheNetworkIsBackListsItsGroups() throws Exception {
		cacheCategories(8);
		group("200001", "车友会", "10009", "c1", "0");
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = manager.getActiveNetworkInfo();
		// The network is removed only while the activity is created and restored before the tap,
		// so the group can only come from a load started by the click itself.
		shadowOf(manager).setActiveNetworkInfo(null);
		GroupChannelActivity activity = Robolectric.buildActivity(GroupChannelActivity.class).setup().get();
		shadowOf(manager).setActiveNetworkInfo(online);
		activity.findViewById(R.id.tabButton1).performClick();
		ListView list = activity.pullListView.getRefreshableView();
		until(() -> rows(list) == 1);
		assertEquals("车友会", activity.groups.get(0).name);
	}

	@Test
	public void aTabAfterAnEmptyOneThatWasPulledShowsItsFirstPage() throws Exception {
		cacheCategories(8);
		group("200001", "车友会", "10009", "c2", "0");
		GroupChannelActivity activity = Robolectric.buildActivity(GroupChannelActivity.class).setup().get();
		ListView list = activity.pullListView.getRefreshableView();
		until(() -> rows(list) == 1);
		// Tab 1 is c1, which has no group here, so the list empties.
		activity.findViewById(R.id.tabButton1).performClick();
		until(() -> rows(list) == 0);
		// Pulling up on the empty tab asks for page 2; the test waits for that request and settle
		// lets its reply land.
		activity.onPullUpToRefresh(activity.pullListView);
		until(() -> "2".equals(server.last("fetchSecretChannel").get("startPage")));
		settle();
		// Switching to tab 2 must restart at page 1; carrying over the pulled page would ask c2
		// for page 2 and miss its only group.
		activity.findViewById(R.id.tabButton2).performClick();
		until(() -> rows(list) == 1);
		assertEquals("1", server.last("fetchSecretChannel").get("startPage"));
		assertEquals("车友会", activity.groups.get(0).name);
	}

	@Test
	public void moreCategoryActivityListsTheGroupsOfTheEighthCategory() throws Exception {
		// Nineteen type-2 categories; the first button of MoreCategoryActivity shows the eighth,
		// so its group must be in c8.
		catalogs("2", 19);
		group("200001", "车友会", "10009", "c8", "0");
		Bundle extras = new Bundle();
		// channelflag 1 is the extra these tests pass; with it the screen requests
		// fetchSecretChannel, as the catalogID assertion shows.
		extras.putString("channelflag", "1");
		MoreCategoryActivity activity = Robolectric.buildActivity(MoreCategoryActivity.class,
				new Intent().putExtras(extras)).setup().get();
		until(() -> "分类8".equals(((android.widget.Button) activity.findViewById(R.id.category_button1)).getText().toString()));
		activity.findViewById(R.id.category_button1).performClick();
		until(() -> activity.groupList != null && !activity.groupList.isEmpty());
		assertEquals("c8", server.last("fetchSecretChannel").get("catalogID"));
		assertEquals("车友会", activity.groupList.get(0).name);
	}

	/**
	 * Opens MoreCategoryActivity with the same channelflag 1 extra as the test above.
	 */
	private MoreCategoryActivity openMoreGroupCategories() throws Exception {
		Bundle extras = new Bundle();
		extras.putString("channelflag", "1");
		return Robolectric.buildActivity(MoreCategoryActivity.class, new Intent().putExtras(extras)).setup().get();
	}

	@Test
	public void moreCategoryActivityNamesTheTwelfthButton() throws Exception {
		catalogs("2", 19);
		MoreCategoryActivity activity = openMoreGroupCategories();
		Button twelfth = (Button) activity.findViewById(R.id.category_button12);
		// With button 1 on the eighth category, button n shows category n + 7, so button 12 shows
		// 12 + 7 = 19, the last one seeded.
		until(() -> "分类19".equals(twelfth.getText().toString()));
		assertEquals("分类19", twelfth.getText().toString());
	}

	@Test
	public void moreCategoryActivityShowsTheFirstPageOfACategoryChosenAfterAPulledEmptyOne() throws Exception {
		catalogs("2", 19);
		// The group is in c9, the category of button 2.
		group("200001", "车友会", "10009", "c9", "0");
		MoreCategoryActivity activity = openMoreGroupCategories();
		until(() -> "分类9".equals(((Button) activity.findViewById(R.id.category_button2)).getText().toString()));
		// Button 1 is c8, which is empty here.
		activity.findViewById(R.id.category_button1).performClick();
		// Waits for the category request, then settle lets its reply land so the pull-up happens
		// on an empty list.
		until(() -> server.last("fetchSecretChannel") != null);
		settle();
		activity.onPullUpToRefresh(activity.pullRefreshList);
		until(() -> "2".equals(server.last("fetchSecretChannel").get("startPage")));
		settle();
		// Button 2 is c9; its group appears only if the request goes back to page 1 instead of the
		// page 2 the pull left behind.
		activity.findViewById(R.id.category_button2).performClick();
		until(() -> activity.groupList != null && !activity.groupList.isEmpty());
		assertEquals("车友会", activity.groupList.get(0).name);
	}

	@Test
	public void moreGroupChannelActivityShowsTheSecondPage() throws Exception {
		for (int i = 1; i <= 8; i++) {
			// Eight groups, ids 200001 to 200008, all in c1.
			group("20000" + i, "频道" + i, "10009", "c1", "0");
		}
		MoreGroupChannelActivity activity = Robolectric.buildActivity(MoreGroupChannelActivity.class).setup().get();
		// The second page holds 2 groups and begins with 频道7, so the first page held 6 of the 8.
		until(() -> activity.groupAdapter.getCount() == 2);
		assertEquals("频道7", activity.groupAdapter.getGroups().get(0).name);
	}

	@Test
	public void channelMoreActivityOpensTheCategoriesAfterTheSixth() throws Exception {
		List<ChannelCateInfo> cates = new ArrayList<ChannelCateInfo>();
		for (int i = 1; i <= 8; i++) {
			ChannelCateInfo cate = new ChannelCateInfo();
			cate.name = "分类" + i;
			cate.number = "c" + i;
			cates.add(cate);
		}
		// The same eight categories cacheCategories would write, saved inline.
		new ChannelCateDao(RuntimeEnvironment.getApplication()).saveCates(cates, "10001", 1);
		ChannelMoreActivity activity = Robolectric.buildActivity(ChannelMoreActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.channel_gridView);
		// With eight categories the grid shows 2, the seventh and eighth, so its first cell opens
		// c7.
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(HotCateChannelActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("c7", started.getStringExtra("number"));
	}

	@Test
	public void hotCateChannelActivityOpensAGroupOfItsCategory() throws Exception {
		group("200001", "车友会", "10009", "c3", "0");
		group("200002", "吃货团", "10009", "c4", "0");
		Intent intent = new Intent().putExtra("name", "分类3").putExtra("number", "c3");
		HotCateChannelActivity activity = Robolectric.buildActivity(HotCateChannelActivity.class, intent).setup().get();
		// Only the c3 group is listed; the other group sits in c4.
		until(() -> activity.channelList.size() == 1);
		// Position 1 is the first group, as list positions here run one ahead of the row index.
		activity.refreshLayout.getRefreshableView().performItemClick(null, 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		// The detail is opened with flag 5 and the group's id, not its name, in channelName.
		assertEquals("5", started.getStringExtra("flag"));
		assertEquals("200001", started.getStringExtra("channelName"));
	}
}
