/*
 * Holder for a table cell that shows booking details: it inflates the book-details content layout
 * into the cell's llContent container and keeps the inner binding in binding3 for callers to fill.
 */
package app.order.adapter;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import app.binding.CustomerItemBindingBase;
import app.binding.ShopTableBaseBinding;

public final class BookDetailsTableViewHolder extends BindingViewHolder<ShopTableBaseBinding> {
    public final CustomerItemBindingBase binding3;

    public BookDetailsTableViewHolder(ShopTableBaseBinding shopTableBaseBinding) {
        super(shopTableBaseBinding);
        // The content is inflated against llContent only for its layout params and is not attached
        // here; it is added next with match-parent width and height (-1, -1).
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(((ShopTableBaseBinding) this.binding).getRoot().getContext()),
                R.layout.layout_shop_table_content_book_details, ((ShopTableBaseBinding) this.binding).llContent, false);
        this.binding3 = (CustomerItemBindingBase) inflated;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        ((ShopTableBaseBinding) this.binding).llContent.addView(this.binding3.getRoot(), layoutParams);
    }
}
