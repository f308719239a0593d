/*
 * Concrete table item binding that sets the name text and marks the status view selected when the
 * bound table is in an observed list. Each setter stores its value, sets a dirty bit, notifies
 * observers and requests a pass. executeBindings() then recomputes only the outputs whose mask
 * those bits hit.
 */
package app.binding;

import app.binding.SelectionBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ShopTableItemBinding2 extends BaseSelectTableItemBinding {
    public long dirtyFlags = -1L;
    public final View statusView;
    public final TextView nameText;
    public LiveData<List<ShopTableDto>> tableList;

    public ShopTableItemBinding2(final DataBindingComponent bindingComponent, View view) {
        // With no id table, all three slots (card 0, status view 1, name text 2) are found by
        // their layout tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ShopTableItemBinding2(final DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 2 reserves the two observer slots that onFieldChange() tells apart.
        super(bindingComponent, view, 2, (CardView) objects[0]);
        this.cardView.setTag(null);
        statusView = (View) objects[1];
        statusView.setTag(null);
        nameText = (TextView) objects[2];
        nameText.setTag(null);
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // 0x10 makes the first executeBindings() pass apply both the name and the selection, since it is in
            // both masks.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are copied and zeroed while locked, so a setter that runs during the pass raises
        // fresh bits and another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String name = this.mTableName;
        final LiveData<List<ShopTableDto>> tables = this.tableList;
        final ShopTableDto table = this.mShopTable;
        // Stays false when the list LiveData or its value is null, so the status view is then
        // bound as not selected.
        boolean contains = false;
        // 0x10 forces a full rebind; 0x4 is the table name, 0x1 the table list, 0x8 the table
        long nameFlags = 0x14 & dirtyFlags;
        // Example: setShopTable() alone leaves 0x8, which hits this mask but not 0x14, so the
        // selection is recomputed and the name is left untouched.
        final long selectionFlags = dirtyFlags & 0x19L;
        if (selectionFlags != 0L) {
            List<ShopTableDto> tableItems = null;
            if (tables != null) {
                tableItems = tables.getValue();
            }
            if (tableItems != null) {
                // List.contains uses equals(), so an equal ShopTableDto in the list counts, not
                // only the same instance.
                contains = tableItems.contains(table);
            }
        }
        if (selectionFlags != 0L) {
            SelectionBindingAdapter.bindSelected(this.statusView, contains);
        }
        if (nameFlags != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return this.onChangeTables((LiveData<List<ShopTableDto>>) object, fieldId);
        }
        return this.onChangeTableList((LiveData<List<ShopTableDto>>) object, fieldId);
    }

    private boolean onChangeTableList(LiveData<List<ShopTableDto>> tableList, int fieldId) {
        // LiveData changes arrive with field id 0; returning true makes the library schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTables(LiveData<List<ShopTableDto>> tables, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTableName(final String tableName) {
        this.mTableName = tableName;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }

    @Override
    public void setShopTable(final ShopTableDto table) {
        this.mShopTable = table;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    /**
     * The list is observed through slot 0 only while a lifecycle owner is set on this binding;
     * passing null drops the registration.
     */
    @Override
    public void setTableSource(final LiveData<List<ShopTableDto>> tableList) {
        // Slot 0 is the slot that onFieldChange() routes to onChangeTableList.
        this.updateLiveDataRegistration(0, tableList);
        this.tableList = tableList;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(11);
        this.requestRebind();
    }

    @Override
    public void setTables(LiveData<List<ShopTableDto>> tables) {

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x10 instead of OR-ing onto them; the next pass still
            // applies both the name and the selection.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids match those each setter passes to notifyPropertyChanged(); a value of the
        // wrong type throws ClassCastException in the cast.
        if (15 == variableId) {
            setTableName((String) variable);
        } else if (9 == variableId) {
            setShopTable((ShopTableDto) variable);
        } else if (11 == variableId) {
            setTableSource((LiveData<List<ShopTableDto>>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
