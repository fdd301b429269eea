package com.fenberex.app.weme.ui.channel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Channel2Services;
import server.WemeServer;

/** Shared set-up of the channel part 2 screen tests: the server stand-in and a logged-in user 20001. */
@RunWith(RobolectricTestRunner.class)
public abstract class Channel2ScreenTest {
	protected final WemeServer server = Channel2Services.register(new WemeServer());
	protected final Map<String, Object> state = server.state;

	@Before
	public void startServerAndLogin() throws Exception {
		server.start();
		UserInfo user = new UserInfo();
		user.accountID = "20001";
		user.nickName = "小明";
		user.setLogin("login");
		new UserDao(RuntimeEnvironment.getApplication()).saveUser(user);
		MyDetailInfo me = new MyDetailInfo();
		me.accountID = "20001";
		me.nickname = "小明";
		new MyDetailDao(RuntimeEnvironment.getApplication()).saveMyDetail(me);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The list saved in the server's state under this key. */
	protected List<Map<String, Object>> list(String key) {
		return WemeServer.list(state, key);
	}

	/** Runs the main looper until the condition holds (answers arrive there), at most 5 s. */
	protected static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(20);
		}
	}

	/** The rows of the list (headers left out), each row's view made by the list's adapter. */
	protected static List<View> rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		List<View> rows = new ArrayList<View>();
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			rows.add(adapter.getView(i, null, list));
		}
		return rows;
	}

	/** The text of the view with this id in each row. */
	protected static List<String> texts(ListView list, int id) {
		List<String> texts = new ArrayList<String>();
		for (View row : rows(list)) {
			texts.add(((TextView) row.findViewById(id)).getText().toString());
		}
		return texts;
	}
}
