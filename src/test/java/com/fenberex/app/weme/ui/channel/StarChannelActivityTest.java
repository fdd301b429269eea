/*
 * Tests the anchor-channel browser and one category's list against a server seeded before each
 * test with eight type-1 categories and three anchors, one in c1 and two in c2. The browser's
 * first list holds all three, category buttons narrow it to one catalog, and the GO editor action
 * searches by name. After a pull-up, picking another category must start again at page 1.
 * cacheAnchor writes an old cached row where a test must see the server's page replace it.
 */
package com.fenberex.app.weme.ui.channel;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.list;
import static server.WemeServer.map;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.channel.AnchorListDao;
import com.fenberex.app.weme.domain.channel.AnchorListInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Anchor channels: browsing by category and searching (StarChannelActivity), one category (StarCateChannelActivity). */
public class StarChannelActivityTest extends Channel2ScreenTest {

	@Before
	public void anchors() {
		for (int i = 1; i <= 8; i++) {
			// Eight categories 类别1 to 类别8, numbered c1 to c8, so button n shows category n.
			list("catalogs:1").add(map("name", "类别" + i, "number", "c" + i));
		}
		list("anchors").add(map("number", "a1", "name", "音乐台", "catalogID", "c1"));
		list("anchors").add(map("number", "a2", "name", "新闻台", "catalogID", "c2"));
		list("anchors").add(map("number", "a3", "name", "路况台", "catalogID", "c2"));
	}

	@Test
	public void browsesByCategoryAndSearchesByName() throws Exception {
		// The cached a9 row is on no server list, so the wait below passes only once the server's
		// page has replaced it.
		cacheAnchor(1);
		StarChannelActivity activity = Robolectric.buildActivity(StarChannelActivity.class).setup().get();
		final ListView list = activity.anchorListView.getRefreshableView();
		await(() -> texts(list, R.id.channel_detail_numID).equals(asList("音乐台", "新闻台", "路况台")));
		// Position 1 is the first anchor, a1, whose number is sent as channelNum.
		list.performItemClick(null, 1, 0);
		assertEquals("a1", shadowOf(activity).getNextStartedActivity().getStringExtra("channelNum"));
		Button second = (Button) activity.findViewById(R.id.add_keyword_button2);
		assertEquals("类别2", second.getText().toString());

		second.performClick();
		await(() -> texts(list, R.id.channel_detail_numID).equals(asList("新闻台", "路况台")));

		EditText input = (EditText) activity.findViewById(R.id.star_channel_search_edittext);
		input.setText("路况");
		input.onEditorAction(EditorInfo.IME_ACTION_GO);
		await(() -> texts(list, R.id.channel_detail_numID).equals(asList("路况台")));
	}

	@Test
	public void aCategoryChosenAfterAPulledEmptyOneShowsItsFirstPage() throws Exception {
		StarChannelActivity activity = Robolectric.buildActivity(StarChannelActivity.class).setup().get();
		final ListView list = activity.anchorListView.getRefreshableView();
		await(() -> rows(list).size() == 3 && "类别3".equals(((Button) activity.findViewById(R.id.add_keyword_button3)).getText().toString()));
		// Category c3 has no anchors, so the list empties; the wait also checks that the request
		// named c3.
		activity.findViewById(R.id.add_keyword_button3).performClick();
		await(() -> rows(list).isEmpty() && "c3".equals(server.last("fetchMicroChannel").get("catalogID")));
		// The pull-up on the empty category asks for page 2.
		activity.onPullUpToRefresh(activity.anchorListView);
		await(() -> "2".equals(server.last("fetchMicroChannel").get("startPage")));

		activity.findViewById(R.id.add_keyword_button2).performClick();
		await(() -> texts(list, R.id.channel_detail_numID).equals(asList("新闻台", "路况台")));
		// Picking c2 went back to page 1; page 2 would have missed its two anchors.
		assertEquals("1", server.last("fetchMicroChannel").get("startPage"));
	}

	/** A channel the last visit cached (list type 1 or 2), shown until the server's page 1 replaces it. */
	static void cacheAnchor(int type) {
		AnchorListInfo old = new AnchorListInfo();
		old.number = "a9";
		old.name = "旧台";
		// Saved under account 20001 with the given type; a9 and its name appear in no server list,
		// so the row can only come from this cache.
		new AnchorListDao(RuntimeEnvironment.getApplication()).saveAnchors(asList(old), "20001", type);
	}

	@Test
	public void listsTheChannelsOfOneCategory() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StarCateChannelActivity.class);
		intent.putExtra("name", "类别2");
		intent.putExtra("number", "c2");
		// The category comes from the name and number extras, and only c2's two anchors are
		// listed.
		StarCateChannelActivity activity = Robolectric.buildActivity(StarCateChannelActivity.class, intent).setup().get();
		final ListView list = activity.refreshList.getRefreshableView();
		await(() -> texts(list, R.id.channel_detail_numID).equals(asList("新闻台", "路况台")));
	}
}
