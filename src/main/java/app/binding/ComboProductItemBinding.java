/*
 * Abstract base that exposes the combo product row's views as public final fields and inflates the
 * item_combo_product layout. inflate goes through ViewDataBinding.inflateInternal, which builds
 * the concrete binding for that layout and returns it cast to this type.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public abstract class ComboProductItemBinding extends ViewDataBinding {
    public final ImageView addComboIcon;
    public final ImageView deleteIcon;
    public final TextView optionInfoText;
    public final TextView productNameText;
    public final TextView quantityText;
    public final ConstraintLayout rootLayout;

    /**
     * Subclasses pass the views in this parameter order, which is not the field order: rootLayout
     * first, then addComboIcon and deleteIcon, then the name-related texts. The three TextView
     * parameters share a type, so a wrong order still compiles.
     */
    public ComboProductItemBinding(Object bindingComponent, View view, int localFieldCount,
                                      ConstraintLayout rootLayout, ImageView addComboIcon, ImageView deleteIcon, TextView optionInfoText, TextView productNameText, TextView quantityText) {
        super(bindingComponent, view, localFieldCount);

        this.rootLayout = rootLayout;
        this.addComboIcon = addComboIcon;
        this.deleteIcon = deleteIcon;
        this.optionInfoText = optionInfoText;
        this.productNameText = productNameText;
        this.quantityText = quantityText;
    }

    /**
     * When attachToParent is true the row is added to viewGroup at once. When it is false,
     * viewGroup only supplies layout parameters and the caller adds the row.
     */
    public static ComboProductItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // the default component is read, but inflation is given none
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (ComboProductItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_combo_product, viewGroup, attachToParent, null);
    }
}
