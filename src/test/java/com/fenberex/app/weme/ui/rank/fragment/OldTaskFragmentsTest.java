/*
 * Checks that four task tab fragments each ask a fake server for their own task type and store the
 * reply in a local cache under a type index. setUp logs in account 10001, seeds four tasks with
 * types 1 to 4, and marks reward r2 as done for that account. The test then hosts each tab in turn
 * and compares the request sent, the cached rule name and two labels. The server obtained in setUp
 * is stopped in tearDown.
 */
package com.fenberex.app.weme.ui.rank.fragment;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static com.fenberex.app.weme.AppScreenTest.withText;
import static com.fenberex.app.weme.ui.base.OldScreens.host;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.db.rank.RankTaskSysDB;
import com.fenberex.app.weme.ui.base.OldScreens;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.WemeServer;

/** The older task tabs: each asks for its own task type and keeps the answer under its own cache type. */
@RunWith(RobolectricTestRunner.class)
public class OldTaskFragmentsTest {
	private WemeServer server;

	@Before
	public void setUp() throws Exception {
		server = OldScreens.server();
		OldScreens.login("10001", "356938035643809");
		List<Object> tasks = new ArrayList<Object>();
		// Types run 1 to 4 in tab order, so tab index i owns the task of type i + 1. For example,
		// "任务2" belongs to the second tab.
		for (int type = 1; type <= 4; type++) {
			Map<String, Object> task = new LinkedHashMap<String, Object>();
			task.put("type", type);
			task.put("rewardID", "r" + type);
			task.put("ruleName", "任务" + type);
			// The reward value grows with the type: 10, 20, 30 and 40.
			task.put("rochell", 10 * type);
			tasks.add(task);
		}
		server.state.put("tasks", tasks);
		// Only reward r2 is marked done for account 10001. That is why only the second tab (i ==
		// 1) expects one completed task and the claim label, while the others expect zero and the
		// waiting label.
		server.state.put("taskDone:10001:r2", "1");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void eachTabShowsAndCachesItsOwnTasks() throws Exception {
		Fragment[] tabs = { new TaskEveryDayFragment(), new TaskEveryWeakFragment(), new TaskEveryMonthFragment(),
				new TaskAchievementFragment() };
		RankTaskSysDB cache = new RankTaskSysDB(RuntimeEnvironment.getApplication());
		for (int i = 0; i < tabs.length; i++) {
			String task = "任务" + (i + 1);
			// Each hosted fragment's content is looked up under android.R.id.custom, and the text
			// wait runs against that view.
			View root = host(tabs[i]).findViewById(android.R.id.custom);
			waitFor(() -> withText(root, task) != null);
			// The request carries taskType i + 1, but the cache is queried by i. For example, the
			// first tab sends "1" and its tasks are read back with queryByType(0).
			assertEquals(String.valueOf(i + 1), server.last("getUserTaskInfo").get("taskType"));
			assertEquals(task, cache.queryByType(i).getTaskInfo().get(0).getRuleName());
			// No claim is seeded, so the claimed amount is 0 on every tab.
			assertEquals(i == 1 ? "已完成1项任务，已领取0谢尔值" : "已完成0项任务，已领取0谢尔值",
					((TextView) root.findViewById(R.id.rank_com_result_info)).getText().toString());
			assertEquals(i == 1 ? "领取奖励" : "待 完 成",
					((TextView) root.findViewById(R.id.rank_com_task_receive)).getText().toString());
		}
	}
}
