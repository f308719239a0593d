/*
 * Variant of ShopTableAdapter3 that inflates item_shop_table_2 rows into CloseTableViewHolder
 * holders and binds them through the parent's bindItem. The checked-table MutableLiveData given to
 * the constructor is shared by every row binding. Each binding observes that data with the
 * lifecycle owner found from the parent view.
 */
package app.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import app.binding.ShopTableBaseBinding;
import app.lan.sync.Preconditions;
import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ShopTableAdapter4 extends ShopTableAdapter3 {

    public ShopTableAdapter4(MutableLiveData checkedShopTable) {
        super(checkedShopTable);
        Intrinsics.checkNotNullParameter(checkedShopTable, "checkedShopTable");
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position, ShopTableDto item, List payloads) {
        // Holders created by onCreateViewHolder below are always CloseTableViewHolder, so the cast
        // holds for them.
        super.bindItem((CloseTableViewHolder) holder, position, item, payloads);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is not attached to the parent here, because RecyclerView attaches item views
        // itself.
        ShopTableBaseBinding binding = (ShopTableBaseBinding) DataBindingUtil.inflate(inflater, R.layout.item_shop_table_2, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        // Each new holder's binding gets the shared checked-table live data and the parent's
        // lifecycle owner before it is returned.
        BindingViewHolder holder = new CloseTableViewHolder(binding);
        ((ShopTableBaseBinding) holder.binding).setShopTableLiveData(checkedShopTable);
        ((ShopTableBaseBinding) holder.binding).setLifecycleOwner(Preconditions.findLifecycleOwner(parent));
        return holder;
    }
}
