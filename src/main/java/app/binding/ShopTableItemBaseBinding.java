/*
 * Base binding for a shop-table row that exposes a customer-quantity text view; subclasses
 * implement setShopTable to receive the table data.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;

public abstract class ShopTableItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvItemCustomerQuantity;
    public ShopTableItemBaseBinding(Object component, View view, int viewCount, TextView textView) {
        super(component, view, viewCount);
        this.tvItemCustomerQuantity = textView;
    }

    /**
     * Null is allowed, so implementations must handle a row without a table.
     */
    public abstract void setShopTable(@Nullable ShopTableDto shopTableDto);

}
