/*
 * Builds the rows of a channel member list in one of two layouts chosen by mode. Mode 1 inflates a
 * manage row with a horizontal scroll area and mute and delete panels; any other mode inflates a
 * plain member row. Each bind fills avatar, role, mute icon, add-friend button, area, online
 * colour, nickname and gender from a ChannelMember. It then attaches click listeners that keep
 * this adapter as owner for its context.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.ChannelMember;
import com.fenberex.app.weme.ui.channel.ChannelMemberActivity;
import com.welberix.app.dc.util.ObjectUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 频道成员列表适配器
 */
public class ChannelMemberAdapter extends BaseAdapter {

    /**
     * Replaced wholesale by setMembers; null until then, which getCount treats as empty.
     */
    List<ChannelMember> members;
    View footerView;
    Context context;
    /**
     * 1 selects the manage layout with mute, report and swipe handling; any other value selects
     * the plain layout.
     */
    private int mode = 1;

    public ChannelMemberAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * Shows a centred dialog. Its yes button runs MuteConfirmClickListener with accountId and
     * position, and its no button dismisses it.
     */
    public void showMuteDialog(String accountId, int position) {
        //定义Dialog弹出提示用户内容
        View customView = LayoutInflater.from(context).inflate(
                R.layout.dialog_mute_member, null);
        final Dialog mDialog = new Dialog(context, R.style.add_anchor_dialog);
        mDialog.setContentView(customView);		//自定义View的布局

        // Width is two thirds of ChannelMemberActivity.screenWidth, e.g. a 720 px screen gives a
        // 480 px dialog; height wraps the content.
        mDialog.getWindow().setLayout(ChannelMemberActivity.screenWidth * 2 / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        // A ColorDrawable with no colour is transparent, so only the custom layout shows.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable());

        mDialog.show();
        //定义“接受”按钮
        TextView yes = (TextView) customView.findViewById(R.id.tv_add_friend_yes);
        TextView no = (TextView) customView.findViewById(R.id.tv_add_friend_no);
        //按钮“接受”事件处理
        yes.setOnClickListener(new MuteConfirmClickListener(this, position, accountId, mDialog));
        no.setOnClickListener(new DismissClickListener(this, mDialog));
    }

    public void setMembers(List<ChannelMember> members) {
        // Stores the caller's list reference itself, not a copy, so later changes the caller makes
        // to it show up on the next refresh.
        this.members = members;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (members == null) ? 0 : members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Three view types means getItemViewType must return 0, 1 or 2; ListView rejects any other
        // value.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (members == null || members.size() == 0) {
            return 1;
        }
        // talkStatus doubles as the view type, so recycled rows are matched by mute state; 1 and 2
        // are the values the binder below acts on.
        return members.get(position).talkStatus;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelMember member = members.get(position);
        MemberViewHolder holder = null;

        if (convertView == null) {
            holder = new MemberViewHolder();
            // The layout is chosen only when a row is first inflated; mode is fixed per adapter,
            // so recycled rows always have the matching layout.
            if (1 == mode) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_manage_channel_member, null);
                holder.statusView = (TextView) convertView.findViewById(R.id.item_manage_member_status);
                holder.roleView = (TextView) convertView.findViewById(R.id.item_manage_member_role);
                holder.nameView = (TextView) convertView.findViewById(R.id.item_manage_member_nickname);
                holder.muteIcon = (ImageView) convertView.findViewById(R.id.item_manage_member_mute_icon);
                holder.avatarView = (ImageView) convertView.findViewById(R.id.item_manage_member_gender);
                holder.genderView = (ImageView) convertView.findViewById(R.id.item_manage_member_avatar);
                holder.accountView = (TextView) convertView.findViewById(R.id.item_manage_member_add_friend);
                holder.scrollView = (HorizontalScrollView) convertView.findViewById(R.id.item_member_manage_scroll_view);
                holder.muteLabel = (TextView) convertView.findViewById(R.id.item_manage_member_mute_label);
                holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.item_member_manage_content_layout);
                holder.muteLayout = (LinearLayout) convertView.findViewById(R.id.item_manage_member_mute_layout);
                holder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.item_manage_members_delet);

                // The width comes from ChannelMemberActivity.screenWidth, so that static must be
                // set before the first row inflates; at zero the panel would have no width.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ChannelMemberActivity.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                holder.deleteLayout.setLayoutParams(layoutParams);
                convertView.setTag(holder);
            } else {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_member, null);
                // The plain layout leaves scrollView, muteLabel and the three action layouts null,
                // so only mode 1 code may touch them.
                holder.statusView = (TextView) convertView.findViewById(R.id.item_manage_member_status);
                holder.roleView = (TextView) convertView.findViewById(R.id.item_manage_member_role);
                holder.nameView = (TextView) convertView.findViewById(R.id.item_manage_member_nickname);
                holder.muteIcon = (ImageView) convertView.findViewById(R.id.item_manage_member_mute_icon);
                holder.avatarView = (ImageView) convertView.findViewById(R.id.item_manage_member_gender);
                holder.genderView = (ImageView) convertView.findViewById(R.id.item_manage_member_avatar);
                holder.accountView = (TextView) convertView.findViewById(R.id.item_manage_member_add_friend);
                convertView.setTag(holder);
            }

        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }

        String imageUri = members.get(position).userHeadName;// 拿到头像的路径
        if (!ObjectUtils.isEmpty(members.get(position).userHeadName)) {
            // The URI is kept as a tag under R.id.iv_avatar and rewritten only when it differs
            // from the one the recycled view last stored.
            if (!imageUri.equals(holder.genderView.getTag(R.id.iv_avatar))) {
                holder.genderView.setTag(R.id.iv_avatar, imageUri); // 为ImageView设置URI
            }
            // Options are rebuilt on every bind, scaled EXACTLY to the view and cached in memory
            // and on disk.
            ImageLoader.getInstance().displayImage(member.userHeadName, holder.genderView,
                    new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY)
                            .cacheInMemory(true).cacheOnDisc(true)
                            .build(), null);
        } else {
            holder.genderView.setImageResource(R.drawable.other);
        }

        if (!ObjectUtils.isEmpty(member.role)) {
            // Role 0 labels the status view as member and 1 as administrator; other values keep
            // the recycled row's text.
            int role = Integer.parseInt(member.role);
            if (role == 0) {
                holder.statusView.setText("成   员");
            } else if (role == 1) {
                holder.statusView.setText("管理员");
            }
        }

        // 显示禁言标志
        if (mode == 1) {
            // In manage mode, talkStatus 2 shows the mute icon and offers to lift the mute, while
            // 1 hides it and offers to mute; other values leave the row as it was.
            if (!ObjectUtils.isEmpty(Integer.valueOf(member.talkStatus))) {
                if (2 == member.talkStatus) {
                    holder.muteIcon.setVisibility(View.VISIBLE);
                    holder.muteLabel.setText("解除禁言");
                } else if (1 == member.talkStatus) {
                    holder.muteIcon.setVisibility(View.GONE);
                    holder.muteLabel.setText("禁言");
                }
            }
        } else {
            if (!ObjectUtils.isEmpty(Integer.valueOf(member.talkStatus))) {
                if (2 == member.talkStatus) {
                    holder.muteIcon.setVisibility(View.VISIBLE);
                } else if (1 == member.talkStatus) {
                    holder.muteIcon.setVisibility(View.GONE);
                }
            }
        }

        // 设置加好友按钮
        if (!ObjectUtils.isEmpty(member.isFriend)) {
            // The button is shown first, then hidden for the signed-in user's own row or when
            // isFriend is 1; isFriend 0 keeps it with the add-friend label.
            holder.accountView.setVisibility(View.VISIBLE);
            if (App.getInstance().getUserInfo().accountID.equals(member.accountID)) {
                // 如果是本人，则不显示加好友
                holder.accountView.setVisibility(View.GONE);
            }
            int gender = Integer.parseInt(member.isFriend);
            if (gender == 0) {
                holder.accountView.setText("加好友");
            } else if (gender == 1) {
                holder.accountView.setVisibility(View.GONE);
            }
        }

        if (!ObjectUtils.isEmpty(member.userArea)) {
            holder.roleView.setText(member.userArea);
        } else {
            holder.roleView.setText("无地点");
        }

        // online "0" paints the status background light grey (220,220,220) and "1" orange
        // (255,165,0); other values keep the recycled colour.
        if (!ObjectUtils.isEmpty(member.online)) {
            if ("0".equals(member.online)) { // 离线
                holder.statusView.setBackgroundDrawable(new ColorDrawable(Color.rgb(220, 220, 220)));
            } else if ("1".equals(member.online)) { // 在线
                holder.statusView.setBackgroundDrawable(new ColorDrawable(Color.rgb(255, 165, 0)));
            }
        }

        if (!ObjectUtils.isEmpty(member.nickname)) {
            holder.nameView.setText(member.nickname);
        } else {
            holder.nameView.setText("无昵称");
        }

        // Gender "1" and "0" pick the boy and girl backgrounds. Any other non-empty value shows
        // the view with its previous background, and an empty gender hides it.
        if (!ObjectUtils.isEmpty(member.gender)) {
            holder.avatarView.setVisibility(View.VISIBLE);
            if ("1".equals(member.gender)) {
                holder.avatarView.setBackgroundResource(R.drawable.boy); // 男性
            } else if ("0".equals(member.gender)) {
                holder.avatarView.setBackgroundResource(R.drawable.girl); // 女性
            }
        } else {
            holder.avatarView.setVisibility(View.GONE);
        }

        // 加好友
        holder.accountView.setOnClickListener(new AddFriendClickListener(this, member, position));

        // 处理点击举报、禁言及滑动事件
        if (1 == mode) {
            holder.contentLayout.setOnClickListener(new ReportClickListener(this, member));
            holder.muteLayout.setOnClickListener(new MemberMuteClickListener(this, member, position));
            convertView.setOnTouchListener(new ScrollItemTouchListener(this));
        }

        return convertView;
    }

}
