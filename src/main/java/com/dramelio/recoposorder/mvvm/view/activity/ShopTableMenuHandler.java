/*
 * Handles a choice from the shop-table popup menu. It compares the item's name with localized
 * button labels and acts on the table selected in the view model. Job-user opens job setup when
 * user jobs are on and function 15 is present, merge and transfer open table selection with their
 * select type, and split reopens the table. Every branch needs a selected table, and the popup is
 * dismissed in all cases.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.content.Intent;
import android.widget.PopupWindow;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;

import app.order.adapter.PopListItem;
import app.masterdevice.ShopTableRepository;
import app.masterdevice.SoftwarePosFunsHelper;
import app.state.AppState;
import util.CommonUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShopTableMenuHandler extends Lambda<Unit> implements Function3<PopupWindow, PopListItem, Integer, Unit> {
    public final ShopTableActivity activity;

    public ShopTableMenuHandler(ShopTableActivity activity) {
        super(3);
        this.activity = activity;
    }

    /**
     * This is the generic Kotlin entry point. It unboxes the position and delegates to the int
     * overload, which does the work.
     */
    @Override
    public Unit invoke(PopupWindow popupWindow, PopListItem popListItem, Integer num) {
        invoke(popupWindow, popListItem, num.intValue());
        return Unit.INSTANCE;
    }

    public void invoke(PopupWindow pop, PopListItem data, int position) {
        Intrinsics.checkNotNullParameter(pop, "pop");
        Intrinsics.checkNotNullParameter(data, "data");
        final var activity = this.activity;

        // This stays null when no table is selected, which makes each branch below do nothing
        // apart from dismissing the popup.
        String oriTableUuid = null;
        ShopTableDto tableBean = activity.getViewModel().getSelectedTableLive().getValue();
        if (tableBean != null) oriTableUuid = tableBean.getTableUuid();
        final var name = data.name;

        // Names are matched against string resources at call time, so the comparison follows the
        // current language. A name that matches none of the four labels falls through to the
        // dismiss call.
        if (Intrinsics.areEqual(name, app.lan.sync.CommonUtils.getStringRes(R.string.job_user))) {
            if (oriTableUuid != null) {
                // func stays false unless the shop has user jobs enabled. Only then is the
                // function list consulted for 15.
                var func = false; {
                    if (AppState.getShop().getEnableUserJobs()) {
                        func = SoftwarePosFunsHelper.containsFun(15);
                    }
                }

                if (func) {
                    activity.startActivity(CommonUtils.createIntent(
                            activity,
                            SetJobUserActivity.class,
                            new Pair[]{
                                new Pair<>("tableUUID",      oriTableUuid),
                                new Pair<>("mode",           0),
                                new Pair<>("openTableExtra", null)
                            }
                        ));
                }
            }
        } else if (Intrinsics.areEqual(name, app.lan.sync.CommonUtils.getStringRes(R.string.shop_table_button_merge))) {
            if (oriTableUuid != null) {
                // Merge and transfer open the same selection screen and differ only in their
                // selectType value.
                Intent intent = CommonUtils.createIntent(
                        activity,
                        SelectShopTableActivity.class,
                        new Pair[]{
                            new Pair<>("originTableUuid", oriTableUuid),
                            new Pair<>("selectType", "merge_table"),
                            new Pair<>("openTableExtra", null)
                        }
                    );

                activity.startActivity(intent);
            }
        } else if (Intrinsics.areEqual(name, app.lan.sync.CommonUtils.getStringRes(R.string.shop_table_button_split))) {
            if (oriTableUuid != null) {
                // The table is fetched again from the repository by its id instead of reusing the
                // view model's DTO, and then passed to openTable with 1.
                final var table = ShopTableRepository.getInstance().findTable(oriTableUuid);
                activity.openTable(table, 1);
            }
        } else if (Intrinsics.areEqual(name, app.lan.sync.CommonUtils.getStringRes(R.string.shop_table_button_turn_table))) {
            if (oriTableUuid != null) {
                Intent intent = CommonUtils.createIntent(
                        activity,
                        SelectShopTableActivity.class,
                        new Pair[]{
                            new Pair<>("originTableUuid", oriTableUuid),
                            new Pair<>("selectType", "transfer_Table"),
                            new Pair<>("openTableExtra", null)
                        }
                    );

                activity.startActivity(intent);
            }
        }
        // The popup closes after the branch, whether or not an activity was started.
        pop.dismiss();
    }
}
