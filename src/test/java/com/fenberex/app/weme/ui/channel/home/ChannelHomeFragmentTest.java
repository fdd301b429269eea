/*
 * Hosts the channel home fragment, its key picker and the neighbouring channel list, pager and
 * anchor fragments in a bare activity and checks what they load and start. The seeding helpers,
 * until, rows, clickInDialog and settle come from ChannelScreens. Each test seeds groups,
 * categories or server state, hosts a fresh fragment and waits with until for the load. It then
 * clicks and reads the started intents, broadcasts or rows. Key pickers are built from the very
 * intent the home fragment started, so the picker sees the same extras a real launch would give
 * it.
 */
package com.fenberex.app.weme.ui.channel.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.channel.GroupListDao;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.ChannelScreens;
import com.fenberex.app.weme.ui.channel.SetKeyChannelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The channel home and the pages that sit beside it, each in a host activity as the app holds them. */
@RunWith(RobolectricTestRunner.class)
public class ChannelHomeFragmentTest extends ChannelScreens {

	/** A screen of the app's kind (the channel adapters need a BaseActivity) holding one page. */
	public static class Host extends BaseActivity {
		@Override
		protected View createContentView() {
			FrameLayout frame = new FrameLayout(this);
			// The frame gets the id R.id.img because host adds each fragment into that container.
			frame.setId(R.id.img);
			return frame;
		}

		/**
		 * The lifecycle hooks stay empty so the hosted page alone decides what the screen loads.
		 */
		@Override
		protected void initViews(Bundle savedInstanceState) {
		}

		@Override
		protected void bindListeners() {
		}

		@Override
		protected void initData() {
		}
	}

	/**
	 * Builds a Host through its full setup, adds the fragment and runs the pending transaction at
	 * once, so the fragment's view exists as soon as this returns and tests can read it without
	 * waiting.
	 */
	static FragmentActivity host(Fragment fragment) {
		FragmentActivity activity = Robolectric.buildActivity(Host.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(R.id.img, fragment).commit();
		activity.getSupportFragmentManager().executePendingTransactions();
		return activity;
	}

	@Test
	public void homeShowsCategoriesAndGroupsAndBindsTheDoublePlusKey() throws Exception {
		catalogs("2", 6);
		group("200001", "车友会", "10009", "c1", "0");
		ChannelHomeFragment home = new ChannelHomeFragment();
		FragmentActivity activity = host(home);
		// One group row means the home has finished loading before its category labels are read.
		until(() -> home.channelAdapter.getCount() == 1);
		assertEquals("分类6", ((android.widget.TextView) home.getView().findViewById(R.id.fragment_channelhome_cate_item6_nametext)).getText().toString());
		home.getView().findViewById(R.id.fragment_channelhome_twokey_channel).performClick();
		Intent setKey = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The double-plus key opens the picker with set "2".
		assertEquals("2", setKey.getStringExtra("set"));
		SetKeyChannelActivity picker = Robolectric.buildActivity(SetKeyChannelActivity.class, setKey).setup().get();
		ListView rows = (ListView) picker.findViewById(android.R.id.list);
		until(() -> rows(rows) == 1);
		// Adapter position 1 holds the first group; the detail test further down gets the position
		// extra "0" for the same click.
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.channel_list_user_count).performClick();
		// The first option in the row's dialog binds that group to the key being set.
		clickInDialog(R.id.user_option_dialog_text_first);
		until(() -> home.secondKeyNameText.getText().length() > 0);
		// The key label reads the group name followed by its number in brackets.
		assertEquals("车友会(200001)", home.secondKeyNameText.getText().toString());
	}

