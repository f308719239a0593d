/*
 * Abstract base that exposes a single label TextView for the item_delectable_label row. inflate
 * creates the concrete binding for that layout through ViewDataBinding.inflateInternal.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public abstract class DelectableLabelItemBinding extends ViewDataBinding {
    public final TextView labelText;

    public DelectableLabelItemBinding(Object bindingComponent, View view, int localFieldCount,
                                         TextView labelText) {
        super(bindingComponent, view, localFieldCount);

        this.labelText = labelText;
    }

    /**
     * The result is cast to this type. attachToParent decides whether the inflated row joins
     * viewGroup at once.
     */
    public static DelectableLabelItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // the default component is read, but inflation is given none
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (DelectableLabelItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_delectable_label, viewGroup, attachToParent, null);
    }
}
