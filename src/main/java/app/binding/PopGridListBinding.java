/*
 * Abstract binding for the pop grid list item, whose only mapped view is the TextView exposed as
 * textView. inflate() builds it from item_pop_grid_list_window through
 * ViewDataBinding.inflateInternal without a binding component and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.dramelio.recoposorder.R;

public abstract class PopGridListBinding extends ViewDataBinding {

    public final TextView textView;

    public PopGridListBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    /**
     * With b true the inflated view is added to viewGroup; with false viewGroup only supplies
     * layout parameters.
     */
    public static PopGridListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        final DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (PopGridListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_pop_grid_list_window, viewGroup, b, null);
    }

}
