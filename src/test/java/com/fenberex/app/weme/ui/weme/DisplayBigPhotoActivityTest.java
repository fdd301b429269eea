/*
 * Serves a generated JPEG from a local HTTP server, opens DisplayBigPhotoActivity on a URL that
 * points at it, and drives the long-press save popup and the tap that closes the page through
 * Robolectric. The server is kept in a field so tearDown can stop it. tearDown stops it without a
 * null check, so the test must assign it before anything can throw. NATIVE graphics mode makes
 * Bitmap creation and compression run real graphics code, so the served bytes are a real image.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.PopupWindow;

import com.fenberex.app.weme.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisplayBigPhotoActivityTest {
	private HttpServer photos;

	@After
	public void tearDown() {
		photos.stop(0);
	}

	/** A long press offers to save the avatar, which is fetched and put in the gallery; a tap closes the page. */
	@Test
	public void savesTheAvatarToTheGallery() throws Exception {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// A blank 40x40 bitmap compressed at quality 90 still gives non-empty JPEG bytes, which
		// the saved file's length check relies on.
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		// Port 0 lets the system pick a free port, and backlog 0 asks for the system default.
		photos = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		photos.createContext("/", exchange -> {
			// The exact byte count is sent as the content length, so the client reads a
			// fixed-length body.
			exchange.sendResponseHeaders(200, jpeg.size());
			try (OutputStream out = exchange.getResponseBody()) {
				jpeg.writeTo(out);
			}
		});
		photos.start();
		// The "/" context answers every path with the same bytes, so this path only has to look
		// like an avatar URL.
		String url = "http://127.0.0.1:" + photos.getAddress().getPort() + "/head/10001.jpg";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayBigPhotoActivity.class).putExtra("bigPhotoPath", url);
		DisplayBigPhotoActivity activity = Robolectric.buildActivity(DisplayBigPhotoActivity.class, intent).setup().get();

		// The long press opens the popup, and Robolectric records it as the application's latest
		// popup window.
		activity.findViewById(R.id.root_content).performLongClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.popup_save).performClick();
		assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
		// Exactly one non-empty file is expected in the "Boohee" folder of external storage after
		// the save.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Boohee").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].length() > 0);

		activity.findViewById(R.id.root_content).performClick();
		// The page may finish after the click returns, so the test polls instead of asserting at
		// once.
		waitFor(activity::isFinishing);
	}
}
