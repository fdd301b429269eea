/*
 * Dialog confirm handler that copies the item selected on the activity's genderWheel into the
 * given TextView, then closes the dialog. A null or empty items array leaves the text unchanged,
 * but the dialog still closes.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.DialogInterface;
import android.widget.TextView;

class WheelPickerConfirmListener implements android.content.DialogInterface.OnClickListener {
	
	final CompletePersonInfoActivity activity;
	final String items[];
	final TextView view;

    WheelPickerConfirmListener(CompletePersonInfoActivity completepersoninfoactivity, String as[], TextView textview) {
        activity = completepersoninfoactivity;
        items = as;
        view = textview;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (items != null && items.length > 0) {
            // The wheel's current index is used directly as an index into items.
            int i = activity.genderWheel.getCurrentItem();
            String s = items[i];
            view.setText("");
            view.setText(s);
        }
        dialog.dismiss();
    }
}
