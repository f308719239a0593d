/*
 * Binds one dining table tile. The shopTable variable supplies the merged table names and status
 * for the title text and its colour. The observed LiveData holds the currently selected table, and
 * its uuid decides whether the content gets a selection foreground. Setters and LiveData changes
 * set bits in mDirtyFlags and request a rebind, and executeBindings snapshots those bits and
 * recomputes only what they cover: 0x1 for the LiveData, 0x2 for the table, and 0x4 for a full
 * refresh.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;

public class ShopTableItemBindingImpl extends ShopTableBaseBinding {

    /**
     * Only clTitleBar is found by id, in slot 3. Slots 0 to 2 hold the card root, the content
     * layout and the name text, placed by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitleBar, 3);
    }

    public ShopTableItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ShopTableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, where setShopTableLiveData registers
        // the LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.llContent.setTag(null);
        this.tvTableName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 is the full-refresh bit, so the first rebind recomputes both the foreground and
            // the text.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShopTableLiveData(LiveData<ShopTableDto> ShopTableLiveData) {
        // Registering slot 0 replaces any previously observed LiveData, and value changes then
        // arrive in onFieldChange as localFieldId 0.
        updateLiveDataRegistration(0, ShopTableLiveData);
        this.shopTableLiveData = ShopTableLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 and 9 are the same ids that setVariable routes to these two setters.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setShopTable(ShopTableDto ShopTable) {
        this.shopTable = ShopTable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is registered, so any other id means nothing this binding tracks has
        // changed.
        if (localFieldId != 0) {
            return false;
        }
        LiveData<?> shopTableLiveData = (LiveData<?>) object;
        // fieldId 0 is what a LiveData value change reports. It marks the selection dirty and
        // returns true so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ShopTableDto shopTable = this.shopTable;
        LiveData<ShopTableDto> shopTableLiveData = this.shopTableLiveData;
        int useDarkText = 1;
        String shopTableMergeTableNames;
        int shopTableStatus;
        int isStatusZero;
        Drawable foreground;
        if ((dirtyFlags & 0x7L) != 0L) {
            // 0x6 means the table or a full refresh is pending. A null table gives null names and
            // status 0, which takes the status-zero branch.
            long shopTableDirty = dirtyFlags & 0x6L;
            if (shopTableDirty != 0L) {
                if (shopTable != null) {
                    shopTableMergeTableNames = shopTable.getMergeTableNames();
                    shopTableStatus = shopTable.getStatus();
                } else {
                    shopTableMergeTableNames = null;
                    shopTableStatus = 0;
                }
                if (shopTableStatus == 0) {
                    isStatusZero = 1;
                } else {
                    isStatusZero = 0;
                }
                if (shopTableDirty != 0L) {
                    if (isStatusZero != 0) {
                        // 0x100 and 0x80 exist only in the local copy and record which status
                        // branch ran; 0x80 later gates the check for status -1.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                shopTableMergeTableNames = null;
                shopTableStatus = 0;
                isStatusZero = 0;
            }
            String shopTableTableUuid;
            // The selection check reads shopTable even when only the LiveData changed, so the
            // highlight follows either side.
            if (shopTable != null) {
                shopTableTableUuid = shopTable.getTableUuid();
            } else {
                shopTableTableUuid = null;
            }
            ShopTableDto shopTableLiveDataValue;
            if (shopTableLiveData != null) {
                shopTableLiveDataValue = shopTableLiveData.getValue();
            } else {
                shopTableLiveDataValue = null;
            }
            String shopTableLiveDataValueTableUuid = shopTableLiveDataValue != null ? shopTableLiveDataValue.getTableUuid() : null;
            // the table is selected when its uuid matches the live selection
            boolean shopTableIsSelected;
            // A null table uuid is never selected, even if the live value is also null. For
            // example, uuid A against a live uuid A yields the foreground, while against B or null
            // it yields none.
            if (shopTableTableUuid != null) {
                shopTableIsSelected = shopTableTableUuid.equals(shopTableLiveDataValueTableUuid);
            } else {
                shopTableIsSelected = false;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= shopTableIsSelected ? 0x40L : 0x20L;
            }
            foreground = shopTableIsSelected ? AppCompatResources.getDrawable(llContent.getContext(), R.drawable.bg_select_shop_table_order) : null;
        } else {
            foreground = null;
            shopTableMergeTableNames = null;
            shopTableStatus = 0;
            isStatusZero = 0;
        }
        // Status -1 is tested only after the non-zero branch set 0x80: status 2 gives 0 here and
        // status -1 gives 1.
        int isStatusNegative = (0x80L & dirtyFlags) != 0L && shopTableStatus == -1 ? 1 : 0;
        long textDirty = dirtyFlags & 0x6L;
        int textColor;
        if (textDirty != 0L) {
            // dark text for status 0 or -1, white text otherwise
            if (isStatusZero == 0) {
                // useDarkText starts at 1, so status 0 keeps it. Otherwise it takes
                // isStatusNegative, so status 2 gives 0 and the text turns white.
                useDarkText = isStatusNegative;
            }
            if (textDirty != 0L) {
                dirtyFlags |= useDarkText != 0 ? 0x10L : 0x8L;
            }
            // The colour is resolved through tvTableName's context, and 0 is used only when the
            // text is not being rebound.
            textColor = getColorFromResource(tvTableName, useDarkText != 0 ? R.color.color_333333 : R.color.white);
        } else {
            textColor = 0;
        }
        // View.setForeground exists only from API 23, so older devices show no selection
        // highlight. Any of the three bits reapplies it.
        if ((0x7L & dirtyFlags) != 0L && getBuildSdkInt() >= 23) {
            this.llContent.setForeground(foreground);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // Text and colour are applied only when the table or a full refresh is pending, so a
            // selection change alone leaves the title untouched.
            TextViewBindingAdapter.setText(this.tvTableName, shopTableMergeTableNames);
            this.tvTableName.setTextColor(textColor);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids leave this false so the caller knows the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (3 == variableId) {
            setShopTableLiveData((LiveData<ShopTableDto>) variable);
        } else if (9 == variableId) {
            setShopTable((ShopTableDto) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
