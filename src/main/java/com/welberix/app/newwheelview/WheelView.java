/*
 * Draws item texts centred on the current item and turns vertical drags into item changes. Moves
 * add to a pixel offset that shifts the drawn rows; each whole item height of it moves the current
 * item one step and is removed, and lifting the finger drops the rest. Every change goes through
 * setCurrentItem.
 */
package com.welberix.app.newwheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welberix.app.newwheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 滚轮选择器：当前项居中，上下拖动换项；循环时首尾相接
 * 
 */
public class WheelView extends View {
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	private ArrayWheelAdapter<?> adapter;
	private int visibleItems = 5;
	private int currentItem;
	private boolean cyclic;
	private float lastY;
	/**
	 * Stays under one item height in size after each move.
	 */
	private float scrolled;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = getResources().getDisplayMetrics().density;
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(18 * density);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * An index past either end wraps round when the wheel is cyclic and is ignored otherwise.
	 * Each change is told to the changing listeners.
	 */
	public void setCurrentItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			// Wraps both ways: with 12 items, -1 becomes 11 and 13 becomes 1.
			index = (index % count + count) % count;
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			invalidate();
			// Iterates a copy so a listener may add listeners while being called.
			for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
				listener.onChanged(this, old, index);
			}
		}
	}

	private float itemHeight() {
		// Before layout the height is 0, so 40dp is used instead.
		return getHeight() > 0 ? (float) getHeight() / visibleItems : 40 * density;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for 40dp per visible row, e.g. 5 rows at density 2 give 400px, within the parent's
		// limits.
		int height = (int) (visibleItems * 40 * density);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		float itemHeight = itemHeight();
		float center = getHeight() / 2f;
		paint.setColor(0xFFE3F2FD);
		canvas.drawRect(0, center - itemHeight / 2, getWidth(), center + itemHeight / 2, paint);
		// One extra row on each side covers rows half shifted in during a drag; 5 visible rows
		// draw i from -3 to 3.
		for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1 && count > 0; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = (index % count + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			// Subtracting half of ascent plus descent centres the text vertically on its row.
			float y = center + i * itemHeight + scrolled - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(adapter.getItemText(index), getWidth() / 2f, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			scrolled += event.getY() - lastY;
			lastY = event.getY();
			// Truncates toward zero: with 80px rows an offset of 170 gives 2 steps back and leaves
			// 10.
			int steps = (int) (scrolled / itemHeight());
			if (steps != 0) {
				int count = adapter == null ? 0 : adapter.getItemsCount();
				int target = currentItem - steps;
				// Non-cyclic targets are clamped, so a fast drag past an end stops on the first or
				// last item.
				setCurrentItem(cyclic ? target : Math.max(0, Math.min(count - 1, target)));
				scrolled -= steps * itemHeight();
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			scrolled = 0;
			invalidate();
			return true;
		}
		return super.onTouchEvent(event);
	}
}
