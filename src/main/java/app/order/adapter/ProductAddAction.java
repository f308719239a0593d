/*
 * Handles a tap on a product inside a category list; it is a four-argument callback receiving the
 * view, binding, ProductDto and item position. Combo products and products needing a choice are
 * handed off as EventBus string messages that carry the product id and category index. Single-spec
 * products with no options are added straight away: one unit of stock is deducted, and the product
 * is appended to both the view model's selection and the CartStore order list for the presenter's
 * key. In every case, the category index then becomes the view model's selectedCount when it is
 * within the category list.
 */
package app.order.adapter;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.binding.OrderingProductItemBinding;
import app.masterdevice.CartStore;
import app.masterdevice.StockManager;
import app.order.viewmodel.CustomMenuCategoryViewModel;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDto;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ProductAddAction extends Lambda implements Function4 {

    /**
     * Category index this callback was built for, distinct from the tapped item's position that is
     * passed at call time.
     */
    public final int position;

    public final CategoryAdapter presenter;

    public final OrderingProductAdapter adapter;

    public ProductAddAction(int position, CategoryAdapter categoryAdapter, OrderingProductAdapter orderingProductAdapter) {
        super(4);
        this.position = position;
        this.presenter = categoryAdapter;
        this.adapter = orderingProductAdapter;
    }

    @Override
    public Object invoke(Object view, Object bindingArg, Object data, Object positionArg) {
        View itemView = (View) view;
        OrderingProductItemBinding binding = (OrderingProductItemBinding) bindingArg;
        ProductDto productDto = (ProductDto) data;
        int intValue = ((Number) positionArg).intValue();
        if (productDto.isPacket()) {
            // For example, product id 42 in category 3 posts "TO_ORDER_COMBO:42:3".
            StringBuilder sb = new StringBuilder("TO_ORDER_COMBO:");
            sb.append(productDto.getId());
            sb.append(':');
            sb.append(this.position);
            EventBus.getDefault().post(sb.toString());
        } else {
            StockManager stockManager = StockManager.INSTANCE;
            if (StockManager.isSingleSpecNoOption(productDto)) {
                // The default selection is adjusted first, so the default specs read next reflect
                // it; stock for one unit is deducted before the cart product is built.
                ProductDto adjustedProduct = BeanUtil.adjustDefaultSelection(productDto);
                Specs specs = BeanUtil.getDefaultSpecs(adjustedProduct.getSpecs());
                StockManager.deductStock(specs, 1, false, true);
                Product product = BeanUtil.toProduct(adjustedProduct);
                product.setCount(1);
                CategoryAdapter presenter = this.presenter;
                CustomMenuCategoryViewModel viewModel = presenter.getViewModel();
                String key = presenter.getKey();
                Objects.requireNonNull(viewModel);
                MutableLiveData<List<Product>> selectedLiveData = viewModel.selectedProducts;
                List<Product> selectedProducts = selectedLiveData.getValue();
                // The list is mutated in place, and setValue then re-posts the same list so
                // observers fire; a null list value here throws.
                selectedProducts.add(product);
                selectedLiveData.setValue(selectedProducts);
                CartStore cartStore = CartStore.getInstance();
                List<Product> cartProducts = cartStore.getOrdersLiveData(key).getValue();
                cartProducts.add(product);
                // Re-sets the same list object purely to notify observers of the cart for this
                // key.
                cartStore.getOrdersLiveData(key).setValue(cartStore.getOrdersLiveData(key).getValue());
                // For current-price specs, the new product is parked in CartStore and an event is
                // posted so its price can be edited.
                if (specs.getIsCurrentPrice() == 1) {
                    CartStore.getInstance().currentPriceProduct = product;
                    EventBus.getDefault().post("Current_Price_Edit");
                }
                // Only the tapped row is redrawn, using the position passed at call time.
                this.adapter.notifyItemRangeChanged(intValue, 1, null);
            } else {
                StringBuilder sb2 = new StringBuilder("TO_ORDER_PRODUCT:");
                sb2.append(productDto.getId());
                sb2.append(':');
                sb2.append(this.position);
                EventBus.getDefault().post(sb2.toString());
            }
        }
        // Runs after every branch above, including the event-posting ones.
        CustomMenuCategoryViewModel viewModel = this.presenter.getViewModel();
        int categoryIndex = this.position;
        Objects.requireNonNull(viewModel);
        // A negative index, or one at or beyond the category count, leaves selectedCount
        // untouched. For example, with 5 categories, index 5 is skipped.
        if (!(categoryIndex >= 0)) {
            return Unit.INSTANCE;
        }
        List<CategoryDto> categories = viewModel.categories.getValue();
        if (!(categoryIndex < (categories != null ? categories.size() : 0))) {
            return Unit.INSTANCE;
        }
        viewModel.selectedCount.setValue(Integer.valueOf(categoryIndex));
        return Unit.INSTANCE;
    }
}
