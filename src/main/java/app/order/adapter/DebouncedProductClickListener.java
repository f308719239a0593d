package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Ref;

/**
 * Forwards a cart product click to the adapter's bindListener, but drops clicks that come too soon
 * after the previous one.
 */
public final class DebouncedProductClickListener implements View.OnClickListener {
    /**
     * Holds the time of the last click; listeners sharing this LongRef share one debounce window.
     */
    public final Ref.LongRef throttle;
    public final CartProductAdapter adapter;
    public final BindingViewHolder holder;
    public final Product product;
    private final long interval;

    public DebouncedProductClickListener(Ref.LongRef clickThrottle, long interval, CartProductAdapter cartProductAdapter, BindingViewHolder bindingViewHolder, Product product) {
        this.throttle = clickThrottle;
        this.interval = interval;
        this.adapter = cartProductAdapter;
        this.holder = bindingViewHolder;
        this.product = product;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore clicks that come within the interval of the previous one
        if (currentTimeMillis - this.throttle.element > this.interval) {
            Function4 bindListener = this.adapter.bindListener;
            if (bindListener != null) {
                ViewDataBinding binding = this.holder.binding;
                bindListener.invoke(view, binding, this.product, Integer.valueOf(this.holder.getAdapterPosition()));
            }
        }
        // Updated for dropped clicks too. With a 500 ms interval, taps at 0, 400 and 800 ms forward only the first,
        // because each gap is 400 ms.
        this.throttle.element = currentTimeMillis;
    }
}
