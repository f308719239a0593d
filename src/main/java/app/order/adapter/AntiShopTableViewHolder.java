/*
 * Holds the shared table-cell binding and fills its llContent container with the "anti" content
 * layout, keeping that inner binding in binding2 so callers can reach its views.
 */
package app.order.adapter;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import app.binding.ShopTableBaseBinding;
import app.binding.ShopTableItemBaseBinding;

public final class AntiShopTableViewHolder extends BindingViewHolder<ShopTableBaseBinding> {
    public final ShopTableItemBaseBinding binding2;

    public AntiShopTableViewHolder(ShopTableBaseBinding shopTableBaseBinding) {
        super(shopTableBaseBinding);
        // attachToParent is false because llContent only supplies layout params here; attaching
        // now and then calling addView below would make addView throw, since the view would
        // already have a parent.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(shopTableBaseBinding.getRoot().getContext()),
                R.layout.layout_shop_table_content_anti, shopTableBaseBinding.llContent, false);
        this.binding2 = (ShopTableItemBaseBinding) inflated;
        // -1 is MATCH_PARENT for both width and height, so the content fills llContent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        shopTableBaseBinding.llContent.addView(this.binding2.getRoot(), layoutParams);
    }
}
