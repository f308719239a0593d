/*
 * Abstract binding for the product-detail layout. It keeps buttons, the remark input, quantity
 * controls, three RecyclerViews, the toolbar and text views, plus two variables, selected and
 * title. ActivityProductDetailBinding implements the setters, which store these fields and mark
 * them dirty so its executeBindings reads them on the next pass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public abstract class ProductDetailBinding extends ViewDataBinding {

    public final Button btnPrimary;
    public final Button btnSecondary;
    public final EditText etRemarks;
    public final ImageView ivProductMinus;
    public final ImageView ivProductPlus;
    public final RecyclerView rvComboGroup;
    public final RecyclerView rvRemarkBoxes;
    public final RecyclerView rvRemarkQuickReason;
    public final CustomToolbar toolBar;
    public final TextView tvProductAmount;
    public final TextView tvProductName;
    public final TextView tvProductNameFoot;
    public final TextView tvDelete;
    /**
     * Null is allowed and is read as false when visibility is bound.
     */
    public Boolean selected;
    /**
     * Passed to the toolbar as is, including null.
     */
    public String title;

    /**
     * Several parameters share a type (two Buttons, two ImageViews, three RecyclerViews and seven
     * TextViews), so a swap within a type compiles but fills the wrong field.
     */
    public ProductDetailBinding(Object bindingComponent, View root, int localFieldCount, Button btnPrimary,
            Button btnSecondary, EditText etRemarks, ImageView ivProductMinus, ImageView ivProductPlus,
            RecyclerView rvComboGroup, RecyclerView rvRemarkBoxes, RecyclerView rvRemarkQuickReason,
            CustomToolbar toolBar, TextView tvDelete, TextView tvOptionInfo, TextView tvProductAmount,
            TextView tvProductName, TextView tvProductNameFoot, TextView tvRemarkLabel, TextView tvTotalPrice) {
        super(bindingComponent, root, localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.etRemarks = etRemarks;
        this.ivProductMinus = ivProductMinus;
        this.ivProductPlus = ivProductPlus;
        this.rvComboGroup = rvComboGroup;
        this.rvRemarkBoxes = rvRemarkBoxes;
        this.rvRemarkQuickReason = rvRemarkQuickReason;
        this.toolBar = toolBar;
        this.tvDelete = tvDelete;
        this.tvProductAmount = tvProductAmount;
        this.tvProductName = tvProductName;
        this.tvProductNameFoot = tvProductNameFoot;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setTitle(@Nullable String title);
}
