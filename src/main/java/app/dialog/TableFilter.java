/*
 * One class serves two roles chosen by how it is used: as a Function1 over a ShopTableDto it
 * answers true or false for a ShopTableViewModel2 owner, and as a dismiss listener it hides the
 * keyboard for the dialog owner chosen by kind. The owner must match the role in use, since each
 * path casts it and a mismatch throws ClassCastException.
 */
package app.dialog;

import app.binding.DialogButtonsBinding2;
import app.order.viewmodel.ShopTableViewModel2;
import kotlin.jvm.functions.Function1;
import kotlin.collections.ArraysKt;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.melvitix.tool.util.KeyboardUtil;
import com.melvitix.tool.widget.CustomDialog;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Shared callback: checks a table's state for the shop table view model and hides the keyboard
 * when a dialog is dismissed. {@link #kind} selects which owner the dismiss callback belongs to.
 */
public final class TableFilter implements CustomDialog.OnDismissListener, Function1 {
    /**
     * Value 0 means an OrderComboConfirmDialog owner; any other value, such as the 1 passed by
     * UpdateAppDialog, means an UpdateAppDialog.
     */
    public final int kind;
    public final Object owner;

    public TableFilter(Object obj, int i10) {
        this.kind = i10;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        ShopTableViewModel2 shopTableViewModel = (ShopTableViewModel2) this.owner;
        ShopTableDto shopTableDto = (ShopTableDto) obj;
        boolean z10 = false;
        // Status 1 yields true only when the orders map has a non-empty list under the table's
        // UUID; status 1 with no entry, or with an empty or null map, yields false.
        if (shopTableDto != null && shopTableDto.getStatus() == 1) {
            Map<String, List<OrderDto>> d10 = shopTableViewModel.getOrdersByTable().getValue();
            if (!(d10 == null || d10.isEmpty())) {
                Object d11 = shopTableViewModel.getOrdersByTable().getValue();
                Collection collection = (Collection) ((Map) d11).get(shopTableDto.getTableUuid());
                if (!(collection == null || collection.isEmpty())) {
                    return Boolean.TRUE;
                }
            }
        } else if (ArraysKt.contains(new Integer[]{2, 3, -2}, shopTableDto != null ? Integer.valueOf(shopTableDto.getStatus()) : null)) {
            z10 = true;
        }
        return Boolean.valueOf(z10);
    }

    @Override
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                OrderComboConfirmDialog nVar = (OrderComboConfirmDialog) this.owner;
                KeyboardUtil.hideKeyboard(((DialogButtonsBinding2) nVar.binding).getRoot());
                return;
            default:
                UpdateAppDialog updateAppDialog = (UpdateAppDialog) this.owner;
                KeyboardUtil.hideKeyboard(updateAppDialog.binding.getRoot());
                return;
        }
    }
}
