/*
 * Covers the per-account DAOs: the user's own detail saved and then updated, messages read by
 * account and cleared, and contract details and travel lists. For contracts and travels, a later
 * save replaces the account's earlier rows.
 */
package com.fenberex.app.weme.dao.weme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenberex.app.weme.domain.weme.ContractDetailInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.domain.weme.MyMessageInfo;
import com.fenberex.app.weme.domain.weme.TravelInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WemeDaosTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void myDetailIsSavedOnceAndThenUpdated() {
		MyDetailDao dao = new MyDetailDao(context);
		MyDetailInfo detail = new MyDetailInfo();
		detail.setAccountID("A1");
		detail.setNickname("old");
		dao.saveOrUpdateMyDetail(detail);
		// The same object is saved again with a new nickname. Reading "new" for A1 shows the
		// second save updated the row.
		detail.setNickname("new");
		dao.saveOrUpdateMyDetail(detail);

		assertEquals("new", dao.getMyDetail("A1").getNickname());
		assertNull(dao.getMyDetail("B2"));
	}

	@Test
	public void messagesAreReadByAccountAndCleared() {
		MyMessageDao dao = new MyMessageDao(context);
		MyMessageInfo message = new MyMessageInfo();
		message.setId("m1");
		message.setAccountID("A1");
		message.setJumpType(3);
		MyMessageInfo other = new MyMessageInfo();
		other.setId("m2");
		other.setAccountID("B2");
		// Both messages go in with the A1 argument, but other carries B2 in its own field. The A1
		// read returns m1 alone, with jump type 3 kept.
		dao.saveMyMessages(Arrays.asList(message, other), "A1");

		List<MyMessageInfo> mine = dao.getMyMessages("A1");
		assertEquals(1, mine.size());
		assertEquals("m1", mine.get(0).getId());
		assertEquals(3, mine.get(0).getJumpType());
		// The delete takes no account, and afterwards A1 reads empty.
		dao.deleteAllMyMessages();
		assertTrue(dao.getMyMessages("A1").isEmpty());
	}

	@Test
	public void contractAndTravelsReplaceTheAccountsRows() {
		ContractDetailDao contracts = new ContractDetailDao(context);
		ContractDetailInfo contract = new ContractDetailInfo();
		contract.setAccountID("A1");
		contract.setQualifiedMileage(5000);
		// Saved twice for A1, the contract reads 8000. Travels saved as two and then one leave one
		// row, and B2 has none.
		contracts.saveContractDetail(contract);
		contract.setQualifiedMileage(8000);
		contracts.saveContractDetail(contract);
		assertEquals(8000, contracts.getContractDetail("A1").getQualifiedMileage());

		TravelDao travels = new TravelDao(context);
		travels.saveTravels(Arrays.asList(new TravelInfo(), new TravelInfo()), "A1");
		travels.saveTravels(Arrays.asList(new TravelInfo()), "A1");
		assertEquals(1, travels.getTravels("A1").size());
		assertTrue(travels.getTravels("B2").isEmpty());
	}
}
