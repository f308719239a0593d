/*
 * Abstract data-binding class for a layout whose single mapped view is a CheckBox, exposed as
 * checkBox, with a text variable applied by subclasses through setText. inflate() builds it from
 * item_check_box_btn through ViewDataBinding.inflateInternal with no binding component, then casts
 * the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.dramelio.recoposorder.R;

public abstract class CheckBoxItemBinding extends ViewDataBinding {

    public final CheckBox checkBox;

    /**
     * Holds the last value passed to setText; CheckBoxItemBindingImpl reads it in
     * executeBindings().
     */
    public String text;

    public CheckBoxItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final CheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
    }

    /**
     * With b true the inflated root is also added to viewGroup; with false viewGroup only supplies
     * layout parameters.
     */
    public static CheckBoxItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        final DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (CheckBoxItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_check_box_btn, viewGroup, b, null);
    }

    public abstract void setText(@Nullable final String p0);

}
