/*
 * Bundles three unrelated callbacks in one class, and the meaning of target depends on which
 * interface method is called. As a Function1 it refreshes a ShopTableViewModel2's table action
 * menu for a chosen table. As an ActivityResultCallback it passes an authorized user id to a
 * PermissionUtil.Callback. As a close listener it hides the keyboard of an OptionPickDialog or a
 * SyncDataDialog, chosen by kind. Pairing a target with the wrong use throws ClassCastException at
 * the cast.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.ShopSetting;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.PermissionUtil;
import com.dramelio.recoposorder.mvvm.view.util.ShopStorage;
import com.melvitix.tool.util.KeyboardUtil;
import com.melvitix.tool.widget.CustomDialog;

import app.order.adapter.PopListItem;
import app.masterdevice.ShopTableRepository;
import app.masterdevice.SoftwarePosFunsHelper;
import app.lan.sync.CommonUtils;
import app.order.viewmodel.ShopTableViewModel2;

import java.util.concurrent.atomic.AtomicInteger;

public final class CompositeCallback implements CustomDialog.OnCloseListener, androidx.activity.result.ActivityResultCallback, kotlin.jvm.functions.Function1 {
    public final Object target;
    /**
     * Read only by onCloseClick: 0 means an OptionPickDialog target, any other value a
     * SyncDataDialog.
     */
    public final int kind;

    public CompositeCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Each action is matched by its localized display name, and actions with other names keep
     * their flags. Example: with a null table, merge and split become hidden and turn-table
     * disabled, while job-user depends only on the shop setting and containsFun(15).
     */
    @Override
    public Object invoke(Object model) {
        ShopTableViewModel2 viewModel = (ShopTableViewModel2) target;
        ShopTableDto shopTableDto = (ShopTableDto) model;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
        for (PopListItem item : viewModel.getTableActions()) {
            String itemName = item.name;
            if (kotlin.jvm.internal.Intrinsics.areEqual(itemName, CommonUtils.getStringRes(R.string.job_user))) {
                ShopSetting shopSetting = ShopStorage.getCurrentShop();
                item.visible = (shopSetting != null && shopSetting.getEnableUserJobs()) && SoftwarePosFunsHelper.containsFun(15);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(itemName, CommonUtils.getStringRes(R.string.shop_table_button_merge))) {
                item.visible = shopTableDto != null && !shopTableDto.isTempTable();
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(itemName, CommonUtils.getStringRes(R.string.shop_table_button_split))) {
                item.visible = shopTableDto != null && !shopTableDto.isTempTable();
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(itemName, CommonUtils.getStringRes(R.string.shop_table_button_turn_table))) {
                // Turn-table changes enabled, not visible, so it stays listed but cannot be used
                // when the table is missing or not unmerged.
                item.enabled = shopTableDto != null && ShopTableRepository.getInstance().isUnmerged(shopTableDto.getTableUuid());
            }
        }
        return viewModel.getTableActions();
    }

    @Override
    public void onActivityResult(Object result) {
        PermissionUtil.Callback callback = (PermissionUtil.Callback) target;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        AtomicInteger atomicInteger = PermissionUtil.requestCounter;
        // Any other result code calls nothing. With RESULT_OK and no data an empty string is sent;
        // with data lacking the extra, getStringExtra yields null.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            callback.onResult(data != null ? data.getStringExtra("authorizedUserId") : "");
        }
    }

    @Override
    public void onCloseClick() {
        switch (kind) {
            case 0 -> {
                OptionPickDialog host = (OptionPickDialog) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
                KeyboardUtil.hideKeyboard(host.binding.getRoot());
            }
            default -> {
                SyncDataDialog host = (SyncDataDialog) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
                KeyboardUtil.hideKeyboard(host.binding.getRoot());
            }
        }
    }
}
