/*
 * Forwards a click on a label row to the owning adapter's label listener, with the position and
 * string captured at creation.
 */
package app.order.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StringItemClickListener implements View.OnClickListener {
    public final DelectableLabelAdapter owner;
    public final int position;
    public final String item;

    public StringItemClickListener(DelectableLabelAdapter delectableLabelAdapter, int i, String str) {
        this.owner = delectableLabelAdapter;
        this.position = i;
        this.item = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DelectableLabelAdapter owner = this.owner;
        int position = this.position;
        String item = this.item;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        DelectableLabelAdapter.OnLabelClickListener listener = owner.getListener();
        // The listener is looked up on each click; if none is set, the click is ignored.
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(item, "item");
            listener.onItemClick(position, item);
        }
    }
}
