/*
 * Handles the HTTP reply to a relation request for a RecordsMenuAdapter, acting only when
 * ErrorCodeUtils reports code 0. Type 0 reads the current custom type from the first parsed user
 * key. Type 1 takes the custom type of the menu entry at position and shows a success toast. Both
 * store the value in adapter.currentType and refresh the adapter.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import com.fenberex.app.weme.domain.channel.UserKeyInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.List;

class RelationCallback extends HttpCallback {
    final RecordsMenuAdapter adapter;
    int position;
    int type;

    /**
     * Leaves position at 0, which only type 1 reads.
     */
    public RelationCallback(RecordsMenuAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    public RelationCallback(RecordsMenuAdapter adapter, int type, int position) {
        this.adapter = adapter;
        this.position = position;
        this.type = type;

    }

    @Override
    public void onSuccess(int statusCode, String reponseInfo) {
        super.onSuccess(statusCode, reponseInfo);
        if (ErrorCodeUtils.parseErrorCode(reponseInfo) == 0) {
            // Any other type value ignores a successful reply.
            switch (this.type) {
                case 0:
                    List<UserKeyInfo> listInfos2 = ChannelJsonParser.parseUserKeys(reponseInfo);
                    // An empty parse result or an empty customType leaves currentType unchanged.
                    if (!ObjectUtils.isEmpty(listInfos2) &&
                            !ObjectUtils.isEmpty(listInfos2.get(0))) {
                        String customType = listInfos2.get(0).customType;
                        if (!ObjectUtils.isEmpty(customType)) {
                            adapter.currentType = Integer.parseInt(customType);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 1:
                    adapter.currentType = adapter.menuInfos.get(position).getCustomType();
                    adapter.notifyDataSetChanged();
                    ToastUtils.showShort(adapter.context, "主人，关联成功啦，赶快吐槽吧");
                    break;
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String responseInfo, Throwable throwable) {
        // onFailure and onFinish only defer to HttpCallback, so failures leave currentType as it
        // was.
        super.onFailure(statusCode, responseInfo, throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
