/*
 * Runs a photo picker. onCreate shows a progress dialog and starts ImageScanTask on a new thread.
 * bindData builds the adapters from imageFolders and opens the folder matching currentDir, and the
 * bottom bar opens a folder popup. A camera result goes through processPhoto, which saves a
 * centre-cropped square to the caller's path and finishes with RESULT_OK. Most fields are
 * package-private, within reach of the helper objects built with this activity, such as the scan
 * task, handler and listeners.
 */
package com.fenberex.app.weme.utils.photo.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.photo.adapter.FolderAdapter;
import com.fenberex.app.weme.utils.photo.adapter.ImageGridAdapter;
import com.fenberex.app.weme.utils.photo.bean.ImageFolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 选图：从相册（按文件夹）选一张或拍照，裁成正方形写到 extras "path"/"name" 指定的文件，
 * 以 RESULT_OK 返回，结果 Intent 的 "path" 为该文件路径。
 */
public class PhotoUtilsActivity extends Activity implements View.OnClickListener {

	/**
	 * Side length, in pixels, of the saved square.
	 */
	private static final int OUTPUT_SIZE = 300;

	TextView folderNameView;
	View folderBar;
	private View bottomBar;
	private GridView gridView;
	List<ImageFolder> imageFolders = new ArrayList<ImageFolder>();
	List<String> dirPaths = new ArrayList<String>();
	List<String> imageNames;
	File currentDir;
	int totalCount;
	int maxCount;
	FolderAdapter folderAdapter;
	ImageGridAdapter imageAdapter;
	PopupWindow folderPopup;
	Handler scanHandler = new ScanCompleteHandler(this);
	ProgressDialog progressDialog;
	String cameraFileName;
	Uri cameraUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_select_view);
		gridView = (GridView) findViewById(R.id.photo_grid);
		folderNameView = (TextView) findViewById(R.id.photo_folder_name);
		folderBar = findViewById(R.id.photo_folder_arrow);
		bottomBar = findViewById(R.id.photo_bottom_bar);
		bottomBar.setOnClickListener(this);
		progressDialog = ProgressDialog.show(this, null, "正在加载...");
		new Thread(new ImageScanTask(this)).start();
	}

	/**
	 * 扫描结束后显示图片最多的文件夹
	 */
	void bindData() {
		folderAdapter = new FolderAdapter(this, imageFolders);
		imageAdapter = new ImageGridAdapter(this, new ArrayList<String>(), null);
		imageAdapter.setCallback(new PhotoPickerCallback(this));
		gridView.setAdapter(imageAdapter);
		// Selects the folder whose path equals currentDir by calling the click listener directly,
		// with null views and the index as both position and id. With no currentDir or no match,
		// nothing is selected.
		for (int i = 0; currentDir != null && i < imageFolders.size(); i++) {
			if (imageFolders.get(i).getPath().equals(currentDir.getAbsolutePath())) {
				new FolderItemClickListener(this).onItemClick(null, null, i, i);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Taps that come before bindData has built the folder adapter are ignored.
		if (folderAdapter == null) {
			return;
		}
		ListView list = (ListView) View.inflate(this, R.layout.image_select_dirlist, null);
		list.setAdapter(folderAdapter);
		list.setOnItemClickListener(new FolderItemClickListener(this));
		// Full screen width and two thirds of the screen height, e.g. 1280 px on a 1920 px tall
		// screen.
		folderPopup = new PopupWindow(list, getResources().getDisplayMetrics().widthPixels,
				getResources().getDisplayMetrics().heightPixels * 2 / 3);
		folderPopup.setFocusable(true);
		folderPopup.setOutsideTouchable(true);
		folderPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		folderPopup.setOnDismissListener(new PopupDismissListener(this));
		folderBar.setBackgroundResource(R.drawable.navigationbar_arrow_up);
		// Anchored at the bottom and lifted by the bar's height so the list sits just above the
		// bar.
		folderPopup.showAtLocation(bottomBar, Gravity.BOTTOM, 0, bottomBar.getHeight());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is read as a camera capture stored at cameraUri; cancelled captures are
		// ignored.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			processPhoto(cameraUri, getPhotoParams());
		}
	}

	/**
	 * 输出文件（output）与输出边长（outputX/outputY）
	 */
	Bundle getPhotoParams() {
		Bundle params = new Bundle();
		params.putString("output", new File(getIntent().getStringExtra("path"), getIntent().getStringExtra("name")).getPath());
		params.putInt("outputX", OUTPUT_SIZE);
		params.putInt("outputY", OUTPUT_SIZE);
		return params;
	}

	/**
	 * 取图片中间的正方形，缩放到 outputX x outputY，写成 JPEG 并返回
	 */
	void processPhoto(Uri uri, Bundle params) {
		int width = params.getInt("outputX");
		int height = params.getInt("outputY");
		// The uri's path is opened as a local file, so the uri has to name a file on disk.
		Bitmap src = FileUtils.decodeSampledBitmap(new File(uri.getPath()), width, height);
		if (src == null) {
			Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// Centre crop: a 400x300 bitmap gives a side of 300 starting at x 50, y 0.
		int side = Math.min(src.getWidth(), src.getHeight());
		Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - side) / 2, (src.getHeight() - side) / 2, side, side);
		// Filtered scale to the requested size, e.g. a 150 px crop is doubled to 300.
		Bitmap out = Bitmap.createScaledBitmap(square, width, height, true);
		File file = new File(params.getString("output"));
		// compressBitmapToFile deletes the file when the write fails
		FileUtils.compressBitmapToFile(out, file, 0);
		if (!file.exists()) {
			Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
			return;
		}
		setResult(RESULT_OK, new Intent().putExtra("path", file.getPath()));
		finish();
	}

	/**
	 * Gives a fifteen-character stamp: date digits and 24-hour time joined by an underscore.
	 */
	static String formatTime(long time) {
		return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date(time));
	}
}
