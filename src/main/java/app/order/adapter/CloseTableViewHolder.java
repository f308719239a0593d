/*
 * Holder for a closed table cell: it inflates the close content layout and adds it to the cell's
 * llContent container at full width and height.
 */
package app.order.adapter;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import app.binding.ShopTableBaseBinding;
import app.binding.ViewDataBindingHolder;

public final class CloseTableViewHolder extends BindingViewHolder<ShopTableBaseBinding> {
    public CloseTableViewHolder(ShopTableBaseBinding shopTableBaseBinding) {
        super(shopTableBaseBinding);
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(shopTableBaseBinding.getRoot().getContext()),
                R.layout.layout_shop_table_content_close, shopTableBaseBinding.llContent, false);
        // The cast checks the inflated binding's type; the result is only used to reach its root
        // view and is not kept, so this holder offers no handle to the close content.
        ViewDataBinding viewDataBindingHolder = (ViewDataBindingHolder) inflated;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        shopTableBaseBinding.llContent.addView(viewDataBindingHolder.getRoot(), layoutParams);
    }
}
