/*
 * Holds a folder row's cover, mark, name and count views for reuse.
 */
package com.fenberex.app.weme.utils.photo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

  class FolderViewHolder {
        ImageView image, selectedMark;
        TextView name, count;
    }
