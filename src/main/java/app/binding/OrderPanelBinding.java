package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the order panel views as final fields. It declares no bound variables or setters.
 */
public abstract class OrderPanelBinding extends ViewDataBinding {

    public final Button btnCheckout;
    public final ImageView ivMinus;
    public final ImageView ivPlus;
    public final LinearLayout llActions;
    public final RecyclerView rvDishes;
    public final RecyclerView rvCombos;
    public final TextView tvTotal;
    public final TextView tvCount;
    public final TextView tvTip;

    public static final int NONE = 0x0;

    /**
     * Arguments must come in this order. rvDishes and rvCombos share a type, as do tvTotal,
     * tvCount and tvTip, so a swap still compiles but puts the wrong view in the field.
     */
    public OrderPanelBinding(Object bindingComponent, View root, int localFieldCount, Button btnCheckout,
            ImageView ivMinus, ImageView ivPlus, LinearLayout llActions, LinearLayout llFooter,
            RecyclerView rvDishes, RecyclerView rvCombos, TextView tvTotal, TextView tvCount, TextView tvTip) {
        super(bindingComponent, root, localFieldCount);
        this.btnCheckout = btnCheckout;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.llActions = llActions;
        this.rvDishes = rvDishes;
        this.rvCombos = rvCombos;
        this.tvTotal = tvTotal;
        this.tvCount = tvCount;
        this.tvTip = tvTip;
    }
}
