/*
 * Robolectric tests of the reward task screen: a ViewPager of three task tabs, a claim button per
 * row and a rule page in the title bar. The server is seeded with tasks of types 1, 2 and 3 and a
 * finished-task flag for account 10001 before it starts. The tests find each tab's fragment by its
 * pager tag, wait for its list to fill and click the status view of a row. They then check the
 * text shown, the claimMobileReward request and what the task DAOs stored.
 */
package com.fenberex.app.weme.ui.rank;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static com.fenberex.app.weme.AppScreenTest.withText;
import static com.fenberex.app.weme.ui.rank.RankingsTest.titleBarRight;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.map;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.constants.SkipKeys;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.dao.rank.RankTaskDao;
import com.fenberex.app.weme.dao.rank.TaskDao;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.weme.MyTaskMessageInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServices;
import server.RankServices;
import server.WemeServer;

/** The reward tasks: the tab of a task message, the task list, claiming a reward, the rule page. */
@RunWith(RobolectricTestRunner.class)
public class TaskSysActivityTest {
	private final WemeServer server = RankServices.register(ApiServices.register(new WemeServer()));

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void listsTheTasksAndClaimsAFinishedOnesReward() throws Exception {
		UserInfo user = new UserInfo();
		user.accountID = "10001";
		user.login = "login";
		new UserDao(RuntimeEnvironment.getApplication()).saveUser(user);
		// Two tasks of type 1 go to the first tab; one each of types 2 and 3 go to the second and
		// third tabs.
		List<Object> tasks = new ArrayList<Object>();
		tasks.add(map("type", 1, "rewardID", "r1", "ruleName", "每日登录", "rochell", 5));
		tasks.add(map("type", 1, "rewardID", "r2", "ruleName", "行驶10公里", "rochell", 10));
		tasks.add(map("type", 2, "rewardID", "r3", "ruleName", "本周行驶", "rochell", 20));
		tasks.add(map("type", 3, "rewardID", "r4", "ruleName", "本月行驶", "rochell", 30));
		server.state.put("tasks", tasks);
		// Marks r1 as done for account 10001, so only its row offers a reward.
		server.state.put("taskDone:10001:r1", "1");
		server.start();

		MyTaskMessageInfo message = new MyTaskMessageInfo();
		// A message of rule type 2 makes the screen open on tab index 1.
		message.setRuleType(2);
		TaskSysActivity activity = Robolectric.buildActivity(TaskSysActivity.class,
				new Intent().putExtra("APPLY_MSG", message)).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.task_system_viewpager);
		assertEquals(1, pager.getCurrentItem());
		View daily = tab(activity, 0);
		ListView list = (ListView) daily.findViewById(R.id.task_listview);
		waitFor(() -> list.getAdapter().getCount() == 2);
		// The two other tabs are waited for separately: each must hold one row whose text is its
		// own task's rule name.
		for (int i = 1; i <= 2; i++) {
			ListView other = (ListView) tab(activity, i).findViewById(R.id.task_listview);
			String rule = i == 1 ? "本周行驶" : "本月行驶";
			waitFor(() -> other.getAdapter().getCount() == 1 && withText(other.getAdapter().getView(0, null, other), rule) != null);
		}
		// One finished task and nothing claimed yet.
		assertEquals("已完成1项任务，已领取0谢尔值", ((TextView) daily.findViewById(R.id.result_tip)).getText().toString());
		// r2 is not done, so its row shows the waiting text and r1's row shows the claim button.
		assertEquals("待 完 成", status(list, 1).getText().toString());
		TextView claim = status(list, 0);
		assertEquals("领取奖励", claim.getText().toString());
		claim.performClick();
		waitFor(() -> "已领取".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("r1", server.last("claimMobileReward").get("rewardID"));
		assertEquals("已 领 取", status(list, 0).getText().toString());
		// After the claim the stored first task of type index 0 has receiveStatus 1, and the daily
		// list of two tasks is stored as well.
		assertEquals(1, new TaskDao(activity).getTaskInfos(0).get(0).getReceiveStatus());
		assertEquals(2, new RankTaskDao(activity).getRankTask(0).getTaskInfo().size());

		// The first right-hand title bar view opens the rule page: WebActivity with skipWeb 1.
		titleBarRight(activity).performClick();
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(1, web.getIntExtra(SkipKeys.skipWeb, 0));
	}

	@Test
	public void aRefusedClaimShowsTheServersMessage() throws Exception {
		UserInfo user = new UserInfo();
		user.accountID = "10001";
		user.login = "login";
		new UserDao(RuntimeEnvironment.getApplication()).saveUser(user);
		List<Object> tasks = new ArrayList<Object>();
		tasks.add(map("type", 1, "rewardID", "r1", "ruleName", "每日登录", "rochell", 5));
		server.state.put("tasks", tasks);
		server.state.put("taskDone:10001:r1", "1");
		// Every claim fails with code ME18005, whose message the toast must show.
		server.on("claimMobileReward", p -> {
			throw new WemeServer.Fail("ME18005", "no field");
		});
		server.start();

		// No APPLY_MSG extra; only tab 0 is used.
		TaskSysActivity activity = Robolectric.buildActivity(TaskSysActivity.class).setup().get();
		ListView list = (ListView) tab(activity, 0).findViewById(R.id.task_listview);
		waitFor(() -> list.getAdapter().getCount() == 1);
		status(list, 0).performClick();
		waitFor(() -> "输入字段不存在".equals(ShadowToast.getTextOfLatestToast()));
		// A refused claim leaves the row's claim button as it was.
		assertEquals("领取奖励", status(list, 0).getText().toString());
	}

	/**
	 * Looks up the fragment by the tag FragmentPagerAdapter gives it, "android:switcher:<pager
	 * id>:<index>". It works only for tabs the pager has already created.
	 */
	private static View tab(TaskSysActivity activity, int index) {
		return activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.task_system_viewpager + ":" + index).getView();
	}

	/**
	 * A fresh row view each call, so its text follows the current adapter data.
	 */
	private static TextView status(ListView list, int position) {
		return (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.widget_rank_task_list_item_status);
	}
}
