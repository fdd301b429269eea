/*
 * Feeds a ListView with anchor rows held in an in-memory list. Callers push data through
 * addAnchors, which then refreshes the list. getView inflates item_anchor_list once per recycled
 * row, keeps its views in an AnchorHolder stored as the row's tag, then fills avatar, name, fan
 * count and host name. Avatars load through Universal Image Loader with one shared option set.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播列表适配器
 */
public class AnchorListAdapter2 extends BaseAdapter {
    List<AnchorListInfo> anchors = new ArrayList<>();
    /**
     * Reassigned on every getView call; it only carries the current row's holder between the
     * inflate and bind steps.
     */
    private AnchorHolder holder = null;
    private Context context;
    private DisplayImageOptions displayOptions;

    public AnchorListAdapter2(Context context) {
        this.context = context;
        // Built once per adapter. RGB_565 halves bitmap memory compared with ARGB_8888, one
        // placeholder shows while loading, on failure and for empty URIs, and images are cached in
        // memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.other).showImageOnLoading(R.drawable.other)
                .showImageOnFail(R.drawable.other).cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

    }

    public void addAnchors(List<AnchorListInfo> list, boolean isClear) {
        // A null list leaves the rows and the view untouched.
        if (list != null) {
            if (!isClear) {
                anchors.clear();
            }
            anchors.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows, so the ListView shows nothing.
        return anchors == null ? 0 : anchors.size();
    }

    @Override
    public Object getItem(int position) {
        return anchors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnchorListInfo info = anchors.get(position);
        if (convertView == null) {
            holder = new AnchorHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_anchor_list, null);

            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_anchor_name);
            holder.fansView = (TextView) convertView
                    .findViewById(R.id.tv_anchor_fans);
            holder.avatarView = (ImageView) convertView
                    .findViewById(R.id.iv_anchor_avatar);
            holder.hostView = (TextView) convertView
                    .findViewById(R.id.tv_host);
            holder.avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The holder rides on the row as its tag, so a recycled row skips the findViewById
            // lookups.
            convertView.setTag(holder);

        } else {
            holder = (AnchorHolder) convertView.getTag();
        }

        String url = anchors.get(position).logoURL;
        ImageLoader.getInstance().displayImage(info.logoURL, holder.avatarView, displayOptions, null);
        holder.nameView.setText(info.name);
        holder.fansView.setText("粉丝数:" + info.userCount);
        holder.hostView.setText("主 播：" + info.chiefAnnouncerName);

        return convertView;
    }

}
