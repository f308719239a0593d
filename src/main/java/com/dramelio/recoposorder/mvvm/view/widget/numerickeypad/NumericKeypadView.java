/*
 * A keypad widget that inflates its layout and reads the keys and an empty-hint text from XML
 * attributes. Once laid out, it fills a three-column grid RecyclerView with one item per key. Key
 * taps go to the KeypadListener: delete and clear to their own callbacks, and any other key as
 * text. The adapter and click handlers are set up in a posted runnable, so adapter is null until
 * that runnable has run; setKeys and setItemEnable allow for this.
 */
package com.dramelio.recoposorder.mvvm.view.widget.numerickeypad;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dramelio.recoposorder.R;


import util.CollectionUtil;

import app.ui.adapter.KeypadAdapterBase;

import app.binding.BaseSectionBinding;

import java.util.Arrays;

/**
 * 数字键盘
 */
public class NumericKeypadView extends FrameLayout implements View.OnClickListener {

    /**
     * Twelve default keys, matching the four rows of three that the posted setup sizes items for.
     */
    public CharSequence[] keys = {
            "1", "2", "3",
            "4", "5", "6",
            "7", "8", "9",
            "0", "00", "000"
    };
    public BaseSectionBinding binding;
    public KeypadAdapterBase adapter;
    public KeypadListener listener;
    public String defaultText;

    public interface KeypadListener {
        void onKeyInput(String text);

        void clear();

        void onDelete();
    }

    /**
     * Only the attribute constructor inflates the layout and sets up the grid; with this one,
     * binding and adapter stay null.
     */
    public NumericKeypadView(Context context) {
        super(context);
    }

    public NumericKeypadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_numeric_keypad, this, true);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumericKeypadView);
        // 按键列表, 以逗号分隔
        String keysArray = a.getString(1);
        // The attribute replaces the defaults only when it contains a comma, so "1,2,3" gives
        // three keys; a single key without a comma is ignored.
        if (keysArray != null && keysArray.contains(",")) {
            keys = keysArray.split(",");
        }
        defaultText = a.getString(0);
        a.recycle();

        // item 的高度要根据 RecyclerView 的高度计算, 需要等待 View 布局完成
        post(new Runnable() {
            @Override
            public void run() {
                int row = 4; // 4行
                float padding = context.getResources().getDimension(R.dimen.dp_7);
                // Item height takes eight paddings off the list height and splits the rest over
                // four rows: a 400 px list with 7 px padding gives (400 - 56) / 4 = 86.
                float height = (binding.rvItems.getHeight() - padding * 8) / row;
                adapter = new KeypadAdapterBase(context);
                adapter.itemHeight = Math.round(height);
                binding.rvItems.setLayoutManager(new GridLayoutManager(context, 3));
                binding.rvItems.setAdapter(adapter);
                binding.rvItems.setItemAnimator(null);
                binding.rvItems.setNestedScrollingEnabled(false);
                adapter.items.clear();
                adapter.items.addAll(Arrays.asList(keys));
                adapter.notifyDataSetChanged();
                // The delete and clear views go to their own callbacks. Any other key sends its
                // item text (a styled key such as the backspace icon sends its plain text).
                adapter.onItemClickListener = (View view, Object item) -> {
                    switch (view.getId()) {
                        case R.id.fl_delete:
                            if (listener != null)
                                listener.onDelete();
                            break;
                        case R.id.tv_clear:
                            if (listener != null)
                                listener.clear();
                            break;
                        default:
                            if (listener != null)
                                listener.onKeyInput(String.valueOf(item));
                            break;
                    }
                    return null;
                };

                if (CollectionUtil.isNotEmpty(defaultText)) {
                    binding.tvEmptyHint.setText(defaultText);
                }
                // Both views route to onClick below, which acts only on the delete and clear ids.
                binding.tvEmptyHint.setOnClickListener(NumericKeypadView.this);
                binding.flContainer.setOnClickListener(NumericKeypadView.this);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_delete:
                if (listener != null)
                    listener.onDelete();
                break;
            case R.id.tv_clear:
                if (listener != null)
                    listener.clear();
                break;
        }
    }

    public void setItemEnable(boolean enabled) {
        // Posting queues the task behind the setup runnable, so it runs once the adapter exists.
        post(new ItemEnableTask(this, enabled));
    }

    public void setKeys(CharSequence[] keys) {
        this.keys = keys;
        // Before setup has run, only the field changes; the posted setup then loads these keys.
        if (adapter != null) {
            adapter.items.clear();
            adapter.items.addAll(Arrays.asList(keys));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes a KeypadListener, so it is an overload alongside View.setOnClickListener, not a
     * replacement for it.
     */
    public void setOnClickListener(KeypadListener listener) {
        this.listener = listener;
    }
}
