/*
 * Lets staff search a table's menu products by name or code and add them to that table's cart.
 * initView reads the table UUID, loads the table's active menu into the view model, builds the
 * adapter, wires LiveData observers and registers the result launcher. initData then attaches the
 * search watcher and the click handlers, and those handlers need the adapter and launcher from
 * initView. Typed text filters the view model's product list into selectedProducts. Taps on
 * products either add them to the cart held by CartStore for this table or open the combo, product
 * or price screens through the shared launcher.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.order.adapter.BindingListAdapter;
import app.order.adapter.OrderingProductAdapter;
import app.binding.OrderingProductItemBinding;
import app.binding.SearchCartBinding;
import androidx.activity.result.contract.ActivityResultContracts;
import app.ui.callback.CartResultHandler;
import app.ui.callback.ListObserver;
import app.ui.callback.ListStubObserver;
import app.ui.callback.ObserverDispatcher;
import com.dramelio.recoposorder.mvvm.view.util.CurrencyFormat;
import app.masterdevice.CartStore;
import app.masterdevice.ShopTableRepository;
import app.masterdevice.StockManager;
import app.order.viewmodel.CustomMenuProductViewModel;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.base.BaseActivity;
import com.melvitix.tool.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class ProductSearchActivity extends BaseActivity<SearchCartBinding> {
    /**
     * Created lazily: the view model is fetched or built from this activity's ViewModelStore on
     * the first getViewModel call, and later calls return the same instance.
     */
    public final Lazy viewModel$delegate;
    /**
     * Read from the "tableUUID" intent extra; every cart lookup and every screen opened from here
     * is keyed by it.
     */
    public String tableUuid;
    public OrderingProductAdapter adapter;
    public ActivityResultLauncher<Intent> activityLauncher;

    public static final int DEFAULT_INDEX = 0;

    /**
     * ViewModelLazy only stores the providers here, so no view model exists until getViewModel is
     * first called.
     */
    public ProductSearchActivity() {
        super();
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CustomMenuProductViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));
    }

    // Shows the cart total and the number of products in it
    public final void updateCartSummary(List<Product> selectedProducts) {
        SearchCartBinding binding = (SearchCartBinding) this.binding;
        // The total is taken from CartStore for this table, not from the list passed in. It is
        // formatted as an amount first and then as currency.
        binding.tvCartProductAmount.setText(CurrencyFormat.formatCurrency(FormatUtil.formatAmount(CartStore.getInstance().getTotalAmount(this.tableUuid))));
        // The badge count comes from the list argument. A count of zero uses INVISIBLE, not GONE,
        // so the badge keeps its layout space.
        int productStringCount = CartStore.getInstance().countProducts(selectedProducts);
        if (productStringCount > 0) {
            binding.tvTotalPrice.setText(String.valueOf(productStringCount));
            binding.tvTotalPrice.setVisibility(View.VISIBLE);
        } else {
            binding.tvTotalPrice.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing intent or extra leaves tableUuid null, and the check below catches that.
        this.tableUuid = ( (intent!=null) ? intent.getStringExtra( "tableUUID") : null);
        ShopTableDto table = ShopTableRepository.getInstance().findTable(this.tableUuid);
        // Both a missing UUID and a table that ShopTableRepository cannot find close the screen
        // before the adapter and launcher are assigned.
        if (this.tableUuid == null || table ==null ) {
            ToastUtil.showToastInContext(BaseAppliction.context, getString(R.string.toast_unknown_table));
            finish();
            return;
        }
        CustomMenuProductViewModel viewModel = this.getViewModel();
        Intrinsics.checkNotNull(this.tableUuid);
        // Puts the table's active menu into customMenu on the view model's data source.
        viewModel.customMenu.setValue(viewModel.dataSource.findActiveMenuByTable(this.tableUuid));
        Intrinsics.checkNotNull(this.tableUuid);
        // The adapter is bound to this table's UUID.
        this.adapter = (new OrderingProductAdapter(this.tableUuid));
        ((SearchCartBinding) this.binding).productList.setAdapter(this.adapter);

        // These observers follow the activity's lifecycle and watch three lists: the filtered
        // list, the full product list and this table's cart LiveData.
        this.getViewModel().selectedProducts.observe(this, new ListObserver(this, 1));
        this.getViewModel().products.observe(this, ListStubObserver.search);

        ( CartStore.getInstance().getProductLiveData(this.tableUuid )).observe(this, new ObserverDispatcher(this, 3));

        // AndroidX requires registerForActivityResult to be called before the activity is started.
        // Results from every screen launched here are handled by CartResultHandler.
        this.activityLauncher = (this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),  new CartResultHandler(this, 1)));
    }

    @Override
    public void initData() {
        TextView editText = ((SearchCartBinding) this.binding).etSearch;
        Intrinsics.checkNotNullExpressionValue(editText, "Binding.etSearch");
        editText.addTextChangedListener(new TextWatcher() {

            // Filters the loaded products by name or code and toggles the clear button
            public void afterTextChanged(Editable editable) {
                // Filtering runs only when the text is non-blank and the product list is non-null
                // and non-empty. Otherwise selectedProducts keeps its last value, so deleting the
                // text does not restore the full list.
                if (editable != null) {
                    ProductSearchActivity productsigned = ProductSearchActivity.this;
                    CustomMenuProductViewModel viewmodel = productsigned. getViewModel();
                    String strs = editable.toString();
                    boolean blankflag = true;
                    if (strs != null &&!StringsKt.isBlank(strs)) {
                        blankflag = false;
                    }
                    if (!blankflag) {
                        Collection<?> cur = viewmodel.products.getValue();
                        if (cur != null &&!cur.isEmpty()) {
                            blankflag = false;
                        }
                        else {
                            blankflag = true;
                        }
                        if (!blankflag) {
                            boolean flag;
                            MutableLiveData selectedProducts = viewmodel.selectedProducts;
                            Iterable iterable = viewmodel.products.getValue();
                            Intrinsics.checkNotNull(iterable);
                            Iterable source = iterable;
                            Collection filtered = (Collection) (new ArrayList());
                            Object element;
                            for(Iterator iterator = source.iterator(); iterator.hasNext(); ) {
                                element = iterator.next();
                                ProductDto it = (ProductDto) element;
                                String name = it.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                                // The match ignores case, so "ab" matches the name "Cabbage". The
                                // code is checked only when the name does not match, so "AB12" is
                                // found by code.
                                flag = StringsKt.contains(name, strs, true);
                                if (!flag) {
                                    String code = it.getCode();
                                    Intrinsics.checkNotNullExpressionValue(code, "it.code");
                                    flag = StringsKt.contains(code, strs, true);
                                } else {
                                    flag = true;
                                }
                                if (flag) {
                                    filtered.add(element);
                                }
                            }

                            List filteredList = (List) filtered;
                            // The filtered list replaces the old value even when it is empty,
                            // which lets observers show a "no results" state.
                            selectedProducts.setValue(filteredList);
                        }
                    }
                }

                ImageView imageView;
                // The clear button's visibility depends only on the text: it is shown for
                // non-blank text and set to GONE for null or blank text, whether or not filtering
                // ran.
                if (editable != null &&!StringsKt.isBlank(editable)) {
                    imageView = (( SearchCartBinding) binding).ivClear;
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView = (( SearchCartBinding) binding).ivClear;
                    imageView.setVisibility(View.GONE);
                }

            }

            public void beforeTextChanged(CharSequence charSequence, int a, int b, int c) {}

            public void onTextChanged(CharSequence charSequence, int a, int b, int c) {}
        });

        ImageView imageView = ((SearchCartBinding) binding).ivClear;
        Intrinsics.checkNotNullExpressionValue(imageView, "Binding.ivClear");
        // ClearButtonListener handles the clear icon, wrapped by the onThrottleClick helper from
        // ExtUtilKt.
        ExtUtilKt.onThrottleClick(imageView, new ClearButtonListener());

        View textView = ((SearchCartBinding) binding).tvCancel;
        Intrinsics.checkNotNullExpressionValue(textView, "Binding.tvCancel");
        // The cancel and cart views each get their own LongRef, so a tap on one does not block a
        // tap on the other.
        Ref.LongRef throttle = new Ref.LongRef();
        textView.setOnClickListener(new BackClickListener(throttle, 500L, this));

        textView = ((SearchCartBinding) binding).tvCart;
        Intrinsics.checkNotNullExpressionValue(textView, "Binding.tvCart");
        throttle = new Ref.LongRef();
        textView.setOnClickListener(new CartClickListener(throttle, 500L, this));

        // This throws if initView never assigned the adapter.
        BindingListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        adapter.setBindListener(new ProductItemClickListener());
    }

    /**
     * Casts the lazily created delegate value. Every use in this class goes through here, so all
     * of them share one view model.
     */
    public final CustomMenuProductViewModel getViewModel() {
        return (CustomMenuProductViewModel) viewModel$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_search;
    }

    // Handles a product tap: combos and multi-spec products open their own screen, single-spec products go straight into the cart
    private final class ProductItemClickListener extends Lambda implements Function4 {
        /**
         * The adapter passes four arguments: the tapped view, the row binding, the row's
         * ProductDto and its adapter position.
         */
        @Override public Object invoke(Object p1, Object p2, Object p3, Object p4) {
            View view = (View) p1;
            OrderingProductItemBinding binding = (OrderingProductItemBinding) p2;
            ProductDto data = (ProductDto) p3;
            int position = ((Number) p4).intValue();

            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(data, "data");

            // Packet products always go to the combo screen, whatever their specs.
            if (data.isPacket()) {
                ProductSearchActivity singleton = ProductSearchActivity.this;
                ActivityResultLauncher<Intent> launcher = singleton.activityLauncher;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                    throw null;
                }
                OrderComboActivity.Companion companion = OrderComboActivity.Companion;
                String tableUuid = singleton.tableUuid;
                Intrinsics.checkNotNull(tableUuid);
                String id = data.getId();
                Intrinsics.checkNotNullExpressionValue(id, "data.id");
                // mask 24 leaves the last two arguments at their defaults
                Intent intent = OrderComboActivity.Companion.createIntent(singleton, tableUuid, id, -1, false);
                launcher.launch(intent, null);
            } else {
                ProductDto mProduct = data;
                StockManager stockManager = StockManager.INSTANCE;

                // Only products with one spec and no options skip the detail screen. The default
                // selection is applied before the default spec is read, and one unit is deducted
                // from that spec's stock.
                if (StockManager.isSingleSpecNoOption(mProduct)) {
                    Specs specs;
                    ProductDto productDto = BeanUtil.adjustDefaultSelection(mProduct);
                    specs = BeanUtil.getDefaultSpecs(productDto.getSpecs());
                    Intrinsics.checkNotNullExpressionValue(specs, "getDefaultSpecs(productDto.specs)");
                    StockManager.deductStock(specs, 1, false, true);
                    // Each tap appends a new Product with count 1 to the cart list.
                    Product product = BeanUtil.toProduct(productDto);
                    product.setCount(1);
                    CustomMenuProductViewModel viewModel = ProductSearchActivity.this.getViewModel();
                    String tableUuid = ProductSearchActivity.this.tableUuid;
                    Intrinsics.checkNotNull(tableUuid);
                    // Add the product to the table's cart and publish the changed list
                    CartStore cartStore = CartStore.getInstance();
                    ((List) cartStore.getProductLiveData(tableUuid).getValue()).add(product);
                    // Adding to the list in place does not notify LiveData observers. Setting the
                    // same list back makes the cart observer and the summary see the change.
                    cartStore.getProductLiveData(tableUuid).setValue((List) cartStore.getProductLiveData(tableUuid).getValue());

                    int isCurrentPrice = specs.getIsCurrentPrice();

                    // Current-price products are already in the cart when the price screen opens.
                    // currentPriceProduct points at that same instance.
                    if (isCurrentPrice  ==  1) {
                        // CurrentPriceActivity gets only the table UUID, so it finds the product
                        // through this CartStore field.
                        CartStore.getInstance().currentPriceProduct = product;
                        ProductSearchActivity activity = ProductSearchActivity.this;
                        ActivityResultLauncher launcherValue = activity.activityLauncher;
                        if (launcherValue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                            throw null;
                        }

                        String currentTableUuid = activity.tableUuid;
                        Intrinsics.checkNotNull(currentTableUuid);
                        Intent intent = CurrentPriceActivity.createIntent(activity, currentTableUuid);
                        launcherValue.launch(intent, null);
                    }

                    RecyclerView.Adapter productAdapter = ProductSearchActivity.this.adapter;
                    if (productAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }

                    // Only the tapped row is rebound. For example, a tap at position 3 refreshes
                    // row 3 and leaves the rest of the list untouched.
                    productAdapter.notifyItemRangeChanged(position, 1, (Object)null);
                }

                else {
                    // Products with several specs or with options open the product detail screen,
                    // using the same -1 and false arguments as the combo case.
                    ProductSearchActivity activity = ProductSearchActivity.this;
                    ActivityResultLauncher launcher = activity.activityLauncher;
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                        throw null;
                    }

                    OrderProductActivity.Companion companion = OrderProductActivity.Companion;
                    String tableUuid = activity.tableUuid;
                    Intrinsics.checkNotNull(tableUuid);
                    String id = data.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "data.id");
                    Intent intent = OrderProductActivity.Companion.createIntent(activity, tableUuid, id, -1, false);
                    launcher.launch(intent, null);
                }

            }

            // Function4 must return an object, so Unit is returned.
            return (Object)Unit.INSTANCE;
        }

        ProductItemClickListener() {
            // 4 is the Lambda arity and matches the four invoke arguments.
            super(4);
        }
    }

    // Clears the search text, empties the list and hides the clear button
    private final class ClearButtonListener extends Lambda implements Function1 {
        @Override public Object invoke(Object p1) {
            View it = (View) p1;
            ListAdapter adapter;

            Intrinsics.checkNotNullParameter(it, "it");
            TextView etSearch = ((SearchCartBinding) ProductSearchActivity.this.binding).etSearch;
            Editable editableText = etSearch.getEditableText();
            // Clearing the text fires afterTextChanged with empty text. That hides the clear
            // button but leaves selectedProducts as it was, which is why the adapter is emptied
            // directly below.
            editableText.clear();

            adapter = ProductSearchActivity.this.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            // Submitting a new empty list shows no rows right away, without waiting for a LiveData
            // update.
            adapter.submitList((List)(new ArrayList()), null);

            // Hides the tapped clear icon, which is the view passed to invoke.
            ExtUtilKt.setVisible(it, false);
            return (Object)Unit.INSTANCE;
        }

        ClearButtonListener() {
            // 1 is the Lambda arity, matching the single view argument.
            super(1);
        }
    }
}
