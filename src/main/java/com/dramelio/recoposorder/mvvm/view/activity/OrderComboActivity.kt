/*
 * Edits one combo product for a table: pick a food for each group slot, set the quantity, choose
 * quick reasons or type a remark, then add it to the table's order or replace the entry being
 * edited. initView checks the intent extras and loads either a fresh product with count 1 or a
 * deep copy of AppState.product, then fills the group adapter. initData wires the listeners. Both
 * save buttons first pass checkCanSubmit, which writes the final remarks onto the product, then
 * merge the selected foods and write the product into OrderDbHelper's live list for tableUUID.
 */
package com.dramelio.recoposorder.mvvm.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.DefaultItemAnimator
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.QuickReason
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.model.dao.util.GreenDaoUtil
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.dramelio.recoposorder.mvvm.view.util.SimpleTextWatcher
import com.dramelio.recoposorder.mvvm.view.util.extensions.onSingleClick
import com.dramelio.recoposorder.mvvm.view.util.extensions.setClickLocked
import com.google.gson.reflect.TypeToken
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.base.BaseActivity
import com.melvitix.tool.util.GsonUtil
import com.melvitix.tool.util.ToastUtil
import app.binding.ProductDetailBinding
import app.dialog.ComboPickFoodDialog
import app.dialog.OrderComboConfirmDialog
import app.masterdevice.OrderDbHelper
import app.masterdevice.ShopTableRepository
import app.masterdevice.SelloutStatusHelper
import app.masterdevice.SelloutStockCalculator
import app.masterdevice.StockManager
import app.masterdevice.UiObserver
import app.order.adapter.LabelAdapter
import app.order.adapter.ReasonAdapter
import app.order.viewmodel.ProductRemarkViewModel
import app.order.viewmodel.OptionSelectorPanel
import app.state.AppState
import util.CommonUtils
import app.lan.sync.OrderHelper
import java.util.ArrayList

/**
 * @desc 套餐商品备注页
 */
class OrderComboActivity : BaseActivity<ProductDetailBinding>() {

    /**
     * Resolved from this activity's own ViewModelStore and default factory, so it lives as long as
     * that store. It holds the product LiveData, the selected reasons and the adapters that the
     * listeners below use.
     */
    val comboViewModel: ProductRemarkViewModel by ViewModelLazy(
        ProductRemarkViewModel::class,
        OrderProductStoreProvider(this),
        OrderProductFactoryProvider(this)
    )

    @JvmField
    val remarkViewModelLazy = ViewModelLazy(
        OptionSelectorPanel::class,
        ProductStoreProvider(this),
        ProductFactoryProvider(this)
    )
    private val remarkViewModel: OptionSelectorPanel by remarkViewModelLazy

    /**
     * -1 means no category position was passed, and saveNewProducts only returns the position to
     * the caller when it differs from -1.
     */
    var categoryPosition: Int = -1
    /**
     * Set in initView from the intent. Both save buttons force it non-null with !!.
     */
    var tableUUID: String? = null
    /**
     * Read from the intent. It decides in initView whether the product is loaded fresh or
     * deep-copied from AppState.product.
     */
    var isEdit: Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_order_combo

