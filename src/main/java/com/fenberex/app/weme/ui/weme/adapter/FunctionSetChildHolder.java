/*
 * Caches the name, intro and check views of one function-set child row; its click listener also
 * holds it.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FunctionSetChildHolder {
    TextView nameView, introView;
    final FunctionSetAdapter adapter;
	ImageView checkView;

    FunctionSetChildHolder(FunctionSetAdapter functionSetAdapter) {
        adapter = functionSetAdapter;
    }
}
