/*
 * Exercises the ranking DAOs: rank lists with the owner's own rank per account and type, rank
 * details by account, nation and month rankings per type, and task lists per kind. Each test
 * saves, saves again where replacement matters, and reads back. It checks that nested lists and
 * objects survive the round trip and that unsaved keys read as null.
 */
package com.fenberex.app.weme.dao.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.fenberex.app.weme.domain.rank.NationAndMonthDetailInfo;
import com.fenberex.app.weme.domain.rank.NationAndMonthRankInfo;
import com.fenberex.app.weme.domain.rank.NationAndMonthWideInfo;
import com.fenberex.app.weme.domain.rank.RankDetailInfo;
import com.fenberex.app.weme.domain.rank.RankInfo;
import com.fenberex.app.weme.domain.rank.RankListInfo;
import com.fenberex.app.weme.domain.rank.RankTaskInfo;
import com.fenberex.app.weme.domain.rank.TaskDetailInfo;
import com.fenberex.app.weme.domain.rank.TaskInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RankDaosTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * The nickname is derived from the account ID, so B2 gives "nick B2". A read-back row thereby
	 * shows that its fields stayed together.
	 */
	private static TaskDetailInfo ranked(String accountID) {
		TaskDetailInfo d = new TaskDetailInfo();
		d.setAccountID(accountID);
		d.setNickName("nick " + accountID);
		return d;
	}

	@Test
	public void rankListComesBackWithTheOwnersRankedUsersAndOwnRank() {
		RankListDao dao = new RankListDao(context);
		RankListInfo list = new RankListInfo();
		list.setRankRuleText("rule|text");
		list.setRank(Arrays.asList(ranked("B2"), ranked("C3")));
		RankInfo mine = new RankInfo();
		mine.setTitle("driver");
		mine.setGrade(2);
		list.setMyRankInfo(mine);
		// The second save for A1 and type 3 holds only D4. B2 and C3 from the first save must be
		// gone, not merged, while the own rank keeps its title and grade.
		dao.saveRankList(list, "A1", 3);
		RankListInfo again = new RankListInfo();
		again.setRank(Arrays.asList(ranked("D4")));
		again.setMyRankInfo(mine);
		dao.saveRankList(again, "A1", 3);

		RankListInfo stored = dao.getRankList("A1", 3);
		assertEquals(1, stored.getRank().size());
		assertEquals("D4", stored.getRank().get(0).getAccountID());
		assertEquals("nick D4", stored.getRank().get(0).getNickName());
		assertEquals("driver", stored.getMyRankInfo().getTitle());
		assertEquals(2, stored.getMyRankInfo().getGrade());
		assertNull(dao.getRankList("A1", 4));
	}

	@Test
	public void rankDetailIsInsertedOnceThenUpdated() {
		RankDetailDao dao = new RankDetailDao(context);
		RankDetailInfo detail = new RankDetailInfo();
		detail.setAccountID("A1");
		detail.setGrade("3");
		dao.saveRankDetail(detail);
		assertEquals("3", dao.getRankDetail("A1").getGrade());

		// The same object is saved again for A1. The read gives grade 4 from an updated row, and
		// B2 has none.
		detail.setGrade("4");
		dao.saveRankDetail(detail);
		assertEquals("4", dao.getRankDetail("A1").getGrade());
		assertNull(dao.getRankDetail("B2"));
	}

	@Test
	public void nationRankingIsKeptPerType() {
		NationAndMonthDetailDao dao = new NationAndMonthDetailDao(context);
		NationAndMonthWideInfo wide = new NationAndMonthWideInfo();
		wide.setNickName("first");
		wide.setIsVerifyOpinion(1);
		NationAndMonthRankInfo mine = new NationAndMonthRankInfo();
		NationAndMonthDetailInfo nation = new NationAndMonthDetailInfo();
		nation.setRank(Arrays.asList(wide));
		nation.setMyRankInfo(mine);
		dao.saveDetail(nation, "A1", 1);

		NationAndMonthDetailInfo stored = dao.getDetail("A1", 1);
		assertEquals("first", stored.getRank().get(0).getNickName());
		assertEquals(Integer.valueOf(1), stored.getRank().get(0).getIsVerifyOpinion());
		// getType reads back as the 1 passed to saveDetail, though the test never sets a type on
		// mine.
		assertEquals(1, stored.getMyRankInfo().getType());
		assertNull(dao.getDetail("A1", 2));
	}

	@Test
	public void tasksAreStoredWithTheirKindAndReplacedPerKind() {
		RankTaskDao dao = new RankTaskDao(context);
		TaskInfo task = new TaskInfo();
		task.setRuleName("drive 10 km");
		task.setReceiveStatus(0);
		RankTaskInfo daily = new RankTaskInfo();
		daily.setType(0);
		daily.setTaskInfo(Arrays.asList(task, new TaskInfo()));
		// Kind 0 is saved with two tasks, then with one. Only "drive 10 km" remains, and kind 1
		// reads null.
		dao.saveRankTask(daily);
		daily.setTaskInfo(Arrays.asList(task));
		dao.saveRankTask(daily);

		RankTaskInfo stored = dao.getRankTask(0);
		assertEquals(1, stored.getTaskInfo().size());
		assertEquals("drive 10 km", stored.getTaskInfo().get(0).getRuleName());
		assertNull(dao.getRankTask(1));
	}
}
