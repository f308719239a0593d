/*
 * Forwards a click on a label row to the adapter's text-click listener, passing the position and
 * text captured at construction; when no listener is set, the click does nothing.
 */
package app.order.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final LabelAdapter adapter;
    public final String item;
    public final int position;

    @Override
    public void onClick(View v) {
        LabelAdapter adapter = this.adapter;
        int position = this.position;
        String item = this.item;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The listener is read at click time, so a listener set after the row was bound still
        // receives clicks.
        LabelAdapter.OnTextClickListener listener = adapter.getListener();
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(item, "item");
            listener.onItemClick(position, item);
        }
    }

    public ItemClickListener(LabelAdapter adapter, int position, String item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }
}
