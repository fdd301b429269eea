/*
 * On confirm, reads the province and city wheels of GroupChannelDetailActivity, shows the chosen
 * city in areaText and stores its area code in activity.areaCode.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;

class ChannelPickerConfirmListener implements DialogInterface.OnClickListener
{
    final GroupChannelDetailActivity activity;

    ChannelPickerConfirmListener(GroupChannelDetailActivity activ)
    {
        activity = activ;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        int provinceItem = activity.provinceWheel.getCurrentItem();
        String str = GroupChannelDetailActivity.provinceNames[provinceItem];
        // The province name keys cityMap. The city wheel index then picks the city, and it also
        // picks the code at the same index in the areaCodeMap array stored under province name
        // plus city name.
        String[] cities = ((String[]) GroupChannelDetailActivity.cityMap.get(str));
        int cityIndex = activity.cityWheel.getCurrentItem();
        String city = cities[cityIndex];
        activity.areaText.setText("");
        activity.areaText.setText(city);

        activity.areaCode = ((String[]) GroupChannelDetailActivity.areaCodeMap.get(str + city))[cityIndex];
        // An empty area code is stored as null.
        if (activity.areaCode.equals(""))
        {
            activity.areaCode = null;
        }

        dialog.dismiss();
    }
}