	@Test
	public void fewerThanSixCategoriesFillTheFirstSlotsAndLeaveTheRestIdle() throws Exception {
		catalogs("2", 3);
		ChannelHomeFragment home = new ChannelHomeFragment();
		FragmentActivity activity = host(home);
		android.widget.TextView third = (android.widget.TextView) home.getView().findViewById(R.id.fragment_channelhome_cate_item3_nametext);
		until(() -> third.getText().length() > 0);
		assertEquals("分类3", third.getText().toString());
		// With three categories the sixth slot has nothing behind it, so the click starts no
		// screen.
		home.getView().findViewById(R.id.fragment_channelhome_cate_item6).performClick();
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void plusKeyBoundToAVerifiedGroupIsReportedAsThePlusKey() throws Exception {
		// Differs from the group of the first test only in its last argument, "1".
		group("200001", "车友会", "10009", "c1", "1");
		MyDetailInfo me = new MyDetailInfo();
		me.accountID = "10001";
		// A saved detail with account 10001 is in place before the home loads.
		new MyDetailDao(RuntimeEnvironment.getApplication()).saveMyDetail(me);
		ChannelHomeFragment home = new ChannelHomeFragment();
		FragmentActivity activity = host(home);
		home.getView().findViewById(R.id.fragment_channelhome_jiakey_channel).performClick();
		SetKeyChannelActivity picker = Robolectric.buildActivity(SetKeyChannelActivity.class,
				shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
		ListView rows = (ListView) picker.findViewById(android.R.id.list);
		until(() -> rows(rows) == 1);
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.channel_list_user_count).performClick();
		clickInDialog(R.id.user_option_dialog_text_first);
		until(() -> bound() != null);
		// The binding broadcast names the plus key JIAKEY under the extra keyed by actionBindView.
		assertEquals("JIAKEY", bound().getStringExtra(ChannelHomeFragment.actionBindView));
	}

	@Test
	public void keyPickerOpensTheFreshRowAfterTheFirstPageReplacesTheCachedOnes() throws Exception {
		group("200001", "车友会", "10009", "c1", "0");
		GroupListInfo cached = new GroupListInfo();
		cached.number = "300001";
		cached.name = "旧频道";
		// A cached row 300001 sits in the local store before the picker opens with set "1".
		new GroupListDao(RuntimeEnvironment.getApplication()).saveGroups(java.util.Collections.singletonList(cached), "10001", 2);
		SetKeyChannelActivity picker = Robolectric.buildActivity(SetKeyChannelActivity.class,
				new Intent().putExtra("set", "1")).setup().get();
		ListView rows = (ListView) picker.findViewById(android.R.id.list);
		// Waiting until row 1 is the server's 200001 shows that the first page replaced the cached
		// row rather than adding to it.
		until(() -> "200001".equals(((GroupListInfo) rows.getAdapter().getItem(1)).number));
		rows.performItemClick(null, 1, 1);
		// Clicking that row must open 200001, not the cached 300001.
		assertEquals("200001", shadowOf(picker).getNextStartedActivityForResult().intent.getStringExtra("iCreatedChannelNumber"));
	}

	/** The last key binding the app has broadcast, or null. */
	private static Intent bound() {
		// Scans every broadcast in order and keeps the last matching one, so a later binding wins
		// and null means none was sent.
		Intent last = null;
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if (ChannelHomeFragment.actionBindView.equals(intent.getAction())) {
				last = intent;
			}
		}
		return last;
	}

	@Test
	public void clearedPlusKeyStaysEmptyOnReload() throws Exception {
		group("200001", "车友会", "10001", "c1", "0");
		// A binding stored for account 10001 under userkey 4 names group 200001, so the plus key
		// starts out labelled.
		server.state.put("userkey:10001:4", map("actionType", "4", "customType", "10", "customParameter", "200001", "parameterName", "车友会"));
		ChannelHomeFragment home = new ChannelHomeFragment();
		FragmentActivity activity = host(home);
		until(() -> home.jiaKeyNameText.getText().length() > 0);
		home.getView().findViewById(R.id.fragment_channelhome_jiakey_channel).performClick();
		Intent setKey = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The picker's right-hand text, confirmed with the dialog's positive button, clears the
		// key.
		Robolectric.buildActivity(SetKeyChannelActivity.class, setKey).setup().get().findViewById(R.id.group_list_right_text).performClick();
		clickInDialog(R.id.dialog_positive);
		until(() -> home.jiaKeyNameText.getText().length() == 0);
		// A fresh fragment, once settle lets its loads finish, must still show an empty label, so
		// the clearing outlived the first fragment.
		ChannelHomeFragment reloaded = new ChannelHomeFragment();
		host(reloaded);
		settle();
		assertEquals("", reloaded.jiaKeyNameText.getText().toString());
	}

