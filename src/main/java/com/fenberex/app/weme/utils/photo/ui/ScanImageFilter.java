/*
 * Accepts names ending in .jpg, .jpeg or .png; isImage is static so FolderImageFilter shares the
 * rule.
 */
package com.fenberex.app.weme.utils.photo.ui;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 扫描时统计文件夹中的 jpg/jpeg/png
 */
class ScanImageFilter implements FilenameFilter {
	final ImageScanTask task;

	ScanImageFilter(ImageScanTask task) {
		this.task = task;
	}

	static boolean isImage(String filename) {
		// Lower-casing first lets "IMG.JPG" match as well.
		String name = filename.toLowerCase();
		return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
	}

	@Override
	public boolean accept(File dir, String filename) {
		return isImage(filename);
	}
}
