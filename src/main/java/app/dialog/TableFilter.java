package app.dialog;

import app.binding.DialogButtonsBinding2;
import app.order.viewmodel.ShopTableViewModel2;
import check.TableCheck;
import collections.ArrayUtil;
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
public final class TableFilter implements CustomDialog.OnDismissListener, TableCheck {
    public final int kind;
    public final Object owner;

    public TableFilter(Object obj, int i10) {
        this.kind = i10;
        this.owner = obj;
    }

    @Override
    public final Object isTableLocked(Object obj) {
        ShopTableViewModel2 shopTableViewModel = (ShopTableViewModel2) this.owner;
        ShopTableDto shopTableDto = (ShopTableDto) obj;
        boolean z10 = false;
        if (shopTableDto != null && shopTableDto.getStatus() == 1) {
            Map<String, List<OrderDto>> d10 = shopTableViewModel.ordersByTable.d();
            if (!(d10 == null || d10.isEmpty())) {
                Object d11 = shopTableViewModel.ordersByTable.d();
                Collection collection = (Collection) ((Map) d11).get(shopTableDto.getTableUuid());
                if (!(collection == null || collection.isEmpty())) {
                    return Boolean.TRUE;
                }
            }
        } else if (ArrayUtil.contains(new Integer[]{2, 3, -2}, shopTableDto != null ? Integer.valueOf(shopTableDto.getStatus()) : null)) {
            z10 = true;
        }
        return Boolean.valueOf(z10);
    }

    @Override
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                androidx.appcompat.widget.n nVar = (androidx.appcompat.widget.n) this.owner;
                KeyboardUtil.hideKeyboard(((DialogButtonsBinding2) nVar.a).g);
                return;
            default:
                UpdateAppDialog updateAppDialog = (UpdateAppDialog) this.owner;
                KeyboardUtil.hideKeyboard(updateAppDialog.binding.g);
                return;
        }
    }
}
