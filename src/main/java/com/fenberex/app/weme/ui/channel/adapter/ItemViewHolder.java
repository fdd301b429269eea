/*
 * Inflates a row layout, tags the root view with itself for reuse, and caches each child view by
 * ID on its first lookup.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberex.app.weme.application.App;

public class ItemViewHolder {
    private SparseArray<View> views;
    private View rootView;

    private ItemViewHolder(int layout, ViewGroup parent) {
        views = new SparseArray<View>();
        rootView = LayoutInflater.from(App.getInstance()).inflate(layout, parent, false);
        rootView.setTag(this);
    }

    /**
     * A non-null convertView must have been built by this class, since its tag is cast back to
     * ItemViewHolder.
     */
    public static ItemViewHolder obtain(View convertView, ViewGroup parent, int layout) {
        return (convertView == null) ?
                new ItemViewHolder(layout, parent) :
                (ItemViewHolder) convertView.getTag();
    }

    public View getRootView() {
        return rootView;
    }

    public <T extends View> T findView(int id) {
        View view = views.get(id);

        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }

        // Unchecked cast: the caller's type must match the view's real class, or a
        // ClassCastException arises where the result is used.
        return (T) view;
    }
}
