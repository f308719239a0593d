/*
 * Applies LiveData emissions to order screens, with kind choosing the branch. The branches update
 * the cart's give menu entry, the product search list and grid decoration, the start-service total
 * view and the table-order tab position. Any other kind redraws one row of SpecsAdapter. Each
 * instance must get a target whose type matches the cast for its kind. Calls are independent and
 * keep no state of their own.
 */
package app.ui.callback;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.view.activity.CartActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ProductSearchActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ProductToStartServiceActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ShopTableOrderActivity;
import com.dramelio.recoposorder.mvvm.view.widget.GridDividerDecoration;
import com.google.android.material.tabs.TabLayout;

import java.util.Iterator;
import java.util.List;

import app.binding.RecyclerToolbarBinding;
import app.binding.SearchCartBinding;
import app.binding.TableSelectBinding;
import app.order.adapter.PopListItem;
import app.order.adapter.SpecsAdapter;
import app.order.viewmodel.OrderActionMenuViewModel;
import app.util.CommonUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ListObserver implements Observer {
  public final int kind;

  public final Object target;

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object value) {
    boolean giveEnabled;
    PopListItem giveItem;
    switch (kind) {
      case 0:
        CartActivity cartActivity = (CartActivity) target;
        List cartProducts = (List) value;
        int cartFlags = CartActivity.NO_FLAGS3;
        Intrinsics.checkNotNullParameter(cartActivity, "this$0");
        OrderActionMenuViewModel viewModel = cartActivity.getViewModel();
        Intrinsics.checkNotNullExpressionValue(cartProducts, "it");
        int totalCount = 0;
        // Counts are summed over all products. Counts 2 and 0 total 2 and enable the entry, while
        // an empty list totals 0 and disables it.
        for (Product product : (Iterable<Product>) cartProducts) {
          totalCount += product.getCount();
        }
        if (totalCount > 0) {
          giveEnabled = true;
        } else {
          giveEnabled = false;
        }
        // the "give" menu entry is only enabled while the cart holds products
        Iterator<PopListItem> itemIterator = viewModel.optionItems.iterator();
        while (true) {
          if (itemIterator.hasNext()) {
            giveItem = itemIterator.next();
            // The entry is found by its displayed text against the localized give string, and the
            // first match wins. If none matches, the loop ends with null and nothing changes.
            if (Intrinsics.areEqual(giveItem.name, CommonUtils.getStringRes(R.string.give))) {
              break;
            }
          } else {
            giveItem = null;
            break;
          }
        }
        if (giveItem != null) {
          giveItem.enabled = giveEnabled;
          return;
        }
        return;
      case 1:
        ProductSearchActivity productSearchActivity = (ProductSearchActivity) target;
        List searchResults = (List) value;
        int searchIndex = ProductSearchActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(productSearchActivity, "this$0");
        Editable text = ((SearchCartBinding) productSearchActivity.binding).etSearch.getText();
        boolean showEmptyView = true;
        // The empty view shows only when the search text is non-blank and there are no results.
        // Typing a term with no hits hides the list and shows tvCart; blank text always shows the
        // list.
        if ((text == null || StringsKt.isBlank(text)) || !searchResults.isEmpty()) {
          showEmptyView = false;
        }
        if (showEmptyView) {
          ((SearchCartBinding) productSearchActivity.binding).productList.setVisibility(View.GONE);
          ((SearchCartBinding) productSearchActivity.binding).tvCart.setVisibility(View.VISIBLE);
        } else {
          ((SearchCartBinding) productSearchActivity.binding).productList.setVisibility(View.VISIBLE);
          ((SearchCartBinding) productSearchActivity.binding).tvCart.setVisibility(View.GONE);
        }
        ListAdapter searchAdapter = productSearchActivity.adapter;
        if (searchAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          throw null;
        }
        // The adapter must be set before results are observed, and the list is submitted before
        // the decoration is rebuilt.
        searchAdapter.submitList(searchResults, null);
        // A new decoration is added on every emission, so any existing one at index 0 is dropped
        // first. This keeps the count at 1: 0 plus 1 gives 1, then 1 minus 1 plus 1 stays 1.
        if (((SearchCartBinding) productSearchActivity.binding).productList.getItemDecorationCount() > 0) {
          RecyclerView recyclerView = ((SearchCartBinding) productSearchActivity.binding).productList;
          int itemDecorationCount = recyclerView.getItemDecorationCount();
          // getItemDecorationAt needs a valid index, and this guard throws a descriptive
          // IndexOutOfBoundsException when there is none.
          if (itemDecorationCount <= 0) {
            throw new IndexOutOfBoundsException("0 is an invalid index for size " + itemDecorationCount);
          }
          recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
        }
        Context context = ((SearchCartBinding) productSearchActivity.binding).getRoot().getContext();
        ListAdapter countAdapter = productSearchActivity.adapter;
        if (countAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          throw null;
        }
        // The item count is read from the adapter at this point and fixed into the new decoration.
        int itemCount = countAdapter.getItemCount();
        GridDividerDecoration decoration = new GridDividerDecoration(context, 3, itemCount);
        ((SearchCartBinding) productSearchActivity.binding).productList.addItemDecoration(decoration);
        return;
      case 2:
        ProductToStartServiceActivity productToStartServiceActivity = (ProductToStartServiceActivity) target;
        Boolean totalVisible = (Boolean) value;
        int startServiceIndex = ProductToStartServiceActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(productToStartServiceActivity, "this$0");
        TextView textView = ((RecyclerToolbarBinding) productToStartServiceActivity.binding).totalView;
        Intrinsics.checkNotNullExpressionValue(totalVisible, "it");
        // A null value throws; false hides the total view and true shows it.
        textView.setVisibility(!totalVisible.booleanValue() ? View.GONE : View.VISIBLE);
        return;
      case 3:
        ShopTableOrderActivity shopTableOrderActivity = (ShopTableOrderActivity) target;
        Integer position = (Integer) value;
        int shopTableOrderArg = ShopTableOrderActivity.DEFAULT_ARG;
        Intrinsics.checkNotNullParameter(shopTableOrderActivity, "this$0");
        TabLayout tabLayout = ((TableSelectBinding) shopTableOrderActivity.binding).tabLayout;
        Intrinsics.checkNotNullExpressionValue(position, "it");
        // Moves the tab indicator to the emitted position with zero offset and also updates the
        // selected tab view. A null position throws.
        tabLayout.setScrollPosition(position, 0.0f, true, true);
        return;
      default:
        SpecsAdapter specsAdapter = (SpecsAdapter) target;
        Specs specs = (Specs) value;
        Intrinsics.checkNotNullParameter(specsAdapter, "this$0");
        // Null specs are ignored. The scan never stops early, so the last row with the id is
        // redrawn: with ids [1, 2, 2] and emitted id 2, row 2 is notified. With no match, nothing
        // is redrawn.
        if (specs != null) {
          int matchedIndex = -1;
          List currentList = specsAdapter.getCurrentList();
          Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
          int index = 0;
          for (Object item : currentList) {
            int nextIndex = index + 1;
            if (index < 0) {
              CollectionsKt.throwIndexOverflow();
              throw null;
            }
            if (Intrinsics.areEqual(((Specs) item).getId(), specs.getId())) {
              matchedIndex = index;
            }
            index = nextIndex;
          }
          if (matchedIndex >= 0) {
            specsAdapter.notifyItemChanged(matchedIndex);
            return;
          }
          return;
        }
        return;
    }
  }

  public ListObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
