/*
 * Handles a tap in the folder list by switching the activity's current directory to the chosen
 * folder, reloading its image names through a filter, moving the selection mark to that folder,
 * refreshing both adapters and closing the folder popup.
 */
package com.fenberex.app.weme.utils.photo.ui;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.util.Arrays;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoUtilsActivity activity;
	
	FolderItemClickListener(PhotoUtilsActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    	activity.folderNameView.setText(activity.imageFolders.get(position).getName());
        activity.currentDir = new File(activity.imageFolders.get(position).getPath());
 
        // 打开文件夹时加载该文件夹图片
        activity.imageNames = Arrays.asList(activity.currentDir
                .list(new FolderImageFilter(this)));
        // Clearing every flag first leaves exactly one folder marked as selected.
        for(int i=0;i<activity.imageFolders.size();i++){
        	activity.imageFolders.get(i).setSelected(false);
        }
        activity.imageFolders.get(position).setSelected(true);
        activity.folderAdapter.setFolders(activity.imageFolders);
        // File.list returns bare names, so the image adapter also needs the folder path to build
        // full paths.
        activity.imageAdapter.updateData(activity.imageNames, activity.imageFolders.get(position).getPath());
        if (activity.folderPopup != null) {
            activity.folderPopup.dismiss();
        }
    }
}
