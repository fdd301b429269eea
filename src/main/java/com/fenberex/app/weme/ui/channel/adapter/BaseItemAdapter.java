/*
 * Gives subclasses a list adapter over one fixed layout. getView is final: it obtains or reuses an
 * ItemViewHolder for the row and hands it, with the item at that position, to the subclass's
 * bindView.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseItemAdapter<T> extends BaseAdapter {
    private List<T> items;
    private int layoutId;

    public BaseItemAdapter(int layoutId, List<T> items) {
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = ItemViewHolder.obtain(convertView, parent, layoutId);
        bindView(position, holder, items.get(position));

        return holder.getRootView();
    }

    /**
     * Called on every row display, including recycled rows, so it must set every view it uses.
     */
    public abstract void bindView(int position, ItemViewHolder holder, T item);
}
