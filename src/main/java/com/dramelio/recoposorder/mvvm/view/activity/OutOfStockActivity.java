/*
 * Lists entries of the shared AppState.overflowProducts for one table and offers two ways to
 * close, both of which write back to that table's product list in OrderDbHelper. initView reads
 * the table UUID from the intent and fills the adapter, and initData wires the two buttons. Each
 * button clears the table's list in place, refills it with the Product of every overflow entry,
 * re-posts the same list so observers are notified, and finishes with RESULT_OK. Only the remove
 * button first trims the entries and attaches result extras.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.order.adapter.OutOfStockAdapter;
import app.binding.BaseListToolbarBinding;
import app.masterdevice.OrderDbHelper;
import app.state.AppState;
import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.ValidatedListFactory;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.OverflowProduct;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.base.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OutOfStockActivity extends BaseActivity<BaseListToolbarBinding> {

    /**
     * The adapter is created with the activity and attached to rvList in initView.
     */
    public final OutOfStockAdapter adapter = new OutOfStockAdapter();

    /**
     * Set from the tableUUID extra in initView and used by both click handlers to find the table's
     * product list; it is null when the extra is absent.
     */
    public String tableUuid;

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The back key is consumed so this screen can only be left through its buttons.
        if(keyCode == KeyEvent.KEYCODE_BACK && event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_out_of_stock;
    }

    @Override
    public final void initView() {
        this.tableUuid = this.getIntent().getStringExtra("tableUUID");
        binding.rvList.setAdapter(adapter);
        // The list returned by createCheckedList receives only entries whose available sale
        // differs from Integer.MAX_VALUE; entries at that value stay in AppState but are not
        // shown.
        final ArrayList list = ValidatedListFactory.createCheckedList(AppState.overflowProducts, "overflowProducts");
        for(final OverflowProduct overflowProduct : AppState.overflowProducts) {
            if(overflowProduct.getAvailableSale() != Integer.MAX_VALUE) {
                list.add(overflowProduct);
            }
        }
        adapter.submitList(list, null);
    }

    @Override
    public final void initData() {
        // tvTitle acts as the close button and writes every overflow entry's product back
        // unchanged.
        TextView tvClose = binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvClose, "Binding.tvClose");

        //noinspection Convert2Lambda
        ExtUtilKt.onSingleClick(tvClose, new Function1() {
            /**
             * @param o The View that was clicked.
             */
            @Override
            public Object invoke(final Object o) {
                final View view = (View) o;
                Intrinsics.checkNotNullParameter(view, "view");
                final OrderDbHelper orderDbHelper = OrderDbHelper.getInstance();
                // The LiveData value is cast to a List and cleared in place, so it must already
                // hold a list for this table.
                final List products = (List) orderDbHelper.getProducts(tableUuid).getValue();
                products.clear();
                // collectionSizeOrDefault gives the collection's size, or 10 for a non-Collection
                // iterable, as the initial capacity.
                final ArrayList productList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(AppState.overflowProducts, 10));
                for(final OverflowProduct overflowProduct : AppState.overflowProducts) {
                    productList.add(overflowProduct.getProduct());
                }
                products.addAll(productList);
                // Setting the LiveData to the list it already holds makes LiveData dispatch to its
                // observers, which the in-place clear and addAll do not trigger on their own.
                orderDbHelper.getProducts(tableUuid).setValue((List) orderDbHelper.getProducts(tableUuid).getValue());
                // No data is attached, unlike the remove path.
                setResult(Activity.RESULT_OK);
                finish();

                // finish() does not stop this method, so this call still runs on the way out.
                ExtUtilKt.setClickLocked(view, false);
                return Unit.INSTANCE;
            }
        });


        // tvSubtitle acts as the remove button: it trims each overflow entry to its available sale
        // before writing the products back.
        TextView tvRemove = binding.tvSubtitle;
        Intrinsics.checkNotNullExpressionValue(tvRemove, "Binding.tvRemove");

        //noinspection Convert2Lambda
        ExtUtilKt.onSingleClick(tvRemove, new Function1() {
            /**
             * @param o The View that was clicked.
             */
            @Override
            public Object invoke(final Object o) {
                final View view = (View) o;
                Intrinsics.checkNotNullParameter(view, "view");
                // With no overflow entries nothing is written and the screen stays open; only the
                // click lock call below runs.
                if(AppState.overflowProducts != null && !AppState.overflowProducts.isEmpty()) {
                    final Iterator<OverflowProduct> iterator = AppState.overflowProducts.iterator();

                    while(iterator.hasNext()) {
                        final OverflowProduct overflowProduct = iterator.next();

                        // An iterator is used so that entries can be removed during the loop. For
                        // example, an available sale of 0 removes the entry, a value of 3 sets the
                        // product count to 3, and Integer.MAX_VALUE leaves the count as it was.
                        if(overflowProduct.getAvailableSale() < 1) {
                            iterator.remove();
                        } else if(overflowProduct.getAvailableSale() != Integer.MAX_VALUE) {
                            overflowProduct.getProduct().setCount(
                                overflowProduct.getAvailableSale()
                            );
                        }
                    }

                    final OrderDbHelper orderDbHelper = OrderDbHelper.getInstance();
                    final List products = (List) orderDbHelper.getProducts(tableUuid).getValue();
                    products.clear();
                    // This list is built from the already trimmed AppState list, so the products
                    // of removed entries drop out of the table's list.
                    final ArrayList productList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(AppState.overflowProducts, 10));
                    for(final OverflowProduct overflowProduct : AppState.overflowProducts) {
                        productList.add(overflowProduct.getProduct());
                    }
                    products.addAll(productList);
                    orderDbHelper.getProducts(tableUuid).setValue((List) orderDbHelper.getProducts(tableUuid).getValue());
                    // The calling screen receives requestCode 1 and orderBtnEnable false as extras
                    // on this path.
                    Intent data = new Intent();
                    data.putExtra("requestCode", 1);
                    data.putExtra("orderBtnEnable", false);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
                // This call is reached on both the empty and the non-empty path.
                ExtUtilKt.setClickLocked(view, false);
                return Unit.INSTANCE;
            }
        });

    }
}
