/*
 * Abstract binding for item_select_shop_table_area. It has one TextView for the area name and two
 * variables, a LiveData of ShopTableAreaDto and a plain ShopTableAreaDto, each set through its own
 * abstract setter. inflate creates the layout through inflateInternal and casts the result to this
 * type.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;

/** item_select_shop_table_area.xml 的 ViewDataBinding 生成类 */
public abstract class ItemSelectShopTableAreaBinding extends ViewDataBinding {

    /**
     * Both fields are public and not final, so the subclass setters can replace them after
     * construction.
     */
    public LiveData<ShopTableAreaDto> areaLiveData;
    public ShopTableAreaDto area;
    @NonNull
    public final TextView tvAreaName;

    public ItemSelectShopTableAreaBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvAreaName) {
        super(bindingComponent, root, localFieldCount);
        this.tvAreaName = tvAreaName;
    }

    public abstract void setAreaLiveData(@Nullable LiveData<ShopTableAreaDto> areaLiveData);
    public abstract void setArea(@Nullable ShopTableAreaDto area);

    /**
     * attachToParent true adds the root to parent; false uses parent, if any, only for layout
     * parameters.
     */
    @NonNull
    public static ItemSelectShopTableAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (ItemSelectShopTableAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_shop_table_area, parent,
                attachToParent, null);
    }
}
