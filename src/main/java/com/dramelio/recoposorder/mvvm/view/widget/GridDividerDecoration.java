/*
 * Draws a thin line grid around the items of a RecyclerView laid out in spanCount columns, and
 * reserves extra space below the items of the last row. getItemOffsets decides the bottom gap from
 * the item count given to the constructor. onDraw then strokes left, top, right and last-row
 * bottom lines around each attached child. The theme's listDivider drawable is used only for its
 * intrinsic height; the line color and width come from resources on every draw.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read through obtainStyledAttributes, so index 0 of the returned TypedArray is the
     * listDivider drawable.
     */
    public int[] attrs = new int[] { android.R.attr.listDivider };

    public Drawable divider;
    public Context context;
    public Paint paint;
    /**
     * Fixed at construction; it does not follow later changes to the adapter's contents.
     */
    public int itemCount;
    public int spanCount;

    public GridDividerDecoration(Context context, int spanCount, int itemCount) {
        paint = new Paint();
        this.context = context;

        TypedArray array = context.obtainStyledAttributes(attrs);
        divider = array.getDrawable(0);
        // The TypedArray must be recycled after its drawable is read, and before the array is used
        // again.
        array.recycle();
        this.itemCount = itemCount;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int position;

        if (holder != null) {
            position = holder.getLayoutPosition();
        } else {
            // With no holder, position -1 makes rows larger than itemCount, so the view gets no
            // bottom gap unless a row holds more items than the list.
            position = -1;
        }

        // Items in a partly filled last row, or 0 when the last row is full.
        int remainder = this.itemCount % this.spanCount;
        // Items from this position to the end of the list. Example: itemCount 5, spanCount 2 gives
        // remainder 1, so position 4 (rows 1) gets the gap and position 3 (rows 2) does not. With
        // itemCount 4, remainder is 0 and positions 2 and 3 (rows 2 and 1) both get it.
        int rows = itemCount - position;

        // 最后一行留出底部分割线高度
        if ((rows <= remainder) || (rows <= spanCount && remainder == 0)) {
            // The bottom offset equals the divider's intrinsic height, leaving room under the last
            // row.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Color and stroke width are set again on every draw from the current resources.
        paint.setColor(context.getResources().getColor(R.color.color_e1dfe7));
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.dp_0_5));

        int childCount = parent.getChildCount();
        // The last-row test here counts on-screen children; getItemOffsets keeps the list's own
        // item count.
        int itemCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            float x = parent.getChildAt(i).getX();
            float y = parent.getChildAt(i).getY();
            float width = parent.getChildAt(i).getWidth();
            float height = parent.getChildAt(i).getHeight();
            int remainder = itemCount % spanCount;
            // Counts the remaining children from i to the end, and is tested the same way as in
            // getItemOffsets.
            int last = itemCount - i;

            // 画左侧竖线
            if (i % spanCount == 0) {
                // Only children whose index is a multiple of spanCount, the first column, get a
                // left edge.
                canvas.drawLine(x, y, x, y + height, paint);
            }

            // 画顶部横线
            if (i % spanCount == 0 && itemCount >= spanCount) {
                float openingX = parent.getChildAt(i).getX();
                float openingY = parent.getChildAt(i).getY();

                // When at least one full row is attached, a first-column child draws a single top
                // line from its left edge to the parent's measured width, covering the whole row.
                canvas.drawLine(openingX, openingY, (parent.getMeasuredWidth()), openingY, paint);
            } else {
                canvas.drawLine(x, y, x + width, y, paint);
            }

            // 画右侧竖线
            if ((i + 1) % spanCount != 0) {
                // Every column but the last draws its right edge, and that edge doubles as the
                // next cell's left line.
                canvas.drawLine(x + width, y, x + width, y + height, paint);
            }

            // 最后一行画底部横线
            if ((last <= remainder) || (last <= spanCount && remainder == 0)) {
                canvas.drawLine(x, y + height, x + width, y + height, paint);
                // The right edge is stretched by half the divider height into the reserved bottom
                // gap, so the column line continues below the last row.
                canvas.drawLine(x + width, y, x + width, y + height + (divider.getIntrinsicHeight() / 2), paint);
            }
        }
    }
}
