/*
 * Timer task that posts message 1 to the gallery's handler on each tick, so the scrolling itself
 * runs on the handler's thread and not on the timer thread.
 */
package com.fenberex.app.weme.ui.more.weight;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {
    final MyGallery gallery;

    AutoScrollTask(MyGallery gallery) {
        super();
        this.gallery = gallery;
    }

    @Override
    public void run() {
        this.gallery.handler.sendEmptyMessage(1);
    }
}