	@Test
	public void groupChannelListFragmentOpensTheDetailOfARow() throws Exception {
		group("200001", "车友会", "10001", "c1", "0");
		GroupChannelListFragment fragment = new GroupChannelListFragment();
		FragmentActivity activity = host(fragment);
		ListView list = fragment.refreshListView.getRefreshableView();
		until(() -> rows(list) == 1);
		list.performItemClick(null, 1, 1);
		Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("200001", detail.getStringExtra("iCreatedChannelNumber"));
		// Adapter position 1 is passed on as position "0".
		assertEquals("0", detail.getStringExtra("position"));
	}

	@Test
	public void deletingAChannelFromItsDetailKeepsTheOtherRows() throws Exception {
		group("200001", "车友会", "10001", "c1", "0");
		group("200002", "跑友会", "10001", "c1", "0");
		GroupChannelListFragment fragment = new GroupChannelListFragment();
		host(fragment);
		ListView list = fragment.refreshListView.getRefreshableView();
		until(() -> rows(list) == 2);
		// Result code 12 with deleteposition "0" removes only that row from the adapter, leaving
		// one of the two.
		fragment.onActivityResult(0, 12, new Intent().putExtra("deleteposition", "0"));
		assertEquals(1, rows(list));
	}

	@Test
	public void anOkFromTheDetailAfterPagingReloadsTheListFromItsFirstPage() throws Exception {
		// Eleven groups fill a first page of ten and leave one for the pull-up load.
		for (int i = 1; i <= 11; i++) {
			group(String.valueOf(200000 + i), "圈" + i, "10001", "c1", "0");
		}
		GroupChannelListFragment fragment = new GroupChannelListFragment();
		host(fragment);
		ListView list = fragment.refreshListView.getRefreshableView();
		until(() -> rows(list) == 10);
		fragment.onPullUpToRefresh(null);
		until(() -> rows(list) == 11);
		// RESULT_OK from the detail reloads from the first page, so the eleven paged rows drop
		// back to ten.
		fragment.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent());
		until(() -> rows(list) != 11);
		assertEquals(10, rows(list));
	}

	@Test
	public void channelPagerFragmentShowsSixCategoriesAPage() throws Exception {
		catalogs("1", 8);
		ChannelPagerFragment fragment = new ChannelPagerFragment();
		host(fragment);
		until(() -> fragment.pageList.getAdapter() != null);
		ListView pages = fragment.pageList;
		android.widget.GridView first = (android.widget.GridView) pages.getAdapter().getView(0, null, pages);
		android.widget.GridView second = (android.widget.GridView) pages.getAdapter().getView(1, null, pages);
		// Eight categories split into one full page of six and a second page of two.
		assertEquals(6, first.getAdapter().getCount());
		assertEquals(2, second.getAdapter().getCount());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void anchorPagesListAnchorsAndFollowedAnchors() throws Exception {
		java.util.List<Object> anchors = new java.util.ArrayList<Object>();
		anchors.add(map("number", "300001", "name", "路况台"));
		anchors.add(map("number", "300002", "name", "音乐台"));
		// Two anchors are served, and account 10001 follows only the second, 音乐台.
		server.state.put("anchors", anchors);
		((java.util.List<Object>) server.state.computeIfAbsent("follows:10001", k -> new java.util.ArrayList<Object>())).add(anchors.get(1));
		ThirdModelChannelFragment all = new ThirdModelChannelFragment();
		OtherChannelListFragment followed = new OtherChannelListFragment();
		FragmentActivity activity = host(all);
		host(followed);
		until(() -> all.anchors != null && followed.anchors != null);
		assertEquals(2, all.anchors.size());
		assertEquals("音乐台", followed.anchors.get(0).name);
		// Position 1 of the anchor list opens 300002, the second anchor.
		all.anchorListView.performItemClick(null, 1, 1);
		assertEquals("300002", shadowOf(activity).getNextStartedActivity().getStringExtra("channelNum"));
	}
}
