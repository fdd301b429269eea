/*
 * Draws a row of dots for the pages of a ViewFlow, plus one highlighted dot that slides as the
 * flow scrolls. Colours, styles, radius and spacing come from styled attributes or defaults, and
 * measuring and drawing share radius and spacing so the row fits. setViewFlow binds the flow;
 * onScrolled stores the wrapped scroll offset and page width, and onDraw turns them into the
 * highlight position. With a positive fadeDelay each scroll shows the view and restarts a fade
 * task, and onAnimationEnd hides it.
 */
package com.fenberex.app.weme.ui.channel.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.fenberex.app.weme.R;

public class CircleFlowIndicator extends View implements Animation.AnimationListener,
		FlowIndicator {

	/**
	 * Width of one flow page; 0 before the flow is laid out, in which case onDraw leaves the
	 * highlight on the first dot.
	 */
	private int itemWidth = 0;

	private int scrollX = 0;

	private float radius = 4;

	/**
	 * Centre-to-centre dot distance; the default of three radii is 12 px at radius 4, a gap of one
	 * radius.
	 */
	private float spacing = 2 * radius + radius;

	private float highlightOffset = 0.5f;

	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	int fadeDelay = 0;
	
	Animation animation;


	public Animation.AnimationListener animationListener = this;

	private FadeOutTask fadeTask;

	private boolean snap = false;

	public CircleFlowIndicator(Context context) {
		super(context);

		setPaintStyles(Color.WHITE, Color.WHITE, 0, 1);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.CircleFlowIndicator);

		// Stroke settings style the inactive dots and fill settings the active one.
		int fillStyle = typedArray.getInt(6, 1);
		int fillColor = typedArray.getColor(0, Color.WHITE);

		int strokeStyle = typedArray.getInt(5, 0);
		int strokeColor = typedArray.getColor(1, 0x44FFFFFF);

		radius = typedArray.getDimension(2, 4);


		spacing = typedArray.getDimension(7, radius * 2 + radius);

		highlightOffset = typedArray.getDimension(8, 0.5f);


		fadeDelay = typedArray.getInt(4, 0);

		snap = typedArray.getBoolean(3, false);

		typedArray.recycle();

		setPaintStyles(strokeColor, fillColor, strokeStyle, fillStyle);
	}

	private int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {

			result = specSize;
		} else {

			int count = 3;
			if (viewFlow != null) {
				count = viewFlow.getViewsCount();
			}


			float extraSpacing = spacing - (2 * radius);

			// Example: 3 dots, radius 4, spacing 12 gives 24 + 8 + 1 = 33 px plus padding, just
			// past the last dot's right edge at 32.
			result = (int) ((count * (2 * radius) + (count - 1) * extraSpacing) + getPaddingLeft()
					+ getPaddingRight() + 1);
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}


	// Restarts the running fade task, or starts a new one
	private void fadeOut() {
		// With fadeDelay 0, the default, nothing happens and the indicator never fades.
		if (fadeDelay > 0) {
			if (fadeTask == null || !fadeTask.running ) {
				fadeTask = new FadeOutTask(this);
				fadeTask.execute();
			} else fadeTask.resetTimer();
		}
	}

	private int measureHeight(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	private void setPaintStyles(int inactiveColor, int activeColor, int inactiveType, int activeType) {

		// Inactive dots fill only for type 1, while the active dot is outlined only for type 0;
		// other values fall to the defaults.
		switch (inactiveType) {
		case 1:
			inactivePaint.setStyle(Paint.Style.FILL);
			break;
		case 0:
		default:
			inactivePaint.setStyle(Paint.Style.STROKE);
		}

		inactivePaint.setColor(inactiveColor);


		switch (activeType) {
		case 0:
			activePaint.setStyle(Paint.Style.STROKE);
			break;
		case 1:
		default:
			activePaint.setStyle(Paint.Style.FILL);
		}

		activePaint.setColor(activeColor);
	}


	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		setVisibility(VISIBLE);
		fadeOut();

		// viewFlow is used unchecked, so setViewFlow must have run first.
		itemWidth = viewFlow.getWidth();
		// Avoids an integer modulo by zero; example: 3 pages of 480 px and h 1600 give scrollX
		// 160.
		if (viewFlow.getViewsCount() * itemWidth != 0) {
			scrollX = h % (viewFlow.getViewsCount() * itemWidth);
		} else{
			scrollX = h;
		}

		invalidate();
	}

	@Override
	public void onSwitched(View view, int position) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The indicator stays hidden until the next onScrolled makes it visible.
		setVisibility(GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int pageCount = 3;
		if (viewFlow != null) {
			pageCount = viewFlow.getViewsCount();
		}


		int paddingLeft = this.getPaddingLeft();


		// Example: scrollX 240, spacing 12, itemWidth 480 gives 6 px, halfway between the first
		// two dots.
		final float pageDelta = itemWidth != 0 ? (scrollX * spacing / itemWidth) : 0;


		for (int iLoop = 0; iLoop < pageCount; iLoop++) {
			final float drawLong = paddingLeft + radius + (iLoop * spacing) + 0;
			final float drawShort = this.getPaddingTop() + radius;
			canvas.drawCircle(drawLong, drawShort, radius, inactivePaint);
		}


		// Drawn after the row so it covers the dot beneath, enlarged by highlightOffset.
		canvas.drawCircle(paddingLeft + radius + pageDelta + 0, this.getPaddingTop() + radius,
				radius + highlightOffset, activePaint);

	}

	@Override
	protected void onMeasure(int measureSpec, int measureSpec2) {
		setMeasuredDimension(measureWidth(measureSpec), measureHeight(measureSpec2));
	}

	public void setFillColor(int fillColor) {
		activePaint.setColor(fillColor);
		invalidate();
	}

	public void setStrokeColor(int strokeColor) {
		inactivePaint.setColor(strokeColor);
		invalidate();
	}

	/**
	 * Null until setViewFlow; measuring and drawing then assume three dots.
	 */
	private ViewFlow viewFlow;
	@Override
	public void setViewFlow(ViewFlow view) {
		fadeOut();
		viewFlow = view;
		// Reads 0 if the flow is not laid out yet; onScrolled reads it again.
		itemWidth = viewFlow.getWidth();
		invalidate();
	}
}
