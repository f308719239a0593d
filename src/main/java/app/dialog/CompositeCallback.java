package app.dialog;

import android.app.Activity;
import android.content.Intent;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.ShopSetting;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.PermissionUtil;
import com.dramelio.recoposorder.mvvm.view.util.ShopService;
import com.melvitix.tool.util.KeyboardUtil;
import com.melvitix.tool.widget.CustomDialog;

import app.order.adapter.PopListItem;
import app.masterdevice.ShopTableRepository;
import app.masterdevice.SoftwarePosFunsHelper;
import app.lan.sync.CommonUtils;
import app.order.viewmodel.ShopTableViewModel2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One class serves three callback roles, and target must match the one in use: ShopTableViewModel2
 * for b, PermissionUtil.Callback for c, and a dialog for onCloseClick. kind matters only in
 * onCloseClick.
 */
public final class CompositeCallback implements CustomDialog.OnCloseListener, androidx.activity.result.b_2, m.a_2 {
    public final Object target;
    public final int kind;

    public CompositeCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Actions are matched by their current localized string resource, so item names must come from
     * the same resources. The items are changed in place and the same list is returned. A null
     * table hides merge and split and disables turn table.
     */
    @Override
    public Object b(Object model) {
        ShopTableViewModel2 viewModel = (ShopTableViewModel2) target;
        ShopTableDto shopTableDto = (ShopTableDto) model;
        t5.e_2.f(viewModel, "this$0");
        for (PopListItem item : viewModel.tableActions) {
            String itemName = item.name;
            if (t5.e_2.b(itemName, CommonUtils.getStringRes(R.string.job_user))) {
                ShopSetting shopSetting = ShopService.getCurrentShop();
                // Shown only when the current shop exists, has user jobs enabled, and function 15
                // is present.
                item.visible = (shopSetting != null && shopSetting.getEnableUserJobs()) && SoftwarePosFunsHelper.containsFun(15);
            } else if (t5.e_2.b(itemName, CommonUtils.getStringRes(R.string.shop_table_button_merge))) {
                item.visible = shopTableDto != null && !shopTableDto.isTempTable();
            } else if (t5.e_2.b(itemName, CommonUtils.getStringRes(R.string.shop_table_button_split))) {
                item.visible = shopTableDto != null && !shopTableDto.isTempTable();
            } else if (t5.e_2.b(itemName, CommonUtils.getStringRes(R.string.shop_table_button_turn_table))) {
                item.enabled = shopTableDto != null && ShopTableRepository.getInstance().isUnmerged(shopTableDto.getTableUuid());
            }
        }
        return viewModel.tableActions;
    }

    @Override
    public void c(Object result) {
        PermissionUtil.Callback callback = (PermissionUtil.Callback) target;
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
        AtomicInteger atomicInteger = PermissionUtil.requestCounter;
        // Only a result equal to RESULT_OK reaches the callback. A missing data intent yields an
        // empty user id.
        if (activityResult.B() == Activity.RESULT_OK) {
            Intent data = activityResult.h();
            callback.onResult(data != null ? data.getStringExtra("authorizedUserId") : "");
        }
    }

    @Override
    public void onCloseClick() {
        // kind 0 means an OptionPickDialog target, and any other value is treated as a
        // SyncDataDialog. Both hide the keyboard from their root view.
        switch (kind) {
            case 0 -> {
                OptionPickDialog host = (OptionPickDialog) target;
                t5.e_2.f(host, "this$0");
                KeyboardUtil.hideKeyboard(host.binding.g);
            }
            default -> {
                SyncDataDialog host = (SyncDataDialog) target;
                t5.e_2.f(host, "this$0");
                KeyboardUtil.hideKeyboard(host.binding.g);
            }
        }
    }
}
