/*
 * Handles a tap on one row of the table-detail popup menu. It matches the tapped item's name
 * against localized string resources to pick an action. Depending on the row, it opens another
 * screen for the activity's current table, starts a permission check whose callback object carries
 * the action, or launches a bill print in the view model's coroutine scope. Every branch is
 * skipped when the activity's tableUuid is null. The popup is closed after the match, whichever
 * branch ran.
 */
package com.dramelio.recoposorder.mvvm.view.activity

import app.order.adapter.PopListItem
import android.widget.PopupWindow
import androidx.lifecycle.viewModelScope
import app.ui.callback.FoodReminderCallback
import app.ui.callback.ProductServiceCallback
import app.ui.callback.RefundAuthorizationCallback
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.OpenTableExtra
import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermissionEnum
import com.dramelio.recoposorder.mvvm.view.util.PermissionUtil
import util.CommonUtils
import app.state.AppState
import app.order.viewmodel.PrintBillJob
import app.lan.sync.CommonUtils.getStringRes
import app.masterdevice.ShopTableRepository
import app.masterdevice.SoftwarePosFunsHelper
import kotlinx.coroutines.launch

/**
 * Implements Function3 so an instance can stand wherever a (PopupWindow, PopListItem, Int) -> Unit
 * lambda is expected; the held activity supplies the table id and view model, and starts each
 * screen.
 */
