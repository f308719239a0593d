/*
 * Throttled click listener for refund product rows. It forwards the view, the holder's binding,
 * the refund product and position to the adapter's bindListener only when more than 500 ms have
 * passed since the last recorded click. The timestamp lives in a Ref.LongRef handed in by the
 * caller, so listeners given the same ref share one throttle window.
 */
package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.bean.RefundProduct;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RefundProductClickListener implements View.OnClickListener {
    public final RefundProductAdapter adapter;
    public final BindingViewHolder holder;
    public final RefundProduct refundProduct;
    public final int position;
    public final Ref.LongRef throttle;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Example: with the last click at t=1000, a click at 1400 is dropped and a click at 1501
        // passes.
        if (now - throttle.element > 500L) {
            Function4 listener = adapter.bindListener;
            if (listener != null) {
                ViewDataBinding binding = holder.binding;
                Intrinsics.checkNotNullExpressionValue(binding, "holder.binding");
                Intrinsics.checkNotNullExpressionValue(refundProduct, "refundProduct");
                listener.invoke(v, binding, refundProduct, position);
            }
        }
        // The timestamp is updated on every click, dropped or not, so taps 400 ms apart keep being
        // dropped once one has been dropped.
        throttle.element = now;
    }

    // interval is not read; the click window is fixed at 500 ms
    public RefundProductClickListener(Ref.LongRef throttle, long interval, RefundProductAdapter adapter,
            BindingViewHolder holder, RefundProduct refundProduct, int position) {
        this.throttle = throttle;
        this.adapter = adapter;
        this.holder = holder;
        this.refundProduct = refundProduct;
        this.position = position;
    }
}
