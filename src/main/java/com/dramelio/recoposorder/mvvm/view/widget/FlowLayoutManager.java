/*
 * Lays out RecyclerView items left to right, starting a new row when an item's decorated width
 * would exceed the width left after padding, and scrolls vertically. onLayoutChildren measures
 * every adapter item and stores its Rect in itemRects, keyed by position. It groups the items into
 * FlowLine rows; finishLine vertically centers the shorter items of a row and appends the row to
 * lines. layoutItems then adds every stored view, not only the visible ones, at its rect shifted
 * up by scrollOffset. scrollVerticallyBy keeps scrollOffset between 0 and totalHeight minus the
 * available height.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutManager extends RecyclerView.LayoutManager {

    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int availableWidth;

    public int contentWidth;

    /**
     * Pixels scrolled from the top of the content. It survives re-layout and is reset only when
     * the adapter is empty.
     */
    public int scrollOffset = 0;

    /**
     * Sum of the row heights, raised to at least the available height.
     */
    public int totalHeight = 0;

    public FlowLine currentLine = new FlowLine();

    public List<FlowLine> lines = new ArrayList<>();

    public SparseArray<Rect> itemRects = new SparseArray<>();

    public final FlowLayoutManager self = this;

    public FlowLayoutManager() {
        super();
        // Auto-measure lets RecyclerView size itself from this manager's layout when it is
        // wrap_content.
        setAutoMeasureEnabled(true);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        totalHeight = 0;
        int offsetY = paddingTop;
        currentLine = new FlowLine();

        lines.clear();
        itemRects.clear();

        removeAllViews();

        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            scrollOffset = 0;
            return;
        }

        // A pre-layout pass with no attached children has nothing to lay out.
        if (getChildCount() == 0 && state.isPreLayout())
            return;

        detachAndScrapAttachedViews(recycler);
        // Width and paddings are refreshed only when getChildCount() returns 0; otherwise the values from the
        // previous pass are kept.
        if (getChildCount() == 0) {
            contentWidth = getWidth();

            paddingLeft = getPaddingLeft();
            paddingRight = getPaddingRight();
            paddingTop = getPaddingTop();
            availableWidth = contentWidth - paddingLeft - paddingRight;
        }

        int lineWidth = 0;
        int maxHeightInLine = 0;

        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);

            // GONE items are skipped and placed in no row.
            if (View.GONE == view.getVisibility()) continue;

            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);

            // An item that exactly fills the remaining width still fits. Example: available 300
            // with widths 120, 120, 100 puts the first two on row one (240); 340 would overflow,
            // so the third starts row two at paddingLeft.
            if (lineWidth + width <= availableWidth) {

                int top = offsetY;
                int left = paddingLeft + lineWidth;

                Rect rect = itemRects.get(i);
                if (rect == null) {
                    rect = new Rect();
                }
                rect.set(left, top, left + width, top + height);
                itemRects.put(i, rect);

                lineWidth += width;
                maxHeightInLine = Math.max(maxHeightInLine, height);

                currentLine.items.add(new FlowItem(height, view, rect));
                currentLine.top = top;
                currentLine.lineHeight = maxHeightInLine;
            } else {
                // item does not fit: close the current line and start a new one
                finishLine();
                // The next row starts below the tallest item of the row just closed.
                offsetY += maxHeightInLine;
                totalHeight += maxHeightInLine;

                int top = offsetY;
                int left = paddingLeft;

                Rect rect = itemRects.get(i);
                if (rect == null) {
                    rect = new Rect();
                }
                rect.set(left, top, left + width, top + height);
                itemRects.put(i, rect);

                currentLine.items.add(new FlowItem(height, view, rect));
                currentLine.top = top;
                currentLine.lineHeight = height;

                lineWidth = width;
                maxHeightInLine = height;
            }

            // The last item closes its row here, which leaves currentLine empty for the check
            // below.
            if (i == getItemCount() - 1) {
                finishLine();
                totalHeight += maxHeightInLine;
            }
        }

        // This covers a GONE last item: the continue above skips the close at the last index, so
        // the open row is finished here.
        if (!currentLine.items.isEmpty()) {
            finishLine();
            totalHeight += maxHeightInLine;
        }

        // Example: 400px of content in a 600px area gives totalHeight 600, so the scroll range is
        // 0.
        totalHeight = Math.max(totalHeight, getAvailableHeight());
        layoutItems(state);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The offset is clamped to the scroll range. Example: totalHeight 1000, available 600,
        // offset 350, dy 100 would reach 450, above 400, so dy becomes 50. The returned value is
        // the distance actually consumed.
        if (scrollOffset + dy < 0) {
            dy = -scrollOffset;
        } else if (scrollOffset + dy > totalHeight - getAvailableHeight()) {
            dy = totalHeight - getAvailableHeight() - scrollOffset;
        }

        scrollOffset += dy;
        offsetChildrenVertical(-dy);

        layoutItems(state);

        return dy;
    }

    /**
     * Skips pre-layout passes and empty adapters. Each stored view is re-measured, added and
     * placed at its layout rect minus scrollOffset.
     */
    public final void layoutItems(RecyclerView.State state) {
        if (state.isPreLayout() || getItemCount() == 0) return;

        Rect showRect = new Rect(
                getPaddingLeft(),
                getPaddingTop() + scrollOffset,
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() + scrollOffset
        );

        for (int i = 0; i < lines.size(); i++) {

            FlowLine line = lines.get(i);
            float lineTop = line.top;

            List<FlowItem> items = line.items;

            for (int j = 0; j < items.size(); j++) {
                View childView = items.get(j).view;
                measureChildWithMargins(childView, 0, 0);
                addView(childView);

                Rect frame = items.get(j).rect;

                layoutDecoratedWithMargins(childView, frame.left, frame.top - scrollOffset,
                        frame.right, frame.bottom - scrollOffset);
            }
        }
    }


    // centers the items of the current line vertically, then stores the line
    public final void finishLine() {
        List<FlowItem> items = currentLine.items;
        for (int i = 0; i < items.size(); i++) {
            FlowItem item = items.get(i);

            View view = item.view;

            // The key from getPosition(view) must match the index i that stored the rect in the layout
            // loop.
            int position = getPosition(view);

            Rect rawRect = itemRects.get(position);

            float newTop = rawRect.top;

            FlowLine line = currentLine;
            // Example: a row at top 100 with lineHeight 60 and an item 40 tall: the centre is 130
            // and targetTop is 110. An item whose top is 100 moves to 110..150. An item as tall as
            // the row has targetTop equal to its top and stays put.
            float lineCentY = line.lineHeight / 2.0f;

            float rawCentY = line.top + lineCentY;

            float itemCentY = items.get(i).height / 2.0f;
            float targetTop = rawCentY - itemCentY;

            if (newTop < targetTop) {
                Rect rect = itemRects.get(position);
                if (rect == null) {
                    rect = new Rect();
                }

                int left = itemRects.get(position).left;
                int top = (int) (currentLine.top + (float) (currentLine.lineHeight / 2.0F) - (float) (items.get(i).height / 2.0F));
                int right = itemRects.get(position).right;
                // The bottom adds the decorated measured height to the centered top, so the rect
                // keeps the item's height.
                int bottom = (int) (currentLine.top + (float) (currentLine.lineHeight / 2.0F) - (float) (items.get(i).height / 2.0F) + getDecoratedMeasuredHeight(view));
                rect.set(left, top, right, bottom);
                itemRects.put(position, rect);

                // The FlowItem gets the centered rect too, so layoutItems places the view there.
                item.rect = rect;
                items.set(i, item);
            }
        }

        currentLine.items = items;
        lines.add(currentLine);
        // A fresh row is started so the next item does not join the stored one.
        currentLine = new FlowLine();
    }

    /**
     * The view height less its top and bottom padding.
     */
    public final int getAvailableHeight() {
        return self.getHeight() - self.getPaddingBottom() - self.getPaddingTop();
    }

    /**
     * One placed item: its view, its decorated height and its rect in unscrolled layout
     * coordinates.
     */
    public class FlowItem {
        public View view;
        public int height;
        public Rect rect;

        public FlowItem(int height, View view, Rect rect) {
            this.height = height;
            this.view = view;
            this.rect = rect;
        }
    }

    /**
     * One row: its top y, the height of its tallest item, and its items in order.
     */
    public class FlowLine {
        public float top;

        public float lineHeight;

        public List<FlowItem> items = new ArrayList<>();
    }
}
