/*
 * Gallery that advances itself every five seconds and turns each fling into a single-item step. A
 * java.util.Timer fires AutoScrollTask, which messages GalleryHandler to move the selection.
 * Detaching cancels the timer and drops queued messages, and re-attaching builds a new Timer and
 * task, since a cancelled Timer cannot be scheduled again.
 */
package com.fenberex.app.weme.ui.more.weight;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.util.Timer;
import java.util.TimerTask;

public class MyGallery extends Gallery {
    final Handler handler = new GalleryHandler(this);
    private Timer timer = new Timer();
    private TimerTask autoScrollTask = new AutoScrollTask(this);
    private boolean timerCancelled;

    public MyGallery(Context context) {
        super(context);
        // First tick after 5000 ms, then one every 5000 ms.
        timer.schedule(autoScrollTask, 5000, 5000);
    }

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        timer.schedule(autoScrollTask, 5000, 5000);
    }

    public MyGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        timer.schedule(autoScrollTask, 5000, 5000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only after a previous detach; the first attach keeps the timer started in the
        // constructor.
        if (timerCancelled) {
            timer = new Timer();
            autoScrollTask = new AutoScrollTask(this);
            timer.schedule(autoScrollTask, 5000, 5000);
            timerCancelled = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        timer.cancel();
        // Drops any tick already queued so that no scroll runs after detaching.
        handler.removeCallbacksAndMessages(null);
        timerCancelled = true;
        super.onDetachedFromWindow();
    }

    private boolean isFlingRight(MotionEvent e1, MotionEvent e2) {
        return e2.getX() > e1.getX();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A rightward finger movement shows the previous item (DPAD_LEFT) and a leftward one the
        // next, one item per fling whatever the velocity. Returning true marks the fling as
        // handled.
        onKeyDown(isFlingRight(e1, e2) ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
        return true;
    }
}
