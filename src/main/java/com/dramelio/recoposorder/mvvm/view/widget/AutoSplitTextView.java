/*
 * Splits a text string into at most maxLines rows by measuring it one character at a time with its
 * own Paint, then adds the foot suffix to the last row, cutting that row with "..." when the
 * suffix does not fit. setContent and setFoot post layoutTask, so the split runs after the view
 * has a real width. layoutTask stores the rows in lines and sets the view's own height from the
 * row count through its layout params. onDraw then paints each stored row on its own baseline.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.dramelio.recoposorder.R;

import java.util.ArrayList;
import java.util.List;

public class AutoSplitTextView extends View {
    public int size;
    public int color;
    public Paint paint;
    public int spacing;
    public int maxLines;
    public List<String> lines;
    public int width;
    public String content;
    public String foot;

    public AutoSplitTextView(Context context) {
        this(context, null);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by their position in the AutoSplitTextView styleable array, so these
        // indices must follow the declared attribute order; maxLines falls back to 1.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoSplitTextView);

        size = typedArray.getDimensionPixelSize(2, Math.round(context.getResources().getDimension(R.dimen.dp_16)));
        color = typedArray.getInt(1, ContextCompat.getColor(context, R.color.black));
        maxLines = typedArray.getInt(0, 1);
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);

        // An empty foot keeps the concatenations below from inserting the text "null"; spacing
        // falls back to dp_2.
        if (foot == null) foot = "";
        if (spacing == 0) spacing = Math.round(context.getResources().getDimension(R.dimen.dp_2));

        paint.setColor(color);
        paint.setTextSize(size);
    }


    /**
     * The split is greedy. A character joins the current row while the row's measured width stays
     * under the view width; otherwise the row is closed and the character starts the next one.
     * Once maxLines rows exist, the remaining characters are dropped. Example: width 100, each
     * character 30px, "abcd", maxLines 2: "abc" is 90, "abcd" is 120, so "abc" is closed and "d"
     * becomes a second row.
     */
    public Runnable layoutTask = new Runnable() {
        @Override
        public void run() {
            width = getWidth();
            final String foot = AutoSplitTextView.this.foot;
            String str = content;
            int width = AutoSplitTextView.this.width;
            List<String> lines = new ArrayList<>();
            String[] strs = str.split("");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < strs.length; i++) {
                String c = strs[i];
                if (lines.size() < maxLines) {
                    if (paint.measureText(sb.toString() + c) < width) {
                        sb.append(c);
                        // The buffer is flushed when the last character fits, because no later
                        // overflow will close this row.
                        if (i == strs.length - 1)
                            lines.add(sb.toString() );
                    } else {
                        lines.add(sb.toString());
                        sb.setLength(0);
                        sb.append(c);
                        // A last character that opened a new row is kept only while a row slot is
                        // still free.
                        if (i == strs.length - 1 && lines.size() < maxLines)
                            lines.add(sb.toString());
                    }
                }

            }

            // With one row, the foot is appended if it fits. If it does not fit, it gets its own
            // row when maxLines allows one, and otherwise the row is ellipsized. With several
            // rows, the last row is always passed to ellipsize.
            if (lines.size() == 1) {
                if (paint.measureText(lines.get(0) + foot) < AutoSplitTextView.this.width) {
                    lines.set(0, lines.get(0) + foot);
                } else {
                    if (lines.size() < maxLines)
                        lines.add(foot);
                    else {
                        lines.set(lines.size() - 1, ellipsize(lines.get(lines.size() - 1), AutoSplitTextView.this.width, foot));
                    }
                }
            } else {
                lines.set(lines.size() - 1, ellipsize(lines.get(lines.size() - 1), AutoSplitTextView.this.width, foot));
            }


            AutoSplitTextView.this.lines = lines;
            ViewGroup.LayoutParams params = getLayoutParams();
            // The height reserves size plus spacing for each row and one extra spacing. Example:
            // size 32, spacing 4 and 2 rows give 36 * 2 + 4 = 76.
            params.height = (AutoSplitTextView.this.size + AutoSplitTextView.this.spacing) * AutoSplitTextView.this.lines.size() + spacing;
            setLayoutParams(params);
            invalidate();
        }
    };

    /**
     * Returns content plus foot when they fit together. Otherwise it keeps the longest leading run
     * of characters for which prefix + "..." + foot stays under width. After the first character
     * that fails, decide stays false, so narrower later characters cannot be appended and the
     * prefix stays contiguous.
     */
    public final String ellipsize(String content, int width, String foot) {
        StringBuilder temp = new StringBuilder();
        if (paint.measureText(content + foot) > width) {
            String[] strs = content.split("");
            boolean decide = true;
            for (String s : strs) {
                if (decide && paint.measureText(temp.toString() + s + "..." + foot) < width) {
                    temp.append(s);
                } else {
                    decide = false;
                }
            }
            temp.append("...").append(foot);
        } else
            temp.append(content).append(foot);

        return temp.toString();
    }

    public int getColor() {
        return color;
    }

    public String getFoot() {
        return foot;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getSize() {
        return size;
    }

    public int getSpacing() {
        return spacing;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lines != null) {//绘制文本
            for (int i = 0; i < lines.size(); i++) {
                // drawText takes the baseline as y, so the first row's baseline is one text size
                // down. With size 32 and spacing 4, the baselines are at 32, 68 and 104.
                canvas.drawText(lines.get(i), 0, size + (size + spacing) * i, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // When the layout height is wrap_content, the view measures with zero height; its real
        // height comes from layoutTask writing params.height. When neither dimension is
        // wrap_content, the size from super.onMeasure is kept.
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthMeasureSpec, 0);
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthMeasureSpec, height);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(width, 0);
        }
    }

    /**
     * 设置
     *
     * @param color 文字的颜色
     */
    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    /**
     * @param content 文本
     */
    public void setContent(String content) {
        this.content = content;
        if (content != null) {
            // Removing the pending task first means several setter calls before the next frame
            // lead to a single split.
            removeCallbacks(layoutTask);
            post(layoutTask);
        }
    }

    /**
     * 设置结束位置的文本
     */
    public void setFoot(String foot) {
        this.foot = foot;
        if (content != null) {
            removeCallbacks(layoutTask);
            post(layoutTask);
        }
    }

    /**
     * 设置文本最多显示的行数
     */
    public void setMaxLines(int maxLines) {
        // This does not re-post layoutTask. The new limit takes effect on the next setContent or
        // setFoot call, and the same holds for setSize and setSpacing.
        this.maxLines = maxLines;
    }

    /**
     * 设置文本大小
     */
    public void setSize(int size) {
        this.size = size;
        paint.setTextSize(size);
    }

    /**
     * 设置文本行间距
     */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

}