    override fun initData() {
        // Checkbox list of quick reasons. Checking adds the reason text to selectedReasons at most
        // once, unchecking removes it, and each change redraws the selected-label list.
        comboViewModel.reasonAdapter.listener =
            object : ReasonAdapter.OnReasonCheckedListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onCheckedChanged(
                    isChecked: Boolean,
                    position: Int,
                    reason: QuickReason.Reason,
                    selectReason: List<String>,
                ) {
                    if (isChecked) {
                        // The pack label doubles as the takeout switch: checking it sets isTakeout
                        // to 1 and unchecking it sets 0.
                        if (TextUtils.equals(
                                comboViewModel.getPackLabel(),
                                reason.quickReason
                            )
                        ) {
                            comboViewModel.product.value!!.isTakeout = 1
                        }
                        if (!comboViewModel.selectedReasons.contains(reason.quickReason)) {
                            comboViewModel.selectedReasons.add(reason.quickReason)
                            comboViewModel.remarkState.notifyDataSetChanged()
                        }
                    } else {
                        if (TextUtils.equals(
                                comboViewModel.getPackLabel(),
                                reason.quickReason
                            )
                        ) {
                            comboViewModel.product.value!!.isTakeout = 0
                        }
                        comboViewModel.selectedReasons.remove(reason.quickReason)
                        comboViewModel.remarkState.notifyDataSetChanged()
                    }
                }
            }
        // Tapping a chip in the selected-label list removes that reason and clears takeout if it
        // was the pack label. It then redraws the matching checkbox row so both lists agree.
        comboViewModel.remarkState.listener =
            object : LabelAdapter.OnTextClickListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onItemClick(position: Int, data: String) {
                    comboViewModel.selectedReasons.remove(data)
                    if (TextUtils.equals(comboViewModel.getPackLabel(), data)) {
                        comboViewModel.product.value!!.isTakeout = 0
                    }
                    comboViewModel.remarkState.notifyDataSetChanged()
                    // indexOfFirst gives -1 when the label text is not in the reason list, and in
                    // that case no checkbox row is refreshed.
                    val containsIndex = comboViewModel.reasons.indexOfFirst { reason ->
                        reason.quickReason == data
                    }
                    if (containsIndex >= 0) {
                        comboViewModel.reasonAdapter.notifyItemChanged(containsIndex)
                    }
                }
            }
        binding.etRemarks.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Keeps customRemark in step with every edit. A null Editable becomes an empty
                // string.
                comboViewModel.customRemark = s?.toString() ?: ""
            }

        })
        binding.let { binding ->
            binding.btnPrimary.onSingleClick {
                //检查是否可以提交
                if (!checkCanSubmit(this)) {
                    // Unlocks the button so another tap is accepted after a failed check.
                    it.setClickLocked(false)
                    return@onSingleClick
                }
                // Selected foods that compare equal are folded into one entry. For example, two
                // equal entries with count 1 and count 2 become one entry with count 3, and
                // decimalCount adds up the same way. Matching relies on Product's equals through
                // indexOf.
                val products = BeanUtil.getSelectedProducts(comboViewModel.remarkHelper.currentList)
                val mergeProducts = ArrayList<Product>()
                if (products.isNotEmpty()) {
                    products.forEach { preMergeProduct ->
                        val existProductIndex = mergeProducts.indexOf(preMergeProduct)
                        if (existProductIndex == -1) {
                            mergeProducts.add(preMergeProduct)
                        } else {
                            mergeProducts[existProductIndex].apply {
                                count += preMergeProduct.count
                                decimalCount += preMergeProduct.decimalCount
                            }
                        }
                    }
                }
                // When any group slot has an empty id, the save runs inside the callback passed to
                // OrderComboConfirmDialog. Otherwise it runs at once. In both cases the button is
                // unlocked right after.
                val needResetProductsCount =
                    BeanUtil.countEmptyIdProducts(comboViewModel.remarkHelper.currentList)
                if (needResetProductsCount > 0) {
                    OrderComboConfirmDialog(this@OrderComboActivity) {
                        saveNewProducts(this@OrderComboActivity, tableUUID!!, mergeProducts)
                    }
                    it.setClickLocked(false)
                } else {
                    saveNewProducts(this, tableUUID!!, mergeProducts)
                    it.setClickLocked(false)
                }
            }
            // Runs the same checks and merge as the primary button, but the result replaces the
            // edited entry through saveEditedProducts.
            binding.btnSecondary.onSingleClick {
                //检查是否可以提交
                if (!checkCanSubmit(this)) {
                    it.setClickLocked(false)
                    return@onSingleClick
                }
                val products = BeanUtil.getSelectedProducts(comboViewModel.remarkHelper.currentList)
                val mergeProducts = ArrayList<Product>()
                if (products.isNotEmpty()) {
                    products.forEach { preMergeProduct ->
                        val existProductIndex = mergeProducts.indexOf(preMergeProduct)
                        if (existProductIndex == -1) {
                            mergeProducts.add(preMergeProduct)
                        } else {
                            mergeProducts[existProductIndex].apply {
                                count += preMergeProduct.count
                                decimalCount += preMergeProduct.decimalCount
                            }
                        }
                    }
                }
                val needResetProductsCount =
                    BeanUtil.countEmptyIdProducts(comboViewModel.remarkHelper.currentList)
                if (needResetProductsCount > 0) {
                    OrderComboConfirmDialog(this@OrderComboActivity) {
                        saveEditedProducts(this@OrderComboActivity, tableUUID!!, mergeProducts)
                    }
                    it.setClickLocked(false)
                } else {
                    saveEditedProducts(this, tableUUID!!, mergeProducts)
                    it.setClickLocked(false)
                }
            }
            // Tapping a slot opens the food picker for that group, titled with the combo name.
            // FoodSelectHandler gets the group index and slot index so the choice lands in that
            // slot.
            comboViewModel.remarkHelper.onFoodClickListener = { view, _, group, groupIndex, productIndex ->
                ComboPickFoodDialog(
                    this@OrderComboActivity,
                    group,
                    comboViewModel.product.value?.name ?: "",
                    FoodSelectHandler(
                        this@OrderComboActivity,
                        groupIndex,
                        productIndex
                    )
                )
                view?.setClickLocked(false)
            }
            // Long-pressing a slot clears it. Both indexes are range-checked, so a stale position
            // does nothing.
            comboViewModel.remarkHelper.onFoodLongClickListener =
                { view, _, _, groupIndex, productIndex ->
                    val groupAdapter = comboViewModel.remarkHelper
                    if (groupIndex >= 0 && groupIndex < groupAdapter.currentList.size) {
                        val selected = groupAdapter.currentList[groupIndex].selected
                        if (productIndex >= 0 && productIndex < selected.size) {
                            val selectedFood = selected[productIndex]
                            // A filled slot gives back stock: deductStock is called with the
                            // negated combo count, so a combo of count 3 passes -3 for the food's
                            // first spec. Blank slots have no id and are skipped.
                            val count = comboViewModel.product.value?.count ?: 1
                            //非空白的商品才减少库存
                            if (!selectedFood.id.isNullOrEmpty() && !selectedFood.specs.isNullOrEmpty()) {
                                StockManager.deductStock(
                                    selectedFood.specs[0],
                                    -count,
                                    false,
                                    true
                                )
                            }
                            // The slot is replaced by an empty Product rather than removed, so the
                            // group keeps its slot count. Only that child row is redrawn.
                            selected[productIndex] = Product()
                            groupAdapter.getChildAdapter(
                                groupIndex
                            ).notifyItemChanged(productIndex)
                        }
                    }
                    view?.setClickLocked(false)
                }
            binding.ivProductMinus.onSingleClick {
                // The count never goes below 1.
                if (comboViewModel.product.value!!.count > 1) {
                    comboViewModel.modifyProduct { product ->
                        product?.let { p -> p.count = p.count - 1 }
                    }
                }
                it.setClickLocked(false)
            }
            binding.ivProductPlus.onSingleClick {
                //取出所有餐品的剩余库存，取最低的作为新的余量
                var curRemain = Int.MAX_VALUE
                // Only a packet product can be increased. Its limit is the smallest
                // maxSpecsAvailable over the first spec of every selected food; for example, foods
                // with 5 and 2 left give 2. A packet with no groups or no usable specs keeps
                // Int.MAX_VALUE, while a product that is not a packet gets 0, which blocks the
                // plus button.
                if (comboViewModel.product.value!!.isPacket()) {
                    if (!comboViewModel.product.value!!.groups.isNullOrEmpty()) {
                        val remainList = ArrayList<Int>()
                        comboViewModel.product.value!!.groups.forEach { group ->
                            if (!group.selected.isNullOrEmpty()) {
                                group.selected.forEach { subProduct ->
                                    if (subProduct != null && !subProduct.specs.isNullOrEmpty() && subProduct.specs[0] != null) {
                                        remainList.add(
                                            SelloutStockCalculator.maxSpecsAvailable(
                                                subProduct.specs[0]
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        curRemain = remainList.minOrNull() ?: Int.MAX_VALUE
                    }
                } else {
                    curRemain = 0
                }
                // A remaining amount of at least 1 lets the count go up by one.
                if (curRemain >= 1) {
                    comboViewModel.modifyProduct { product ->
                        product?.let { p -> p.count = p.count + 1 }
                    }
                }
                it.setClickLocked(false)
            }
            binding.tvDelete.onSingleClick {
                // Asks OrderDbHelper to delete the table's entries that match AppState.product,
                // then closes with RESULT_OK so the caller can refresh.
                OrderDbHelper.getInstance().deleteProduct(tableUUID) { product ->
                    product == AppState.product
                }
                setResult(Activity.RESULT_OK)
                finish()
                it.setClickLocked(false)
            }
        }
    }

    /**
     * Checks the intent before touching the view model. An unknown table or a blank productId
     * shows a toast and finishes early.
     */
    override fun initView() {
        //读取参数
        tableUUID = intent?.getStringExtra("tableUUID")
        // The table must exist in ShopTableRepository, and its display name becomes the title.
        val mShopTable = ShopTableRepository.getInstance().findTable(tableUUID)
        //判断参数
        if (tableUUID == null || mShopTable == null) {
            ToastUtil.show(BaseAppliction.context, getString(R.string.toast_unknown_table))
            finish()
            return
        }
        val productId = intent.getStringExtra("productId")
        if (productId.isNullOrBlank()) {
            finish()
            ToastUtil.show(BaseAppliction.context, getString(R.string.wrong_unknown_product_id))
            return
        }
        // binding.selected mirrors isEdit. categoryPosition falls back to -1 when the extra is
        // absent.
        isEdit = intent?.getBooleanExtra("isEdit", false) ?: false
        binding.selected = isEdit
        categoryPosition = intent.getIntExtra("categoryPosition", -1)
        binding.title = ShopTableRepository.getInstance().getDisplayName(mShopTable)
        comboViewModel.let {
            val product: Product?
            if (!isEdit) {
                // A new product comes from the local product table with count set to 1. An edit
                // works on a Gson deep copy of AppState.product, so changes stay off the original
                // until a save swaps it in.
                val targetProduct = GreenDaoUtil.findProduct(productId)
                if (targetProduct == null) {
                    it.product.value = null
                    finish()
                    return
                }
                product = BeanUtil.toProduct(targetProduct).apply {
                    count = 1
                }
            } else {
                product = GsonUtil.deepCopy(AppState.product, object : TypeToken<Product>() {})
            }
            //跟踪库存（套餐有变化）
            val detectionFoods = ArrayList<Product>()
            // Collects the resolved foods of every group and hands the whole list to refreshCaches
            // in one call. A product without groups sends an empty list.
            if (product != null && product.groups != null) {
                for (i in product.groups.indices) {
                    detectionFoods.addAll(
                        BeanUtil.resolveFoods(product.groups[i])
                            .map { food -> food.product })
                }
            }
            SelloutStockCalculator.refreshCaches(detectionFoods)
            if (product != null && product.groups != null && product.groups.isNotEmpty()) {
                // 初始化分组数据
                it.remarkHelper.submitList(product.groups)
                val size = product.groups.size
                for (i in 0 until size) {
                    // Only groups of type 1 get their resolved foods placed into slots in order.
                    // The last argument is true only when creating a new product.
                    if (product.groups[i].type == 1) {
                        val foods = BeanUtil.resolveFoods(product.groups[i])
                        for (j in foods.indices) {
                            it.remarkHelper.updateSelectedProduct(
                                foods[j],
                                i,
                                j,
                                !isEdit
                            )
                        }
                    }
                }
            }
            // The product is set only after the groups are filled. loadRemarks then calls back to
            // put the stored custom remark into the text box.
            it.product.value = product
            it.loadRemarks(it.product.value!!) {
                binding.etRemarks.setText(it.customRemark)
            }
            it.product.observe(this@OrderComboActivity, UiObserver(this@OrderComboActivity, 2))
        }

        binding.rvComboGroup.adapter = comboViewModel.remarkHelper
        // Item animations are turned off for the group list, and change animations are turned off
        // for both remark lists. This lets notifyItemChanged redraw a row in place without the
        // cross-fade.
        binding.rvComboGroup.itemAnimator = null
        binding.tvProductName.text = comboViewModel.product.value?.name ?: ""
        binding.tvProductNameFoot.text = comboViewModel.product.value?.name ?: ""
        binding.rvRemarkQuickReason.adapter = comboViewModel.remarkState
        (binding.rvRemarkQuickReason.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.rvRemarkBoxes.adapter = comboViewModel.reasonAdapter
        (binding.rvRemarkBoxes.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    //注意这里是新增到订单
    fun saveNewProducts(
        activity: OrderComboActivity,
        tableUUID: String,
        mergeProducts: ArrayList<Product>
    ) {
        // Adds the combo to the table's order. The merged foods become its products, StockManager
        // is given the combo with its count, and the product is appended to the table's live list.
        activity.comboViewModel.product.value!!.products = mergeProducts
        //跟踪套餐的单项数量
        StockManager.isProductAvailable(
            activity.comboViewModel.product.value!!,
            activity.comboViewModel.product.value!!.count
        )
        val updateProducts =
            OrderDbHelper.getInstance().getProductsLiveData(tableUUID).value
        updateProducts!!.add(activity.comboViewModel.product.value!!)
        // Assigning the list back to the LiveData notifies its observers; changing the list in
        // place alone does not.
        OrderDbHelper.getInstance().getProductsLiveData(tableUUID).value =
            updateProducts
        OrderDbHelper.getInstance().removeProducts(tableUUID)
        OrderDbHelper.getInstance().updateProduct(activity.comboViewModel.product.value!!)
        // The category position goes back to the caller only when one was passed in.
        if (activity.categoryPosition != -1) {
            val data = Intent().apply {
                putExtra("categoryPosition", activity.categoryPosition)
            }
            activity.setResult(Activity.RESULT_OK, data)
        } else {
            activity.setResult(Activity.RESULT_OK)
        }
        activity.finish()
    }

    fun saveEditedProducts(
        activity: OrderComboActivity,
        tableUUID: String,
        mergeProducts: ArrayList<Product>
    ) {
        // StockManager first gets the original AppState.product with its count negated, then the
        // edited copy with its new count. For example, an edit from 2 to 3 passes -2 and then 3.
        activity.comboViewModel.product.value!!.products = mergeProducts
        //跟踪套餐的单项数量
        StockManager.isProductAvailable(
            AppState.product,
            -AppState.product.count
        )
        StockManager.isProductAvailable(
            activity.comboViewModel.product.value!!,
            activity.comboViewModel.product.value!!.count
        )
        val updateProducts =
            OrderDbHelper.getInstance().getProductsLiveData(tableUUID).value
        // The edited copy takes the original's place at the same index, so the order list keeps
        // its order. If no equal entry exists, the list is left as is.
        val productIndex = updateProducts!!.indexOf(AppState.product)
        if (productIndex != -1) {
            updateProducts.removeAt(productIndex)
            updateProducts.add(productIndex, activity.comboViewModel.product.value!!)
        }
        // Reassigning the same list makes LiveData notify observers of the in-place change.
        OrderDbHelper.getInstance().getProductsLiveData(tableUUID).value =
            OrderDbHelper.getInstance().getProductsLiveData(tableUUID).value
        OrderDbHelper.getInstance().removeProducts(tableUUID)
        OrderDbHelper.getInstance().updateProduct(activity.comboViewModel.product.value!!)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    /**
     * Runs before either save. It writes the built remarks onto the product even when a later
     * check fails.
     */
    fun checkCanSubmit(activity: OrderComboActivity): Boolean {
        val finalRemarks =
            activity.comboViewModel.buildRemarks(activity.comboViewModel.product.value!!)
        // 250 characters is the remark limit. Longer text shows a toast and blocks the save.
        if (finalRemarks.length > 250) {
            ToastUtil.show(
                activity,
                activity.getString(R.string.tip_order_product_remark_max_length)
            )
            return false
        }
        OrderHelper.logDebug("finalRemarks:$finalRemarks")
        activity.comboViewModel.product.value!!.remarks = finalRemarks
        //检查是否有售罄产品
        val selected = BeanUtil.getSelectedProducts(activity.comboViewModel.remarkHelper.currentList)
        // If no food is selected, the save is blocked without a toast.
        if (selected.isEmpty()) {
            return false
        }
        // A food counts as sold out when the sellout detail for its first spec has isSellout 1 and
        // surplus 0 or less. return@forEach only ends the lambda for the current food, so the
        // loops go on, but the flag stays true once set.
        if (activity.comboViewModel.product.value?.let {
                var hasSoldOutFood = false
                it.groups.forEach { group ->
                    group.selected.forEach { subProduct ->
                        if (subProduct != null && !subProduct.specs.isNullOrEmpty()) {
                            val selloutDetail = SelloutStatusHelper.getSelloutDetail(
                                subProduct.specs[0].id,
                                1
                            )
                            if (selloutDetail.isSellout == 1 && selloutDetail.surplus <= 0.0) {
                                hasSoldOutFood = true
                                return@forEach
                            }
                        }
                    }
                }
                hasSoldOutFood
            } == true) {
            ToastUtil.show(
                BaseAppliction.context,
                activity.getString(R.string.toast_tip_pick_plan_fail)
            )
            return false
        }
        return true
    }

    companion object {
        /**
         * create [OrderComboActivity] 创建新页
         */
        fun createIntent(
            context: Context,
            tableUUID: String,
            productId: String,
            categoryPosition: Int = -1,
            isEdit: Boolean = false
        ): Intent {
            // The keys must match those initView reads. productId must be non-blank even in edit
            // mode, where the product itself comes from AppState.product.
            return CommonUtils.createIntent(
                context,
                OrderComboActivity::class.java,
                Pair("tableUUID", tableUUID),
                Pair("productId", productId),
                Pair("categoryPosition", categoryPosition),
                Pair("isEdit", isEdit),
            )
        }
    }
}
