/*
 * Abstract binding for a shop-table item: four TextViews fixed at construction and one
 * ShopTableDto variable that a subclass stores and binds through setTable.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;

/** ShopTableDto 的 ViewDataBinding 基类 */
public abstract class ItemShopTableBinding extends ViewDataBinding {

    /**
     * Not final; it is replaced through setTable, and null is allowed, as the setter's annotation
     * declares.
     */
    public ShopTableDto table;
    @NonNull
    public final TextView tvAmountMsg;
    @NonNull
    public final TextView tvItemCustomerQuantity;
    @NonNull
    public final TextView tvItemMergeSplitMsg;
    @NonNull
    public final TextView tvOpenTime;

    /**
     * The four TextViews are kept in argument order and all share a type, so passing them in
     * another order compiles but fills the wrong fields.
     */
    public ItemShopTableBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvAmountMsg, TextView tvItemCustomerQuantity, TextView tvItemMergeSplitMsg, TextView tvOpenTime) {
        super(bindingComponent, root, localFieldCount);
        this.tvAmountMsg = tvAmountMsg;
        this.tvItemCustomerQuantity = tvItemCustomerQuantity;
        this.tvItemMergeSplitMsg = tvItemMergeSplitMsg;
        this.tvOpenTime = tvOpenTime;
    }

    public abstract void setTable(@Nullable ShopTableDto table);
}
