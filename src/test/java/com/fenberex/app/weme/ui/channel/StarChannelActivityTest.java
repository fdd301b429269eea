package com.fenberex.app.weme.ui.channel;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static server.WemeServer.list;
import static server.WemeServer.map;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.fenberex.app.weme.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Anchor channels: browsing by category and searching (StarChannelActivity), one category (StarCateChannelActivity). */
public class StarChannelActivityTest extends Channel2ScreenTest {

	@Before
	public void anchors() {
		for (int i = 1; i <= 8; i++) {
			list("catalogs:1").add(map("name", "类别" + i, "number", "c" + i));
		}
		list("anchors").add(map("number", "a1", "name", "音乐台", "catalogID", "c1"));
		list("anchors").add(map("number", "a2", "name", "新闻台", "catalogID", "c2"));
		list("anchors").add(map("number", "a3", "name", "路况台", "catalogID", "c2"));
	}

	@Test
	public void browsesByCategoryAndSearchesByName() throws Exception {
		StarChannelActivity activity = Robolectric.buildActivity(StarChannelActivity.class).setup().get();
		final ListView list = activity.anchorListView.getRefreshableView();
		await(() -> texts(list, R.id.channel_detail_numID).equals(asList("音乐台", "新闻台", "路况台")));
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
	public void listsTheChannelsOfOneCategory() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StarCateChannelActivity.class);
		intent.putExtra("name", "类别2");
		intent.putExtra("number", "c2");
		StarCateChannelActivity activity = Robolectric.buildActivity(StarCateChannelActivity.class, intent).setup().get();
		final ListView list = activity.refreshList.getRefreshableView();
		await(() -> texts(list, R.id.channel_detail_numID).equals(asList("新闻台", "路况台")));
	}
}
