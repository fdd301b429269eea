/*
 * Runs PhotoUtilsActivity against a fake media store that holds one picture, and checks the whole
 * pick. It checks the folder name shown, a tap on the picture's cell, the copy written under the
 * requested directory and file name, and the OK result carrying that path. The static picture
 * field carries the file from the test into the Gallery provider, which answers every query with
 * it.
 */
package com.fenberex.app.weme.utils.photo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.fenberex.app.weme.QueryProvider;
import com.fenberex.app.weme.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PhotoUtilsActivityTest {

	/**
	 * Gives each test a fresh directory that is deleted afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Static because Robolectric creates Gallery itself from its class. The test must set it
	 * before the provider is built.
	 */
	private static File picture;

	/** The gallery: one picture. */
	public static class Gallery extends QueryProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { picture.getPath() });
			return cursor;
		}
	}

	@Test
	public void pickedPictureIsWrittenToTheGivenFileAndItsPathReturned() throws Exception {
		picture = new File(tmp.newFolder("DCIM"), "a.png");
		// Copies a real PNG from the app's drawables, so the picture is an actual image rather
		// than an empty file.
		Files.copy(new File("src/main/res/drawable/dir_choose.png").toPath(), picture.toPath());
		// Registers the provider under the media store's authority, so the activity's gallery
		// queries reach it.
		Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
		File dir = new File(tmp.getRoot(), "userHead");
		Intent intent = new Intent().putExtra("path", dir.getPath()).putExtra("name", "head.jpg");
		PhotoUtilsActivity activity = Robolectric.buildActivity(PhotoUtilsActivity.class, intent).setup().get();
		// Polls for up to 10 s, idling the main looper on each turn, until the activity has set
		// its adapter.
		long end = System.currentTimeMillis() + 10000;
		while (activity.imageAdapter == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// The folder shown is the picture's parent, DCIM, with a leading slash.
		assertEquals("/DCIM", activity.folderNameView.getText().toString());

		GridView grid = (GridView) activity.findViewById(R.id.photo_grid);
		// The picture's cell is taken from position 1 of the grid.
		View cell = grid.getAdapter().getView(1, null, grid);
		cell.findViewById(R.id.image).performClick();

		// Expects the activity to return OK with the output path, to write a non-empty file there
		// and to finish itself.
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		File out = new File(dir, "head.jpg");
		assertEquals(out.getPath(), shadowOf(activity).getResultIntent().getStringExtra("path"));
		assertTrue(out.length() > 0);
		assertTrue(activity.isFinishing());
	}
}
