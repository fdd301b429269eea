/*
 * Lists chat record messages of three kinds. getItemViewType maps the message type string to 1 for
 * text, 2 for image, 3 for news and 0 for anything else. getView inflates the matching layout once
 * per recycled row, keeps the single used view in a MessageHolder tag, and binds the content. News
 * rows get a nested ListView with its own MsgNewAdapter, whose height is then fitted to its
 * content.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.channel.MsgNew;
import com.fenberex.app.weme.domain.channel.RecordsMsgInfo;
import com.fenberex.app.weme.ui.rank.listutil.ListHeightUtil;
import com.welberix.app.dc.util.ObjectUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class RecordsMessageAdapter extends BaseAdapter {
    private Context context;
    private List<RecordsMsgInfo> messages;
    /**
     * Kept as a builder and created lazily on the first image bind; build() is then called on each
     * use.
     */
    private DisplayImageOptions.Builder displayOptions;


    public RecordsMessageAdapter(Context context, List<RecordsMsgInfo> messages) {
        this.context = context;
        this.messages = messages;
    }

    /**
     * 配置图片加载及显示选项
     */
    private DisplayImageOptions buildImageOptions() {
        if (ObjectUtils.isEmpty(displayOptions)) {
            displayOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisc(true);
        }

        return displayOptions.build();
    }

    public void setMessages(List<RecordsMsgInfo> messages) {
        // Input that ObjectUtils.isEmpty rejects is ignored, so the previous messages stay shown.
        if (!ObjectUtils.isEmpty(messages)) {
            this.messages = messages;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int location) {
        return location;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType returns 0 to 3, all below this count, as ListView requires.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        String msgType = messages.get(position).getMsgtype();
        int type = 0;
        // Matching is exact and case-sensitive, e.g. "Text" falls to type 0.
        if (msgType.equals("text")) {
            type = 1;
        } else if (msgType.equals("image")) {
            type = 2;
        } else if (msgType.equals("news")) {
            type = 3;
        }
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type fixes which layout a new row gets; ListView only recycles rows of the same
        // type, so the cast holder has the matching field set.
        int type = getItemViewType(position);
        RecordsMsgInfo message = messages.get(position);

        MessageHolder holder = null;
        if (convertView == null) {
            holder = new MessageHolder(this);
            switch (type) {
                case 1:
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.item_records_msg_text, null);
                    holder.textView = (TextView) convertView
                            .findViewById(R.id.tv_records_msg_text);
                    break;
                case 2:
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.item_records_msg_iamge, null);
                    holder.imageView = (ImageView) convertView
                            .findViewById(R.id.iv_records_msg_iamge);
                    break;
                case 3:
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.item_records_msg_news, null);
                    holder.newsList = (ListView) convertView
                            .findViewById(R.id.lv_records_msg_news);
                    break;
                default:
                    // Unknown types get an empty placeholder view and a holder whose fields stay
                    // null; the bind switch below has no case for 0, so nothing is read from them.
                    convertView = new View(context);
                    break;
            }

            convertView.setTag(holder);
        } else {
            holder = (MessageHolder) convertView.getTag();
        }

        switch (type) {
            case 1:
                // Text rows show the content string from the message's text part.
                holder.textView.setText(message.getText().getContent());
                break;
            case 2:
                ImageLoader.getInstance().displayImage(message.getImage().getMedia_url(),
                        holder.imageView, buildImageOptions(), null);
                break;
            case 3:
                List<MsgNew> list = message.getNews().getArticles();
                // A fresh MsgNewAdapter is made on every bind, so the nested list always reflects
                // this message's articles.
                MsgNewAdapter newAdapter = new MsgNewAdapter(context, list);
                holder.newsList.setAdapter(newAdapter);
                // Resizes the nested list after its adapter is set, since its height depends on
                // the article rows.
                ListHeightUtil.fitHeightToContent(holder.newsList);
                break;
        }
        return convertView;
    }
}
