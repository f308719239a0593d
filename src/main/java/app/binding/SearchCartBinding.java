/*
 * Declares the views of a product search screen with a cart summary: a search field with clear and
 * cancel controls, a RecyclerView of results, a not-found message, and cart, count and total
 * texts. The constructor stores these as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchCartBinding extends ViewDataBinding {

    public final EditText etSearch;

    public final ImageView ivClear;

    public final RecyclerView productList;

    public final TextView tvCancel;

    public final TextView tvCart;

    public final TextView tvCartProductAmount;

    public final TextView tvNotFound;

    public final TextView tvTotalPrice;

    /**
     * clCart and llToolBar are accepted but not kept, so only eight of the ten views are reachable
     * as fields.
     */
    public SearchCartBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCart, EditText etSearch, ImageView ivClear, LinearLayout llToolBar, RecyclerView productList, TextView tvCancel, TextView tvCart, TextView tvCartProductAmount, TextView tvNotFound, TextView tvTotalPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.productList = productList;
        this.tvCancel = tvCancel;
        this.tvCart = tvCart;
        this.tvCartProductAmount = tvCartProductAmount;
        this.tvNotFound = tvNotFound;
        this.tvTotalPrice = tvTotalPrice;
    }
}
