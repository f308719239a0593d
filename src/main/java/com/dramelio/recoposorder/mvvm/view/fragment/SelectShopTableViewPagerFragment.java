/*
 * Page of a table picker that lists the tables of one area which the user may choose as the target
 * of the current table operation. initView reads the area UUID from the arguments and resolves the
 * area, using the view model's allArea when none is given. It then builds the list from the action
 * value of TableTransferViewModel: split, merge, product transfer or table transfer, with any
 * other value giving an empty list. The result goes to ShopTableAdapter, or the empty text is
 * shown instead. The view model comes from the hosting activity's store, so every page and the
 * activity share the selected table and action.
 */
package com.dramelio.recoposorder.mvvm.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.binding.EmptyListBinding;
import app.masterdevice.MergeTableFunction;
import app.masterdevice.MixedAttributeFunction;
import app.masterdevice.CartStore;
import app.masterdevice.ShopTableRepository;
import app.masterdevice.TableAttributeFunction;
import app.masterdevice.OrderPaymentFunction;
import app.masterdevice.TableOrderPredicate;
import app.order.adapter.ShopTableAdapter;
import app.order.viewmodel.TableTransferViewModel;
import app.ui.callback.ObserverDispatcher;
import router.AppUtils;
import util.CollectionUtil;
import util.CommonUtils;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDtoDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableMergeDtoDao;
import com.dramelio.recoposorder.mvvm.model.bean.order.ValidatedListFactory;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class SelectShopTableViewPagerFragment extends BaseFragment<EmptyListBinding> {
    public static final int initialMode;
    public String areaUuid;
    /**
     * Assigned at the start of initView and read through the null check further down, which throws
     * UninitializedPropertyAccessException if it is unset.
     */
    public ShopTableAdapter adapter;
    /**
     * Created on first getValue; ViewModelStoreProvider and ViewModelFactoryProvider both use
     * requireActivity, so first access must happen while the fragment is attached and yields the
     * activity-scoped instance.
     */
    public final Lazy viewModel$delegate = AppUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TableTransferViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    static {
        initialMode = 0;
    }

    public final TableTransferViewModel getViewModel() {
        return (TableTransferViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void initView() {
        Bundle arguments = getArguments();
        // Null when there are no arguments or no areaUuid key.
        this.areaUuid = arguments != null ? arguments.getString("areaUuid") : null;
        ShopTableAdapter newAdapter = this.adapter = new ShopTableAdapter(getViewModel());
        binding.setAdapter(newAdapter);

        TableTransferViewModel areaModel = getViewModel();
        String uuid = this.areaUuid;
        Objects.requireNonNull(areaModel);
        ShopTableAreaDto areaDto;
        // A null or empty UUID selects allArea; any other value is loaded by key, and
        // checkNotNullExpressionValue throws when no area row matches.
        if (uuid == null || uuid.length() == 0) {
            areaDto = areaModel.allArea;
        } else {
            Object loaded = BaseDao.getDaoSession().getShopTableAreaDtoDao().load(uuid);
            Intrinsics.checkNotNullExpressionValue(loaded, "getDaoSession().shopTableAreaDtoDao.load(areaUUID)");
            areaDto = (ShopTableAreaDto) loaded;
        }

        TableTransferViewModel tableModel = getViewModel();
        // The case labels below are compared exactly, so the action string must match their
        // spelling and case.
        String mode = tableModel.action.getValue();
        List list;
        // Each matching case assigns list and breaks out of this labeled block; a null or
        // unmatched action falls through to the empty list at the end.
        selection: {
            if (mode != null) {
                ArrayList result;
                switch (mode) {
                    case "spilt_table": {
                        // Split lists the self table of every merge row returned for the selected
                        // table with the flag true.
                        List<ShopTableMergeDto> mergeList = tableModel.areaRepository.getMergedTables(tableModel.selectedTable.getValue(), true);
                        result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mergeList, 10));
                        for (ShopTableMergeDto mergeDto : mergeList) {
                            result.add(mergeDto.getSelfTable());
                        }
                        list = result;
                        break selection;
                    }
                    case "merge_table": {
                        ShopTableRepository repository = tableModel.areaRepository;
                        Object mainTableValue = tableModel.selectedTable.getValue();
                        Intrinsics.checkNotNull(mainTableValue);
                        ShopTableDto mainTable = (ShopTableDto) mainTableValue;
                        Objects.requireNonNull(repository);
                        // Collects the self table id of each merge row whose parent is the main
                        // table; those tables pass the status test below whatever their status.
                        QueryBuilder<ShopTableMergeDto> mergeQuery = BaseDao.getDaoSession().getShopTableMergeDtoDao().queryBuilder();
                        mergeQuery.where(ShopTableMergeDtoDao.Properties.ParentTableId.eq(mainTable.getTableUuid()));
                        Integer freeStatus = 0;
                        List mergedTableIds = CollectionsKt.map(mergeQuery.list(), MixedAttributeFunction.selfTableId);
                        QueryBuilder<ShopTableDto> tableQuery = repository.shopTableDao.queryBuilder();
                        // Without an area UUID the query is not restricted by area.
                        if (areaDto != null && areaDto.getAreaUuid() != null) {
                            tableQuery.where(ShopTableDtoDao.Properties.AreaUuid.eq(areaDto.getAreaUuid()));
                        }
                        // The main table's orders in CartStore decide which of three queries runs.
                        List tableOrders = CartStore.getInstance().getOrders(mainTable.getTableUuid());
                        List candidates;
                        if (!CollectionUtil.isEmpty(tableOrders)) {
                            int[] requiredFlags = {2};
                            int flags = CommonUtils.getChannelFlagsForTable(mainTable);
                            int[] checkedFlags = Arrays.copyOf(requiredFlags, 1);
                            Intrinsics.checkNotNullParameter(checkedFlags, "flags");
                            // true only when every requested flag bit is set on the table
                            boolean hasAllFlags = true;
                            // Checks that every bit in checkedFlags is set in the table's flags;
                            // with only bit 2 requested, flags 6 pass (2 & 6 = 2) and flags 5 fail
                            // (2 & 5 = 0).
                            for (int flag : checkedFlags) {
                                if ((flag & flags) == 0) {
                                    hasAllFlags = false;
                                    break;
                                }
                            }
                            // Mixed needs bit 2 and a flag value above 2: flags 6 give true, while
                            // flags 2 give false since 2 is not above 2.
                            boolean mixed = hasAllFlags && CommonUtils.getChannelFlagsForTable(mainTable) > 2;
                            int attributeFlags = CommonUtils.getChannelFlagsForTable(mainTable);
                            // If some order has payments and the table is not mixed, candidates
                            // have status 1 or 2 and are filtered against the main table's flags.
                            if (!CollectionUtil.isEmpty(CollectionsKt.filter(tableOrders, OrderPaymentFunction.paymentsCheck)) && !mixed) {
                                // notEq keeps the main table out of its own candidate list, and
                                // rows come back ordered by Sort ascending.
                                Property status = ShopTableDtoDao.Properties.Status;
                                WhereCondition statusCondition = tableQuery.and(status.gt(freeStatus), status.lt(3));
                                Property tableUuid = ShopTableDtoDao.Properties.TableUuid;
                                // The or lets a table already merged under the main table through
                                // even when its status fails the range test.
                                WhereCondition candidateCondition = tableQuery.or(statusCondition, tableUuid.in(mergedTableIds));
                                tableQuery.where(tableUuid.notEq(mainTable.getTableUuid()), candidateCondition);
                                tableQuery.orderAsc(ShopTableDtoDao.Properties.Sort);
                                candidates = CollectionsKt.filter(tableQuery.list(), new TableOrderPredicate(attributeFlags));
                            } else {
                                // Otherwise candidates have status 0 or 1 and go through
                                // TableAttributeFunction.tableHasOrders (tables without orders).
                                Property status = ShopTableDtoDao.Properties.Status;
                                WhereCondition statusCondition = tableQuery.or(status.eq(freeStatus), status.eq(1));
                                Property tableUuid = ShopTableDtoDao.Properties.TableUuid;
                                WhereCondition candidateCondition = tableQuery.or(statusCondition, tableUuid.in(mergedTableIds));
                                tableQuery.where(tableUuid.notEq(mainTable.getTableUuid()), candidateCondition);
                                tableQuery.orderAsc(ShopTableDtoDao.Properties.Sort);
                                // Same exclusion of the main table and the same Sort order as the
                                // branch above; only the status test and the final filter differ.
                                candidates = CollectionsKt.filter(tableQuery.list(), TableAttributeFunction.tableHasOrders);
                            }
                        } else {
                            // With no orders on the main table, the status 1 to 2 query runs as in
                            // the branch with payments, but the rows are taken without any extra
                            // filter.
                            Property status = ShopTableDtoDao.Properties.Status;
                            WhereCondition statusCondition = tableQuery.and(status.gt(freeStatus), status.lt(3));
                            Property tableUuid = ShopTableDtoDao.Properties.TableUuid;
                            WhereCondition candidateCondition = tableQuery.or(statusCondition, tableUuid.in(mergedTableIds));
                            tableQuery.where(tableUuid.notEq(mainTable.getTableUuid()), candidateCondition);
                            tableQuery.orderAsc(ShopTableDtoDao.Properties.Sort);
                            candidates = tableQuery.list();
                        }
                        // The result list comes from ValidatedListFactory with candidates and a
                        // label string; the loop then appends each candidate that passes the merge
                        // check.
                        result = ValidatedListFactory.createCheckedList(candidates,
                                "tableModel.tableListCanB\u2026inTable.value!!, areaDto)");
                        for (Object candidate : candidates) {
                            ShopTableDto table = (ShopTableDto) candidate;
                            boolean include;
                            // A table with no child merge rows is always kept. Otherwise its child
                            // rows are searched from the end for one marked main table, and if
                            // none is found the table is kept too.
                            if (!table.getAsChildTableMergeDto().isEmpty()) {
                                List<ShopTableMergeDto> childMerges = table.getAsChildTableMergeDto();
                                Intrinsics.checkNotNullExpressionValue(childMerges, "it.asChildTableMergeDto");
                                ShopTableMergeDto mainMerge = null;
                                ListIterator<ShopTableMergeDto> mainIterator = childMerges.listIterator(childMerges.size());
                                while (mainIterator.hasPrevious()) {
                                    ShopTableMergeDto mergeDto = mainIterator.previous();
                                    if (mergeDto.isMainTable()) {
                                        mainMerge = mergeDto;
                                        break;
                                    }
                                }
                                Handler handler = ExtUtilKt.mainHandler;
                                // Only when CollectionUtil.isEmpty reports that main-table row as
                                // not empty does the parent check below run.
                                if (!CollectionUtil.isEmpty(mainMerge)) {
                                    List<ShopTableMergeDto> parentMerges = table.getAsChildTableMergeDto();
                                    Intrinsics.checkNotNullExpressionValue(parentMerges, "it.asChildTableMergeDto");
                                    ShopTableMergeDto parentMerge = null;
                                    ListIterator<ShopTableMergeDto> parentIterator = parentMerges.listIterator(parentMerges.size());
                                    // Searches from the end for a row whose parent is the selected
                                    // table and sets include from CollectionUtil.isEmpty of that
                                    // match, which stays null when none is found. Example: rows
                                    // [parent T9 marked main, parent T1] with T1 selected: the
                                    // main search finds the T9 row, and the parent search finds
                                    // the T1 row.
                                    while (parentIterator.hasPrevious()) {
                                        ShopTableMergeDto mergeDto = parentIterator.previous();
                                        String parentId = mergeDto.getParentTableId();
                                        // The selected table is read on every step and must be
                                        // non-null, or checkNotNull throws.
                                        Object currentMain = tableModel.selectedTable.getValue();
                                        Intrinsics.checkNotNull(currentMain);
                                        if (Intrinsics.areEqual(parentId, ((ShopTableDto) currentMain).getTableUuid())) {
                                            parentMerge = mergeDto;
                                            break;
                                        }
                                    }
                                    include = CollectionUtil.isEmpty(parentMerge);
                                } else {
                                    include = true;
                                }
                            } else {
                                include = true;
                            }
                            if (include) {
                                result.add(candidate);
                            }
                        }
                        list = result;
                        break selection;
                    }
                    case "transfer_Product": {
                        // Product transfer excludes the selected table's merge group: the self ids
                        // of its merge rows, or just its own UUID when it has none.
                        List<ShopTableMergeDto> mergeList = tableModel.areaRepository.getMergedTables(tableModel.selectedTable.getValue(), true);
                        ArrayList<String> excludedIds;
                        if (mergeList.isEmpty()) {
                            excludedIds = new ArrayList<>();
                            ShopTableDto mainTable = tableModel.selectedTable.getValue();
                            if (mainTable != null) {
                                String tableUuid = mainTable.getTableUuid();
                                if (tableUuid != null) {
                                    excludedIds.add(tableUuid);
                                }
                            }
                        } else {
                            excludedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mergeList, 10));
                            for (ShopTableMergeDto mergeDto : mergeList) {
                                excludedIds.add(mergeDto.getSelfTableId());
                            }
                        }
                        // Tables of the area are first filtered by
                        // MergeTableFunction.isMainTableChild, then kept only with status above 0
                        // and an id outside the excluded set. Example: a selected T1 with no
                        // merges excludes only T1, so T3 with status 2 is kept and T4 with status
                        // 0 is not.
                        List tables = CollectionsKt.filter(tableModel.areaRepository.getTables(areaDto, null), MergeTableFunction.isMainTableChild);
                        result = new ArrayList<>();
                        for (Object item : tables) {
                            ShopTableDto table = (ShopTableDto) item;
                            if (table.getStatus() > 0 && !excludedIds.contains(table.getTableUuid())) {
                                result.add(item);
                            }
                        }
                        list = result;
                        break selection;
                    }
                    case "transfer_Table":
                        // Table transfer asks the repository for the area's tables with status
                        // argument 0; checkNotNullExpressionValue throws if that returns null.
                        list = tableModel.areaRepository.getTables(areaDto, 0);
                        Intrinsics.checkNotNullExpressionValue(list, "tableModel.filterTableLi\u2026to, ShopTableStatus.FREE)");
                        break selection;
                    default:
                        break;
                }
            }
            // Reached only when the action is null or matches no case.
            list = new ArrayList<>();
        }

        // An empty list hides the RecyclerView and shows the empty text.
        if (list.isEmpty()) {
            binding.rvList.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            // adapter is set at the top of initView, so this check passes unless that assignment
            // moves.
            ShopTableAdapter shopTableAdapter = this.adapter;
            if (shopTableAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            shopTableAdapter.submitList(list);
            binding.rvList.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
        }
        // Later changes to the view model's tableList reach this page through ObserverDispatcher,
        // registered with the fragment as lifecycle owner; the list built above is computed once
        // per initView call.
        getViewModel().tableList.observe(this, new ObserverDispatcher(this, 7));
    }

    @Override
    public int getLayoutId() {
        return com.dramelio.recoposorder.R.layout.fragment_select_shop_table_view_pager;
    }

    /**
     * Empty: all loading for this page happens in initView.
     */
    @Override
    public void initData() {
    }
}
