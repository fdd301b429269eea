/*
 * Tests the voice note list. setUp seeds twelve notes for account 42 on a started server; the
 * screen loads ten per page, a pull-up adds the last two, and a play button plays the first note's
 * URL through the shared AudioPlayer and stops it when tapped again.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.ui.weme.Weme2Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.weme.util.AudioPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.Weme2Services;
import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class VoiceNotepadActivityTest {
	private final WemeServer server = Weme2Services.register(new WemeServer());
	/**
	 * The list served for account 42; it is filled in setUp after being stored in server state.
	 */
	private final List<Map<String, Object>> notes = new ArrayList<Map<String, Object>>();

	@Before
	public void setUp() throws Exception {
		server.start();
		server.state.put("voiceNotepad:42", notes);
		Weme2Screens.login(RuntimeEnvironment.getApplication(), "42");
		// Twelve notes give ten on page one and two on page two; each remark is "备忘" plus its
		// number and is shown after "备注:".
		for (int i = 1; i <= 12; i++) {
			Map<String, Object> note = new HashMap<String, Object>();
			note.put("cityName", "深圳");
			note.put("remark", "备忘" + i);
			note.put("fileURL", "http://127.0.0.1/v" + i + ".amr");
			notes.add(note);
		}
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void listsTheNotesPageByPage() throws Exception {
		VoiceNotepadActivity activity = Robolectric.buildActivity(VoiceNotepadActivity.class).setup().get();
		await(() -> activity.adapter.getCount() == 10);
		assertTrue(Weme2Screens.texts(activity).contains("备注:备忘1"));
		activity.onPullUpToRefresh(activity.refreshList);
		await(() -> activity.adapter.getCount() == 12);
		// The activity's own notepads list must hold all twelve too, not only the adapter.
		assertEquals(12, activity.notepads.size());
	}

	@Test
	public void thePlayButtonPlaysAndStopsTheNote() throws Exception {
		// Media info is registered only for the first note, the one whose play button is found
		// first.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/v1.amr"), new ShadowMediaPlayer.MediaInfo(1000, 0));
		VoiceNotepadActivity activity = Robolectric.buildActivity(VoiceNotepadActivity.class).setup().get();
		await(() -> activity.adapter.getCount() == 10);
		// findViewById returns the first play button in the layout, which belongs to the first
		// note.
		activity.findViewById(R.id.voice_notepad_play_button).performClick();
		assertTrue(AudioPlayer.mediaPlayer.isPlaying());
		activity.findViewById(R.id.voice_notepad_play_button).performClick();
		// A second tap on the same button stops playback: playing is false and playingUrl is null.
		assertFalse(AudioPlayer.playing);
		assertEquals(null, AudioPlayer.playingUrl);
	}
}
