/*
 * Feeds an AdapterView one row per ImageFolder, showing the folder's cover image, name, image
 * count and a selection mark. The list is held by reference, and setFolders swaps it and calls
 * notifyDataSetChanged so the rows redraw. Rows are recycled through a FolderViewHolder kept in
 * each row view's tag, and covers load through the photo package's ImageLoader singleton.
 */
package com.fenberex.app.weme.utils.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.utils.photo.bean.ImageFolder;
import com.fenberex.app.weme.utils.photo.utils.ImageLoader;

import java.util.List;

public class FolderAdapter extends BaseAdapter {

    private Context context;
    private List<ImageFolder> folders;

    public FolderAdapter(Context context, List<ImageFolder> folders) {
        this.context = context;
        this.folders = folders;
    }

    /**
     * Positions map one to one onto list indexes, so getItem and getView read the same element.
     */
    public ImageFolder getFolder(int position) {
        return folders.get(position);
    }

    public void setFolders(List<ImageFolder> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return getFolder(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FolderViewHolder holder = null;

        if (convertView == null) {
            // A new row is inflated only when no recycled view is offered; its child views are
            // looked up once and kept in the holder stored as the view's tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_folder, null);
            holder = new FolderViewHolder();
            holder.selectedMark = (ImageView) convertView.findViewById(R.id.selected_mark);
            holder.image = (ImageView) convertView.findViewById(R.id.folder_cover);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries the holder created above, so the lookups are
            // skipped.
            holder = (FolderViewHolder) convertView.getTag();
        }
        // Every bind, new or recycled, asks the shared loader for this folder's cover, so a reused
        // row is given the right image.
        ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage(folders.get(position).getCoverPath(), holder.image);
        holder.name.setText(folders.get(position).getName());
        // The count is shown with the "张" suffix, e.g. 12 images give "12张".
        holder.count.setText(folders.get(position).getCount() + "张");
        if (folders.get(position).isSelected()) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space in the row, so the layout does not
            // shift between selected and unselected rows.
            holder.selectedMark.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
