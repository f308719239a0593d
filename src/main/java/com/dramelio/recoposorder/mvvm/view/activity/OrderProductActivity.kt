/*
 * Lets the user choose specs, options, quantity and remarks for one product on a table's order,
 * either as a new cart entry or as an edit of an existing one. initView checks the table and
 * product id from the intent and builds the working Product. A new product comes from the database
 * with count 1 and is put into the table's cart list at once; an edit works on a Gson clone of
 * AppState.currentProduct. initView then wires observers and adapters, and initData attaches click
 * and text listeners. The confirm buttons commit remarks and stock, and onDestroy removes an
 * uncommitted new product unless discardPending was cleared.
 */
package com.dramelio.recoposorder.mvvm.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import app.binding.BaseProductSpecBinding
import app.masterdevice.CartStore
import app.masterdevice.MultiTypeListener
import app.masterdevice.SelloutStockCalculator
import app.masterdevice.ShopTableRepository
import app.masterdevice.StockManager
import app.masterdevice.UiObserver
import app.order.adapter.OptionGroupAdapter
import app.order.adapter.ReasonAdapter
import app.order.adapter.LabelAdapter
import app.order.adapter.SpecsAdapter
import app.order.adapter.SpecsOptionAdapter
import app.order.viewmodel.OrderSpecsViewModel
import app.state.AppState
import app.ui.callback.ActivityObserver
import app.ui.callback.ActivityObserver2
import app.ui.callback.LiveDataObserver
import app.ui.callback.MultiScreenObserver
import app.ui.callback.ObserverDispatcher
import app.ui.callback.ProductObserver
import app.util.CommonUtils
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.QuickReason
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.model.dao.util.GreenDaoUtil
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.dramelio.recoposorder.mvvm.view.util.SimpleTextWatcher
import com.dramelio.recoposorder.mvvm.view.util.extensions.setClickLocked
import com.dramelio.recoposorder.mvvm.view.util.extensions.setOnSafeClickListener
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.base.BaseActivity
import com.melvitix.tool.util.GsonUtil
import com.melvitix.tool.util.ToastUtil

