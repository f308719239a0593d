/*
 * An on/off switch built on the two-option SimpleSelectorView, with the checked text at index 0
 * and the unchecked text at index 1. Selection changes from the base view become a boolean that is
 * passed to every registered OnCheckChangeListener. The constructor reads texts and the initial
 * state from XML, then applies that state while the listener list is swapped out so no listener
 * hears it. Touch listeners are redirected into an interception hook instead of the platform
 * listener.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import app.util.CommonUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 开关 状态选择器
 *
 */
public final class SimpleSwitch extends SimpleSelectorView {
    /**
     * Index of the checked option; 1 - CHECKED_INDEX gives 1, the unchecked option.
     */
    public static final int CHECKED_INDEX = 0;

    // 打开状态文字
    public String checkText;

    // 关闭状态文字
    public String unCheckText;

    // 默认状态是否打开
    public boolean initChecked;

    // 拦截触摸事件的监听
    public OnTouchListener touchListener;

    public interface OnCheckChangeListener {
        void onCheckChanged(View view, boolean isChecked);
    }

    public List<OnCheckChangeListener> checkListeners = new ArrayList<>();

    public boolean getInitChecked() { return initChecked; }
    public String getCheckText() { return checkText; }
    public String getUnCheckText() { return unCheckText; }
    /**
     * Maps true to index 0 and false to index 1.
     */
    public void setChecked(boolean checked) { this.setSelected(checked ? CHECKED_INDEX : 1 - CHECKED_INDEX); }
    public void setCheckText(String checkText) { this.checkText = checkText; }
    public void setInitChecked(boolean initChecked) { this.initChecked = initChecked; }
    public void setUnCheckText(String unCheckText) { this.unCheckText = unCheckText; }

    public SimpleSwitch(Context context) {
        this(context, null);
    }

    public SimpleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.checkText = "";
        this.unCheckText = "";

        // In the layout editor preview no attributes are read and no data is set; both texts stay
        // empty.
        if (isInEditMode()) return;

        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleSwitch);
        // Styleable index 1 is the checked text, 2 the unchecked text and 0 the initial state. A
        // missing text becomes "".
        String checkString = typedArray.getString(1);
        this.checkText = checkString == null ? "" : checkString;
        String unCheckString = typedArray.getString(2);
        this.unCheckText = unCheckString == null ? "" : unCheckString;
        this.initChecked = typedArray.getBoolean(0, false);
        typedArray.recycle();

        // This order is what makes index 0 mean checked.
        this.items = new String[]{this.checkText, this.unCheckText};

        this.setData(items);

        this.setOnItemSelectListener((indexes, views, view) -> {
            // Checked exactly when the selected indexes include index 0.
            boolean isChecked = indexes.contains(CHECKED_INDEX);
            for (OnCheckChangeListener listener : checkListeners) {
                listener.onCheckChanged(SimpleSwitch.this, isChecked);
            }
        });

        this.selectedBackgroundColor = CommonUtils.getColorRes(R.color.color_fec616);
        this.unselectedTextColor = CommonUtils.getColorRes(R.color.text_6);
        this.setBackground(context.getResources().getDrawable(R.drawable.bg_switch_check_bg));
        this.setShowDividers(0);

        // 设置初始状态时不通知监听
        boolean initChecked = this.initChecked;
        List<OnCheckChangeListener> listeners = this.checkListeners;

        // A fresh empty list stands in during setChecked, so the initial state is applied without
        // calling any listener.
        this.checkListeners = new ArrayList<>();

        this.setChecked(initChecked);

        // Restores the real listener list for later changes.
        this.checkListeners = listeners;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        Handler handler = ExtUtilKt.mainHandler;
        // When a listener was set, it alone decides whether this view takes over touches from its
        // children.
        if (CollectionUtil.isNotEmpty(touchListener)) {
            return touchListener.onTouch(this, ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) { touchListener = l; }
}
