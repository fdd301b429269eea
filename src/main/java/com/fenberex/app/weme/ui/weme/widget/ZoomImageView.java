/*
 * Pinch-zooms an image by passing every touch event to a scale gesture detector. The detector's
 * callback post-scales a matrix and applies it to the view.
 */
package com.fenberex.app.weme.ui.weme.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放（1-4 倍）的图片
 */
public class ZoomImageView extends ImageView {

	private final Matrix matrix = new Matrix();
	private float scale = 1f;
	private final ScaleGestureDetector detector;

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				// Clamps the new total scale to 1-4 and turns it back into a step. At scale 3.5, a
				// gesture factor of 1.5 is capped to 4, giving a step of 4 / 3.5, about 1.14.
				float factor = Math.max(1f, Math.min(4f, scale * d.getScaleFactor())) / scale;
				scale *= factor;
				if (getScaleType() != ScaleType.MATRIX) {
					matrix.set(getImageMatrix());
					setScaleType(ScaleType.MATRIX);
				}
				matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		return true;
	}
}
