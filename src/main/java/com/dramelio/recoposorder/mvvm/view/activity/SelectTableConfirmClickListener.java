/*
 * Handles the confirm button on the table-selection screen and branches on the view model's action
 * value. Splitting opens the next screen for the first selected table, and merging asks for
 * confirmation first. Product and table transfer each launch a coroutine job in the view model's
 * scope with a success action and an error handler. The activity's openTableExtra picks the screen
 * a split goes to, and SelectTransferHolder supplies the products picked for a product transfer. A
 * click within 500 ms of the previous one is ignored, and a null or unrecognised action does
 * nothing.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.view.View;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.OpenTableExtra;
import com.dramelio.recoposorder.mvvm.model.bean.SelectTransferProduct;
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao;
import com.dramelio.recoposorder.mvvm.model.lan.ptop.TransferProductBean;
import com.dramelio.recoposorder.mvvm.view.util.SelectTransferHolder;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import util.CollectionUtil;
import app.dialog.ConfirmDialog;
import app.util.CommonUtils;
import app.state.AppState;
import app.order.viewmodel.TableTransferViewModel;
import app.order.viewmodel.TransferTableJob;
import app.order.viewmodel.TurnProductJob;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.Collection;
import java.util.List;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SelectTableConfirmClickListener implements View.OnClickListener {
    /**
     * Time of the previous click in milliseconds, held by reference and rewritten on every click.
     */
    public final Ref.LongRef lastClickTime;
    public final SelectShopTableActivity activity;

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore clicks that follow the previous one within 500 ms
        if (currentTimeMillis - lastClickTime.element > 500L) {
            // A null action skips the switch entirely. Any string other than the four cases below
            // falls to default and does nothing.
            String action = activity.getViewModel().action.getValue();
            if (action != null) {
                switch (action) {
                    case "spilt_table":
                        {
                            Object selected = activity.getViewModel().selectedTables.getValue();
                            // With no selected tables the split case does nothing. Otherwise only
                            // the first table in the list is used, whatever else is selected.
                            if (selected != null && !CollectionUtil.isEmpty(selected)) {
                                List tables = (List) selected;
                                OpenTableExtra extra = activity.openTableExtra;
                                // First check: when the extra asks for a job user, open
                                // SetJobUserActivity in mode 2 with only the table uuid and the
                                // extra. This check wins over the booking check below.
                                if (extra != null && extra.getShouldToSelectJobUser()) {
                                    String tableUuid = ((ShopTableDto) CollectionsKt.first(tables)).getTableUuid();
                                    OpenTableExtra jobUserExtra = activity.openTableExtra;
                                    Pair[] pairs = new Pair[3];
                                    pairs[0] = new Pair<>("tableUUID", tableUuid);
                                    Integer mode = 2;
                                    pairs[1] = new Pair<>("mode", mode);
                                    pairs[2] = new Pair<>("openTableExtra", jobUserExtra);
                                    activity.startActivity(CommonUtils.createIntent(activity, SetJobUserActivity.class, pairs));
                                    break;
                                }
                                OpenTableExtra bookRecordExtra = activity.openTableExtra;
                                // Second check: when a booking record must be chosen, open
                                // SelectBookRecordActivity in mode 1, passing the whole table and
                                // an empty job user id.
                                if (bookRecordExtra != null && bookRecordExtra.getShouldToSelectBooKRecord()) {
                                    ShopTableDto table = (ShopTableDto) CollectionsKt.first(tables);
                                    OpenTableExtra tableExtra = activity.openTableExtra;
                                    Pair[] pairs = new Pair[4];
                                    pairs[0] = new Pair<>("jobUserId", "");
                                    pairs[1] = new Pair<>("shopTableDto", table);
                                    pairs[2] = new Pair<>("openTableExtra", tableExtra);
                                    Integer mode = 1;
                                    pairs[3] = new Pair<>("mode", mode);
                                    activity.startActivity(CommonUtils.createIntent(activity, SelectBookRecordActivity.class, pairs));
                                    break;
                                }
                                // Default path, also taken when openTableExtra is null: go
                                // straight to OpenTableActivity in mode 1 with empty job user and
                                // booking ids.
                                ShopTableDto table = (ShopTableDto) CollectionsKt.first(tables);
                                OpenTableExtra tableExtra = activity.openTableExtra;
                                Pair[] pairs = new Pair[5];
                                pairs[0] = new Pair<>("shopTableDto", table);
                                Integer mode = 1;
                                pairs[1] = new Pair<>("mode", mode);
                                pairs[2] = new Pair<>("jobUserId", "");
                                pairs[3] = new Pair<>("bookRecordId", "");
                                pairs[4] = new Pair<>("openTableExtra", tableExtra);
                                activity.startActivity(CommonUtils.createIntent(activity, OpenTableActivity.class, pairs));
                            }
                            break;
                        }
                    case "merge_table":
                        {
                            String title = activity.getString(R.string.title_tips);
                            String message = activity.getString(R.string.shop_table_merge_confirm_title);
                            EmptyAction emptyAction = EmptyAction.INSTANCE;
                            MergeTableAction mergeAction = new MergeTableAction(activity);
                            // Cancelling the dialog does nothing (EmptyAction), and confirming
                            // runs MergeTableAction for this activity. No merge happens on this
                            // click itself.
                            new ConfirmDialog(activity, title, message, false, false, false, null, null, emptyAction, mergeAction, 248);
                            break;
                        }
                    case "transfer_Product":
                        {
                            TableTransferViewModel viewModel = activity.getViewModel();
                            TurnProductSuccessAction success = new TurnProductSuccessAction(activity);
                            TurnProductErrorHandler error = TurnProductErrorHandler.INSTANCE;
                            List<SelectTransferProduct> products = SelectTransferHolder.selectedTransferProducts;
                            // A null or empty product selection falls through to the
                            // select-product toast at the end of this case.
                            if (products != null && !products.isEmpty()) {
                                // Adds up the counts of all selected products. For example, counts
                                // 0 and 0 give 0 and also end at the select-product toast, while 2
                                // and 1 give 3 and continue.
                                int count = 0;
                                for (SelectTransferProduct product : SelectTransferHolder.selectedTransferProducts) {
                                    count += product.getCount();
                                }
                                if (count > 0) {
                                    // Both the single selected table and a non-empty table list
                                    // must be set. Otherwise the wrong-table-info toast is shown
                                    // and the case ends.
                                    if (viewModel.selectedTable.getValue() != null) {
                                        Collection selectedTables = viewModel.selectedTables.getValue();
                                        if (selectedTables != null && !selectedTables.isEmpty()) {
                                            // Only the first selected product's order is
                                            // consulted, so all products are taken to share that
                                            // order.
                                            OrderDto orderDto = SelectTransferHolder.selectedTransferProducts.get(0).getOrderDto();
                                            String orderId = "";
                                            // Prefer the parent order id, fall back to the order's own id
                                            String parentId = orderDto.getParentId();
                                            resolveOrderId: {
                                                // Trace: a blank parent with id "A" gives "A", and
                                                // parent "P" gives "P". A blank parent with a blank
                                                // id leaves the empty string, which is still passed
                                                // to the job.
                                                if (parentId == null || StringsKt.isBlank(parentId)) {
                                                    String id = orderDto.getId();
                                                    if (id != null && !StringsKt.isBlank(id)) {
                                                        orderId = orderDto.getId();
                                                        break resolveOrderId;
                                                    }
                                                }
                                                String currentParentId = orderDto.getParentId();
                                                if (currentParentId != null && !StringsKt.isBlank(currentParentId)) {
                                                    orderId = orderDto.getParentId();
                                                }
                                            }
                                            List<SelectTransferProduct> transferProducts = SelectTransferHolder.selectedTransferProducts;
                                            Object tables = viewModel.selectedTables.getValue();
                                            // The destination is the first entry of
                                            // selectedTables, not the separate selectedTable value
                                            // checked above.
                                            String tableUuid = ((ShopTableDto) ((List) tables).get(0)).getTableUuid();
                                            UserDao userDao = AppState.getUserDao();
                                            TransferProductBean bean = new TransferProductBean(transferProducts, tableUuid, orderId, userDao);
                                            // EmptyCoroutineContext adds nothing, so the job runs
                                            // on the view model scope's own dispatcher. A later
                                            // success or failure is reported through the success
                                            // and error callbacks.
                                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                    (scope, continuation) -> new TurnProductJob(bean, success, error).execute(continuation));
                                            break;
                                        }
                                    }
                                    // Reached when products with a positive total exist but table
                                    // info is missing. The break keeps the select-product toast
                                    // below from also showing.
                                    error.invoke(CommonUtils.getStringRes(R.string.toast_wrong_table_info_please_try_again));
                                    break;
                                }
                            }
                            // Reached when no products are selected or their counts add up to zero
                            // or less.
                            error.invoke(CommonUtils.getStringRes(R.string.toast_please_select_turn_product));
                            break;
                        }
                    case "transfer_Table":
                        {
                            TableTransferViewModel viewModel = activity.getViewModel();
                            TurnTableSuccessAction success = new TurnTableSuccessAction(activity);
                            TurnTableErrorHandler error = TurnTableErrorHandler.INSTANCE;
                            // This is the same table guard as the product transfer: both
                            // selections must be present, or the wrong-table-info toast ends the
                            // case.
                            if (viewModel.selectedTable.getValue() != null) {
                                Collection selectedTables = viewModel.selectedTables.getValue();
                                if (selectedTables != null && !selectedTables.isEmpty()) {
                                    String orderId = null;
                                    // The order lookup uses the single selectedTable, while the
                                    // job reads the rest of what it needs from the view model
                                    // itself.
                                    ShopTableDto table = viewModel.selectedTable.getValue();
                                    if (table != null) {
                                        // Open main order of the table: not closed, regular type, no parent
                                        QueryBuilder<OrderDto> queryBuilder = BaseDao.getDaoSession().getOrderDtoDao().queryBuilder();
                                        WhereCondition tableCondition = OrderDtoDao.Properties.TableUuid.eq(table.getTableUuid());
                                        WhereCondition[] conditions = new WhereCondition[3];
                                        Property tableCloseTime = OrderDtoDao.Properties.TableCloseTime;
                                        Integer zero = 0;
                                        conditions[0] = tableCloseTime.eq(zero);
                                        conditions[1] = OrderDtoDao.Properties.OrderType.eq(zero);
                                        conditions[2] = OrderDtoDao.Properties.ParentId.isNull();
                                        // greenDAO joins the table condition and the three extra
                                        // conditions with AND, so all four must hold.
                                        queryBuilder.where(tableCondition, conditions);
                                        OrderDto openOrder = (OrderDto) ExtUtilKt.queryUnique(queryBuilder);
                                        // With no matching open order, orderId stays null and
                                        // becomes the empty string below.
                                        if (openOrder != null) {
                                            orderId = openOrder.getId();
                                        }
                                    }
                                    // The job always gets a non-null id. An empty string means no
                                    // open main order was found for the selected table.
                                    String currentOrderId = orderId == null ? "" : orderId;
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                            (scope, continuation) -> new TransferTableJob(viewModel, currentOrderId, success, error).invoke(continuation));
                                    break;
                                }
                            }
                            // Shown when either table selection is missing. No job is launched and
                            // no order query runs.
                            error.invoke(CommonUtils.getStringRes(R.string.toast_wrong_table_info_please_try_again));
                            break;
                        }
                    default:
                        break;
                }
            }
        }
        // Stamped on every click, including ignored ones, so taps kept under 500 ms apart stay
        // ignored.
        lastClickTime.element = currentTimeMillis;
    }

    /**
     * lastClickTime is kept by reference, so its starting value set by the caller decides whether
     * the first click passes the 500 ms check.
     */
    public SelectTableConfirmClickListener(Ref.LongRef lastClickTime, long interval, SelectShopTableActivity activity) {
        this.lastClickTime = lastClickTime;
        this.activity = activity;
    }
}
