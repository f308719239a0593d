/*
 * Holder for an in-use table cell: it inflates the in-use content layout into the cell's llContent
 * container and keeps the inner binding in binding4 for later binding.
 */
package app.order.adapter;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import app.binding.ItemShopTableBinding;
import app.binding.ShopTableBaseBinding;

public final class InUseTableViewHolder extends BindingViewHolder<ShopTableBaseBinding> {
    public final ItemShopTableBinding binding4;

    public InUseTableViewHolder(ShopTableBaseBinding shopTableBaseBinding) {
        super(shopTableBaseBinding);
        // The content is inflated with llContent as parent only for layout params, then added
        // explicitly below so it is attached exactly once, filling the container (-1, -1 is
        // MATCH_PARENT).
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(((ShopTableBaseBinding) this.binding).getRoot().getContext()),
                R.layout.layout_shop_table_content_in_use, ((ShopTableBaseBinding) this.binding).llContent, false);
        this.binding4 = (ItemShopTableBinding) inflated;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        ((ShopTableBaseBinding) this.binding).llContent.addView(this.binding4.getRoot(), layoutParams);
    }
}
