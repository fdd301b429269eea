/*
 * Opens ReportActivity for a channel member when its row content is tapped, passing the member's
 * account ID under the extra key friendsAccountID and using the owning adapter's context.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.content.Intent;
import android.view.View;

import com.fenberex.app.weme.domain.channel.ChannelMember;
import com.fenberex.app.weme.ui.channel.ReportActivity;

class ReportClickListener implements View.OnClickListener {
    final ChannelMemberAdapter owner;
    final ChannelMember member;

    ReportClickListener(ChannelMemberAdapter owner, ChannelMember member) {
        this.owner = owner;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        // 跳转到举报成员的界面
        Intent intent = new Intent(owner.context, ReportActivity.class);
        // The receiving activity must read this exact key.
        intent.putExtra("friendsAccountID", member.accountID);
        owner.context.startActivity(intent);
    }
}
