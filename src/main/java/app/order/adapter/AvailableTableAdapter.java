/*
 * Row adapter for one kind of shop table: it inflates the shared item_shop_table_2 layout, wraps
 * it in an EmptyTableViewHolder tied to the checked-table LiveData held by the superclass, and
 * leaves all per-item binding to the superclass.
 */
package app.order.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.ShopTableBaseBinding;
import app.lan.sync.Preconditions;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AvailableTableAdapter extends ShopTableAdapter3 {
    public AvailableTableAdapter(androidx.lifecycle.MutableLiveData<ShopTableDto> checkedShopTable) {
        super(checkedShopTable);
        Intrinsics.checkNotNullParameter(checkedShopTable, "checkedShopTable");
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        ShopTableBaseBinding shopTableBaseBinding = (ShopTableBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_shop_table_2, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(shopTableBaseBinding, "binding");
        // Each holder observes the same checked-table LiveData, and the lifecycle owner found from
        // the parent lets the binding react to its changes.
        EmptyTableViewHolder availableTableViewHolder = new EmptyTableViewHolder(shopTableBaseBinding);
        ((ShopTableBaseBinding) availableTableViewHolder.binding).setShopTableLiveData(this.checkedShopTable);
        ((ShopTableBaseBinding) availableTableViewHolder.binding).setLifecycleOwner(Preconditions.findLifecycleOwner(viewGroup));
        return availableTableViewHolder;
    }

    @Override
    public void bindItem(BindingViewHolder bindingViewHolder, int i, ShopTableDto shopTableDto, List list) {
        // The cast throws a ClassCastException if a holder made by another adapter is passed in.
        super.bindItem((EmptyTableViewHolder) bindingViewHolder, i, shopTableDto, list);
    }
}
