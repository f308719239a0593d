/*
 * Click handler for an option row in SpecsOptionAdapter that passes the view, the holder's
 * binding, the option and position2 to the adapter's bindListener. A click is dropped when
 * position is 0 or less and the option's count is also 0 or less. A click is also dropped when no
 * bindListener is set.
 */
package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    public final int position;
    public final BindingViewHolder holder;
    public final Option option;
    /**
     * position2 is the value forwarded to the listener, while position is used only for the click
     * gate below.
     */
    public final int position2;
    public final SpecsOptionAdapter owner;

    public OptionClickListener(int position, Option option, SpecsOptionAdapter owner, BindingViewHolder holder,
                               int position2) {
        this.position = position;
        this.option = option;
        this.owner = owner;
        this.holder = holder;
        this.position2 = position2;
    }

    @Override
    public final void onClick(View v) {
        Function4 function4;
        int position = this.position;
        Option option = this.option;
        SpecsOptionAdapter owner = this.owner;
        BindingViewHolder holder = this.holder;
        int position2 = this.position2;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // Example: position 0 with count 0 is ignored, position 0 with count 2 passes, and
        // position 3 passes whatever the count.
        boolean canClick = position > 0 || option.getCount() > 0;
        if (canClick && (function4 = owner.bindListener) != null) {
            ViewDataBinding binding = holder.binding;
            Intrinsics.checkNotNullExpressionValue(binding, "holder.binding");
            Intrinsics.checkNotNullExpressionValue(option, "item");
            function4.invoke(v, binding, option, position2);
        }
    }
}