class ShopTableMenuHandler2(private val activity: ShopTableOrderDetailActivity) : Function3<PopupWindow, PopListItem,  Int, Unit> {
    override fun invoke(pop: PopupWindow, data: PopListItem, position: Int) {
        val tableId = activity.tableUuid
        // A when with no subject: branches are tested top to bottom and the first name equal to
        // its resource string wins, so the item names must match those strings exactly.
        when {
            //设置岗位员工
            data.name == getStringRes(R.string.job_user) -> {
                tableId?.let {
                    // A null shop counts as disabled; both this flag and the function check for 15
                    // must pass, otherwise the tap only closes the popup.
                    if (AppState.getShop()?.enableUserJobs == true) {
                        if (SoftwarePosFunsHelper.containsFun(15)) {
                            // Opens SetJobUserActivity with mode 0 and a null extra; the split
                            // branch below opens the same screen with mode 2 and an
                            // OpenTableExtra.
                            activity.startActivity(
                                SetJobUserActivity.Companion.createIntent(activity, it, 0, null)
                            )
                        }
                    }
                }
            }

            //合并台位
            data.name == getStringRes(R.string.shop_table_button_merge) -> {
                tableId?.let {
                    // The selection screen receives the type "merge_table"; the turn-table branch
                    // reuses this screen with a different type string.
                    activity.startActivity(
                        SelectShopTableActivity.Companion.newIntent(
                            activity, it, "merge_table", null
                        )
                    )
                }
            }

            //拆分台位：依次判断是否需要选择台位、岗位员工、预定单，否则直接开台
            data.name == getStringRes(R.string.shop_table_button_split) -> {
                activity.tableUuid?.let {
                    // Looks the table up in the repository again; if it is not found, the branch
                    // ends without opening any screen.
                    val shopTableDto = ShopTableRepository.getInstance().findTable(it)
                    if (shopTableDto != null) {
                        val openTableExtra = OpenTableExtra.newInstance(shopTableDto)
                        // The first true flag picks the next screen, in this order: table
                        // selection, job user, booking record, otherwise open table directly. For
                        // example, if both shouldToSelectShopTable and shouldToSelectJobUser are
                        // true, only the table selection screen starts. It receives
                        // openTableExtra.
                        if (openTableExtra.shouldToSelectShopTable) {
                            activity.startActivity(
                                CommonUtils.createIntent(
                                    activity,
                                    SelectShopTableActivity::class.java,
                                    Pair(
                                        "originTableUuid",
                                        shopTableDto.tableUuid
                                    ),
                                    Pair("selectType", "spilt_table"),
                                    Pair("openTableExtra", openTableExtra)
                                )
                            )
                        } else if (openTableExtra.shouldToSelectJobUser) {
                            activity.startActivity(
                                CommonUtils.createIntent(
                                    activity,
                                    SetJobUserActivity::class.java,
                                    Pair("tableUUID", shopTableDto.tableUuid),
                                    Pair("mode", 2),
                                    Pair("openTableExtra", openTableExtra)
                                )
                            )
                        } else if (openTableExtra.shouldToSelectBooKRecord) {
                            // jobUserId is an empty string because this branch is reached only
                            // when job user selection is not needed.
                            activity.startActivity(
                                CommonUtils.createIntent(
                                    activity,
                                    SelectBookRecordActivity::class.java,
                                    Pair("jobUserId", ""),
                                    Pair("shopTableDto", shopTableDto),
                                    Pair("openTableExtra", openTableExtra),
                                    Pair("mode", 1)
                                )
                            )
                        } else {
                            // No selection step is left, so OpenTableActivity gets empty job user
                            // and booking record ids along with the table and the extra.
                            activity.startActivity(
                                CommonUtils.createIntent(
                                    activity,
                                    OpenTableActivity::class.java,
                                    Pair("shopTableDto", shopTableDto),
                                    Pair("mode", 1),
                                    Pair("jobUserId", ""),
                                    Pair("bookRecordId", ""),
                                    Pair("openTableExtra", openTableExtra)
                                )
                            )
                        }
                    }
                }
            }

            //转台位
            data.name == getStringRes(R.string.shop_table_button_turn_table) -> {
                tableId?.let {
                    activity.startActivity(
                        SelectShopTableActivity.Companion.newIntent(
                            activity, it, "transfer_Table", null
                        )
                    )
                }
            }

            //转菜
            data.name == getStringRes(R.string.shop_table_button_turn_product) -> {
                tableId?.let {
                    activity.startActivity(
                        CommonUtils.createIntent(
                            activity,
                            TurnProductActivity::class.java,
                            "formTableId" to it
                        )
                    )
                }
            }

            //退菜，需校验权限
            data.name == getStringRes(R.string.shop_table_button_refund) -> {
                tableId?.let {
                    // The refund path is passed as a callback built from the activity and table
                    // id; this branch does nothing beyond handing that callback to the permission
                    // check.
                    PermissionUtil.checkPermissions(
                        activity,
                        UserPermissionEnum.OrderProductRefund.getPermission(),
                        RefundAuthorizationCallback(activity, it)
                    )
                }
            }

            //打印预结算单
            data.name == getStringRes(R.string.print_pre_settlement_order) -> {
                // When tableOrders has no value, or no order has a blank parentId, the return@let
                // below leaves this block without printing.
                tableId?.let {
                    // printBill takes an order id: the table's main order (the one without a parent)
                    val orderId = activity.viewModel.tableOrders.value?.firstOrNull { o -> o.parentId.isNullOrBlank() }?.id ?: return@let
                    // The print runs in viewModelScope, so it outlives the popup but is cancelled
                    // when the view model is cleared; PrintBillJob is constructed, then invoked as
                    // a function.
                    activity.viewModel.viewModelScope.launch {
                       PrintBillJob(orderId)()
                    }
                }
            }

            //喊走菜，需校验权限
            data.name == getStringRes(R.string.food_delivery_reminder) -> {
                tableId?.let {
                    PermissionUtil.checkPermissions(
                        activity,
                        UserPermissionEnum.FoodDeliverReminder.getPermission(),
                        FoodReminderCallback(activity, it)
                    )
                }
            }

            //启动服务，需校验权限
            data.name == getStringRes(R.string.to_start_service) -> {
                tableId?.let {
                    PermissionUtil.checkPermissions(
                        activity,
                        UserPermissionEnum.OnHoldAndStartService.getPermission(),
                        ProductServiceCallback(activity, it)
                    )
                }
            }
        }
        // Reached after whichever branch ran, including a name that matched none, so the popup
        // closes once the tap has been handled.
        pop.dismiss()
    }
}
