/*
 * Abstract binding for the combo option-picking dialog layout, with ten views fixed at
 * construction: a confirm button, minus and plus images, two LinearLayout sections, two
 * RecyclerViews and three TextViews. The static inflate creates the layout detached from any
 * parent and casts the result, so the class generated for that layout must extend this one.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;

public abstract class OrderPanelBinding extends ViewDataBinding {

    /**
     * Fields are public and final, so they stay bound to the views given to the constructor.
     */
    public final Button btnConfirm;
    public final ImageView ivOptionMinus;
    public final ImageView ivOptionPlus;
    public final LinearLayout layoutSelectedOption;
    public final LinearLayout layoutOptionGroups;
    public final RecyclerView rvOptions;
    public final RecyclerView rvOptionGroups;
    public final TextView tvOptionCount;
    public final TextView tvCount;
    public final TextView tvProductName;

    public static final int NONE = 0x0;

    /**
     * Arguments must come in this order. rvOptions and rvOptionGroups share a type, as do tvOptionCount,
     * tvCount and tvProductName, so a swap still compiles but puts the wrong view in the field.
     */
    public OrderPanelBinding(Object bindingComponent, View root, int localFieldCount, Button btnConfirm,
            ImageView ivOptionMinus, ImageView ivOptionPlus, LinearLayout layoutSelectedOption, LinearLayout layoutOptionGroups,
            RecyclerView rvOptions, RecyclerView rvOptionGroups, TextView tvOptionCount, TextView tvCount, TextView tvProductName) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.ivOptionMinus = ivOptionMinus;
        this.ivOptionPlus = ivOptionPlus;
        this.layoutSelectedOption = layoutSelectedOption;
        this.layoutOptionGroups = layoutOptionGroups;
        this.rvOptions = rvOptions;
        this.rvOptionGroups = rvOptionGroups;
        this.tvOptionCount = tvOptionCount;
        this.tvCount = tvCount;
        this.tvProductName = tvProductName;
    }

    /**
     * Inflates dialog_combo_pick_option with the default binding component.
     */
    public static OrderPanelBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not applied and the view is not
        // attached, so the caller must add it to a window or parent itself.
        return (OrderPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_combo_pick_option, null, false, DataBindingUtil.getDefaultComponent());
    }
}
