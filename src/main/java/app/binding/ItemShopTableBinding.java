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
     * Public and not final. setTable is the declared way to change it and accepts null.
     */
    public ShopTableDto table;
    @NonNull
    public final TextView tvTableName;
    @NonNull
    public final TextView tvTableSeats;
    @NonNull
    public final TextView tvTableStatus;
    @NonNull
    public final TextView tvTableTime;

    /**
     * All four text views are required and kept final, so a subclass must supply each one.
     */
    public ItemShopTableBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvTableName, TextView tvTableSeats, TextView tvTableStatus, TextView tvTableTime) {
        super(bindingComponent, root, localFieldCount);
        this.tvTableName = tvTableName;
        this.tvTableSeats = tvTableSeats;
        this.tvTableStatus = tvTableStatus;
        this.tvTableTime = tvTableTime;
    }

    public abstract void setTable(@Nullable ShopTableDto table);
}
