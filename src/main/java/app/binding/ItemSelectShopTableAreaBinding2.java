/*
 * Binds one area item of the table area list. The area name comes from the area set through
 * setArea, and the item is selected while areaLiveData holds that very instance. Setters and
 * LiveData changes set bits in dirtyFlags and request a rebind; executeBindings takes and clears
 * the bits and updates only the parts they touch.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;

/**
 * Binds one area item: the area name, selected while the area is the value of areaLiveData.
 */
public class ItemSelectShopTableAreaBinding2 extends ItemSelectShopTableAreaBinding {
    /**
     * All bits stay set until the constructor's invalidateAll sets the value to 0x4, the
     * first-pass bit.
     */
    public long dirtyFlags = -1L;

    public ItemSelectShopTableAreaBinding2(final DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ItemSelectShopTableAreaBinding2(final DataBindingComponent bindingComponent, View view, Object[] objects) {
        // 1 means one observed local field, slot 0, which setAreaLiveData fills. objects[1] is the
        // area name text and objects[0] the root, both found by their tags.
        super(bindingComponent, view, 1, (TextView) objects[1]);
        ((View) objects[0]).setTag(null);
        this.tvAreaName.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so values have to go through setArea and setAreaLiveData.
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is areaLiveData; field id 0 stands for its value.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAreaLiveData(final LiveData<ShopTableAreaDto> areaLiveData) {
        // Registering in slot 0 moves the observer from any previous LiveData to this one. A later
        // value change then calls onFieldChange with slot 0, which sets bit 0x1.
        this.updateLiveDataRegistration(0, areaLiveData);
        this.areaLiveData = areaLiveData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public void setArea(final ShopTableAreaDto area) {
        this.area = area;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LiveData<ShopTableAreaDto> areaLiveData = this.areaLiveData;
        final ShopTableAreaDto area = this.area;
        // 0x4 is the first pass, 0x2 the area, 0x1 the selected area
        if ((dirtyFlags & 0x6L) != 0L) {
            // Runs on the first pass or after a new area is set (mask 0x6). A LiveData change sets
            // only 0x1, so it leaves the name as it is. setArea sets 0x2, which both this block
            // and the selection block include.
            TextViewBindingAdapter.setText(this.tvAreaName, area != null ? area.getAreaName() : null);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            final ShopTableAreaDto selected = areaLiveData != null ? areaLiveData.getValue() : null;
            // Compares by identity: an area equal to the selected one but a different instance
            // stays unselected. A null area is never selected, even when the LiveData holds null.
            SelectionBindingAdapter.bindSelected(this.tvAreaName, area != null && selected == area);
        }
    }
}
