/*
 * Shows a friend list with avatar, gender icon, area and nickname in each row. setFriends swaps
 * the backing list and refreshes. getView inflates item_friend once per recycled row and keeps its
 * views in a FriendViewHolder tag. It then binds each field, with a fallback for empty data.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.channel.WemeFriendListInfo;
import com.welberix.app.dc.util.ObjectUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class FriendListAdapter extends BaseAdapter {
    private List<WemeFriendListInfo> friends;
    private Context context;

    public FriendListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference; passing null empties the view because getCount then
     * returns zero.
     */
    public void setFriends(List<WemeFriendListInfo> friends) {
        this.friends = friends;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (friends == null) ? 0 : friends.size();
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WemeFriendListInfo info = friends.get(position);
        FriendViewHolder holder = null;

        // Inflating with a null parent means the layout parameters of the row's XML root are not
        // applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend, null);

            holder = new FriendViewHolder(this);
            holder.areaView = (TextView) convertView.findViewById(R.id.item_area);
            holder.nickNameView = (TextView) convertView.findViewById(R.id.item_nickname);
            holder.genderIcon = (ImageView) convertView.findViewById(R.id.item_gender_icon);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.item_friend_avatar);

            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }

        String imageUri = friends.get(position).userHeadName;
        if (!ObjectUtils.isEmpty(friends.get(position).userHeadName)) {
            // The URI tag under R.id.iv_avatar is rewritten only when it differs from what the
            // recycled view last stored.
            if (!imageUri.equals(holder.avatarView.getTag(R.id.iv_avatar))) {
                holder.avatarView.setTag(R.id.iv_avatar, imageUri); // 为ImageView设置URI
            }
            // Options are rebuilt on each bind, with exact scaling to the view and memory and disk
            // caching.
            ImageLoader.getInstance().displayImage(info.userHeadName, holder.avatarView,
                    new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY)
                            .cacheInMemory(true).cacheOnDisc(true)
                            .build(), null);
        } else {
            // Rows without a URI get the default icon, replacing any image left by recycling.
            holder.avatarView.setImageResource(R.drawable.available_default_icon);
        }

        // gender "1" sets the boy icon and "0" the girl icon. Any other value, including
        // non-numeric text, clears the background the recycled view had.
        holder.genderIcon.setBackgroundResource(0);
        if (!ObjectUtils.isEmpty(info.gender)) {
            // Starts at -1 so that a parse failure matches neither branch below.
            int gender = -1;
            try {
                gender = Integer.parseInt(info.gender);
            } catch (NumberFormatException e) {
                // non-numeric gender shows no icon
            }
            if (gender == 1) {
                holder.genderIcon.setBackgroundResource(R.drawable.boy);
            } else if (gender == 0) {
                holder.genderIcon.setBackgroundResource(R.drawable.girl);
            }
        }

        // An empty area or nickname falls back to a fixed placeholder string, so recycled rows
        // never keep stale text.
        if (!ObjectUtils.isEmpty(info.userArea)) {
            holder.areaView.setText(info.userArea);
        } else {
            holder.areaView.setText("无地点");
        }

        if (!ObjectUtils.isEmpty(info.nickName)) {
            holder.nickNameView.setText(info.nickName);
        } else {
            holder.nickNameView.setText("无昵称");
        }

        return convertView;
    }

}
