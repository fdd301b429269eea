/*
 * Adapter that shows ListItem titles in a caller-supplied row layout, which must contain
 * item_option_title and item_option_icon. Rows are recycled through an OptionViewHolder kept in
 * the view's tag. Each bind attaches a new OptionClickListener carrying the row's position.
 */
package com.fenberex.app.weme.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.welberix.app.dc.global.ListItem;

import java.util.List;

public class OptionListAdapter extends BaseAdapter {
    private List<ListItem> items;
    private int layoutId;
    /**
     * Package-visible so OptionClickListener can start activities through it and finish the host.
     */
    Context context;

    public OptionListAdapter(Context context, List<ListItem> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, null);// 初始化数据
            holder = new OptionViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.item_option_title);
            holder.iconView = (ImageView) convertView.findViewById(R.id.item_option_icon);
            convertView.setTag(holder);
        } else {
            // A recycled row is cleared first; the icon is cleared and not set again here.
            holder = (OptionViewHolder) convertView.getTag(); // 取出绑定的控件实例
            holder.titleText.setText("");
            holder.iconView.setImageResource(0);
        }
        ListItem item = items.get(position);
        holder.titleText.setText(item.getTitle());
        // The listener is replaced on each bind, so a recycled row never keeps an old position.
        convertView.setOnClickListener(new OptionClickListener(this, position));
        return convertView;
    }
}
