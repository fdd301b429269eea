/*
 * Draws a ring sized to the shorter side of the view: a grey full circle, an orange arc running
 * clockwise from twelve o'clock for the progress, and the percentage centred inside.
 */
package com.fenberex.app.weme.ui.weme.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度（0-100），中间显示百分比。setProgress 可在任意线程调用。
 */
public class TasksCompletedView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	/**
	 * Volatile so a value set on another thread is seen by onDraw; postInvalidate schedules the
	 * redraw on the UI thread.
	 */
	private volatile int progress;

	public TasksCompletedView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgress(int progress) {
		this.progress = progress;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(getWidth(), getHeight());
		float stroke = size / 10;
		oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(0xFFDDDDDD);
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setColor(0xFFFF8800);
		// The sweep is progress times 3.6 degrees, so 25 draws a quarter ring.
		canvas.drawArc(oval, -90, progress * 360 / 100f, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xFF333333);
		paint.setTextSize(size / 5);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(progress + "%", size / 2, size / 2 - (paint.descent() + paint.ascent()) / 2, paint);
	}
}
