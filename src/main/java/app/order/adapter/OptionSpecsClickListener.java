/*
 * One click handler shared by two adapters, with the branch chosen by kind. Kind 0 treats the
 * owner as a ProductSpecOptionAdapter and the item as an Option, and any other kind treats them as
 * a SpecsAdapter and a Specs. In both branches the click goes to the owner's bindListener with the
 * view, the holder's binding, the item and position. The click is forwarded only when index is
 * above 0 and a listener is set. The owner is stored untyped, so a kind that does not match the
 * owner's class fails with a ClassCastException at click time.
 */
package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class OptionSpecsClickListener implements View.OnClickListener {
    /**
     * 0 selects the option branch, and every other value selects the specs branch.
     */
    public final int kind;
    /**
     * Gates the click: index 0 or below is dropped, e.g. index 0 is ignored and index 1 is
     * forwarded.
     */
    public final int index;
    public final Object owner;
    /**
     * This is the value the listener receives, kept separate from index.
     */
    public final int position;
    public final BindingViewHolder holder;
    public final Object item;

    public OptionSpecsClickListener(int index, BindingListAdapter owner, BindingViewHolder holder, Object item, int position, int kind) {
        this.kind = kind;
        this.index = index;
        this.owner = owner;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Function4 function4;
        switch (kind) {
            case 0:
                int index = this.index;
                ProductSpecOptionAdapter owner = (ProductSpecOptionAdapter) this.owner;
                BindingViewHolder holder = this.holder;
                Option data = (Option) this.item;
                int position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                if (index > 0 && (function4 = owner.bindListener) != null) {
                    ViewDataBinding binding = holder.binding;
                    Intrinsics.checkNotNullExpressionValue(binding, "holder.binding");
                    Intrinsics.checkNotNullExpressionValue(data, "item");
                    function4.invoke(v, binding, data, position);
                }
                break;
            // Mirrors case 0 for SpecsAdapter rows, with the same index gate and listener
            // arguments.
            default:
                int i = this.index;
                SpecsAdapter owner2 = (SpecsAdapter) this.owner;
                BindingViewHolder holder2 = this.holder;
                Specs item = (Specs) this.item;
                int position2 = this.position;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                Intrinsics.checkNotNullParameter(holder2, "$holder");
                if (i > 0 && (function4 = owner2.bindListener) != null) {
                    ViewDataBinding binding2 = holder2.binding;
                    Intrinsics.checkNotNullExpressionValue(binding2, "holder.binding");
                    Intrinsics.checkNotNullExpressionValue(item, "item");
                    function4.invoke(v, binding2, item, position2);
                }
                break;
        }
    }
}
