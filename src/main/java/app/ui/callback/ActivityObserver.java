/*
 * Routes LiveData emissions to one of nine screen updates, chosen by kind: kinds 0 to 7 each drive
 * one activity, and any other kind drives ShopTableViewPagerFragment. The caller creates one
 * instance per observed stream and passes the screen as target with the matching kind. If target
 * is not the type that kind casts to, onChanged throws ClassCastException on the first emission.
 * Each branch casts the emitted value, checks that target is non-null, then pushes the value into
 * the screen's binding views or adapter. No state is kept between calls beyond the two final
 * fields.
 */
package app.ui.callback;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ScanOrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.activity.OpenTempTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.OrderProductActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ProductOnHoldActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ProductToStartServiceActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ScanOrderDetailActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderActivity;
import com.dramelio.recoposorder.mvvm.view.activity.TurnProductActivity;
import com.dramelio.recoposorder.mvvm.view.fragment.ShopTableViewPagerFragment;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.google.android.material.tabs.TabLayoutMediator;

import app.binding.BaseProductSpecBinding;
import app.binding.OrderTabsBinding;
import app.binding.TableAreaEditBindingBase;
import app.binding.ToolbarListBinding;
import app.order.adapter.OrderAdapter;
import app.order.adapter.OrderListAdapter;
import app.order.adapter.ShopTableAreaPagerAdapter2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityObserver implements Observer {
  /**
   * Picks the branch in onChanged and is fixed at construction.
   */
  public final int kind;

  /**
   * The screen the emission is applied to; its runtime type must match what the branch for kind
   * casts it to.
   */
  public final Object target;

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object value) {
    switch (kind) {
      case 0:
        OpenTempTableActivity openTempTableActivity = (OpenTempTableActivity) target;
        Boolean confirmEnabled = (Boolean) value;
        int tempTableIndex = OpenTempTableActivity.DEFAULT_INDEX;
        // Throws if target is null. A null Boolean emission counts as false, so the confirm button
        // stays disabled until the value is true.
        Intrinsics.checkNotNullParameter(openTempTableActivity, "this$0");
        ((TableAreaEditBindingBase) openTempTableActivity.binding).btnConfirm.setEnabled(confirmEnabled != null ? confirmEnabled.booleanValue() : false);
        return;
      case 1:
        OrderProductActivity orderProductActivity = (OrderProductActivity) target;
        Option option = (Option) value;
        OrderProductActivity.Companion companion = OrderProductActivity.companion;
        Intrinsics.checkNotNullParameter(orderProductActivity, "this$0");
        // A selected option shows the count panel with its count and bumps the view model
        // timestamp. A null option only hides the panel and leaves the timestamp alone.
        if (option != null) {
          ((BaseProductSpecBinding) orderProductActivity.binding).llCountPanel.setVisibility(View.VISIBLE);
          ((BaseProductSpecBinding) orderProductActivity.binding).tvOptionAmount.setText(String.valueOf(option.getCount()));
          orderProductActivity.getViewModel().refreshTimestamp();
          return;
        }
        ((BaseProductSpecBinding) orderProductActivity.binding).llCountPanel.setVisibility(View.GONE);
        return;
      case 2:
        ProductOnHoldActivity productOnHoldActivity = (ProductOnHoldActivity) target;
        Boolean allSelected = (Boolean) value;
        int onHoldRequestCode = ProductOnHoldActivity.DEFAULT_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(productOnHoldActivity, "this$0");
        TextView titleView = ((ToolbarListBinding) productOnHoldActivity.binding).tvTitle;
        // A null emission throws here. True shows the deselect-all label and false shows the
        // select-all label.
        Intrinsics.checkNotNullExpressionValue(allSelected, "it");
        titleView.setText(productOnHoldActivity.getString(allSelected.booleanValue() ? R.string.deselect_all : R.string.shop_table_refund_select_all));
        return;
      case 3:
        ProductToStartServiceActivity productToStartServiceActivity = (ProductToStartServiceActivity) target;
        List productList = (List) value;
        int startServiceIndex = ProductToStartServiceActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(productToStartServiceActivity, "this$0");
        OrderListAdapter productAdapter = productToStartServiceActivity.getViewModel().orderInteractor;
        // A null list throws; otherwise the list goes to the view model's adapter through
        // submitData.
        Intrinsics.checkNotNullExpressionValue(productList, "it");
        ExtUtilKt.submitData(productAdapter, productList);
        return;
      case 4:
        ScanOrderDetailActivity scanOrderDetailActivity = (ScanOrderDetailActivity) target;
        List scanOrderList = (List) value;
        int scanOrderType = ScanOrderDetailActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(scanOrderDetailActivity, "this$0");
        ListAdapter scanOrderAdapter = scanOrderDetailActivity.adapter;
        Intrinsics.checkNotNullExpressionValue(scanOrderList, "scanOrderList");
        // Each ScanOrderDto is converted one to one in list order. The copy is sized to the list
        // up front so it never resizes.
        ArrayList convertedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(scanOrderList, 10));
        for (ScanOrderDto scanOrderDto : (Iterable<ScanOrderDto>) scanOrderList) {
          convertedList.add(scanOrderDto.convert2ScanOrderDto());
        }
        scanOrderAdapter.submitList(convertedList, null);
        return;
      case 5:
        ShopTableActivity shopTableActivity = (ShopTableActivity) target;
        List areaList = (List) value;
        int shopTableCode = ShopTableActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(shopTableActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(areaList, "it");
        ((OrderTabsBinding) shopTableActivity.binding).tabLayout.removeAllTabs();
        ((OrderTabsBinding) shopTableActivity.binding).viewPager.setAdapter(new ShopTableAreaPagerAdapter2(shopTableActivity, areaList));
        new TabLayoutMediator(((OrderTabsBinding) shopTableActivity.binding).tabLayout, ((OrderTabsBinding) shopTableActivity.binding).viewPager, true, true, new TabConfigurator(areaList, 1)).attach();
        return;
      case 6:
        ShopTableOrderActivity shopTableOrderActivity = (ShopTableOrderActivity) target;
        List categoryList = (List) value;
        int shopTableOrderArg = ShopTableOrderActivity.DEFAULT_ARG;
        Intrinsics.checkNotNullParameter(shopTableOrderActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(categoryList, "it");
        ListAdapter categoryAdapter = shopTableOrderActivity.categoryRvListAdapter;
        // categoryRvListAdapter must be set before the first emission; otherwise the
        // uninitialized-property exception below is thrown.
        if (categoryAdapter != null) {
          categoryAdapter.submitList(categoryList, null);
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("categoryRvListAdapter");
        throw null;
      case 7:
        TurnProductActivity turnProductActivity = (TurnProductActivity) target;
        List turnProductList = (List) value;
        int turnProductIndex = TurnProductActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(turnProductActivity, "this$0");
        ((OrderAdapter) turnProductActivity.orderAdapter.getValue()).submitList(turnProductList, null);
        return;
      default:
        ShopTableViewPagerFragment shopTableViewPagerFragment = (ShopTableViewPagerFragment) target;
        ShopTableDto shopTableDto = (ShopTableDto) value;
        int defaultPosition = ShopTableViewPagerFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(shopTableViewPagerFragment, "this$0");
        ListAdapter tableAdapter = shopTableViewPagerFragment.adapter;
        // Requires the fragment's adapter to be set. Only rows whose table uuid matches the
        // selected table or the emitted table are redrawn, instead of the whole list.
        if (tableAdapter != null) {
          List currentList = tableAdapter.getCurrentList();
          Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
          int index = 0;
          for (Object item : currentList) {
            int nextIndex = index + 1;
            // index is an int, so this guard only fires after Integer.MAX_VALUE items and then
            // throws instead of continuing with a negative position.
            if (index < 0) {
              CollectionsKt.throwIndexOverflow();
              throw null;
            }
            ShopTableDto tableDto = (ShopTableDto) item;
            // The selected table is read again for every row, so each comparison uses the view
            // model's value at that moment.
            ShopTableDto selectedTable = shopTableViewPagerFragment.getViewModel().getSelectedTable();
            // refresh both the previously selected table and the newly observed one
            if (Intrinsics.areEqual(tableDto.getTableUuid(), selectedTable != null ? selectedTable.getTableUuid() : null)) {
              RecyclerView.Adapter changedAdapter = shopTableViewPagerFragment.adapter;
              if (changedAdapter != null) {
                changedAdapter.notifyItemChanged(index);
              } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
              }
            } else if (Intrinsics.areEqual(tableDto.getTableUuid(), shopTableDto != null ? shopTableDto.getTableUuid() : null)) {
              RecyclerView.Adapter changedAdapter = shopTableViewPagerFragment.adapter;
              if (changedAdapter != null) {
                changedAdapter.notifyItemChanged(index);
              } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
              }
            }
            index = nextIndex;
          }
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
  }

  public ActivityObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