class OrderProductActivity : BaseActivity<BaseProductSpecBinding>() {
    /**
     * Shared with all three spec adapters, which receive it in their constructors, so selections
     * made in a list and in this activity go through the same LiveData.
     */
    val viewModel: OrderSpecsViewModel by viewModels()
    lateinit var specsAdapter: SpecsAdapter
    lateinit var singleOptionAdapter: SpecsOptionAdapter
    lateinit var optionGroupAdapter: OptionGroupAdapter
    /**
     * Stays -1 when the caller gave no position; the add button echoes it back in the result only
     * when it is not -1.
     */
    private var categoryPosition = -1
    /**
     * Picks the product source in initView, and in onDestroy stops an edited product from being
     * removed, because editing never adds a new cart entry.
     */
    private var isEdit = false
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    private var tableUuid: String? = null
    /**
     * Stays true until the add button commits; while it is true, onDestroy treats a newly added
     * product as abandoned and takes it out of the cart.
     */
    private var discardPending = true
    /**
     * Only ever set to false in this class, on every spec click. The add button opens the price
     * screen for a current-price spec until this is true.
     */
    @JvmField var currentPriceChecked = false
    @SuppressLint("NotifyDataSetChanged")
    fun refreshAll(needRefreshActualCost: Boolean) {
        if (needRefreshActualCost) {
            viewModel.selectedOption.value = null
        }
        specsAdapter.notifyDataSetChanged()
        singleOptionAdapter.notifyDataSetChanged()
        optionGroupAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The table must resolve through ShopTableRepository as well as be non-null; otherwise the
        // else branch toasts and finishes.
        tableUuid = intent?.getStringExtra("tableUUID")
        val retrieved = ShopTableRepository.getInstance().findTable(tableUuid)
        if (tableUuid != null && retrieved != null) {
            val productId = intent.getStringExtra("productId")
            // Returning here leaves the lateinit adapters unset, which is why initData starts with
            // an isInitialized guard.
            if (productId == null || productId.isBlank()) {
                finish()
                ToastUtil.showToastInContext(BaseAppliction.context, getString(R.string.wrong_unknown_product_id))
                return
            }
            isEdit = intent?.getBooleanExtra("isEdit", false) ?: false
            binding.setExpanded(isEdit)
            categoryPosition = intent.getIntExtra("categoryPosition", -1)
            binding.setTitle(ShopTableRepository.getInstance().getDisplayName(retrieved))

            // tableUuid is a mutable property and cannot be smart-cast, so a non-null local is
            // taken; the check above guarantees the assertion holds.
            val uuid: String = tableUuid!!
            // Passed to loadRemarks as its callback so the remark box is refilled from
            // customRemark; the text watcher set in initData keeps customRemark current.
            val restoreRemarkText : () -> Unit = {binding.etRemarks.setText(viewModel.customRemark)}
            run {
                val product: Product
                if (!isEdit) {
                    val productDto = GreenDaoUtil.findProduct(productId)
                    if (productDto == null) {
                        viewModel.selectedProduct.value = null
                        finish()
                        ToastUtil.showToastInContext(BaseAppliction.context, getString(R.string.wrong_unknown_product_id))
                        return
                    }
                    // Default selections are adjusted before conversion, and count starts at 1 so
                    // the single unit applied to the default specs below matches it.
                    product = BeanUtil.toProduct(BeanUtil.adjustDefaultSelection(productDto))
                    product.count = 1
                } else {
                    // 编辑时复制当前商品
                    product = GsonUtil.clone<Product>(AppState.currentProduct)
                }
                // 刷新库存
                SelloutStockCalculator.refreshCaches(listOfNotNull(product))
                // 获取默认规格
                viewModel.selectedSpecs.value = BeanUtil.getDefaultSpecs(product.specs)
                // Only a new product goes into the cart now, so the list already holds it while
                // the user edits. Reassigning the LiveData to its own list is how every in-place
                // change in this class notifies observers.
                if (!isEdit) {
                    SelloutStockCalculator.canFulfillSpecs(viewModel.selectedSpecs.value!!, 1)
                    CartStore.getInstance().productsOf(uuid).value!!.add(product);
                    CartStore.getInstance().productsOf(uuid).value =
                        CartStore.getInstance().productsOf(uuid).value;
                }
                // 设置当前商品
                viewModel.selectedProduct.value = product
            }

            // Safe to assert here, because the run block above either set selectedProduct or
            // returned.
            viewModel.loadRemarks(viewModel.selectedProduct.value!!, restoreRemarkText);
            viewModel.selectedProduct.observe(
                this, ProductObserver(this, 0)
            );
            // The adapters are created only after selectedProduct is set; initData relies on
            // specsAdapter being initialised as the sign that setup finished.
            specsAdapter = SpecsAdapter(this, viewModel)
            singleOptionAdapter = SpecsOptionAdapter(this, viewModel)
            optionGroupAdapter = OptionGroupAdapter(this, viewModel)
            // All three spec lists run without an item animator, so the notifyDataSetChanged calls
            // in refreshAll redraw in place.
            binding.rvSpecs.itemAnimator = null
            binding.rvSpecs.adapter = specsAdapter
            binding.rvOption.itemAnimator = null
            binding.rvOption.adapter = singleOptionAdapter
            binding.rvOptionGroup.itemAnimator = null
            binding.rvOptionGroup.adapter = optionGroupAdapter
            viewModel.specsList.observe(this, LiveDataObserver(this, 2))
            viewModel.extraOptions.observe(
                this,
                ObserverDispatcher(this, 2)
            )
            viewModel.requiredOptions.observe(
                this,
                ActivityObserver2(this, 0)
            )
            viewModel.selectedSpecs.observe(
                this, MultiScreenObserver(this, 1)
            )
            viewModel.selectedOption.observe(this, ActivityObserver(this, 1))
            viewModel.timestamp.observe(this, UiObserver(this, 3))
            viewModel.remarkEnabled.observe(
                this,
                ProductObserver(this, 1)
            )
            // Both remark lists use adapters owned by the view model. The cast expects
            // RecyclerView's default animator, and change animations are turned off so toggling a
            // reason does not flash the row.
            binding.rvRemarkQuickReason.adapter = viewModel.remarkState;
            (binding.rvRemarkQuickReason.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
                false;
            binding.rvRemarkBoxes.adapter = viewModel.reasonAdapter;
            (binding.rvRemarkBoxes.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
                false;
            // Registered during setup, because the activity result API requires registration
            // before the activity is started. It is launched only by the add button for a
            // current-price spec.
            activityLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                MultiTypeListener(this, 1) as ActivityResultCallback<ActivityResult>
            )
        } else {
            // Reached when the table id is missing or unknown to ShopTableRepository.
            ToastUtil.showToastInContext(
                BaseAppliction.context,
                getString(R.string.toast_unknown_table)
            )
            finish()
        }
    }

    override fun getLayoutId() = R.layout.activity_order_product
    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Guards against an early return in initView; none of the listeners below are attached in
        // that case.
        if (!::specsAdapter.isInitialized) return
        // The old spec loses its default flag and has the product's whole count undone, while the
        // new spec gets the flag and exactly one unit. Example: three units on spec A, then
        // tapping B, calls A with -3, B with +1 and shows amount 1.
        specsAdapter.bindListener =
            { _, _, _, position ->
                // 规格默认反选
                val oldSelectedSpecsPosition = specsAdapter.selectedPosition;
                if(oldSelectedSpecsPosition >= 0 && oldSelectedSpecsPosition < (viewModel.specsList.value?.size ?: 0)){
                    // The old index is range-checked against specsList because the adapter's
                    // selectedPosition can lag behind a replaced list.
                    viewModel.specsList.value?.get(oldSelectedSpecsPosition)?.let { lastSelected ->
                        // 默认标识反选
                        lastSelected.isDefault = 0;
                        SelloutStockCalculator.canFulfillSpecs(
                            lastSelected,
                            -(viewModel.selectedProduct.value?.count ?: 0)
                        )
                    }
                }
                // 规格默认正选
                viewModel.specsList.value?.get(position)?.let { currentSelected ->
                    currentSelected.isDefault = 1;
                    // Changing spec always resets the quantity to 1, both on the product and in
                    // the amount text, to match the single unit applied to the new spec.
                    viewModel.selectedProduct.value?.count = 1;
                    binding.tvProductAmount.text = "1";
                    SelloutStockCalculator.canFulfillSpecs(currentSelected, 1);

                    viewModel.selectedSpecs.value = currentSelected;
                    viewModel.refreshTimestamp();
                }
                currentPriceChecked = false
                val adapter = specsAdapter;
                if (position < adapter.itemCount) {
                    // 兼容所有选中项取消选中的情形
                    if (position < 0) {
                        // A negative position clears the current check mark without choosing
                        // another row.
                        adapter.checkedStates[adapter.selectedPosition] = false
                        adapter.notifyItemChanged(adapter.selectedPosition)
                    }// 选中与当前不同的项
                    else if (position != adapter.selectedPosition) {
                        // 当前项没越界才能取消选中
                        if ((adapter.selectedPosition != -1) && (adapter.selectedPosition < adapter.itemCount)) {
                            // The old check is cleared only when its index is still inside the
                            // list. The new row is then checked and recorded, while tapping the
                            // row that is already selected changes no check state.
                            adapter.checkedStates[adapter.selectedPosition] = false
                            adapter.notifyItemChanged(adapter.selectedPosition)
                        }
                        adapter.checkedStates[position] = true
                        adapter.notifyItemChanged(position, null)
                        adapter.selectedPosition = position
                    }
                }
                // 重选后释放上一次选中的选项
                viewModel.selectedOption.value = null;
            }
        // An option that is not yet checked becomes the default, and when its count is 0 it is
        // reserved once per product unit. Example: with product count 2 the reservation uses 2,
        // and with no product it uses 1.
        singleOptionAdapter.bindListener =
            { _, _, item, position ->
                // 选中状态下，不可二次重选
                if (!singleOptionAdapter.isChecked(position)) {
                    // 设为默认
                    item.isDefault = 1;
                    // 预留单品选项1份
                    if (item.count == 0) {
                        item.count = 0;
                        SelloutStockCalculator.reserveOptionCount(
                            viewModel.selectedSpecs.value!!,
                            item,
                            1 * (viewModel.selectedProduct.value?.count ?: 1),
                            1
                        );
                    }
                }
                // 正选
                viewModel.selectedOption.value = item;
                singleOptionAdapter.selectPosition(position);
                refreshAll(false)
            }
        // Minus and plus for the selected option are handled by the view model through the handler
        // objects. Plus runs only while a spec is selected, but minus has no such check.
        binding.ivOptionMinus.setOnSafeClickListener { view ->
            viewModel.consumeSelectedOption(OptionDecrementHandler(this))
            view.setClickLocked(false)
        }
        binding.ivOptionPlus.setOnSafeClickListener { view ->
            viewModel.selectedSpecs.value?.run {
                viewModel.consumeSelectedOption(OptionIncrementHandler(this, this@OrderProductActivity))
            }
            view.setClickLocked(false)
        }
        // The count never drops below 1, and each step down releases one unit on the current spec.
        // selectedProduct is reassigned even when nothing changed, so its observer still fires.
        binding.ivProductMinus.setOnSafeClickListener { view ->
            viewModel.selectedSpecs.value?.run {
                viewModel.selectedProduct.value = viewModel.selectedProduct.value?.also {
                    if (it.count > 1) {
                        it.count--
                        // 释放每一份/单位商品所占用的扣库存
                        SelloutStockCalculator.canFulfillSpecs(this, -1);
                        refreshAll(true);
                    }
                }
            }
            view.setClickLocked(false)
        }
        // maxSpecsAvailable falls back to -1 when no spec is selected. The count rises only when
        // at least one more unit is available; for example, a max of 0 leaves the count and stock
        // as they are.
        binding.ivProductPlus.setOnSafeClickListener { view ->
            viewModel.selectedSpecs.value?.run {
                viewModel.selectedProduct.value = viewModel.selectedProduct.value?.also {
                    val max = viewModel.selectedSpecs.value?.run {
                        return@run SelloutStockCalculator.maxSpecsAvailable(this)
                    } ?: -1
                    if (max >= 1) {
                        it.count++
                        SelloutStockCalculator.canFulfillSpecs(this, 1);
                        refreshAll(true);
                    }
                }
            }
            view.setClickLocked(false)
        }
        // Checking the reason that equals the pack label marks the product as takeout, and
        // unchecking it clears the flag. Adding is guarded against duplicates, and the label list
        // is redrawn after each change.
        viewModel.reasonAdapter.listener =
            object : ReasonAdapter.OnReasonCheckedListener {
              override fun onCheckedChanged(isChecked: Boolean, position: Int, item: QuickReason.Reason, data: List<String>) {
                if (isChecked) {
                    if (TextUtils.equals(
                            viewModel.getPackLabel(),
                            item.quickReason
                        )
                    ) {
                        viewModel.selectedProduct.value!!.isTakeout = 1
                    }
                    if (!viewModel.selectedReasons
                            .contains(item.quickReason)
                    ) {
                        viewModel.selectedReasons
                            .add(item.quickReason);
                        viewModel.remarkState.notifyDataSetChanged();
                    }
                } else {
                    if (TextUtils.equals(
                            viewModel.getPackLabel(),
                            item.quickReason
                        )
                    ) {
                        viewModel.selectedProduct.value!!.isTakeout = 0
                    }
                    viewModel.selectedReasons
                        .remove(item.quickReason)
                    viewModel.remarkState.notifyDataSetChanged();
                }
              }
            };
        // Tapping a label removes that reason and clears takeout for the pack label. It then
        // redraws the label list and the matching row in the reason list, found by quickReason
        // text and skipped when no row matches.
        viewModel.remarkState.listener =
            object : LabelAdapter.OnTextClickListener {
              override fun onItemClick(position: Int, text: String) {
                // 双向修改主数据源
                viewModel.selectedReasons
                    .remove(text);
                if (TextUtils.equals(
                        viewModel.getPackLabel(),
                        text
                    )
                ) {
                    viewModel.selectedProduct.value!!.isTakeout = 0
                }
                // 刷新附属数据源
                viewModel.remarkState.notifyDataSetChanged();
                // 刷新主数据源中对应的项
                val index =
                    viewModel.reasons
                        .indexOfFirst { it.quickReason == text };
                if (index >= 0)
                    viewModel.reasonAdapter.notifyItemChanged(index);
              }
            };
        // Each edit is copied to customRemark, which is the value restoreRemarkText writes back
        // into the box.
        binding.etRemarks.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val tmp = s?.toString() ?: "";
                viewModel.customRemark = tmp;
            }
        });
        // buildRemarks combines the remark data into one string. More than 250 characters blocks
        // saving and shows a tip instead.
        binding.btnPrimary.setOnSafeClickListener { view ->
            val remarkText = viewModel.buildRemarks(
                viewModel.selectedProduct.value!!
            );
            if (remarkText.length > 250) {
                ToastUtil.showToastInContext(
                    this,
                    getString(R.string.tip_order_product_remark_max_length)
                )
            } else {
                // Here the product is parked in CartStore.currentPriceProduct for the price
                // screen. No stock is deducted on this path, and the activity stays open.
                viewModel.selectedSpecs.value!!.apply {
                    // Current-price specs send the user to enter a price first; the product is
                    // parked in currentPriceProduct for that screen, and currentPriceChecked is
                    // cleared whenever the specs change.
                    if (this.isCurrentPrice == 1 && !currentPriceChecked) {
                        CartStore.getInstance().currentPriceProduct =
                            viewModel.selectedProduct.value
                        activityLauncher.launch(
                            CurrentPriceActivity.createIntent(
                                this@OrderProductActivity, tableUuid!!
                            )
                        );
                    } else {
                        // Cleared before finish so onDestroy keeps the newly added product in the
                        // cart.
                        discardPending = false;
                        viewModel.selectedProduct.value!!.remarks = remarkText
                        StockManager.deductStock(
                            this,
                            viewModel.selectedProduct.value!!.count,
                            false,
                            true
                        );
                        // The category position goes back only when the caller supplied one.
                        if (categoryPosition != -1) setResult(
                            RESULT_OK,
                            Intent().putExtra("categoryPosition", categoryPosition)
                        ) else setResult(RESULT_OK);
                        finish()
                    }
                }
            }
            view.setClickLocked(false)
        }
        // Replaces the edited product in the cart. This button leaves discardPending true, so
        // onDestroy keeps the cart as it is only when isEdit is true.
        binding.btnSecondary.setOnSafeClickListener { view ->
            val remarkText = viewModel.buildRemarks(
                viewModel.selectedProduct.value!!
            );
            if (remarkText.length > 250) {
                ToastUtil.showToastInContext(
                    this,
                    getString(R.string.tip_order_product_remark_max_length)
                )
            } else {
                viewModel.selectedProduct.value!!.remarks = remarkText;
                // 返程的扣库存，等于重返前的释放库存
                StockManager.isProductAvailable(AppState.currentProduct, -AppState.currentProduct.count);
                viewModel.selectedSpecs.value!!.apply {
                    StockManager.deductStock(
                        this,
                        viewModel.selectedProduct.value!!.count,
                        false,
                        true
                    );
                }
                // 就地替换购物车中的商品
                with(CartStore.getInstance()) {
                    // The working product is a clone, so the original is found through
                    // AppState.currentProduct by equals. If it is not found the list stays
                    // unchanged, but it is still reassigned below.
                    productsOf(tableUuid!!).value!!.indexOf(
                        AppState.currentProduct
                    ).takeIf { it != -1 }?.also {
                        productsOf(tableUuid!!).value!!.removeAt(it)
                        productsOf(tableUuid!!).value!!.add(it, viewModel.selectedProduct.value!!)
                    }
                    productsOf(tableUuid!!).value = productsOf(tableUuid!!).value;
                }
                setResult(RESULT_OK)
                finish()
            }
            view.setClickLocked(false)
        }
        // discardPending stays true here, so for a new product onDestroy also removes any entry
        // that is still the same object as selectedProduct.
        binding.tvDelete.setOnSafeClickListener { view ->
            CartStore.getInstance().removeProducts(tableUuid, RemoveSelectedProductForce.INSTANCE);
            setResult(RESULT_OK)
            finish()
            view.setClickLocked(false)
        }
    }

    /**
     * Removes at most one entry, compared by identity, so an equal but distinct product already in
     * the cart is left alone. The list is reassigned afterwards to notify its observers.
     */
    override fun onDestroy() {
        if (discardPending) {
            val uuid = tableUuid
            if (!uuid.isNullOrBlank() && viewModel.selectedProduct.value != null && !isEdit) {
                // 移除未确认加入的商品
                val cartStore = CartStore.getInstance()
                val iterator = cartStore.productsOf(uuid).value!!.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next() === viewModel.selectedProduct.value) {
                        iterator.remove()
                        break
                    }
                }
                cartStore.productsOf(uuid).value = cartStore.productsOf(uuid).value
            }
        }
        super.onDestroy()
    }

    companion object {
        @JvmField
        val companion = this

        /**
         * Uses the same extra keys that initView reads, and the defaults of -1 and false match
         * initView's fallbacks.
         */
        fun createIntent (
            context: Context,
            tableUUID: String, productId: String, categoryPosition: Int = -1, isEdit: Boolean = false
        ) : Intent{
            return CommonUtils.createIntent(
                context,
                OrderProductActivity::class.java,
                "tableUUID" to tableUUID,
                "productId" to productId,
                "categoryPosition" to categoryPosition,
                "isEdit" to isEdit
            );
        }
    }
}
