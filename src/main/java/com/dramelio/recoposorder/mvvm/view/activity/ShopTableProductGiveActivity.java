/*
 * Lets the user mark products in a table's cart as given. initView copies clones of the table's
 * cart from CartStore into the view model's products. In initData, tapping an already given
 * product clears its give fields, and tapping any other product opens
 * ShopTableProductGiveDetailActivity to collect an amount and reason, whose result goes to
 * ActivityResultHandler2. The confirm button's listener writes the edited list back to the cart
 * and finishes. On destroy, an event string is posted on EventBus and the result launcher is
 * released.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;
import kotlin.LazyKt;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.UserDao;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.base.BaseActivity;
import com.melvitix.tool.util.ToastUtil;

import app.order.adapter.ProductGiveAdapter;
import app.binding.ProductListBinding;
import app.ui.callback.ActivityObserver2;
import app.ui.callback.ActivityResultHandler2;
import app.util.CommonUtils;
import org.greenrobot.eventbus.EventBus;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import app.masterdevice.CartStore;
import app.masterdevice.ShopTableRepository;
import app.state.AppState;
import app.order.viewmodel.ProductListViewModel;

import java.util.List;
import java.util.Objects;

public final class ShopTableProductGiveActivity extends BaseActivity<ProductListBinding> {
    public static final int DEFAULT_ID = 0;

    /**
     * Reads the "authorizedUserId" extra on first use, giving "" when it is absent. It assumes the
     * activity has an intent by then.
     */
    public final Lazy authorizedUserIdDelegate;
    public final Lazy viewModelDelegate;
    public ProductGiveAdapter productAdapter;
    /**
     * Registered while the activity is being constructed, before any lifecycle step, and
     * unregistered in onDestroy.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    public String tableUuid;

    // 构造函数初始化委托和ViewModel
    public ShopTableProductGiveActivity() {
        // 初始化 authorizedUserId 委托
        this.authorizedUserIdDelegate = LazyKt.lazy(() -> {
            String authorizedUserId = getIntent().getStringExtra("authorizedUserId");
            return authorizedUserId == null ? "" : authorizedUserId;
        });

        // 初始化 viewModelDelegate
        this.viewModelDelegate = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(ProductListViewModel.class),
                new ProductGiveViewModelStore(this),
                new ProductGiveViewModelFactory(this)
        );

        this.resultLauncher = ExtUtilKt.registerForResult(
                this,
                new ActivityResultHandler2(this, 3)
        );
    }

    @Override
    public void onDestroy() {
        // Posted before the launcher is released and before the base class tears down.
        EventBus.getDefault().post("From_Shop_Table_Product_Give");
        resultLauncher.unregister();
        super.onDestroy();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        this.tableUuid = intent != null ? intent.getStringExtra("tableUUID") : null;
        ShopTableRepository instance = ShopTableRepository.getInstance();
        ShopTableDto findTable = instance.findTable(this.tableUuid);
        // For an unknown table nothing else is set up, so productAdapter stays null and initData
        // then returns early.
        if ((this.tableUuid == null || findTable == null)) {
            ToastUtil.showToastInContext(BaseAppliction.context, getString(R.string.toast_unknown_table));
            finish();
            return;
        }
        this.productAdapter = new ProductGiveAdapter();
        binding.rvProductList.setAdapter(this.productAdapter);
        ProductListViewModel viewModel = getViewModel();
        String uuid = this.tableUuid;
        String authorizedUserId = (String) authorizedUserIdDelegate.getValue();
        // Copy the table's current products so edits stay local until confirmed
        List<Product> products = viewModel.products.getValue();
        if (products != null) {
            // The view model can outlive a recreated activity, so its old contents are cleared
            // first. Otherwise each run of initView would append the cart again: a cart of 2
            // products would give 4 entries on the second run instead of 2.
            products.clear();
        }
        List<Product> tableProducts = (List<Product>) CartStore.getInstance().getTableProducts(uuid).getValue();
        // If the view model holds no list at all, nothing is copied, because each add goes through
        // a null check.
        if (tableProducts != null) {
            for (Product product : tableProducts) {
                List<Product> currentProducts = viewModel.products.getValue();
                if (currentProducts != null) {
                    currentProducts.add(product.clone());
                }
            }
        }
        // Set after the copy. The bind listener later stamps this id on products whose give is
        // undone.
        viewModel.authorizedUserId = authorizedUserId;
        getViewModel().products.observe(this, new ActivityObserver2(this, 4));
    }

    @Override
    public void initData() {
        // Null only when initView bailed out for an unknown table, in which case no listeners are
        // wired.
        if (this.productAdapter == null) {
            return;
        }
        this.productAdapter.setBindListener((view, viewHolderBinding, product, position) -> {
            // A product already given is reset; otherwise the give details are asked for
            if (product.getIsGive() != 0) {
                ProductListViewModel viewModel = getViewModel();
                List<Product> products = viewModel.products.getValue();
                for (Product item : products) {
                    // Only the first product equal to the tapped one, by Product's equals, is
                    // reset.
                    if (!Objects.equals(item, product)) {
                        continue;
                    }
                    item.setIsGive(0);
                    // The user id falls back to "" when there is no current user or that user has
                    // no id.
                    String userId = "";
                    item.setGiveCause("");
                    item.setAuthorizedUserId(viewModel.authorizedUserId);
                    UserDao user = AppState.getCurrentUser();
                    if (user != null) {
                        String id = user.getId();
                        if (id != null) {
                            userId = id;
                        }
                    }
                    item.setUserId(userId);
                    break;
                }
                // Setting the same list back publishes the in-place change to its observers.
                viewModel.products.setValue(products);
            } else {
                // Built from the name plus the default spec's name; for example, "Tea" with
                // default spec "Large" becomes "Tea(Large)".
                String productName = product.getName() + "(" + BeanUtil.getDefaultSpecs(product.getSpecs()).getName() + ")";
                ActivityResultLauncher<Intent> launcher = this.resultLauncher;
                // The product's count is the most that may be given, and the detail screen caps
                // its input at this value.
                int count = product.getCount();
                Pair[] extras = {
                        new Pair<String, Integer>("position", position),
                        new Pair<String, String>("productName", productName),
                        new Pair<String, Integer>("maxGiveCount", count),
                };
                launcher.launch(
                        // 使用 CommonUtils 生成 Intent
                        CommonUtils.createIntent(this, ShopTableProductGiveDetailActivity.class, extras),
                        null
                );
            }
            if (view != null) {
                // Clears the click lock on the tapped view; the adapter may pass a null view.
                ExtUtilKt.setClickLocked(view, false);
            }
            return Unit.INSTANCE;
        });

        // A fresh LongRef starts at 0, so the first confirm tap always passes the throttle.
        Ref.LongRef clickThrottle = new Ref.LongRef();
        binding.btnConfirm.setOnClickListener(new ProductGiveConfirmClickListener(clickThrottle, 500, this));
    }

    public final ProductListViewModel getViewModel() {
        return (ProductListViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_table_product_give;
    }
}
