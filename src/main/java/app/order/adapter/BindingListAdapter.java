package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * ListAdapter base whose rows forward clicks to bindListener with the view, the row binding, the
 * item and the adapter position.
 */
public abstract class BindingListAdapter<T, B extends ViewDataBinding, VH extends BindingViewHolder<B>> extends ListAdapter<T, VH> {

    public Function4<? super View, ? super B, ? super T, ? super Integer, Unit> bindListener;

    public BindingListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    /**
     * Passing null turns click forwarding off. Every caller checks for null before invoking.
     */
    public void setBindListener(Function4<? super View, ? super B, ? super T, ? super Integer, Unit> listener) {
        this.bindListener = listener;
    }
}
