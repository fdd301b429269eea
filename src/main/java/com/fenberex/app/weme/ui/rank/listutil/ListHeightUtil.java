/*
 * Resizes a ListView so it shows every adapter row at once, by measuring each row and writing the
 * summed height into the list's layout params.
 */
package com.fenberex.app.weme.ui.rank.listutil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListHeightUtil {

    /**
     * 动态设置 listview 的高度
     * 根据 listview 的 子项的高度来设置它的高度
     * @param listView
     */
    public static void fitHeightToContent(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
    
        // heightTotal 最后会得到 所有子项的总高度
        int heightTotal = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height
            // without the list's size limiting it.
            listItem.measure(0, 0);
            heightTotal += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // ListView的高度 = 所有子项的总高度 + 每个子项间隔的高度
        params.height = heightTotal + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
