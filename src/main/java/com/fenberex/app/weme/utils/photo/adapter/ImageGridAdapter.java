/*
 * Feeds a photo-picker grid whose first cell is a camera entry and whose other cells show the
 * images of one folder. Image names in imagePaths are joined to folderPath to form full paths, so
 * cell n shows entry n-1. Taps go to the SelectionCallback given through setCallback: the camera
 * cell calls onCameraClick, while an image tap replaces the shared static selectedPaths with that
 * one path and reports it. updateData swaps the list and the folder together, so the names and
 * their folder stay matched.
 */
package com.fenberex.app.weme.utils.photo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.utils.photo.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    /**
     * Two view types, camera and image, let the AdapterView recycle each kind only into cells of
     * the same kind.
     */
    private final int typeCount = 2;
    private final int typeCamera = 0;
    private final int typeImage = 1;


    private Context context;
    List<String> imagePaths = new ArrayList<>();
    String folderPath;

    /**
     * Static, so every instance shares the selection and it outlives any single adapter; after an
     * image tap it holds exactly one path.
     */
    public static List<String> selectedPaths = new ArrayList<>();

    public ImageGridAdapter(Context context, List<String> imagePaths, String folderPath) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.folderPath = folderPath;
    }

    public String getImagePath(int position) {
        return imagePaths.get(position);
    }

    /**
     * Must be set before any cell is tapped, because both click listeners call it directly, and a
     * tap with no callback set throws NullPointerException.
     */
    public SelectionCallback callback;

    public void setCallback(SelectionCallback callback) {
        this.callback = callback;
    }

    public void updateData(List<String> imagePaths, String folderPath) {
        this.imagePaths = imagePaths;
        this.folderPath = folderPath;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Adds one cell for the camera entry, e.g. 5 images give 6 cells.
        return imagePaths.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is the camera cell and has no item; later positions shift down by one, so
        // position 3 returns imagePaths entry 2.
        return position == 0 ? null : getImagePath(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return typeCount;
    }

    // 第一项为拍照入口，其余为图片
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? typeCamera : typeImage;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        CameraViewHolder cHolder = null;
        ImageViewHolder iHolder = null;

        // Because getItemViewType separates the two kinds, a recycled view always carries the
        // holder type that matches the current position.
        if (convertView == null) {
            switch (type) {
                case typeCamera:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_camera_layout, null);
                    cHolder = new CameraViewHolder();
                    cHolder.cameraContainer = (LinearLayout) convertView.findViewById(R.id.camera_container);
                    convertView.setTag(cHolder);
                    break;
                case typeImage:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_image_layout, null);
                    iHolder = new ImageViewHolder();
                    iHolder.image = (ImageView) convertView.findViewById(R.id.image);
                    convertView.setTag(iHolder);
                    break;
            }
        } else {
            switch (type) {
                case typeCamera:
                    cHolder = (CameraViewHolder) convertView.getTag();
                    break;
                case typeImage:
                    iHolder = (ImageViewHolder) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case typeCamera:
                // The listener needs no position, because the camera cell is always at position 0.
                cHolder.cameraContainer.setOnClickListener(new CameraClickListener());
                break;
            case typeImage:
                // The full path is folderPath, a slash and the stored name, e.g. "/sdcard/DCIM"
                // and "a.jpg" give "/sdcard/DCIM/a.jpg".
                ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage(folderPath + "/" + imagePaths.get(position - 1), iHolder.image);
                // Clears any colour filter a recycled view may still carry, so the image shows
                // untinted.
                iHolder.image.setColorFilter(null);
                // A new listener captures this bind's position, so after recycling a tap refers to
                // the image now shown.
                iHolder.image.setOnClickListener(new ImageClickListener(iHolder, position));
                break;
        }
        return convertView;
    }

    class ImageClickListener implements View.OnClickListener {

        ImageViewHolder holder;
        int position;

        ImageClickListener(ImageViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // 单选 清除
            selectedPaths.clear();
            // Clearing first keeps the selection single: the list then holds only the tapped path,
            // which goes to onSelectionChanged and, as element 0, to onImageSelected.
            selectedPaths.add(folderPath + "/" + imagePaths.get(position - 1));
            callback.onSelectionChanged(selectedPaths);
            callback.onImageSelected(selectedPaths.get(0));
        }
    }

    class CameraViewHolder {
        LinearLayout cameraContainer;
    }

    class ImageViewHolder {
        ImageView image;
    }

    class CameraClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            callback.onCameraClick();
        }
    }
}
