/*
 * Applies the category wheel's choice in GroupChannelDetailActivity when its picker dialog is
 * confirmed. The selected ChannelCateInfo's name goes into the given TextView and its number into
 * activity.categoryNumber, then the dialog closes.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;
import android.widget.TextView;

import com.fenberex.app.weme.domain.channel.ChannelCateInfo;

import java.util.List;

class CategoryPickerConfirmListener implements DialogInterface.OnClickListener
{
    final GroupChannelDetailActivity activity;

    final List categories;

    final TextView nameView;

    CategoryPickerConfirmListener(GroupChannelDetailActivity activ,
        List cateList, TextView textView)
    {
        activity = activ;
        categories = cateList;
        nameView = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if (categories != null)
        {
            // The wheel index is used directly as the list index, so the wheel must have been
            // filled from this same list. With a null list nothing is applied, but the dialog
            // still closes.
            int cateIndex = activity.categoryWheel.getCurrentItem();
            String category = ((ChannelCateInfo) categories.get(cateIndex)).name;
            activity.categoryNumber = ((ChannelCateInfo) categories.get(cateIndex)).number;
            nameView.setText(null);
            nameView.setText(category);
        }

        dialog.dismiss();
    }
}
