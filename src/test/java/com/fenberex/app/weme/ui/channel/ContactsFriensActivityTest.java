/*
 * Tests ContactsFriensActivity with a content provider registered under the contacts authority
 * that returns two contacts. The screen uploads their numbers with separators removed, the server
 * maps numbers to accounts, and the list shows only the matched accounts. Tapping "加好友" makes the
 * two users friends on both sides with each other's gender, and marks the stored contact as a
 * friend. The second test checks that a row view reused from a friend row is reset to the
 * add-button look.
 */
package com.fenberex.app.weme.ui.channel;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static server.WemeServer.list;
import static server.WemeServer.map;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.weme.QueryProvider;
import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.channel.ContactFriendsDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Phone contacts on the service (ContactsFriensActivity): upload, list, add one as a friend. */
public class ContactsFriensActivityTest extends Channel2ScreenTest {

	/** The phone's address book: contact 1 "李四" with one number, contact 2 "王五" with another. */
	public static class AddressBook extends QueryProvider {
		/**
		 * Contact queries get two rows of _ID and DISPLAY_NAME. Any other query, such as the phone
		 * lookup, gets one number, chosen by whether the selection ends with "=1".
		 */
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			if (uri.toString().startsWith(ContactsContract.Contacts.CONTENT_URI.toString())) {
				MatrixCursor contacts = new MatrixCursor(new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME });
				contacts.addRow(new Object[] { "1", "李四" });
				contacts.addRow(new Object[] { "2", "王五" });
				return contacts;
			}
			MatrixCursor phones = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
			// Contact 1's number contains a dash and a space, so the upload shows that they are
			// removed: "138-0000 0001" becomes "13800000001".
			phones.addRow(new Object[] { selection.endsWith("=1") ? "138-0000 0001" : "13900000002" });
			return phones;
		}
	}

	@Test
	public void uploadsThePhoneNumbersListsTheAccountsAndAddsAFriend() throws Exception {
		Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
		// Only 13800000001 maps to an account, 20005, so a single row, "小李", is expected even
		// though both numbers are uploaded.
		state.put("account:13800000001", "20005");
		state.put("nickname:20005", "小李");
		state.put("profile:20005", map("gender", "0"));
		state.put("profile:20001", map("gender", "1"));
		ContactsFriensActivity activity = Robolectric.buildActivity(ContactsFriensActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.contacts_list);
		await(() -> texts(list, R.id.item_new_friend_name_tv).equals(asList("小李")));
		// The numbers are joined with commas in contact order after the separators are stripped.
		assertEquals("13800000001,13900000002", server.last("uploadContacts").get("mobiles"));
		assertEquals(asList("加好友"), texts(list, R.id.item_new_friend_add_tv));

		rows(list).get(0).findViewById(R.id.item_new_friend_add_tv).performClick();
		await(() -> texts(list, R.id.item_new_friend_add_tv).equals(asList("已添加")));
		assertEquals("20005", list("friends:20001").get(0).get("accountID"));
		// Each side's friend record carries the other user's gender: 20001's entry for 20005 holds
		// "0", and 20005's entry for 20001 holds "1".
		assertEquals("0", list("friends:20001").get(0).get("gender"));
		assertEquals("1", list("friends:20005").get(0).get("gender"));
		// The contact saved locally for 20001 must now have isFriend "1".
		assertEquals("1", new ContactFriendsDao(RuntimeEnvironment.getApplication()).queryByUser("20001").get(0).isFriend);
	}

	@Test
	public void aRecycledFriendRowShowsTheAddButtonAgainForANewContact() throws Exception {
		Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
		state.put("account:13800000001", "20005");
		state.put("account:13900000002", "20006");
		// 20005 is already a friend, so row 0 is expected to show "已添加" and row 1 (20006) "加好友".
		list("friends:20001").add(map("accountID", "20005"));
		ContactsFriensActivity activity = Robolectric.buildActivity(ContactsFriensActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.contacts_list);
		await(() -> texts(list, R.id.item_new_friend_add_tv).equals(asList("已添加", "加好友")));
		View friendRow = list.getAdapter().getView(0, null, list);
		// Row 1 is built by converting row 0's view, as ListView recycling would. Its button text,
		// white text colour and background must all be set again, not left over from the friend
		// row.
		TextView button = (TextView) list.getAdapter().getView(1, friendRow, list).findViewById(R.id.item_new_friend_add_tv);
		assertEquals("加好友", button.getText().toString());
		assertEquals(Color.WHITE, button.getCurrentTextColor());
		assertNotNull(button.getBackground());
	}
}
