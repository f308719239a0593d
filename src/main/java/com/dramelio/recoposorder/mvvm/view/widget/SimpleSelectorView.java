/*
 * Horizontal row of TextView items built by setData from a string array, with either one item
 * selected at a time (selectionMode 0) or any number toggled on and off (selectionMode 1). Each
 * item carries its index and a Boolean selected flag as view tags. onClick reads the flag, and
 * setSelected and setUnSelected flip it, keep selectedIndexes and selectedViews in step, and
 * repaint the item with rounded outer corners. After each change the listener receives both live
 * lists and the clicked view.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dramelio.recoposorder.R;

import java.util.ArrayList;
import java.util.List;

import app.masterdevice.MultiTypeListener;

public class SimpleSelectorView extends LinearLayout implements View.OnClickListener {

    public interface OnItemSelectListener {
        void onSelectionChanged(List selectedIndexes, List selectedViews, View view);
    }

    public Context context;

    public int selectedBackgroundColor;
    public int unselectedBackgroundColor;
    public int selectedTextColor;
    public int unselectedTextColor;

    public int itemWidth;
    public int itemHeight;
    public int itemTextSize;

    public String[] items;

    public OnItemSelectListener onItemSelectListener;

    /**
     * 0 gives single choice with the first item preselected, 1 gives toggling multi choice; with
     * any other value, clicks change nothing.
     */
    public int selectionMode;

    /**
     * Both lists are handed out as they are by getSelectedItems and the listener, so holders see
     * later changes and share the same state.
     */
    public List<Integer> selectedIndexes = new ArrayList<>();
    public List<View> selectedViews = new ArrayList<>();

    public SimpleSelectorView(Context context) {
        this(context, null);
    }

    public SimpleSelectorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        TypedArray att = context.obtainStyledAttributes(attributeSet, R.styleable.SimpleSelectorView);
        itemWidth = (int) att.getDimension(4, context.getResources().getDimension(R.dimen.dp_90));
        itemHeight = (int) att.getDimension(3, context.getResources().getDimension(R.dimen.dp_40));

        // getDimension yields pixels, so setData applies this size with COMPLEX_UNIT_PX.
        itemTextSize = (int) att.getDimension(7, context.getResources().getDimension(R.dimen.dp_18));

        selectedBackgroundColor = att.getColor(0, ContextCompat.getColor(getContext(), R.color.text_orange));
        unselectedBackgroundColor = att.getColor(1, ContextCompat.getColor(getContext(), R.color.transparent));

        selectedTextColor = att.getColor(5, ContextCompat.getColor(getContext(), R.color.white));
        unselectedTextColor = att.getColor(6, ContextCompat.getColor(getContext(), R.color.text_3));

        selectionMode = att.getInt(2, 0);

        setOrientation(HORIZONTAL);
        setBackground(context.getResources().getDrawable(R.drawable.bg_check_text_view_unchecked));
        // The divider drawable appears between items only, not at the ends.
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(context.getResources().getDrawable(R.drawable.bg_simple_selector_devices));
        att.recycle();
    }

    /**
     * 获取当前已选择的项目
     */
    public List<Integer> getSelectedItems() {
        return selectedIndexes;
    }

    /**
     * 指定选择某一项
     */
    public void setSelected(int index) {
        // Goes through onClick, so it is ignored while disabled; it is also skipped when the item
        // is already selected.
        if (getChildCount() - 1 >= index
                && !(Boolean) getChildAt(index).getTag(R.id.simple_selector_item_status_id)) {
            onClick(getChildAt(index));
        }
    }

    @Override
    public void onClick(View v) {

        // A disabled view also skips setData's default selection, since that goes through here.
        if (!isEnabled()) {
            return;
        }

        if (selectionMode == 0) {

            // In single mode a click on the selected item does nothing, so tapping cannot clear
            // the choice.
            if ((Boolean) v.getTag(R.id.simple_selector_item_status_id)) {
                return;
            }
            // The loop runs over a copy because setUnSelected removes from selectedViews while it
            // iterates.
            if (selectedViews.size() > 0) {

                //只能选择一项时，如果已存在选择的view，先取消选择
                for (View view : new ArrayList<>(selectedViews)) {
                    setUnSelected((TextView) view);
                }
            }
            setSelected((TextView) v);
            if (onItemSelectListener != null) {
                onItemSelectListener.onSelectionChanged(selectedIndexes, selectedViews, v);
            }
        } else if (selectionMode == 1) {
            // Multi mode toggles the item and reports every change, whether a selection or a
            // deselection.
            if ((Boolean) v.getTag(R.id.simple_selector_item_status_id)) {
                v.setTag(R.id.simple_selector_item_status_id, false);
                setUnSelected((TextView) v);

                if (onItemSelectListener != null) {
                    onItemSelectListener.onSelectionChanged(selectedIndexes, selectedViews, v);
                }

            } else {
                v.setTag(R.id.simple_selector_item_status_id, true);
                setSelected((TextView) v);

                if (onItemSelectListener != null) {
                    onItemSelectListener.onSelectionChanged(selectedIndexes, selectedViews, v);
                }
            }
        }

    }

    /**
     * onClick checks the flag before calling this, so an index is not recorded twice.
     */
    private void setSelected(TextView view) {
        view.setTag(R.id.simple_selector_item_status_id, true);
        selectedIndexes.add((int) view.getTag(R.id.simple_selector_item_id));
        selectedViews.add(view);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(selectedBackgroundColor);
        // Corner radii are four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left: the first item rounds its left corners, the last its right ones, and middle
        // items stay square. With a single item both checks pass and the later array wins, leaving
        // only the right corners rounded.
        if ((int) view.getTag(R.id.simple_selector_item_id) == 0) {
            gradientDrawable.setCornerRadii(new float[]{
                    context.getResources().getDimension(R.dimen.dp_4),
                    context.getResources().getDimension(R.dimen.dp_4),
                    0, 0, 0, 0,
                    context.getResources().getDimension(R.dimen.dp_4),
                    context.getResources().getDimension(R.dimen.dp_4),
            });
        }
        if ((int) view.getTag(R.id.simple_selector_item_id) == items.length - 1) {
            gradientDrawable.setCornerRadii(new float[]{
                    0, 0,
                    context.getResources().getDimension(R.dimen.dp_4),
                    context.getResources().getDimension(R.dimen.dp_4),
                    context.getResources().getDimension(R.dimen.dp_4),
                    context.getResources().getDimension(R.dimen.dp_4),
                    0, 0
            });
        }
        view.setBackground(gradientDrawable);
        view.setTextColor(selectedTextColor);
    }

    private void setUnSelected(TextView view) {

        view.setTag(R.id.simple_selector_item_status_id, false);
        // The cast to Integer makes List.remove drop the matching value; an int argument would
        // remove by position, so index 2 would drop the third entry.
        selectedIndexes.remove((Integer) view.getTag(R.id.simple_selector_item_id));
        selectedViews.remove(view);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(unselectedBackgroundColor);
        if ((int) view.getTag(R.id.simple_selector_item_id) == 0) {
            gradientDrawable.setCornerRadii(new float[]{
                    context.getResources().getDimension(R.dimen.dp_4),
                    context.getResources().getDimension(R.dimen.dp_4),
                    0, 0, 0, 0,
                    context.getResources().getDimension(R.dimen.dp_4),
                    context.getResources().getDimension(R.dimen.dp_4),
            });
        }
        if ((int) view.getTag(R.id.simple_selector_item_id) == items.length - 1) {
            gradientDrawable.setCornerRadii(new float[]{
                    0, 0,
                    context.getResources().getDimension(R.dimen.dp_4),
                    context.getResources().getDimension(R.dimen.dp_4),
                    context.getResources().getDimension(R.dimen.dp_4),
                    context.getResources().getDimension(R.dimen.dp_4),
                    0, 0
            });
        }
        view.setBackground(gradientDrawable);
        view.setTextColor(unselectedTextColor);
    }

    public void setData(String[] textArr) {
        this.items = textArr;
        if (textArr != null && textArr.length > 0) {
            for (int index = 0; index < textArr.length; index++) {
                TextView textView = new TextView(context);
                textView.setWidth(itemWidth);
                textView.setHeight(itemHeight);
                textView.setGravity(Gravity.CENTER);
                textView.setText(textArr[index]);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);

                // These two tags are the state the click handlers rely on: the item's index and
                // its selected flag, which starts as false.
                textView.setTag(R.id.simple_selector_item_id, index);
                textView.setTag(R.id.simple_selector_item_status_id, false);
                textView.setOnClickListener(this);
                addView(textView);
                //单选时，默认选择第一项
                if (index == 0 && selectionMode == 0) {
                    // The default selection runs while only the first item is in the row, so a
                    // listener set before setData hears it and one set afterwards does not.
                    onClick(textView);
                }
            }
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }
}
