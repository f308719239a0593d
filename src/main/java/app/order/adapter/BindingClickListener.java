/*
 * Click handler for one popup grid entry. It captures the entry, its adapter, the row binding and
 * the row position when it is built, and on click forwards view, binding, entry and position to
 * the adapter's bindListener. A null listener makes the click a no-op.
 */
package app.order.adapter;

import android.view.View;

import app.binding.PopGridListBinding;
import kotlin.jvm.functions.Function4;

public final class BindingClickListener implements View.OnClickListener {
    public final PopListItem item;
    public final PopGridListAdapter adapter;
    public final PopGridListBinding binding;
    public final int position;

    public BindingClickListener(PopListItem popListItem, PopGridListAdapter popGridListAdapter, PopGridListBinding popGridListBinding, int position) {
        this.item = popListItem;
        this.adapter = popGridListAdapter;
        this.binding = popGridListBinding;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PopListItem item = this.item;
        PopGridListAdapter adapter = this.adapter;
        PopGridListBinding binding = this.binding;
        int position = this.position;
        // only enabled entries react to clicks
        if (item.enabled) {
            // bindListener is read at click time rather than at construction, so a listener set on
            // the adapter after this object was made is still used.
            Function4 bindListener = adapter.bindListener;
            if (bindListener != null) {
                bindListener.invoke(view, binding, item, position);
            }
        }
    }
}
