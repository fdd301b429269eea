/*
 * Caches the name, count, arrow and select views of one function-set group header row for reuse.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FunctionSetGroupHolder {
    TextView nameView, countView;
    final FunctionSetAdapter adapter;
	ImageView arrowView, checkView;

    FunctionSetGroupHolder(FunctionSetAdapter functionSetAdapter) {
        adapter = functionSetAdapter;
    }
}
