/*
 * Draws count filled circles in a horizontal row, centered in the view and spaced size plus
 * spacing apart, with the first circle drawn larger. onMeasure takes the width from the spec and
 * fixes the height at twice size; onDraw reads both stored values.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    public int count;
    public int size = 10;
    public int spacing = 10;
    public int color = Color.WHITE;
    public Paint paint;
    public int width;
    public int height;

    public IndicatorView(Context context) {
        super(context);

        paint = new Paint();
        paint.setAntiAlias(true);

        paint.setColor(color);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);

        paint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int beginLeft = 0;

        // The circle radius is half of size.
        int rd = size / 2;

        // E.g. count 3, size 10 and spacing 10 give w = 2 * 20 = 40, so the first dot centre is
        // at width / 2 - 20.
        int w = (count - 1) * (size + spacing);

        beginLeft = width / 2 - w / 2;

        for (int i = 0; i < count; i++) {
            float rsize = 0f;
            // Only the first circle grows, by 40 percent of the radius: radius 5 becomes 7.
            if (i == 0)
                rsize += rd * 0.4f;
            else if (i == 0) {
                rsize += rd * 1 * 0.4f;
            }
            // Every circle sits on the vertical centre of the view.
            canvas.drawCircle(beginLeft + (size + spacing) * i, height / 2, rd + rsize, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);

        height = 2 * size;

        // The height is always twice size, whatever the height spec asks for.
        setMeasuredDimension(width, size * 2);
    }

    /**
     * 设置底点颜色
     *
     * @param color 颜色
     */
    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    /**
     * @param count 底点的个数
     */
    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    /**
     * @param padding 底点之间的间距
     */
    public void setPadding(int padding) {
        // This one-int overload sets the spacing between dots; it does not change the View's
        // padding.
        this.spacing = padding;
        invalidate();
    }

    /**
     * @param size 底点的大小
     */
    public void setSize(int size) {
        this.size = size;
        height = 2 * size;
        // The stored and measured height are updated directly, so the new size shows without
        // waiting for a re-measure.
        setMeasuredDimension(width, height);
        invalidate();
    }
}
