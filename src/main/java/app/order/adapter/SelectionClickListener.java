/*
 * Click listener shared by two adapters, with kind fixed by the constructor: the pick-list
 * constructor sets 0 and the job-user constructor sets 1. Kind 0 updates the
 * SelectablePickAdapter's selection state before calling its bindListener. Kind 1 only forwards
 * the click to the JobUserAdapter's bindListener. In both cases the listener gets the view, the
 * holder's binding, the item and the position captured at construction.
 */
package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.JobUserInfo;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int position;
    public final BindingViewHolder holder;
    public final Object item;

    public SelectionClickListener(SelectablePickAdapter adapter, int position, BindingViewHolder holder, String item) {
        kind = 0;
        this.owner = adapter;
        this.position = position;
        this.holder = holder;
        this.item = item;
    }

    public SelectionClickListener(JobUserAdapter adapter, BindingViewHolder holder, JobUserInfo item, int position) {
        kind = 1;
        this.owner = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                onPickItemClick(
                        (SelectablePickAdapter) owner,
                        position,
                        v,
                        holder,
                        (String) item
                );
                break;
            case 1:
                onJobUserClick(
                        (JobUserAdapter) owner,
                        holder,
                        v,
                        (JobUserInfo) item,
                        position
                );
                break;
        }
    }

    /**
     * Only a position inside the current list changes selection state, and an out-of-range
     * position goes straight to the listener. Without check marks the adapter acts as
     * single-select: the new row becomes true, the old selected row becomes false and is redrawn,
     * and selectedPosition moves. With check marks, or when the selected row is tapped again, the
     * row's state is toggled. When multiple selection is off, a row already true is left as is.
     */
    private static void onPickItemClick(SelectablePickAdapter adapter, int itemPosition, View v, BindingViewHolder holder, String item) {
        Function4 function4;
        int position = itemPosition;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        if (position >= 0 && position < adapter.getCurrentList().size()) {
            if (position != adapter.getSelectedPosition()) {
                if (!adapter.getShowChecks()) {
                    // The new row is set true before the old one is cleared; since position
                    // differs from selectedPosition here, clearing the old row cannot undo it.
                    adapter.getSelectedStates().set(position, true);
                    // A negative or out-of-range selectedPosition is skipped, leaving only the new
                    // row to mark.
                    boolean selectedStatesIsOk = adapter.getSelectedPosition() >= 0
                            && adapter.getSelectedPosition() < adapter.getSelectedStates().size();
                    if (selectedStatesIsOk) {
                        adapter.getSelectedStates().set(adapter.getSelectedPosition(), false);
                        adapter.notifyItemChanged(adapter.getSelectedPosition());
                    }
                    adapter.setSelectedPosition(position);
                    adapter.notifyItemChanged(position, null);
                } else if (adapter.getAllowMultiple() || !adapter.getSelectedStates().get(position)) {
                    adapter.getSelectedStates().set(position, !adapter.getSelectedStates().get(position));
                    adapter.notifyItemChanged(position, null);
                    // In check mode selectedPosition follows the last toggled row, even when that
                    // row was toggled off.
                    adapter.setSelectedPosition(position);
                }
            } else if (adapter.getAllowMultiple() || !adapter.getSelectedStates().get(position)) {
                adapter.getSelectedStates().set(position, !adapter.getSelectedStates().get(position));
                adapter.notifyItemChanged(position, null);
            }
        }
        // The listener is called whether or not the selection changed, including for out-of-range
        // positions.
        function4 = adapter.bindListener;
        if (function4 != null) {
            ViewDataBinding binding = holder.binding;
            Intrinsics.checkNotNullExpressionValue(binding, "holder.binding");
            Intrinsics.checkNotNullExpressionValue(item, "item");
            function4.invoke(v, binding, item, Integer.valueOf(position));
        }
    }

    /**
     * The kind 1 path keeps no selection state and forwards the click only when a listener is set.
     */
    static void onJobUserClick(JobUserAdapter adapter, BindingViewHolder holder, View v, JobUserInfo item, int position) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Function4 function4 = adapter.bindListener;
        if (function4 != null) {
            ViewDataBinding binding = holder.binding;
            Intrinsics.checkNotNullExpressionValue(binding, "holder.binding");
            Intrinsics.checkNotNullExpressionValue(item, "item");
            function4.invoke(v, binding, item, Integer.valueOf(position));
        }
    }
}
