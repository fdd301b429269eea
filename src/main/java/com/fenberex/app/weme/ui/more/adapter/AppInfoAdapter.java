/*
 * Shows AppInfo entries in one of two layouts fixed at construction: viewMode 1 renders each item
 * as a banner-sized image, and viewMode 2 as a row with icon, title and description. Both paths
 * reuse convertView when the list offers one. Both start image loads through the ImageLoader
 * singleton with one shared set of display options. setData replaces the whole contents in one
 * step.
 */
package com.fenberex.app.weme.ui.more.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.more.AppInfo;
import com.fenberex.app.weme.ui.home.HomeActivity;
import com.fenberex.app.weme.utils.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

public class AppInfoAdapter extends ArrayAdapter<AppInfo> {
    /**
     * 1 selects the image-only layout and 2 the list-row layout; with any other value getView
     * returns convertView as it was passed in.
     */
    private int viewMode;
    private DisplayImageOptions displayOptions;
    public AppInfoAdapter(Context context, int viewMode) {
        super(context, 0);
        this.viewMode = viewMode;
        // Images are scaled exactly to the target view and decoded as RGB_565, which uses 2 bytes
        // per pixel instead of 4 for ARGB_8888. They are cached both in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY )
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    private View getImageView(int i, final AppInfo item, View convertView, ViewGroup parent) {
        // A new ImageView is built only when no recycled view is offered; a recycled one is
        // re-targeted by the displayImage call below.
        if (convertView == null) {
            ImageView iv = new ImageView(getContext());
            iv.setAdjustViewBounds(true);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // The height is two thirds of the screen width, with the integer division done first:
            // a 1080 px width gives 1080/3 = 360, times 2 = 720 px.
            iv.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, HomeActivity.screenWidth/3*2));
            convertView = iv;
        }
        ImageView iv = (ImageView) convertView;
        ImageLoader.getInstance().displayImage(item.picUrl, iv, displayOptions, null);
        return convertView;
    }

    private View getItemView(int i, AppInfo item, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is stored as the row's tag so that recycled rows skip the three findView
        // lookups.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = View.inflate(getContext(), R.layout.list_item_show_app, null);

            holder.descriptionView = (TextView) ViewUtils.findView(convertView, R.id.tv_description);
            holder.titleView = (TextView) ViewUtils.findView(convertView, R.id.tv_title);
            holder.iconView = (ImageView) ViewUtils.findView(convertView, R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String heartImageUrl = item.getPicUrl();
        // Items without a picture URL get the default icon at once, which also replaces any image
        // left over from a recycled row.
        if (TextUtils.isEmpty(heartImageUrl)) {
            holder.iconView.setImageResource(R.drawable.default_icon);
        } else {
            // The URL is recorded on the icon view under url_tag before the load starts.
            if (!heartImageUrl.equals(holder.iconView.getTag(R.id.url_tag))) {
                holder.iconView.setTag(R.id.url_tag, heartImageUrl);
            }
            ImageLoader.getInstance().displayImage(heartImageUrl, holder.iconView, displayOptions, null);
        }
        holder.titleView.setText(item.appName);
        holder.descriptionView.setText(item.remark);
        return convertView;
    }

    /**
     * ArrayAdapter.addAll(Collection) needs API 11, hence the target annotation; clear runs first
     * so the new list replaces the old one rather than appending.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setData(List<AppInfo> dataList) {
        clear();
        addAll(dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's own getType value is reported as its view type.
        return getItem(position).getType();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final AppInfo item = getItem(i);
        // The mode fixed in the constructor, not the item, picks which builder runs.
        if (viewMode == 1) {
            convertView = getImageView(i, item, convertView, viewGroup);
        } else if (viewMode == 2) {
            convertView = getItemView(i, item, convertView, viewGroup);
        }

        return convertView;
    }


}
