/*
 * Holds the one view a message row fills (text, image or nested news list), plus its
 * RecordsMessageAdapter.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

class MessageHolder {
    TextView textView;
    ImageView imageView;
    ListView newsList;
    final RecordsMessageAdapter adapter;

    MessageHolder(RecordsMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
