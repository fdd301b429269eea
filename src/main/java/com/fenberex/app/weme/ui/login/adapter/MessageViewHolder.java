/*
 * Caches the views of one message row, so FamilyMessageAdapter.getView looks them up once per
 * inflated row and reuses them through the view's tag. Left fields serve type 1 messages and right
 * fields serve type 2.
 */
package com.fenberex.app.weme.ui.login.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MessageViewHolder {
    TextView timeText; // 顶部消息时间显示
    TextView hintText; // 底部消息提示显示

    RelativeLayout leftLayout; // 接收到亲人语音通讯布局
    RelativeLayout rightLayout; // 接收到本机语音通讯布局

    ImageView leftStatusIcon; // 发送语音通讯状态：未送达
    ImageView rightNewIcon; // 查看语音通讯状态：是否为新未读
    TextView leftName; // 接收到亲人语音通讯昵称
    TextView leftDuration; // 接收到亲人语音通讯时长
    TextView rightName; // 本机语音通讯昵称
    TextView rightDuration;// 本机语音通讯时长
    ImageButton leftPlayButton; // 接收到亲人语音播放按钮
    ImageButton rightPlayButton;// 接收到本机语音播放按钮
}
