package com.dramelio.recoposorder.mvvm.view.widget.numerickeypad;

/**
 * Posted by NumericKeypadView.setItemEnable: enables or disables every key once the adapter exists.
 */
public final class ItemEnableTask implements Runnable {
    public final NumericKeypadView view;
    public final boolean enabled;

    public ItemEnableTask(NumericKeypadView view, boolean enabled) {
        this.view = view;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        if (view.adapter != null) {
            view.adapter.keysEnabled = enabled;
            view.adapter.notifyDataSetChanged();
        }
    }
}
