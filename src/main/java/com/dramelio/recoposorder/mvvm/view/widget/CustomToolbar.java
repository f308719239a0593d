/*
 * Replaces the Toolbar's own title with a centered, bold, single-line TextView. It can also add a
 * left-aligned TextView with a back icon, whose click calls a method looked up by name on the
 * hosting Context chain. The constructor reads the appcompat Toolbar attributes (title appearance,
 * title color, title) before it calls setTitle, so the title view it creates picks them up. It
 * then reads the CustomToolbar attributes that control the left view. MethodClickListener resolves
 * the method on the first click and caches it for later clicks.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.TintTypedArray;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CustomToolbar extends Toolbar {

    public TextView titleView;

    public int titleColor = 0;

    public int titleAppearance;

    public String leftText;
    public TextView leftView;
    public String leftClickMethodName;
    public Field titleField;



    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint({"RestrictedApi", "PrivateResource"})
    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Default title color, replaced by the titleTextColor attribute when it is set.
        titleColor = context.getResources().getColor(com.dramelio.recoposorder.R.color.color_333333);

        // The appcompat Toolbar styleable is reused here, so this view accepts the same title
        // attributes as a plain Toolbar.
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(
                getContext(), attrs, androidx.appcompat.R.styleable.Toolbar,
                defStyleAttr, 0);

        titleAppearance = a.getResourceId(androidx.appcompat.R.styleable.Toolbar_titleTextAppearance, 0);

        if (a.hasValue(androidx.appcompat.R.styleable.Toolbar_titleTextColor)) {
            titleColor = a.getColor(androidx.appcompat.R.styleable.Toolbar_titleTextColor, 0xff333333);
            setTitleTextColor(titleColor);
        }


        CharSequence title = a.getText(androidx.appcompat.R.styleable.Toolbar_title);
        // setTitle runs only after titleColor and titleAppearance are loaded, so the title view is
        // created already styled.
        if (!TextUtils.isEmpty(title))
            setTitle(title);
        a.recycle();


        setBackgroundResource(com.dramelio.recoposorder.R.drawable.bg_custom_tool_bar);
        // The CustomToolbar attributes are read by position: 0 is the left text, 1 the click
        // method name, 2 the mode. A mode of 0, which is also the value when the attribute is
        // absent, builds the left view; any other value skips it.
        TypedArray arr = context.obtainStyledAttributes(attrs, com.dramelio.recoposorder.R.styleable.CustomToolbar);


        ///获取Toolbar leftText 属性
        int leftForMode = arr.getInt(2, 0);
        if(leftForMode==0){
            leftText = arr.getString(0);
            leftClickMethodName = arr.getString(1);
            Context context1 = getContext();
            if(leftView==null){
                leftView = new AppCompatTextView(context1);
                leftView.setSingleLine();
                leftView.setEllipsize(TextUtils.TruncateAt.END);
                leftView.setTextSize(16);
                leftView.setTypeface(Typeface.DEFAULT_BOLD);
                Resources resources = context1.getResources();
                Drawable drawable = resources.getDrawable(com.dramelio.recoposorder.R.mipmap.icon_back, null);
                leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                // Only the start padding is converted from dp; the other three paddings are raw
                // pixels.
                leftView.setPadding(dpToPx(12, context1), 5, 20, 5);
            }

            // The left text uses the same color as the title.
            if (titleColor != 0) {
                leftView.setTextColor(titleColor);
            }

            if (leftView != null) {
                if (TextUtils.isEmpty(leftText)) leftText = "";
                leftView.setText(leftText);
                // With no method name given, "onBackPressed" is used. MethodClickListener looks
                // the name up with one View parameter.
                if (TextUtils.isEmpty(leftClickMethodName))
                    leftClickMethodName = "onBackPressed";

                // The toolbar itself is passed as the view, so the method search starts at the
                // toolbar's Context.
                leftView.setOnClickListener(new MethodClickListener(CustomToolbar.this, leftClickMethodName));
            }

            Toolbar.LayoutParams ve = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START);
            addView(leftView, ve);
        }

        arr.recycle();

    }

    /**
     * Replaces the reflective click handler. A null listener is ignored, and nothing happens when
     * the left view was not built.
     */
    public void setLeftOnclickListener(OnClickListener listener) {
        if (leftView != null && listener != null) {
            leftView.setOnClickListener(listener);
        }
    }


    /**
     * Creates the centered title view lazily, and only for a non-empty title; an empty title
     * before that creates nothing. Once the view exists, an empty title just clears its text.
     * super.setTitle is not called. Instead, the parent's private mTitleText field is written by
     * reflection, so the parent still holds the current title. A failed field lookup or write only
     * prints a stack trace.
     */
    @Override
    public void setTitle(CharSequence title) {
        Context context = getContext();
        if (!TextUtils.isEmpty(title) && titleView == null) {
            titleView = new AppCompatTextView(context);
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setTextSize(16);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(dpToPx(12, context), 0, dpToPx(20, context), 0);
            addView(titleView, new Toolbar.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (titleAppearance != 0 && titleView != null) {
            // The appearance is applied before the explicit color, so titleColor wins over any
            // color set in the appearance.
            titleView.setTextAppearance(context, titleAppearance);
        }

        //设置颜色
        if (titleColor != 0 && titleView != null) {
            titleView.setTextColor(titleColor);
        }
        if (titleView != null) {
            titleView.setText(title);
        }

        try {
            if (titleField == null) {
                // The field is looked up once and cached for later calls.
                titleField = Toolbar.class.getDeclaredField("mTitleText");
                titleField.setAccessible(true);
            }
            titleField.set(this, title);
        } catch (ReflectiveOperationException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The dp value is scaled by the display density, and the result is truncated when cast.
     * Example: 12dp at density 2.0 gives 24px; at 1.33 it gives 15.96, stored as 15.
     */
    public final int dpToPx(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * On the first click, looks for a public methodName(View) on the view's Context, then on each
     * base Context reached by unwrapping ContextWrapper. The first match is cached together with
     * the Context that owns it, and later clicks invoke it directly. If no Context in the chain
     * has the method, an IllegalStateException names the method, the view class and, when set, the
     * view's id.
     */
    public static class MethodClickListener implements OnClickListener {

        public final View view;
        public final String methodName;

        public Method method;
        public Context context;

        public MethodClickListener(View view, String methodName) {
            this.view = view;
            this.methodName = methodName;
        }

        @Override
        public void onClick(View v) {
            if (method == null) {
                resolve:
                {
                    for (Context context = view.getContext(); context != null; ) {
                        try {
                            // Restricted contexts are skipped. getMethod finds public methods
                            // only, inherited ones included.
                            if (!context.isRestricted()) {
                                Method m = context.getClass().getMethod(methodName, new Class[]{View.class});
                                if (m != null) {
                                    method = m;
                                    this.context = context;
                                    break resolve;
                                }
                            }
                        } catch (NoSuchMethodException e) {/*NOP*/}
                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                        } else {
                            // Can't search up the hierarchy, null out so we fail below.
                            context = null;
                        }
                    }

                    int id = view.getId();
                    // A view without an id gets no id text; otherwise the id's resource entry name
                    // is shown.
                    String idText = id == NO_ID ? "" : " with id '"
                            + view.getContext().getResources().getResourceEntryName(id) + "'";
                    throw new IllegalStateException("Could not find method " + methodName
                            + "(View) in a parent or ancestor Context for android:onClick "
                            + "attribute defined on view " + view.getClass() + idText);
                }
            }

            try {
                // The method runs on the Context where it was found. Any exception thrown inside
                // it arrives as InvocationTargetException and is rethrown as
                // IllegalStateException.
                method.invoke(context, new Object[]{v});
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(
                        "Could not execute non-public method for android:onClick", e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(
                        "Could not execute method for android:onClick", e);
            }
        }
    }

}
