/*
 * Handles auto-scroll ticks for a MyGallery. Message 1 moves the selection one item to the right
 * by simulating a D-pad key press, and it jumps back to the first item once the last one is
 * selected; other message codes are ignored.
 */
package com.fenberex.app.weme.ui.more.weight;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

class GalleryHandler extends Handler {

    final MyGallery gallery;

    GalleryHandler(MyGallery gallery) {
        super();
        this.gallery = gallery;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // With 5 items, positions 0 to 3 step right and position 4 jumps back to 0.
                if (this.gallery.getSelectedItemPosition() == this.gallery.getCount() - 1) {
                    this.gallery.setSelection(0);
                } else {
                    this.gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
                }
                break;
        }
    }
}
