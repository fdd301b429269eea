/*
 * An EditText that shows a clear icon at its right edge only while it has focus and holds text,
 * and that empties the text when the icon is tapped. It listens to its own focus and text changes
 * to toggle the icon. It shifts the right padding so the text area keeps the same width whether or
 * not the icon shows.
 */
package com.fenberex.app.weme.ui.login.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.fenberex.app.weme.R;

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable clearIcon;
    private boolean hasFocus;
    private int defaultPaddingRight = -1;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * 初始化右侧的清除图标
     */
    private void init() {

        // Index 2 is the right drawable; a right drawable set in the layout is reused as the clear
        // icon, otherwise a default is loaded.
        clearIcon = getCompoundDrawables()[2];//返回由上下左右的drawable组成的数组

        if (clearIcon == null) {
            //默认的清除图标
            clearIcon = getResources().getDrawable(R.drawable.delete_selector);
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so the bounds must be
        // set here.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());//一般的图片大小都可以用这个来设置

        //默认设置
        setClearIconVisible(false);
        //设置焦点改变监听
        setOnFocusChangeListener(this);
        // Because the view registers itself as the focus listener, a later outside
        // setOnFocusChangeListener call replaces it and the icon stops following focus.
        addTextChangedListener(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Text set while the view is unfocused, such as a programmatic setText, does not show the
        // icon.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {


    }

    /**
     * 点击编辑框
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // A release counts as a tap on the icon when x lies inside the icon's band at the
                // right edge; for example width 300, total right padding 60 and right padding 10
                // give 240 < x < 290.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

/**
 * 当输入框获取焦点时所要进行的操作
 */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        this.hasFocus = hasFocus;
        if (hasFocus) {

            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

    }


    /**
     * 设置删除图标是否显示
     */

    protected void setClearIconVisible(boolean visible) {

        // The first call, made from init, records the layout's right padding; -1 means it has not
        // been read yet.
        if (defaultPaddingRight == -1) {
            defaultPaddingRight = getPaddingRight();
        }

        Drawable right = visible ? clearIcon : null;

        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);

        //根据右边的图标是否为空来设置内边距
        if (right == null) {
            // With the icon hidden, the right padding grows by the icon width; for example default
            // 10 and icon 40 give 50 hidden, and 10 plus the 40-pixel drawable when shown.
            setPadding(getPaddingLeft(), getPaddingTop(), defaultPaddingRight + clearIcon.getBounds().width(), getPaddingBottom());
        } else {
            setPadding(getPaddingLeft(), getPaddingTop(), defaultPaddingRight, getPaddingBottom());

        }

    }

}
