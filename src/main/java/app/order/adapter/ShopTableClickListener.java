/*
 * Click listener for the shop-table transfer screen with two behaviours chosen by kind. Kind 0
 * toggles a table in TableTransferViewModel. An already selected table is removed from both the
 * selection and the table list. A new table must first fit under the limit held in actionType. In
 * the "merge_table" action, it must also pass checks on its orders against the orders already
 * gathered before addTable is called. Any other kind runs a callback and then closes a popup.
 */
package app.order.adapter;

import android.os.Handler;
import android.view.View;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import app.lan.sync.CommonUtils;
import app.masterdevice.CartStore;
import app.order.viewmodel.TableTransferViewModel;
import com.melvitix.tool.widget.PopupWidget;
import util.CollectionUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ShopTableClickListener implements View.OnClickListener {

    /**
     * 0 means target is a ShopTableAdapter and payload a ShopTableDto; any other value takes the
     * callback-and-popup path.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ShopTableClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ShopTableAdapter adapter = (ShopTableAdapter) this.target;
                ShopTableDto table = (ShopTableDto) this.payload;

                TableTransferViewModel viewModel = adapter.getViewModel();
                Objects.requireNonNull(viewModel);
                // Clicking a null table does nothing.
                if (table != null) {

                    List<ShopTableDto> selectedTables = viewModel.selectedTables.getValue();
                    boolean isSelected = selectedTables != null && selectedTables.contains(table);

                    if (isSelected) {
                        // Toggle off selection
                        viewModel.tables.clear();
                        viewModel.tables.addAll(viewModel.tableList.getValue());
                        viewModel.selectedTables.getValue().remove(table);
                        viewModel.tableList.getValue().remove(table);
                        ExtUtilKt.notifyLiveData(viewModel.selectedTables);
                        ExtUtilKt.notifyLiveData(viewModel.tableList);
                    } else {

                        boolean validate = false;
                        // The limit counts tableList when merging and selectedTables otherwise.
                        // For example, with a limit of 2 and 2 already counted, a toast is shown
                        // and nothing is added.
                        if ("merge_table".equals(viewModel.action.getValue())) {
                            List<ShopTableDto> tableList = viewModel.tableList.getValue();
                            int selectedCount = (tableList != null ? tableList.size() : 0);
                            Integer maxCount = viewModel.actionType.getValue();
                            if (selectedCount >= maxCount) {
                                ExtUtilKt.showToast(CommonUtils.getStringRes(R.string.select_shop_table_exceeded_max), 0);
                                return;
                            }
                        } else {
                            List<ShopTableDto> selected = viewModel.selectedTables.getValue();
                            int selectedCount = (selected != null ? selected.size() : 0);
                            Integer maxCount = viewModel.actionType.getValue();
                            if (selectedCount >= maxCount) {
                                ExtUtilKt.showToast(CommonUtils.getStringRes(R.string.select_shop_table_exceeded_max), 0);
                                return;
                            }
                        }

                        // Validation logic
                        String currentAction = viewModel.action.getValue();
                        // Only merging checks orders; every other action accepts the table once it
                        // fits under the limit.
                        if ("merge_table".equals(currentAction)) {
                            Handler handler = ExtUtilKt.mainHandler;

                            // When isPresent is false, validate stays false and the table is not
                            // added.
                            if (CollectionUtil.isPresent(table)) {
                                List<OrderDto> tableOrders = CartStore.getInstance().getOrders(table.getTableUuid());
                                // A table with no orders can always be merged.
                                if (!tableOrders.isEmpty()) {

                                    List<OrderDto> otherTableOrders = new ArrayList<>();

                                    // Gathers the orders of the currently selected table and of
                                    // every table already in tableList, for comparison with the
                                    // clicked table's orders.
                                    List<OrderDto> currentTableOrders = CartStore.getInstance().getOrders(viewModel.selectedTable.getValue().getTableUuid());
                                    if (currentTableOrders != null && !CollectionUtil.isEmpty(currentTableOrders)) {
                                        otherTableOrders.addAll(currentTableOrders);
                                    }

                                    List<ShopTableDto> existingTables = viewModel.tableList.getValue();
                                    if (existingTables != null && !CollectionUtil.isEmpty(existingTables)) {
                                        for (ShopTableDto existingTable : existingTables) {
                                            List<OrderDto> orders = CartStore.getInstance().getOrders(existingTable.getTableUuid());
                                            if (orders != null && !CollectionUtil.isEmpty(orders)) {
                                                otherTableOrders.addAll(orders);
                                            }
                                        }
                                    }

                                    // When none of those tables have orders, there is nothing to
                                    // conflict with, so the table is accepted.
                                    if (!otherTableOrders.isEmpty()) {

                                        // otherChannelFlags combines the clicked table's orders,
                                        // and currentChannelFlags combines the gathered ones.
                                        int otherChannelFlags = util.CommonUtils.combineChannelSourceFlags(tableOrders);
                                        int currentChannelFlags = util.CommonUtils.combineChannelSourceFlags(otherTableOrders);

                                        // Orders of differing channel sources cannot be merged
                                        boolean resourceValid = !((currentChannelFlags == 2) && (otherChannelFlags != currentChannelFlags))
                                                && (!util.CommonUtils.hasAnyFlag(currentChannelFlags, 1, 1024) || util.CommonUtils.hasAnyFlag(otherChannelFlags, 1, 1024));
                                        // Rejected when the gathered flags equal exactly 2 and the
                                        // clicked table's flags differ. For example, gathered 2
                                        // against clicked 6 fails, and 2 against 2 passes. It is
                                        // also rejected when hasAnyFlag finds 1 or 1024 in the
                                        // gathered flags but not in the clicked table's.
                                        if (resourceValid) {

                                            // Only the first order of each list is compared. The
                                            // gathered list starts with the selected table's
                                            // orders when it has any.
                                            String firstCurrentUserId = otherTableOrders.get(0).getJobUserId();
                                            String firstSelectedUserId = tableOrders.get(0).getJobUserId();
                                            if (Objects.equals(firstCurrentUserId, firstSelectedUserId)) {
                                                validate = true;
                                            } else {

                                                String message = CommonUtils.getStringRes(R.string.can_not_merge_different_job_user);

                                                ExtUtilKt.showToast(message, 0);
                                            }

                                        } else {
                                            String message = CommonUtils.getStringRes(R.string.can_not_merge_different_resource);

                                            ExtUtilKt.showToast(message, 0);
                                        }
                                    } else {

                                        validate = true;
                                    }
                                } else {

                                    validate = true;
                                }
                            }
                        } else {

                            validate = true;
                        }

                        // addTable is reached only after the limit and, when merging, the order
                        // checks pass.
                        if (validate) {

                            viewModel.addTable(table);
                        }
                    }
                }
                return;

            default:
                // Here target is a no-argument callback and payload a Ref.ObjectRef holding the
                // popup. The callback runs first, and the popup is dismissed only if one is showing.
                Function0<Unit> onRightClick = (Function0<Unit>) this.target;
                Ref.ObjectRef resolver = (Ref.ObjectRef) this.payload;
                onRightClick.invoke();

                // element is read at click time, so a popup assigned after this listener was built
                // is still dismissed.
                PopupWidget popup = (PopupWidget) resolver.element;
                if (popup != null && popup.isShowing()) {
                    ((PopupWidget) resolver.element).dismiss();
                }
                return;
        }
    }
}
