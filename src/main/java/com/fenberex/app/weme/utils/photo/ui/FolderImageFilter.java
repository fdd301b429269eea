/*
 * Limits a directory listing to image names by delegating to ScanImageFilter.isImage, so both
 * filters accept the same extensions.
 */
package com.fenberex.app.weme.utils.photo.ui;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 打开文件夹时只列出 jpg/jpeg/png
 */
class FolderImageFilter implements FilenameFilter {
	final FolderItemClickListener listener;

	FolderImageFilter(FolderItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean accept(File dir, String filename) {
		return ScanImageFilter.isImage(filename);
	}
}
