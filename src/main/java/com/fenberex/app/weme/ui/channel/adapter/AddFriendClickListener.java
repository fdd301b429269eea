/*
 * Handles a tap on a channel member's add-friend button, built by ChannelMemberAdapter with the
 * member and its row position. It reads two string flags on the member. A refusal shows a toast, a
 * verification requirement opens AddFriendsActivity, and no verification sends the request at once
 * through WeMeApi.addFriend.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.content.Intent;
import android.view.View;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.ChannelMember;
import com.fenberex.app.weme.ui.channel.AddFriendsActivity;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;

class AddFriendClickListener implements View.OnClickListener {

    /**
     * Supplies the context for the toast, the activity start and the API call, and is handed on to
     * the request callback.
     */
    final ChannelMemberAdapter owner;
    final ChannelMember member;
    /**
     * Row index passed on to FriendRequestCallback.
     */
    final int position;

    AddFriendClickListener(ChannelMemberAdapter owner, ChannelMember member, int position) {
        this.owner = owner;
        this.member = member;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 若该成员的的是否允许个人意见为NO，则弹提示框 “主人，TA设置了不允许添加为好友呢,贱人就是矫情”
        if ("0".equals(member.isAllowedOpinion)) {
            ToastUtils.showShort(owner.context.getApplicationContext(), "主人，TA设置了不允许添加为好友呢,贱人就是矫情");
        } else {
            // An empty verification flag, or any value other than "1" or "0", does nothing at all.
            if (!ObjectUtils.isEmpty(member.isVerifyOpinion)) {
                if ("1".equals(member.isVerifyOpinion)) { // 要验证
                    // 若该成员的的是否验证个人意见为Yes，走输入验证信息界面
                    Intent intent = new Intent(owner.context, AddFriendsActivity.class);
                    // These extra keys must match what AddFriendsActivity reads, spelling
                    // included.
                    intent.putExtra("feiendsNickname", member.nickname);
                    intent.putExtra("friendaccountID", member.accountID);
                    intent.putExtra("friendsGender", member.gender);
                    owner.context.startActivity(intent);
                } else if ("0".equals(member.isVerifyOpinion)) {
                    // 若该成员的的是否验证个人意见为NO，调用添加好友跳接口直接调回调
                    FriendRequestCallback callback = new FriendRequestCallback(owner,
                            position);
                    WeMeApi.addFriend(owner.context, null,
                            App.getInstance().getUserInfo().accountID,
                            App.getInstance().getUserInfo().nickName,
                            member.accountID,
                            member.nickname,
                            member.gender,
                            callback);
                }
            }

        }
    }

}
