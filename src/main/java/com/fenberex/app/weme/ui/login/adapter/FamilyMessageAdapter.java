/*
 * List adapter for voice message records. Each row shows a message on the left for message type 1
 * or on the right for type 2. getView inflates or recycles a row, clears a recycled row with
 * resetHolder, and decides whether to show a timestamp by comparing with the previous item. It
 * also widens the play button by media length and attaches a PlayClickListener or
 * ReadClickListener. The holder field is shared state: getView stores the row being bound there
 * and showTime reads it, so showTime only works inside getView after holder is set. setMessages
 * replaces the list, sorts it newest-first and redraws; the constructor does not sort.
 */
package com.fenberex.app.weme.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.login.FamilyMessageDao;
import com.fenberex.app.weme.domain.login.FamilyMessageInfo;
import com.fenberex.app.weme.utils.DateUtils;
import com.welberix.app.dc.util.DimenUtils;
import com.welberix.app.dc.util.LogUtils;

import java.util.Collections;
import java.util.List;

public class FamilyMessageAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holder of the row being bound right now; overwritten on every getView call.
     */
    private MessageViewHolder holder;
    /**
     * Used by ReadClickListener to remove a message after it has been played.
     */
    FamilyMessageDao dao;
    /**
     * Backing list; package-visible so ReadClickListener can pass it back to setMessages.
     */
    List<FamilyMessageInfo> messages;

    public FamilyMessageAdapter(Context context, LayoutInflater inflater, List<FamilyMessageInfo> messages) {
        this.context = context;
        this.inflater = inflater;
        this.messages = messages;
        dao = new FamilyMessageDao(context);
    }

    /**
     * "最新通讯记录"排在前面
     * 
     * @param messages
     */
    private void sortMessages(List<FamilyMessageInfo> messages) {
        // 倒序
        Collections.sort(messages, Collections.reverseOrder());
    }

    /**
     * 根据时长调整语音UI
     * 
     * @param view
     * @param message
     * @return
     */
    ViewGroup.LayoutParams resizeBubble(Context context, View view, FamilyMessageInfo message) {
        ViewGroup.LayoutParams para = view.getLayoutParams();
        // The width grows from the view's current width by 75 dp plus 10 dp per unit of media
        // length. For example, a length of "3" adds 75 + 30 = 105 dp in pixels. A non-numeric
        // length throws NumberFormatException.
        para.width = (int) (para.width + DimenUtils.dipToPx(context, 75.0F) + DimenUtils.dipToPx(context, 10.0F) * Integer.parseInt(message.getMediaLength()));
        para.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return para;
    }

    void showTime(int position) {
        int messageTime = messages.get(position).getCreateTime();
        // A create time of 0 hides the time. The first row always shows its time. A later row
        // shows it only when DateUtils.isOutsideRange reports its time and the previous row's time
        // as outside its range.
        if (messageTime == 0) {
            holder.timeText.setVisibility(View.GONE);
        } else {
            // 根据时间显示或隐藏时间
            if (position > 0) {
                int lastTime = messages.get(position - 1).getCreateTime();
                if (DateUtils.isOutsideRange(messageTime, lastTime, "yyyy-MM-dd HH:mm:ss")) {
                    holder.timeText.setVisibility(View.VISIBLE);
                    holder.timeText.setText(DateUtils.formatRelativeTime(messages.get(position).getCreateTime()));
                } else {
                    holder.timeText.setVisibility(View.GONE);
                }

            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(DateUtils.formatRelativeTime(messages.get(position).getCreateTime()));
            }
        }
    }

    public void setMessages(List<FamilyMessageInfo> messages) {
        this.messages = messages;
        // Sorts the given list in place by the reverse of FamilyMessageInfo's natural ordering, so
        // the caller's list is reordered too.
        sortMessages(this.messages);
        this.notifyDataSetChanged();
    }

    /**
     * 重置ViewHolder
     * 
     * @param holder
     */
    void resetHolder(MessageViewHolder holder) {
        // A recycled row keeps the previous item's text, icons and widened bubbles, so they are
        // cleared before binding.
        holder.timeText.setText(null); // 重置时间
        holder.hintText.setText(null); // 重置提示

        holder.leftStatusIcon.setImageResource(0); // 重置对方设备发送图标
        holder.rightNewIcon.setImageResource(0); // 重置本机设备未读图标

        holder.leftDuration.setText(null); // 重置对方发来文字时长
        holder.rightDuration.setText(null); // 重置本机设备发来文字时长

        // Without restoring WRAP_CONTENT here, resizeBubble would add to the previous item's
        // widened width.
        ViewGroup.LayoutParams para = holder.rightPlayButton.getLayoutParams();
        para.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        para.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.rightPlayButton.setLayoutParams(para);// 重置正确宽高

        ViewGroup.LayoutParams para2 = holder.leftPlayButton.getLayoutParams();
        para2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        para2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.leftPlayButton.setLayoutParams(para2);// 重置正确宽高

    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list is re-sorted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 消息实体
        final FamilyMessageInfo message = messages.get(position);
        LogUtils.log(message.toString());
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.fragment_family_list_item_message, null);
            holder = new MessageViewHolder();
            holder.timeText = (TextView) convertView.findViewById(R.id.item_message_time_text);
            holder.hintText = (TextView) convertView.findViewById(R.id.item_message_hint_text);
            // 我和亲人的通信界面
            holder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.item_message_left_layout);
            holder.rightLayout = (RelativeLayout) convertView.findViewById(R.id.item_message_right_layout);
            // 发送图标和未读图标
            holder.leftStatusIcon = (ImageView) convertView.findViewById(R.id.item_message_left_icon);
            holder.rightNewIcon = (ImageView) convertView.findViewById(R.id.item_message_right_icon);
            // 亲人名称显示
            holder.leftName = (TextView) convertView.findViewById(R.id.item_message_left_name);
            holder.leftDuration = (TextView) convertView.findViewById(R.id.item_message_left_duration);
            // 我的名称显示
            holder.rightName = (TextView) convertView.findViewById(R.id.item_message_right_name);
            holder.rightDuration = (TextView) convertView.findViewById(R.id.item_message_right_duration);

            // 通讯播放事件按钮显示
            holder.leftPlayButton = (ImageButton) convertView.findViewById(R.id.item_message_left_play);
            holder.rightPlayButton = (ImageButton) convertView.findViewById(R.id.item_message_right_play);

            // The holder is stored on the row view so a recycled convertView can give it back
            // without further lookups.
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
            resetHolder(holder);// 重置UI

        }

        // 根据时间显示或隐藏时间
        showTime(position);

        // A final copy for the click listeners, since the holder field changes with every later
        // getView call.
        final MessageViewHolder placeholder = holder;
        // 不显示提示信息
        holder.hintText.setVisibility(View.GONE);
        // Visibility of each side is set explicitly on every bind, because a recycled row may have
        // shown the other side.
        if ("1".equals(message.getMessageType())) {// 消息来自对方
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.leftPlayButton.setVisibility(View.VISIBLE);
            // 不显示我的通信记录
            holder.rightLayout.setVisibility(View.GONE);

            String sender = message.getPhoneNickName(); // 对方设备昵称
            String playTime = message.getMediaLength(); // 播放时长
            holder.leftName.setText(sender);
            holder.leftDuration.setText(playTime + "'");
            // 重新设置声音长度
            ViewGroup.LayoutParams para = resizeBubble(context, holder.leftPlayButton, message);
            holder.leftPlayButton.setLayoutParams(para);

            // 如果发送未成功
            int sendStatus = message.getSendStatus();
            // A send status of 1 shows the unread status icon; any other value hides it.
            if (1 == sendStatus) {
                holder.leftStatusIcon.setVisibility(View.VISIBLE);
                holder.leftStatusIcon.setImageResource(R.drawable.freetalk_msg_status_unreaded);
            } else {
                holder.leftStatusIcon.setVisibility(View.GONE);
            }
            // 处理点击播放事件
            holder.leftPlayButton.setOnClickListener(new PlayClickListener(this, message, placeholder));
        } else if (message.getMessageType().equals("2")) {// 消息来自当前设备
            // Type "2" messages use the right layout; a type other than "1" or "2" leaves both
            // layouts as the recycled row had them.
            holder.rightPlayButton.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            // 不显示对方通信记录
            holder.leftLayout.setVisibility(View.GONE);
            String receiver = message.getReceiveNickName(); // 亲人名字
            String playTime = message.getMediaLength(); // 播放时长

            holder.rightName.setText(receiver);
            holder.rightDuration.setText(playTime + "'");

            ViewGroup.LayoutParams para2 = resizeBubble(context, holder.rightPlayButton, message);
            holder.rightPlayButton.setLayoutParams(para2);
            // 如果是新通信记录
            int newMessage = message.getNewMessage();
            // A newMessage value of 1 shows the unplayed icon; ReadClickListener sets it to 0 once
            // the message is played.
            if (1 == newMessage) {
                holder.rightNewIcon.setVisibility(View.VISIBLE);
                holder.rightNewIcon.setImageResource(R.drawable.freetalk_msg_status_unplayed);
            } else {
                holder.rightNewIcon.setVisibility(View.GONE);
            }
            // 处理点击播放事件
            holder.rightPlayButton.setOnClickListener(new ReadClickListener(this, message, placeholder));
        }

        return convertView;

    }

}
